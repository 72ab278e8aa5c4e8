/*
 * Service implementation that keeps CdCardvir records in the mapper and can also generate the card
 * entries belonging to them. New records are checked for a tenant code, copied from the domain
 * object, given defaults and inserted, and saveCardvir then builds that many cards with random
 * numbers and passwords for the list service. Updates overlay the domain onto the stored row, and
 * deletes or state changes through the mapper are checked by the number of rows affected. Private
 * read helpers log failures and return null or 0, while write helpers throw ApiException.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.dao.CdCardvirMapper;
import com.talvibex.laser.service.cd.domain.CdCardvirDomain;
import com.talvibex.laser.service.cd.domain.CdCardvirListDomain;
import com.talvibex.laser.service.cd.domain.CdCardvirReDomain;
import com.talvibex.laser.service.cd.model.CdCardvir;
import com.talvibex.laser.service.cd.service.CdCardvirListService;
import com.talvibex.laser.service.cd.service.CdCardvirService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CdCardvirImpl extends BaseServiceImpl implements CdCardvirService {
	private static final String SYS_CODE = "cd.CARDP.CdCardvirImpl";

	private CdCardvirMapper cdCardvirMapper;

	private CdCardvirListService cdCardvirListService;

	public void setCdCardvirMapper(CdCardvirMapper cdCardvirMapper) {
		this.cdCardvirMapper = cdCardvirMapper;
	}

	public void setCdCardvirListService(CdCardvirListService cdCardvirListService) {
		this.cdCardvirListService = cdCardvirListService;
	}

	/**
	 * Reads the current time from the database through the mapper; on failure it logs and returns
	 * null, so timestamps set from it can end up null.
	 */
	private Date getSysDate() {
		try {
			return this.cdCardvirMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the input is valid, otherwise one or more messages each ending
	 * in a semicolon; callers treat any non-blank result as a failure.
	 */
	private String checkCardvir(CdCardvirDomain cdCardvirDomain) {
		if (null == cdCardvirDomain) {
			return "参数为空";
		}
		String returnStr = "";
		if (StringUtils.isBlank(cdCardvirDomain.getTenantCode())) {
			returnStr = returnStr + "TenantCode为空;";
		}
		return returnStr;
	}

	/**
	 * Fills only the gaps: dataState 0 and gmtCreate are set when null, while gmtModified is
	 * always overwritten. Codes come from getNo keyed by tenant: the record code with a null first
	 * argument and the batch number with "0".
	 */
	private void setCardvirDefault(CdCardvir cdCardvir) {
		if (null == cdCardvir) {
			return;
		}
		if (null == cdCardvir.getDataState()) {
			cdCardvir.setDataState(Integer.valueOf(0));
		}
		Date sysDate = getSysDate();
		if (null == cdCardvir.getGmtCreate()) {
			cdCardvir.setGmtCreate(sysDate);
		}
		cdCardvir.setGmtModified(sysDate);
		if (StringUtils.isBlank(cdCardvir.getCardvirCode())) {
			cdCardvir.setCardvirCode(getNo(null, "CdCardvir", "cdCardvir", cdCardvir.getTenantCode()));
		}
		if (StringUtils.isBlank(cdCardvir.getCardpBatch())) {
			String cardpBatchNo = getNo("0", "CdCardvir", "cardpBatchNo", cdCardvir.getTenantCode());
			cdCardvir.setCardpBatch(cardpBatchNo);
		}
	}

	/**
	 * Returns the mapper's max code, or 0 if the query throws.
	 */
	private int getCardvirMaxCode() {
		int maxCode = 0;
		try {
			return this.cdCardvirMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.getCardvirMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Updates only touch the modification time; the creation time copied from the stored row is
	 * kept.
	 */
	private void setCardvirUpdataDefault(CdCardvir cdCardvir) {
		if (null == cdCardvir) {
			return;
		}
		cdCardvir.setGmtModified(getSysDate());
	}

	private void saveCardvirModel(CdCardvir cdCardvir) throws ApiException {
		if (null == cdCardvir) {
			return;
		}
		try {
			this.cdCardvirMapper.insert(cdCardvir);
		} catch (Exception e) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.saveCardvirModel.ex", e);
		}
	}

	/**
	 * One insert call for the whole list; a null or empty list writes nothing.
	 */
	private void saveCardvirBatchModel(List<CdCardvir> cdCardvirList) throws ApiException {
		if ((null == cdCardvirList) || (cdCardvirList.isEmpty())) {
			return;
		}
		try {
			this.cdCardvirMapper.insertBatch(cdCardvirList);
		} catch (Exception e) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.saveCardvirBatchModel.ex", e);
		}
	}

	private CdCardvir getCardvirModelById(Integer cardvirId) {
		if (null == cardvirId) {
			return null;
		}
		try {
			return this.cdCardvirMapper.selectByPrimaryKey(cardvirId);
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.getCardvirModelById", e);
		}
		return null;
	}

	private CdCardvir getCardvirModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.cdCardvirMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.getCardvirModelByCode", e);
		}
		return null;
	}

	/**
	 * Fails when the mapper throws and also when the delete does not remove exactly one row, so a
	 * missing tenant/code pair raises the ".num" error.
	 */
	private void delCardvirModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int DbUpNum = 0;
		try {
			DbUpNum = this.cdCardvirMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.delCardvirModelByCode.ex", e);
		}
		if (1 != DbUpNum) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.delCardvirModelByCode.num");
		}
	}

	/**
	 * Same exact-one-row rule as the delete by code: 0 rows affected throws, and so does more than
	 * one.
	 */
	private void deleteCardvirModel(Integer cardvirId) throws ApiException {
		if (null == cardvirId) {
			return;
		}

		int DbUpNum = 0;
		try {
			DbUpNum = this.cdCardvirMapper.deleteByPrimaryKey(cardvirId);
		} catch (Exception e) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.deleteCardvirModel.ex", e);
		}

		if (1 != DbUpNum)
			throw new ApiException("cd.CARDP.CdCardvirImpl.deleteCardvirModel.num");
	}

	/**
	 * Writes the whole object by primary key and requires exactly one updated row.
	 */
	private void updateCardvirModel(CdCardvir cdCardvir) throws ApiException {
		if (null == cdCardvir) {
			return;
		}
		int DbUpNum = 0;
		try {
			DbUpNum = this.cdCardvirMapper.updateByPrimaryKey(cdCardvir);
		} catch (Exception e) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateCardvirModel.ex", e);
		}

		if (1 != DbUpNum)
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateCardvirModel.num");
	}

	/**
	 * Builds the mapper parameters from the id, new state and expected old state. expmap is merged
	 * last, so its keys override these: an expmap holding "dataState"=2 replaces the dataState
	 * argument. Unlike the other writes, any positive row count is accepted.
	 */
	private void updateStateCardvirModel(Integer cardvirId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((null == cardvirId) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("cardvirId", cardvirId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			paramMap.putAll(expmap);
		}
		int DbUpNum = 0;
		try {
			DbUpNum = this.cdCardvirMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateStateCardvirModel.ex", e);
		}
		if (DbUpNum <= 0)
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateStateCardvirModel.null");
	}

	/**
	 * Same as the id-based state update but keyed by tenantCode and cardvirCode; only a blank code
	 * or null state skips the call, and tenantCode is passed as given.
	 */
	private void updateStateCardvirModelByCode(String tenantCode, String cardvirCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((StringUtils.isBlank(cardvirCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("cardvirCode", cardvirCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			paramMap.putAll(expmap);
		}
		int DbUpNum = 0;
		try {
			DbUpNum = this.cdCardvirMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateStateCardvirModelByCode.ex", e);
		}
		if (DbUpNum <= 0)
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateStateCardvirModelByCode.null");
	}

	/**
	 * Copies domain properties onto the given target, or onto a new object when the target is
	 * null. updateCardvir relies on this to overlay changes on the stored row. A copy failure is
	 * logged and yields null.
	 */
	private CdCardvir makeCardvir(CdCardvirDomain cdCardvirDomain, CdCardvir cdCardvir) {
		if (null == cdCardvirDomain) {
			return null;
		}
		if (null == cdCardvir) {
			cdCardvir = new CdCardvir();
		}
		try {
			BeanUtils.copyAllPropertys(cdCardvir, cdCardvirDomain);
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.makeCardvir", e);
			return null;
		}
		return cdCardvir;
	}

	private CdCardvirReDomain makeCdCardvirReDomain(CdCardvir cdCardvir) {
		if (null == cdCardvir) {
			return null;
		}
		CdCardvirReDomain cdCardvirReDomain = new CdCardvirReDomain();
		try {
			BeanUtils.copyAllPropertys(cdCardvirReDomain, cdCardvir);
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.makeCdCardvirReDomain", e);
			return null;
		}
		return cdCardvirReDomain;
	}

	/**
	 * The same map carries filters and any paging keys; an error yields null rather than an empty
	 * list.
	 */
	private List<CdCardvir> queryCardvirModelPage(Map<String, Object> parammap) {
		try {
			return this.cdCardvirMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.queryCardvirModel", e);
		}
		return null;
	}

	private int countCardvir(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.cdCardvirMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error("cd.CARDP.CdCardvirImpl.countCardvir", e);
		}
		return count;
	}

	/**
	 * Validation runs first and throws with the joined messages, so nothing is built or saved for
	 * invalid input; defaults are applied only after copying so that values from the domain win.
	 */
	private CdCardvir createCdCardvir(CdCardvirDomain cdCardvirDomain) {
		String checkMsg = checkCardvir(cdCardvirDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.saveCardvir.checkCardvir", checkMsg);
		}
		CdCardvir cdCardvir = makeCardvir(cdCardvirDomain, null);
		setCardvirDefault(cdCardvir);
		return cdCardvir;
	}

	/**
	 * Order matters: the insert and card generation both need the code and batch filled in by the
	 * defaults, and cards are created only after the parent row is stored. The generated code is
	 * returned.
	 */
	public String saveCardvir(CdCardvirDomain cdCardvirDomain) throws ApiException {
		CdCardvir cdCardvir = createCdCardvir(cdCardvirDomain);

		saveCardvirModel(cdCardvir);

		createCardListBatch(cdCardvir);
		return cdCardvir.getCardvirCode();
	}

	/**
	 * Alphabet for the card number suffix. The suffix is upper-cased after picking, so each
	 * lowercase letter acts as a second copy of its uppercase letter and those letters come up
	 * twice as often as the digits.
	 */
	public static final String RANDOM_MIXFX = "3459ACDEFHJKLPRSXYacdefhjklprsxy";

	private static final String RANDOM_DIGITS = "0123456789";

	/**
	 * One shared generator used by randomString for every card number and password.
	 */
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();

	/**
	 * Picks each character independently and uniformly by index in chars; for example length 6
	 * over the ten digits gives values from "000000" to "999999", leading zeros kept.
	 */
	private static String randomString(int length, String chars) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(SECURE_RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}

	/**
	 * Builds cardpCnum card entries for the stored record; a null or non-positive count creates
	 * none.
	 */
	private void createCardListBatch(CdCardvir cdCardvir) {
		List cdCardvirlistDomainList;
		if ((cdCardvir.getCardpCnum() == null) || (cdCardvir.getCardpCnum().intValue() <= 0)){
			return;
		}
		cdCardvirlistDomainList = new ArrayList();
		String cardpCode = cdCardvir.getCardvirCode();
		int cardnum = cdCardvir.getCardpCnum().intValue();
		Set<String> set = new HashSet();
		// Each number is the current millisecond count followed by 5 upper-cased random
		// characters. The HashSet drops repeats, so the loop runs until cardnum distinct numbers
		// exist; for cardnum 3 drawn within one millisecond, only the suffixes differ.
		while (set.size() < cardnum) {
			String cardpNumber = new Date().getTime() + randomString(5, RANDOM_MIXFX).toUpperCase();
			set.add(cardpNumber);
		}

		for (String cardpNumber : set) {
			CdCardvirListDomain cdCardvirListDomain = new CdCardvirListDomain();
			set.add(cardpNumber);
			// The same six-digit value is stored as both cardpPass and cardpRak.
			String cardpPass = randomString(6, RANDOM_DIGITS);
			cdCardvirListDomain.setCardpvirCode(cardpCode);
			cdCardvirListDomain.setCardpRak(cardpPass);
			cdCardvirListDomain.setCardpPass(cardpPass);
			cdCardvirListDomain.setCardpNumber(cardpNumber);
			cdCardvirListDomain.setAppmanageIcode(cdCardvir.getAppmanageIcode());
			cdCardvirListDomain.setCardpBatch(cdCardvir.getCardpBatch());
			cdCardvirListDomain.setCardpChange(cdCardvir.getCardpChange());
			// Start and end dates come from the parent unless the new entry already carries its
			// own value.
			cdCardvirListDomain.setCardpEnd(cdCardvirListDomain.getCardpEnd() == null ? cdCardvir.getCardpEnd() : cdCardvirListDomain.getCardpEnd());
			cdCardvirListDomain.setCardpName(cdCardvir.getCardvirName());
			cdCardvirListDomain.setCardpOpcode(cdCardvir.getCardpOpcode());
			cdCardvirListDomain.setCardpOptype(cdCardvir.getCardpOptype());
			cdCardvirListDomain.setCardpStart(cdCardvirListDomain.getCardpStart() == null ? cdCardvir.getCardpStart() : cdCardvirListDomain.getCardpStart());
			cdCardvirListDomain.setTenantCode(cdCardvir.getTenantCode());
			cdCardvirListDomain.setMemberCode(cdCardvir.getMemberCode());
			cdCardvirListDomain.setMemberName(cdCardvir.getMemberName());
			// The change flag copied from the parent a few lines above is overwritten here, so
			// each new card starts with "0".
			cdCardvirListDomain.setCardpChange("0");
			cdCardvirListDomain.setCardpRak(cardpPass);
			// Classtree name and code become the goods name and code, and brandCode goes into
			// goodsNo; the next block maps pntree fields to the SKU fields and brandName to skuNo.
			cdCardvirListDomain.setGoodsName(cdCardvir.getClasstreeName());
			cdCardvirListDomain.setGoodsCode(cdCardvir.getClasstreeCode());
			cdCardvirListDomain.setGoodsNo(cdCardvir.getBrandCode());

			cdCardvirListDomain.setSkuName(cdCardvir.getPntreeName());
			cdCardvirListDomain.setSkuCode(cdCardvir.getPntreeCode());
			cdCardvirListDomain.setSkuNo(cdCardvir.getBrandName());
			cdCardvirListDomain.setCardUrl(cdCardvir.getCardpUrl());
			cdCardvirListDomain.setCardOrigin(cdCardvir.getCardOrigin());
			cdCardvirlistDomainList.add(cdCardvirListDomain);
		}

		// Logs how many entries were built, then hands them to the list service in one batch call.
		this.logger.info("cd.CARDP.CdCardvirImpl.saveCardp.cdCardplistDomainList", Integer.valueOf(cdCardvirlistDomainList.size()));
		if (cdCardvirlistDomainList.size() > 0)
			this.cdCardvirListService.saveCardvirListBatch(cdCardvirlistDomainList);
	}

	/**
	 * Each domain is validated and given defaults before a single batch insert, so one invalid
	 * element throws before anything is written. Card entries are not generated here, and only the
	 * code of the last element is returned.
	 */
	public String saveCardvirBatch(List<CdCardvirDomain> cdCardvirDomainList) throws ApiException {
		if ((null == cdCardvirDomainList) || (cdCardvirDomainList.isEmpty())) {
			return null;
		}
		List<CdCardvir> cdCardvirList = new ArrayList();
		String BackStr = "";
		for (CdCardvirDomain CdCardvirDomain : cdCardvirDomainList) {
			CdCardvir cdCardvir = createCdCardvir(CdCardvirDomain);
			BackStr = cdCardvir.getCardvirCode();
			cdCardvirList.add(cdCardvir);
		}

		saveCardvirBatchModel(cdCardvirList);
		return BackStr;
	}

	public void updateCardvirState(Integer cardvirId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == cardvirId) {
			return;
		}
		updateStateCardvirModel(cardvirId, dataState, oldDataState, map);
	}

	public void updateCardvirStateByCode(String tenantCode, String cardvirCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if ((StringUtils.isBlank(cardvirCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateCardvirModelByCode(tenantCode, cardvirCode, dataState, oldDataState, map);
	}

	/**
	 * The id is read from the domain after the check, so a missing or unknown id ends in the
	 * "数据为空" exception. If makeCardvir returns null, the null guards in the next two calls make
	 * the update do nothing.
	 */
	public void updateCardvir(CdCardvirDomain cdCardvirDomain) throws ApiException {
		String checkMsg = checkCardvir(cdCardvirDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateCardvir.checkCardvir", checkMsg);
		}
		CdCardvir oldCdCardvir = getCardvirModelById(cdCardvirDomain.getCardvirId());
		if (null == oldCdCardvir) {
			throw new ApiException("cd.CARDP.CdCardvirImpl.updateCardvir.null", "数据为空");
		}
		CdCardvir cdCardvir = makeCardvir(cdCardvirDomain, oldCdCardvir);
		setCardvirUpdataDefault(cdCardvir);
		updateCardvirModel(cdCardvir);
	}

	public CdCardvir getCardvir(Integer cardvirId) {
		if (null == cardvirId) {
			return null;
		}
		return getCardvirModelById(cardvirId);
	}

	public void deleteCardvir(Integer cardvirId) throws ApiException {
		if (null == cardvirId) {
			return;
		}
		deleteCardvirModel(cardvirId);
	}

	/**
	 * The list and the record count use the same map; on mapper errors the list is null and the
	 * count is 0. Only the record count is set on PageTools.
	 */
	public QueryResult<CdCardvir> queryCardvirPage(Map<String, Object> map) {
		List<CdCardvir> list = queryCardvirModelPage(map);
		QueryResult<CdCardvir> result = new QueryResult();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCardvir(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Both tenantCode and cardvirCode must be non-blank, otherwise null is returned without a
	 * query.
	 */
	public CdCardvir getCardvirByCode(String tenantCode, String cardvirCode) throws ApiException {
		if ((StringUtils.isBlank(cardvirCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("cardvirCode", cardvirCode);
		return getCardvirModelByCode(map);
	}

	/**
	 * Blank arguments return silently; otherwise the delete must remove exactly one row or an
	 * ApiException is thrown.
	 */
	public void deleteCardvirByCode(String tenantCode, String cardvirCode) throws ApiException {
		if ((StringUtils.isBlank(cardvirCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("cardvirCode", cardvirCode);
		delCardvirModelByCode(map);
	}
}
