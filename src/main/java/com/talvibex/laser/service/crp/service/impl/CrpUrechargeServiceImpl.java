/*
 * Keeps per-user recharge accounts (CrpUrecharge rows) and moves money on them. It creates
 * accounts with defaults, updates, deletes and pages through them via CrpUrechargeMapper. Most
 * write methods then turn the affected rows into channel-send records: buidPmChannelsendStr (or
 * buidPmChannelsend) serializes each row to JSON and saves the batch through
 * crpChannelsendService. Balance flows usually write a flow record with
 * crpUrechargelistService.saveCrpUrechargelist, then call saveOrUpdateCrpUrecharge. That method
 * finds the account by tenant, mode and user, then creates it or sends a signed amount and a type
 * code to a mapper update. A static SendService, built lazily under a lock, receives pages of rows
 * from loadDb for pushing by its put and poll threads.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpUrechargeMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargeReDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.crp.enums.URechargeListTypeEnum;
import com.talvibex.laser.service.crp.es.SendPollThread;
import com.talvibex.laser.service.crp.es.SendPutThread;
import com.talvibex.laser.service.crp.es.SendService;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.model.CrpUrechargelist;
import com.talvibex.laser.service.crp.service.CrpChannelsendService;
import com.talvibex.laser.service.crp.service.CrpUrechargeBaseService;
import com.talvibex.laser.service.crp.service.CrpUrechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.crp.utils.FlagSettingUtils;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collaborators arrive through setters and are used directly with no null checks, so all three
 * must be wired before any public method runs. Mapper reads here log and return null or 0 when
 * they fail. Mapper writes wrap failures in ApiException.
 */
public class CrpUrechargeServiceImpl extends BaseServiceImpl implements CrpUrechargeService {
	/**
	 * Prefix for the error codes and log keys built in the later public methods, such as SYS_CODE
	 * + ".updateAvailableQuota.null".
	 */
	private static final String SYS_CODE = "service.crp.CrpUrechargeServiceImpl";

	private CrpUrechargeMapper crpUrechargeMapper;
	
	private CrpChannelsendService crpChannelsendService;
	
	private CrpUrechargelistService crpUrechargelistService;
	
	public CrpChannelsendService getCrpChannelsendService() {
		return crpChannelsendService;
	}

	public void setCrpChannelsendService(CrpChannelsendService crpChannelsendService) {
		this.crpChannelsendService = crpChannelsendService;
	}

	public void setCrpUrechargeMapper(CrpUrechargeMapper crpUrechargeMapper) {
		this.crpUrechargeMapper = crpUrechargeMapper;
	}
	public CrpUrechargelistService getCrpUrechargelistService() {
		return crpUrechargelistService;
	}

	public void setCrpUrechargelistService(CrpUrechargelistService crpUrechargelistService) {
		this.crpUrechargelistService = crpUrechargelistService;
	}

	/**
	 * Takes the time from the database, so gmtCreate and gmtModified follow the database clock
	 * rather than this JVM's. If the query fails, the error is logged and null is returned, and
	 * that null is then written into the timestamps.
	 */
	private Date getSysDate() {
		try {
			return this.crpUrechargeMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the domain is acceptable; callers treat any non-blank result as
	 * a rejection and put it in the ApiException. Only a null domain and a blank tenant code are
	 * checked. Messages are appended with ";" so more checks can join them.
	 */
	private String checkCrp(CrpUrechargeDomain crpUrechargeDomain) {
		if (null == crpUrechargeDomain) {
			return "参数为空";
		}
		String err="";
		if (StringUtils.isBlank(crpUrechargeDomain.getTenantCode())) {
			err = err + "TenantCode为空;";
		}
		return err;
	}

	/**
	 * Fills fields the caller left empty before an insert. A null dataState becomes 0 and an
	 * existing gmtCreate is kept. gmtModified is always overwritten, and a blank urechargeCode
	 * gets a generated number from getNo scoped by the tenant code. Both timestamps come from one
	 * getSysDate call, so a new row has equal create and modify times.
	 */
	private void setCrpDefault(CrpUrecharge crpUrecharge) {
		if (null == crpUrecharge) {
			return;
		}
		if (null == crpUrecharge.getDataState()) {
			crpUrecharge.setDataState(Integer.valueOf(0));
		}
		Date sysDate = getSysDate();
		if (null == crpUrecharge.getGmtCreate()) {
			crpUrecharge.setGmtCreate(sysDate);
		}
		crpUrecharge.setGmtModified(sysDate);
		if (StringUtils.isBlank(crpUrecharge.getUrechargeCode())) {
			crpUrecharge.setUrechargeCode(getNo(null, "CrpUrecharge", "crpUrecharge", crpUrecharge.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, so 0 means either an empty
	 * table or a failure.
	 */
	private int getCrpMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.crpUrechargeMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.getCrpMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on update; gmtCreate and the code keep the values already on
	 * the model.
	 */
	private void setCrpUpdataDefault(CrpUrecharge crpUrecharge) {
		if (null == crpUrecharge) {
			return;
		}
		crpUrecharge.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently. Any mapper failure is rethrown as ApiException with the
	 * cause attached.
	 */
	private void saveCrpModel(CrpUrecharge crpUrecharge) throws ApiException {
		if (null == crpUrecharge) {
			return;
		}
		try {
			this.crpUrechargeMapper.insert(crpUrecharge);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.saveCrpModel.ex", e);
		}
	}

	/**
	 * Null or empty lists do nothing. Otherwise the whole list goes to one insertBatch call.
	 */
	private void saveCrpBatchModel(List<CrpUrecharge> crpUrechargeList) throws ApiException {
		if (null == crpUrechargeList || crpUrechargeList.isEmpty()) {
			return;
		}
		try {
			this.crpUrechargeMapper.insertBatch(crpUrechargeList);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.saveCrpBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row, or a mapper exception (logged), so callers cannot
	 * tell "not found" from "query failed".
	 */
	private CrpUrecharge getCrpModelById(Integer urechargeId) {
		if (null == urechargeId) {
			return null;
		}
		try {
			return this.crpUrechargeMapper.selectByPrimaryKey(urechargeId);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.getCrpModelById", e);
		}
		return null;
	}
	
	/**
	 * A null user code short-circuits to null. tenantCode and rechargeMode pass through unchecked,
	 * even when null. The log key is shared with getCrpModelById.
	 */
	private CrpUrecharge getCrpModelByUserInfoCode( String tenantCode,String userInfoCode,String rechargeMode) {
		if (null == userInfoCode) {
			return null;
		}
		try {
			return crpUrechargeMapper.selectByUserInfoCode( tenantCode, userInfoCode, rechargeMode) ;
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.getCrpModelById", e);
		}
		return null;
	}
	
	/**
	 * Expects one matching row and logs when more come back, but still returns the first. An empty
	 * result makes get(0) throw inside the try, which is logged and turns into a null return.
	 */
	private CrpUrecharge getCModelByUserInfoCode( String tenantCode,String userInfoCode,String fchannelPmodeCode,String rechargeType) {
		if (null == userInfoCode) {
			return null;
		}
		try {
			List<CrpUrecharge> crpUrecharges = crpUrechargeMapper.selectCByUserInfoCode( tenantCode, userInfoCode, fchannelPmodeCode, rechargeType);
			if (crpUrecharges.size() > 1) {
				this.logger.error("selectCByUserInfoCode.total not one");
			}
			return crpUrecharges.get(0);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.getCrpModelById", e);
		}
		return null;
	}


	/**
	 * An empty or null key map returns null without querying; lookups go by the tenantCode and
	 * urechargeCode keys put in by getCrpUrechargeByCode.
	 */
	private CrpUrecharge getCrpModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return this.crpUrechargeMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.getCrpModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be removed. Zero rows (nothing matched) and more than one row both end
	 * in ApiException with the ".num" code.
	 */
	private void delCrpModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.delCrpModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.delCrpModelByCode.num");
		}
	}

	/**
	 * Same exactly-one rule as the delete by code; a null id returns without touching the
	 * database.
	 */
	private void deleteCrpModel(Integer urechargeId) throws ApiException {
		if (null == urechargeId) {
			return;
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.deleteByPrimaryKey(urechargeId);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.deleteCrpModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.deleteCrpModel.num");
		}
	}

	/**
	 * Writes the whole model by primary key and requires exactly one affected row. Callers load
	 * the row first, so fields they did not set keep their stored values.
	 */
	private void updateCrpModel(CrpUrecharge crpUrecharge) throws ApiException {
		if (null == crpUrecharge) {
			return;
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateByPrimaryKey(crpUrecharge);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrpModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrpModel.num");
		}
	}
	
	/**
	 * Uses the mapper's selective update instead of the full one. It keeps the exactly-one-row
	 * check and reuses updateCrpModel's error codes, so the two cannot be told apart in logs.
	 */
	private void updateByPrimaryKeyCrpModel(CrpUrecharge crpUrecharge) throws ApiException {
		if (null == crpUrecharge) {
			return;
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateByPrimaryKeySelective(crpUrecharge);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrpModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrpModel.num");
		}
	}

	/**
	 * Builds the parameter map from id, new state and expected old state. expmap entries are
	 * merged last, so they can replace any of those three keys. At least one affected row is
	 * required (not exactly one). A null id or dataState returns silently.
	 */
	private void updateStateCrpModel(Integer urechargeId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == urechargeId) {
			return;
		}
		if (null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("urechargeId", urechargeId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramMap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateCrpModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateCrpModel.null");
		}
	}
	
	/**
	 * Packs id, quota and allMoney for the mapper's quota update. A null id or quota skips the
	 * call, and zero affected rows throw ApiException.
	 */
	private void updateAvailableQuotaModel(Integer urechargeId, BigDecimal quota, BigDecimal allMoney) throws ApiException {
		if (null == urechargeId) {
			return;
		}
		if (null == quota) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("urechargeId", urechargeId);
		paramMap.put("quota", quota);
		paramMap.put("allMoney", allMoney);
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateAvailableQuota(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateAvailableQuotaModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateAvailableQuotaModel.null");
		}
	}

	/**
	 * Code-based version of updateStateCrpModel. A blank urechargeCode or null dataState returns
	 * silently. tenantCode is not checked and goes into the map even when blank. expmap entries
	 * can override the standard keys.
	 */
	private void updateStateCrpModelByCode(String tenantCode,String urechargeCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(urechargeCode)) {
			return;
		}
		if (null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("urechargeCode", urechargeCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramMap.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateCrpModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateCrpModelByCode.null");
		}
	}

	/**
	 * Copies the domain's values onto the target, which is created fresh when none is given. When
	 * the target is a stored row, its existing values stay wherever the copy leaves them, which is
	 * how the update methods merge. A copy failure is logged and gives null.
	 */
	private CrpUrecharge makeCrp(CrpUrechargeDomain crpUrechargeDomain, CrpUrecharge crpUrecharge) {
		if (null == crpUrechargeDomain) {
			return null;
		}
		if (null == crpUrecharge) {
			crpUrecharge = new CrpUrecharge();
		}
		try {
			BeanUtils.copyAllPropertysNotNull((Object)crpUrecharge, crpUrechargeDomain);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.makeCrp", e);
			return null;
		}
		return crpUrecharge;
	}
	
	/**
	 * Builds the response domain from a stored model. It returns null for a null model or when the
	 * property copy throws.
	 */
	private CrpUrechargeReDomain makeCrpUrechargeReDomain(CrpUrecharge crpUrecharge) {
		if (null == crpUrecharge) {
			return null;
		}
		CrpUrechargeReDomain crpUrechargeReDomain = new CrpUrechargeReDomain();
		try {
			BeanUtils.copyAllPropertys((Object)crpUrechargeReDomain, crpUrecharge);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.makeCrpUrechargeReDomain", e);
			return null;
		}
		return crpUrechargeReDomain;
	}

	/**
	 * The map carries both filters and paging keys (startRow, rows in loadDb). On failure it
	 * returns null rather than an empty list, so callers that index into the result must check.
	 */
	private List<CrpUrecharge> queryCrpModelPage(Map<String, Object> paramMap) {
		try {
			return this.crpUrechargeMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.queryCrpModel", e);
		}
		return null;
	}
	private List<CrpUrechargeReDomain> queryCrpUModelPageList(Map<String, Object> paramMap) {
		try {
			return this.crpUrechargeMapper.queryCrpURechargePageList(paramMap);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.queryCrpModelPageList", e);
		}
		return null;
	}

	/**
	 * Returns 0 when the count query throws, so a failed count looks like an empty table.
	 */
	private int countCrp(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.crpUrechargeMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.countCrp", e);
		}
		return count;
	}
	
	/**
	 * Count for the Re-domain page query, with the same 0-on-failure behaviour. Its log key is
	 * shared with countCrp.
	 */
	private int countCrpURechargeRe(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = this.crpUrechargeMapper.countCrpURechargeRe(paramMap);
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.countCrp", e);
		}
		return count;
	}

	/**
	 * Validates, copies and applies defaults, but does not insert. A failed check throws with the
	 * accumulated message. A failed copy gives null, which setCrpDefault ignores.
	 */
	private CrpUrecharge createCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) {
		String checkCrp = checkCrp(crpUrechargeDomain);
		if (StringUtils.isNotBlank(checkCrp)) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.saveCrp.checkCrp", checkCrp);
		}
		CrpUrecharge crpUrecharge = makeCrp(crpUrechargeDomain, null);
		setCrpDefault(crpUrecharge);
		return crpUrecharge;
	}
	
	/**
	 * Turns each row into one channel-send domain: the opcode is the urechargeCode, the type is
	 * "crpUrecharge", and the text is the whole row as JSON. The direction comes from the dri
	 * argument. All of them are saved in one saveCrpBatch call. An empty or null input returns
	 * null. Only updateSmoneyByCode uses this copy, with direction "edit".
	 */
	private List<CrpChannelsend> buidPmChannelsend(List<CrpUrecharge> pmPromotionList, String dri) {
		if (ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<CrpChannelsend> pmChannelsendList = new ArrayList<CrpChannelsend>();
		CrpChannelsendDomain pmChannelsendDomain;
		List<CrpChannelsendDomain> disChannelsendDomainList = new ArrayList<CrpChannelsendDomain>();
		for (CrpUrecharge promotion : pmPromotionList) {
			pmChannelsendDomain = new CrpChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getUrechargeCode());
			pmChannelsendDomain.setChannelsendType("crpUrecharge");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList = crpChannelsendService.saveCrpBatch(disChannelsendDomainList);

		return pmChannelsendList;
	}

	/**
	 * Opens an empty account for a user in recharge mode "0", with all four money fields zero. The
	 * display name is taken from the company name. "error" is returned only for a null user.
	 * Insert failures propagate as exceptions instead of changing the returned string.
	 */
	@Override
	public String saveCrpUrechargeByUserinfo(UmUserinfoDomain umUserinfo) throws ApiException {
		String rstr = "success";
		if (null == umUserinfo) {
			rstr = "error";
			return rstr;
		}
		CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
		crpUrechargeDomain.setAppmanageIcode(umUserinfo.getAppmanageIcode());
		crpUrechargeDomain.setRechargeAllmoney(BigDecimal.ZERO);
		crpUrechargeDomain.setRechargeBmoney(BigDecimal.ZERO);
		crpUrechargeDomain.setRechargeUmoney(BigDecimal.ZERO);
		crpUrechargeDomain.setRechargeSmoney(BigDecimal.ZERO);
		crpUrechargeDomain.setRechargeMode("0");
		crpUrechargeDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
		crpUrechargeDomain.setUserinfoName(umUserinfo.getUserinfoCompname());
		crpUrechargeDomain.setTenantCode(umUserinfo.getTenantCode());
		saveCrpUrechargeRe(crpUrechargeDomain);
		return rstr;
	}

	/**
	 * Inserts one account and always returns null, so no channel-send records are produced for it.
	 */
	@Override
	public List<CrpChannelsend> saveCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		CrpUrecharge crpUrecharge = createCrpUrecharge(crpUrechargeDomain);
		saveCrpModel(crpUrecharge);
		return null;
	}
	/**
	 * Same insert as saveCrpUrecharge but returns the saved model, whose generated urechargeCode
	 * the saveOrUpdate methods return to their callers.
	 */
	public CrpUrecharge saveCrpUrechargeRe(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		CrpUrecharge crpUrecharge = createCrpUrecharge(crpUrechargeDomain);
		saveCrpModel(crpUrecharge);
		return crpUrecharge;
	}

	/**
	 * Because saveCrpUrecharge always returns null, nothing is ever added here. A non-empty input
	 * therefore yields an empty list and an empty or null input yields null. The first failing
	 * insert stops the loop and leaves the earlier ones saved.
	 */
	@Override
	public List<CrpChannelsend> saveCrpUrechargeBatch(List<CrpUrechargeDomain> crpUrechargeDomainList)
			throws ApiException {
		if (null == crpUrechargeDomainList || crpUrechargeDomainList.isEmpty()) {
			return null;
		}
		List<CrpChannelsend> crpUrechargeList = new ArrayList<>();
		for (CrpUrechargeDomain crpUrechargeDomain : crpUrechargeDomainList) {
			List<CrpChannelsend> pmChannelsendList = saveCrpUrecharge(crpUrechargeDomain);
			if (ListUtil.isNotEmpty(pmChannelsendList)) {
				crpUrechargeList.addAll(pmChannelsendList);
			}
		}
		return crpUrechargeList;
	}

	/**
	 * Identical mapping to buidPmChannelsend: one channel-send per row, type "crpUrecharge", JSON
	 * snapshot, given direction, and one batch save. Most public update and delete methods use
	 * this one.
	 */
	private List<CrpChannelsend> buidPmChannelsendStr(List<CrpUrecharge> crpUrechargeList, String dri) {
		if (ListUtil.isEmpty(crpUrechargeList)) {
			return null;
		}
		CrpChannelsendDomain crpChannelsendDomain;
		List<CrpChannelsend> pmChannelsendList = new ArrayList<CrpChannelsend>();
		List<CrpChannelsendDomain> crpChannelsendDomainArrayList = new ArrayList<CrpChannelsendDomain>();
		for (CrpUrecharge crpUrecharge : crpUrechargeList) {
			crpChannelsendDomain = new CrpChannelsendDomain();
			crpChannelsendDomain.setChannelsendOpcode(crpUrecharge.getUrechargeCode());
			crpChannelsendDomain.setChannelsendType("crpUrecharge");
			crpChannelsendDomain.setChannelsendDir(dri);
			crpChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(crpUrecharge));
			crpChannelsendDomain.setTenantCode(crpUrecharge.getTenantCode());
			crpChannelsendDomainArrayList.add(crpChannelsendDomain);
		}
		pmChannelsendList = crpChannelsendService.saveCrpBatch(crpChannelsendDomainArrayList);

		return pmChannelsendList;
	}

	/**
	 * The state change happens first, and the row is then read back so the channel-send snapshot
	 * shows the stored state. If the read-back returns null, the list is empty and the result is
	 * null.
	 */
	@Override
	public List<CrpChannelsend> updateCrpUrechargeState(Integer urechargeId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		updateStateCrpModel(urechargeId, dataState, oldDataState,map);
		CrpUrecharge orgDepartemp = getCrpUrecharge(urechargeId);
		List<CrpUrecharge> list = new ArrayList<CrpUrecharge>();
		if (null != orgDepartemp) {
			list.add(orgDepartemp);
		}
		return buidPmChannelsendStr(list, "update");
	}
	
	/**
	 * Adds a top-up to a stored account and records it. The domain's rechargeAllmoney is added to
	 * both the total and the available money on the loaded copy. That copy, with several
	 * descriptive fields replaced, is passed to handlerCrpURecharge, and the balance write happens
	 * there through saveOrUpdateCrpUrecharge. The copy itself is only sent out as the "update"
	 * channel-send snapshot.
	 */
	@Override
	public List<CrpChannelsend> updateAvailableQuota(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		
		CrpUrecharge crpUrecharge =  getCrpUrecharge(crpUrechargeDomain.getUrechargeId());
		if (null == crpUrecharge) {
			throw new ApiException(SYS_CODE + ".updateAvailableQuota.null", "数据为空");
		}
		// Worked example: stored total 100 and available 40 with an increment of 50 give total 150
		// and available 90 on this copy.
		crpUrecharge.setRechargeAllmoney(crpUrecharge.getRechargeAllmoney().add(crpUrechargeDomain.getRechargeAllmoney()));
		crpUrecharge.setRechargeSmoney(crpUrecharge.getRechargeSmoney().add(crpUrechargeDomain.getRechargeAllmoney()));
		
		crpUrecharge.setRechargePeriod(crpUrechargeDomain.getRechargePeriod());
		crpUrecharge.setRechargeName3(crpUrechargeDomain.getRechargeName3());
		crpUrecharge.setRechargeName4(crpUrechargeDomain.getRechargeName4());
		crpUrecharge.setRechargeName8(crpUrechargeDomain.getRechargeName8());
		crpUrecharge.setRechargeName9(crpUrechargeDomain.getRechargeName9());
		crpUrecharge.setRechargeName10(crpUrechargeDomain.getRechargeName10());
		crpUrecharge.setRechargeName5(crpUrechargeDomain.getRechargeName5());
		//使用状态
		crpUrecharge.setRechargeState(crpUrechargeDomain.getRechargeState());
		crpUrecharge.setRechargeUrl(crpUrechargeDomain.getRechargeUrl());
		crpUrecharge.setBankcardCode(crpUrechargeDomain.getBankcardCode());
		crpUrecharge.setBankcodeName(crpUrechargeDomain.getBankcodeName());
		crpUrecharge.setRechargeUrl2(crpUrechargeDomain.getBankcodeName());
		crpUrecharge.setRechargeMode(crpUrechargeDomain.getRechargeMode()); // 充值模式
		// The flow label falls back to a fixed text when the domain has no bankcodeName; otherwise
		// the bank code name becomes the label.
		String contractTypeName=null;
        if(StringUtils.isBlank(crpUrechargeDomain.getBankcodeName())){
            contractTypeName = "新增额度";
        }else{
            contractTypeName = crpUrechargeDomain.getBankcodeName();
        }
		// The recharge type starts as the UPDATE enum code. It changes to "10" only when the
		// tenant has a CrpBalance flag setting and rechargeUrl4 is "Ax". In
		// saveOrUpdateCrpUrecharge, "10" maps to update type "2".
		String rechargeType = URechargeListTypeEnum.UPDATE.getCode();
		String getddflag=FlagSettingUtils.getUrl(crpUrecharge.getTenantCode(), "CrpBalance", "CrpBalance");
		if(StringUtils.isNotBlank(getddflag) && StringUtils.equals("Ax",crpUrechargeDomain.getRechargeUrl4())) {
			rechargeType ="10"; 
		}
		this.setCrpUpdataDefault(crpUrecharge);
		crpUrecharge.setRechargeOpcode(crpUrechargeDomain.getRechargeOpcode());
		// quota carries just the increment, so handlerCrpURecharge records the flow with the added
		// amount; allMoney carries the new total.
		crpUrecharge.setQuota(crpUrechargeDomain.getRechargeAllmoney());
		crpUrecharge.setAllMoney(crpUrecharge.getRechargeAllmoney());
		crpUrecharge.setRechargeName8(crpUrecharge.getRechargeName8());
		handlerCrpURecharge(crpUrecharge,rechargeType,contractTypeName);
		List<CrpUrecharge> list = new ArrayList<CrpUrecharge>();
		list.add(crpUrecharge);
		return buidPmChannelsendStr(list, "update");
	}
	
	/**
	 * Applies a contract amount to the given account. The map must hold quota, quotaType and
	 * contractBillcode; a missing key throws NullPointerException from toString, and a non-numeric
	 * quota throws NumberFormatException. quota is both the flow amount and the available money
	 * placed on the model. quotaType becomes the flow's recharge type and contractBillcode its
	 * operation number.
	 */
	@Override
	public List<CrpChannelsend> changeAvailableQuota(CrpUrecharge crpUrecharge,Map<String,Object> map) throws ApiException {
		BigDecimal quota = new BigDecimal(map.get("quota").toString());
		String quotaType = map.get("quotaType").toString();
		String rechargeOpno = map.get("contractBillcode").toString();
		crpUrecharge.setQuota(quota);
		logger.error("service.crp.CrpUrechargeServiceImpl.changeAvailableQuota.map"+JsonUtil.buildNonDefaultBinder().toJson(map));
			// The label starts as rechargeRemark. A known contractType code ("00", "zy00", "80",
			// "85", "50", "86") replaces it with a fixed label, and "00" and "86" give the same
			// one. Any other code keeps the remark, which may be null.
			String contractTypeName=(String)map.get("rechargeRemark");
			if(null!=map.get("contractType") && StringUtils.isNotBlank(map.get("contractType").toString())){
				String contractType = map.get("contractType").toString();
				if(StringUtils.isNotBlank(contractType) && contractType.equals("00")){
					contractTypeName = "正式订单";
				}else if(StringUtils.isNotBlank(contractType) && contractType.equals("zy00")){
					contractTypeName = "直营订单";
				}else if(StringUtils.isNotBlank(contractType) && contractType.equals("80")){
					contractTypeName = "预售订单";
				}else if(StringUtils.isNotBlank(contractType) && contractType.equals("85")){
					contractTypeName = "预售转正式";
				}else if(StringUtils.isNotBlank(contractType) && contractType.equals("50")){
					contractTypeName = "运费订单";
				}else if(StringUtils.isNotBlank(contractType) && contractType.equals("86")){
					contractTypeName = "正式订单";
				}
			}
			// The label goes into rechargeName10 as well as the remark. handlerCrpURecharge
			// compares rechargeName10 with its return label to decide whether the flow becomes
			// positive.
			crpUrecharge.setRechargeName10(contractTypeName);
		   //授信充值
			crpUrecharge.setBankcardCode("contract");
			crpUrecharge.setRechargeRemark(contractTypeName);
			crpUrecharge.setRechargeSmoney(quota);
		// The four-argument overload is called so contractBillcode, not the account's
		// rechargeOpcode, becomes the flow's operation number.
		handlerCrpURecharge(crpUrecharge,quotaType,rechargeOpno,contractTypeName);
		List<CrpUrecharge> list = new ArrayList<CrpUrecharge>();
		list.add(crpUrecharge);
		return buidPmChannelsendStr(list, "update");
	}

	/**
	 * Passes a null operation number, so the flow falls back to the account's rechargeOpcode.
	 */
	private void handlerCrpURecharge(CrpUrecharge crpUrecharge, String rechargeType,String contractTypeName) {
		handlerCrpURecharge(crpUrecharge, rechargeType, null,contractTypeName);
	}

	/**
	 * Turns the account model into a flow record and applies it. The flow amount is quota when set
	 * and otherwise rechargeSmoney. A non-zero amount is saved as a new flow and passed to
	 * saveOrUpdateCrpUrecharge. A zero amount instead updates state and two name fields on an
	 * existing flow. Every exception, including the ApiException thrown inside, is logged and
	 * rewrapped with the ".handlerCrpRecharge.ex" code.
	 */
	private void handlerCrpURecharge(CrpUrecharge crpUrecharge, String rechargeType, String rechargeOpno,String contractTypeName) {
		CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
		try {
			BeanUtils.copyAllPropertys(crpUrechargelistDomain, crpUrecharge);
			crpUrechargelistDomain.setRechargeAllmoney(crpUrecharge.getQuota() == null ? crpUrecharge.getRechargeSmoney() : crpUrecharge.getQuota());
			crpUrechargelistDomain.setUrechargeCode(crpUrecharge.getUrechargeCode());
			// When the tenant has a CrpBalance flag and rechargeName10 carries the return label,
			// the direction is "0". Otherwise it stays blank here and defaults to "1" below.
			String getddflag=FlagSettingUtils.getUrl(crpUrecharge.getTenantCode(), "CrpBalance", "CrpBalance");
			if(StringUtils.isNotBlank(getddflag) && StringUtils.isNotBlank(crpUrecharge.getRechargeName10()) && crpUrecharge.getRechargeName10().equals("授信返还")) {
				crpUrechargelistDomain.setUrechargelistDir("0");  //返还流水余额为正
			}
			crpUrechargelistDomain.setRechargeSmoney(crpUrecharge.getQuota() == null ? crpUrecharge.getRechargeSmoney() : crpUrecharge.getQuota());
			// For the one tenant code written here, rechargeType keeps the value copied from the
			// account instead of the rechargeType argument.
			if(!"568457092274532359".equals(crpUrecharge.getTenantCode())) {
				crpUrechargelistDomain.setRechargeType(rechargeType);
			}
			// An explicit operation number wins. A blank one falls back to the account's
			// rechargeOpcode.
			if(StringUtils.isBlank(rechargeOpno)){
				
				crpUrechargelistDomain.setRechargeOpno(crpUrecharge.getRechargeOpcode());// 合同单号
			}else{
				crpUrechargelistDomain.setRechargeOpno(rechargeOpno);// 合同单号
			}
			// A non-zero amount writes a new flow and applies it to the balance. Blank direction
			// defaults to "1", a deduction. The comparison uses compareTo, so 0.00 counts as zero
			// and takes the else branch.
			if (crpUrechargelistDomain.getRechargeAllmoney().compareTo(BigDecimal.ZERO) != 0) {
				crpUrechargelistDomain.setRechargeName10(contractTypeName);
            if(StringUtils.isBlank(crpUrechargelistDomain.getUrechargelistDir())) {
            	crpUrechargelistDomain.setUrechargelistDir("1");
            }
            logger.error("service.crp.CrpUrechargeServiceImpl.handlerCrpURecharge"+JsonUtil.buildNonDefaultBinder().toJson(crpUrechargelistDomain));
            crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
            saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
			}else {
				// Zero-amount path: it looks up flows by tenant, rechargeName8 and the account's
				// own rechargeType, not the rechargeType argument. It copies the first one found,
				// overwrites rechargeState, rechargeName3 and rechargeName4, and saves it under
				// the same flow id. If no flow matches, it throws with the search map in the
				// message.
				Map<String, Object> stringObjectMap = new HashMap<String, Object>();
				stringObjectMap.put("tenantCode",crpUrecharge.getTenantCode());
				stringObjectMap.put("rechargeName8",crpUrecharge.getRechargeName8().toString());
				stringObjectMap.put("rechargeType",crpUrecharge.getRechargeType());
				QueryResult<CrpUrechargelist> crpUrechargelists = crpUrechargelistService.queryCrpUrechargelistPage(stringObjectMap);
				if(null == crpUrechargelists || ListUtil.isEmpty(crpUrechargelists.getList())){
					 
					throw new ApiException(SYS_CODE + ".crpUrechargelists.null", "数据为空"+stringObjectMap);
				}
				
				CrpUrechargelist crpUrechargelist=crpUrechargelists.getList().get(0);
				CrpUrechargelistDomain crpUrechargelistDomain1=new CrpUrechargelistDomain();
				try {
					// Copy failures are ignored here, so the update still runs with whatever
					// fields were copied plus the ones set below.
					BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain1, crpUrechargelist);
				} catch (Exception e) {
				}
				crpUrechargelistDomain1.setRechargeState(crpUrecharge.getRechargeState());
				crpUrechargelistDomain1.setRechargeName3(crpUrecharge.getRechargeName3());
				crpUrechargelistDomain1.setRechargeName4(crpUrecharge.getRechargeName4());
				crpUrechargelistDomain1.setTenantCode(crpUrecharge.getTenantCode());
				crpUrechargelistDomain1.setUrechargelistId(crpUrechargelist.getUrechargelistId());
				crpUrechargelistService.updateCrpUrechargelist(crpUrechargelistDomain1);
			}
		} catch (Exception e) {
			this.logger.error("service.crp.CrpUrechargeServiceImpl.handlerCrpRecharge",e);
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.handlerCrpRecharge.ex", e);
		}
	}

	/**
	 * Code-based version of updateCrpUrechargeState: it updates the state, reads the row back by
	 * tenant and code, and sends the snapshot with direction "update".
	 */
	@Override
	public List<CrpChannelsend> updateCrpUrechargeStateByCode(String tenantCode,String urechargeCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		updateStateCrpModelByCode(tenantCode,urechargeCode, dataState, oldDataState,map);
		CrpUrecharge orgDepartemp = getCrpUrechargeByCode(tenantCode,urechargeCode);
		List<CrpUrecharge> list = new ArrayList<CrpUrecharge>();
		if (null != orgDepartemp) {
			list.add(orgDepartemp);
		}
		return buidPmChannelsendStr(list, "update");
	}

	/**
	 * Merges the domain onto the stored row, with the domain's copied values replacing stored
	 * ones. It then refreshes gmtModified and writes the full row, requiring exactly one affected
	 * row. A failed check or a missing id throws before any write.
	 */
	@Override
	public List<CrpChannelsend> updateCrpUrecharge(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		String err = checkCrp(crpUrechargeDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrp.checkCrp", err);
		}
		CrpUrecharge oldCrpUrecharge = getCrpModelById(crpUrechargeDomain.getUrechargeId());
		if (null == oldCrpUrecharge) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrp.null", "数据为空");
		}
		CrpUrecharge crpUrecharge = makeCrp(crpUrechargeDomain, oldCrpUrecharge);
		setCrpUpdataDefault(crpUrecharge);
		updateCrpModel(crpUrecharge);
		List<CrpUrecharge> list = new ArrayList<CrpUrecharge>();
		list.add(crpUrecharge);
		return buidPmChannelsendStr(list, "update");
	}
	
	/**
	 * Same merge as updateCrpUrecharge, but the write goes through the mapper's selective update.
	 */
	@Override
	public List<CrpChannelsend> updateCrpUrechargeByPriKey(CrpUrechargeDomain crpUrechargeDomain) throws ApiException {
		String err = checkCrp(crpUrechargeDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrpUrechargeByPriKey.checkCrp", err);
		}
		CrpUrecharge oldCrpUrecharge = getCrpModelById(crpUrechargeDomain.getUrechargeId());
		if (null == oldCrpUrecharge) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrpUrechargeByPriKey.null", "数据为空");
		}
		CrpUrecharge crpUrecharge = makeCrp(crpUrechargeDomain, oldCrpUrecharge);
		setCrpUpdataDefault(crpUrecharge);
		updateByPrimaryKeyCrpModel(crpUrecharge);
		List<CrpUrecharge> list = new ArrayList<CrpUrecharge>();
		list.add(crpUrecharge);
		return buidPmChannelsendStr(list, "update");
	}

	@Override
	public CrpUrecharge getCrpUrecharge(Integer urechargeId) {
		if (null == urechargeId) {
			return null;
		}
		return getCrpModelById(urechargeId);
	}

	/**
	 * Takes a null id without throwing: no row is read, deleteCrpModel returns, and the empty list
	 * gives a null result. For a real id, the delete must remove exactly one row.
	 */
	@Override
	public List<CrpChannelsend> deleteCrpUrecharge(Integer urechargeId) throws ApiException {
		CrpUrecharge orgDepartemp = getCrpUrecharge(urechargeId);
		List<CrpUrecharge> list=new ArrayList<>();
        // The row is read before deletion so the channel send can still carry its contents. A
        // missing row leaves the list empty.
        if (null != orgDepartemp) {
            list.add(orgDepartemp);
        }
		deleteCrpModel(urechargeId);
		return buidPmChannelsendStr(list, "update");
	}

	/**
	 * List and record count come from two separate mapper calls with the same map. A failing list
	 * query leaves the list null while the count may still be filled, and a failing count reports
	 * 0.
	 */
	@Override
	public QueryResult<CrpUrecharge> queryCrpUrechargePage(Map<String, Object> paramMap) {
		List<CrpUrecharge> crpUrechargeList = queryCrpModelPage(paramMap);
		QueryResult<CrpUrecharge> queryResult = new QueryResult<CrpUrecharge>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCrp(paramMap));
		queryResult.setPageTools(pageTools);
		queryResult.setList(crpUrechargeList);
		return queryResult;
	}
	
	/**
	 * Same list-plus-count assembly as queryCrpUrechargePage, over the Re-domain query.
	 */
	@Override
	public QueryResult<CrpUrechargeReDomain> queryCrpURechargePageList(Map<String, Object> paramMap) {
		List<CrpUrechargeReDomain> crpUrechargeList = queryCrpUModelPageList(paramMap);
		QueryResult<CrpUrechargeReDomain> queryResult = new QueryResult<CrpUrechargeReDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countCrpURechargeRe(paramMap));
		queryResult.setPageTools(pageTools);
		queryResult.setList(crpUrechargeList);
		return queryResult;
	}
	
	/**
	 * Both tenant and code must be non-blank; otherwise null is returned without a query.
	 */
	@Override
	public CrpUrecharge getCrpUrechargeByCode(String tenantCode,String urechargeCode) throws ApiException {
		if (StringUtils.isBlank(urechargeCode)) {
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("urechargeCode", urechargeCode);
		return getCrpModelByCode(map);
	}
	
	@Override
	public CrpUrecharge selectByUserInfoCode(String tenantCode, String userInfoCode,String rechargeMode) throws ApiException {
		if (null == userInfoCode) {
			return null;
		}

		return getCrpModelByUserInfoCode(tenantCode, userInfoCode, rechargeMode);
	}
	
	@Override
	public CrpUrecharge selectCByUserInfoCode(String tenantCode, String userInfoCode,String fchannelPmodeCode,String rechargeType) throws ApiException {
		if (null == userInfoCode) {
			return null;
		}

		return getCModelByUserInfoCode(tenantCode, userInfoCode, fchannelPmodeCode,rechargeType);
	}

	/**
	 * The row is read before deletion so its snapshot can go out. Unlike deleteCrpUrecharge, the
	 * looked-up value is added to the list even when it is null. The delete must remove exactly
	 * one row or ApiException is thrown.
	 */
	@Override
	public List<CrpChannelsend> deleteCrpUrechargeByCode(String tenantCode,String urechargeCode) throws ApiException {
		CrpUrecharge orgDepartemp = getCrpUrechargeByCode(tenantCode,urechargeCode);
		List<CrpUrecharge> list=new ArrayList<>();
        list.add(orgDepartemp);
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("tenantCode", tenantCode);
		parammap.put("urechargeCode", urechargeCode);
		delCrpModelByCode(parammap);
		return buidPmChannelsendStr(list, "update");
	}
	
	
	/**
	 * Works out how much of a payment the user's mode "0" account can cover, without changing any
	 * balance. The result is the smaller of the available money and the goods amount, with a null
	 * balance counted as 0. Example: available 80 and goods 100 give disamount 80; available 120
	 * gives 100. Missing input or no account returns null. Otherwise the map holds dataState "0"
	 * and disamount.
	 */
	@Override
	public Map<String, Object> deductibleCrp(BigDecimal goodsPmoney, String tenantCode,String userinfoCode) throws ApiException {
		if(null == goodsPmoney||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userinfoCode)){
			logger.error(SYS_CODE+".deductibleCrp","goodsPmoney:"+goodsPmoney+"tenantCode:"+tenantCode+"userinfoCode:"+userinfoCode);
			return null;
		}
		
		Map<String, Object> iamap=new HashMap<>();
		
		CrpUrecharge crpUrecharge=selectByUserInfoCode(tenantCode, userinfoCode, "0");
		if(null == crpUrecharge){
			logger.error(SYS_CODE+".deductibleCrp","goodsPmoney:"+goodsPmoney+"tenantCode:"+tenantCode+"userinfoCode:"+userinfoCode);
			return null;
		}
		BigDecimal rechargeSmoney=crpUrecharge.getRechargeSmoney();
		if(null==rechargeSmoney){
			rechargeSmoney=new BigDecimal(0);
		}
		BigDecimal disamount=new BigDecimal(0);
		// compareTo greater than -1 means the balance is equal to or larger than the goods amount,
		// so equal values cover the whole amount.
		if(rechargeSmoney.compareTo(goodsPmoney)>-1){
			disamount=goodsPmoney;
		}else{
			disamount=rechargeSmoney;
		}
		iamap.put("dataState","0");
		iamap.put("disamount",disamount);
		return iamap;
	}


	/**
	 * Passes the caller's map unchanged to the credit-money update.
	 */
	@Override
	public void sendupdateCreditRepaymentMoneyCrp(Map<String, Object> map) {
		updateCreditMoneys(map);
	}
	
	/**
	 * The map goes unchanged to the mapper's updateCreditMoney. A mapper exception and zero
	 * affected rows both end in ApiException.
	 */
	public  void updateCreditMoneys(Map<String, Object> paramMap) {
		int num = 0;
		try {
			logger.error("map---->",paramMap);
			num = this.crpUrechargeMapper.updateCreditMoney(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCreditMoney.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCreditMoney.null");
		}
	}

/**
 * rechargeName10 is treated as a running amount string. The stored value (blank counts as 0) is
 * added to the incoming one, e.g. stored "30" plus incoming "20" gives "50". The account is then
 * written in full, and a flow copied from it is saved with direction "1". saveOrUpdateCrpUrecharge
 * therefore applies that flow's amount as a negative. Non-numeric strings throw
 * NumberFormatException before anything is written.
 */
@Override
public List<CrpChannelsend> updateCrpUrechargeDeail(CrpUrecharge urecharge) throws ApiException {

	CrpUrecharge crpUrecha=getCrpUrecharge(urecharge.getUrechargeId());
    BigDecimal oldAllMoney = BigDecimal.ZERO;
    if(StringUtils.isNotBlank(crpUrecha.getRechargeName10())){
        oldAllMoney = new BigDecimal(crpUrecha.getRechargeName10());
    }
    oldAllMoney = oldAllMoney.add(new BigDecimal(urecharge.getRechargeName10()));
    urecharge.setRechargeName10(oldAllMoney.toString());
	CrpUrechargelistDomain crpUrechargelistDomain=new CrpUrechargelistDomain();
	try {
		BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain, urecharge);
		// Copy errors are only printed, so a partly filled flow is still saved below.
		crpUrechargelistDomain.setUrechargelistDir("1");//流水余额为负
	} catch (Exception e) {
		e.printStackTrace();
	}
	updateCrpModel(urecharge);
	List<CrpChannelsend> channelsends=crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
	return channelsends;
}

/**
 * All four arguments are required. The flow's available money is updated first. The flow is then
 * read back to find its account by urechargeCode, and the account's rechargeSmoney is set to the
 * same value and written in full. A snapshot goes out with direction "edit". A missing flow or
 * account throws after the flow update has already run.
 */
@Override
public List<CrpChannelsend> updateSmoneyByCode(String tenantCode, BigDecimal rechargeSmoney,
		String urechargelistCode, String memo) throws ApiException {
	if (StringUtils.isBlank(tenantCode) || null == rechargeSmoney || StringUtils.isBlank(urechargelistCode)
			|| StringUtils.isBlank(memo)) {
		
		throw new ApiException(SYS_CODE + "参数为空");
	} else {
		crpUrechargelistService.updateCrpUrechargelistSmoney(tenantCode, rechargeSmoney,
				urechargelistCode, memo);
		CrpUrechargelist crpUrechargelist = crpUrechargelistService.getCrpUrechargelistByCode(tenantCode,
				urechargelistCode);
		if (null != crpUrechargelist && !StringUtils.isBlank(crpUrechargelist.getUrechargeCode())) {
			CrpUrecharge crpUrecharge = getCrpUrechargeByCode(tenantCode, crpUrechargelist.getUrechargeCode());
			if (null == crpUrecharge) {
				
				throw new ApiException(SYS_CODE + "数据为空1");
			} else {
				crpUrecharge.setRechargeSmoney(rechargeSmoney);
				List<CrpUrecharge> crpUrechargeList = new ArrayList<>();
				updateCrpModel(crpUrecharge);

				crpUrechargeList.add(crpUrecharge);
				return buidPmChannelsend(crpUrechargeList,"edit");
			}
		} else {
			
			throw new ApiException(SYS_CODE + "数据为空");
		}
	}
}

/**
 * 执行加载方法
 */
@Override
public void autoSend() {
	loadDb(null);
}

/**
 * 分页加载充值数据, 并交给发送服务推送
 */
private void loadDb(Map<String, Object> map) {
	try {
		Map<String, Object> objMap = new HashMap<String, Object>();
		if (null != map && (null != map.get("userinfoCode") || null != map.get("tenantCode"))) {
			objMap.put("userinfoCode", map.get("userinfoCode"));
			objMap.put("tenantCode", map.get("tenantCode"));
		}
		objMap.put("order", true);
		objMap.put("dataState", 0);
		// 设置排序
		objMap.put("orderStr", "STR_TO_DATE(RECHARGE_NAME4,'%Y-%m-%d') asc");
		objMap.put("rechargeName4Str", "date");
		int startRow = 0;
		boolean flag = true;
		QueryResult<CrpUrecharge> result = null;
		// Each round asks the SendService for its current start row and page size. The loop ends
		// on an empty page or a page shorter than getPage(). For example, with a page size of 100,
		// a page of 50 rows stops it and a full page of 100 asks for another. A 100 ms sleep
		// separates the queries.
		do {
			startRow = getSendService().getStartRow();
			objMap.put("startRow", startRow);
			objMap.put("rows", getSendService().getPage());
			result = queryCrpUrechargePage(objMap);
			if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
				flag = false;
			} else {
				startRow = result.getPageTools().getRecordCountNo();
				getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
				if (result.getRows().size() != getSendService().getPage()) {
					flag = false;
				}
			}
			Thread.sleep(100);
		} while (flag);
		// 重新初始化开始行
		getSendService().initStartRow();
	} catch (Exception e) {
		throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
	}
}

/**
 * One SendService shared by every instance of this class in the JVM, created on first use and
 * guarded by lock.
 */
private static SendService sendService;
private static final Object lock = new Object();

/**
 * 定义推送服务发送端, 保证服务单例管理
 */
public static SendService getSendService() {
	synchronized (lock) {
		if (null == sendService) {
			sendService = new SendService((CrpUrechargeBaseService) SpringApplicationContextUtil.getBean("crpUrechargeBaseService"));
			// 轮询初始化.
			for (int i = 0; i < 20; i++) {
				sendService.addPollPool(new SendPollThread(sendService));
			}
		}
		return sendService;
	}
}

/**
 * Reduces the money amount stored as a string in rechargeUrl3. The requested amount must not
 * exceed the stored one, and the difference is written by tenant and code. Example: stored "100"
 * and request "30" write "70". A request of "120" throws, and a blank stored value counts as "0",
 * so any positive request then fails. Always returns null.
 */
@Override
public List<CrpChannelsend> updateCrpUrechargemonery(CrpUrecharge crpUrecharge) throws ApiException {
	if(null==crpUrecharge){
		throw new ApiException(SYS_CODE + "updateCrpUrechargemonery.", "参数为空");
	}
	if(EmptyUtil.isEmpty(crpUrecharge.getUrechargeId()) || StringUtils.isBlank(crpUrecharge.getRechargeUrl3())){
		logger.error(SYS_CODE+".updateCrpUrechargemonery",JsonUtil.buildNonDefaultBinder().toJson(crpUrecharge));
		throw new ApiException(SYS_CODE + "updateCrpUrechargemonery.", "参数为空");
	}
	CrpUrecharge crpUrecharge1= getCrpUrecharge(crpUrecharge.getUrechargeId());
	if(StringUtils.isBlank(crpUrecharge1.getRechargeUrl3())){
		crpUrecharge1.setRechargeUrl3("0");
	}
	BigDecimal oldMoney=new BigDecimal(crpUrecharge1.getRechargeUrl3());
	//现在的金额
	BigDecimal newMoney=new BigDecimal(crpUrecharge.getRechargeUrl3());
	if(oldMoney.compareTo(newMoney)<0){
		logger.error(SYS_CODE + ".updateCrpUrechargemonery.newMoney",JsonUtil.buildNonDefaultBinder().toJson(crpUrecharge1));
		throw new ApiException(SYS_CODE + "updateCrpUrechargemonery.", "数据错误");
	}
	BigDecimal ulMoney=oldMoney.subtract(newMoney);
	 Map<String, Object> map = new HashMap<String,Object>();
     map.put("tenantCode", crpUrecharge1.getTenantCode());
     map.put("urechargeCode", crpUrecharge1.getUrechargeCode());
     map.put("rechargeUrl3", ulMoney.toString());
     updateUlmoneyByCodes(map);
		return null;
}

/**
 * Passes the map to the mapper's money query and returns null when it throws.
 */
@Override
public CrpUrecharge queryCrpURechargeMoney(Map<String, Object> map) {
	try {
		return this.crpUrechargeMapper.queryCrpURechargeMoney(map);
	} catch (Exception e) {
		this.logger.error("service.crp.CrpUrechargeServiceImpl.queryCrpURechargeMoney", e);
	}
	return null;
}

/**
 * Requires a userinfoCode, then runs loadDb synchronously with that filter (and the tenant if
 * given), so only that user's rows are paged to the send service.
 */
@Override
public String updateCrpUrechargemoneryByCode(Map<String, Object> map) {
	if(MapUtil.isEmpty(map)|| null==map.get("userinfoCode")){
		logger.error(SYS_CODE+".updateCrpUrechargemoneryByCode",map);
		return "error";
	}
	loadDb(map);
	return "success";
}

/**
 * Gives back money in proportion to a refund. The first flow matching tenant, operation number and
 * direction supplies the charged account amount (rechargeName10) and the order total
 * (rechargeOpno2). The refund share is refund / total, rounded HALF_UP to 8 places, times the
 * charged amount. Example: charged 30, total 100, refund 50 give 0.5 × 30 = 15 added to the
 * account's available money. A zero total makes divide throw ArithmeticException. Missing data
 * returns "error".
 */
@Override
public String updateRefundmoneryByCode(CrpUrechargelistDomain crpUrechargelistDomain) {
	if(null==crpUrechargelistDomain  ||  StringUtils.isBlank(crpUrechargelistDomain.getRechargeName9())){
		logger.error(SYS_CODE + ".updateRefundmoneryByCode",JsonUtil.buildNonDefaultBinder().toJson(crpUrechargelistDomain));
		return "error";
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", crpUrechargelistDomain.getTenantCode());
	map.put("rechargeOpno", crpUrechargelistDomain.getRechargeOpno());
	map.put("urechargelistDir", crpUrechargelistDomain.getUrechargelistDir());
	QueryResult<CrpUrechargelist> queryResult = crpUrechargelistService.queryCrpUrechargelistPage(map);
	if(null==queryResult || ListUtil.isEmpty(queryResult.getList())){
		logger.error(SYS_CODE + ".updateRefundmoneryByCode", "queryResult is null");
		return "error";
	}
	CrpUrechargelist crpUrechargelist=queryResult.getList().get(0);
	if(StringUtils.isBlank(crpUrechargelist.getRechargeName10()) || StringUtils.isBlank(crpUrechargelist.getRechargeOpno2())){
		logger.error(SYS_CODE + ".updateRefundmoneryByCode.crpUrechargelist",JsonUtil.buildNonDefaultBinder().toJson(crpUrechargelist));
		return "error";
	}
	BigDecimal money=new BigDecimal(crpUrechargelist.getRechargeName10());
	BigDecimal allMoney=new BigDecimal(crpUrechargelist.getRechargeOpno2());
	BigDecimal refundMoney=new BigDecimal(crpUrechargelistDomain.getRechargeName9());
	BigDecimal refundSmoney= refundMoney.divide(allMoney,8,RoundingMode.HALF_UP).multiply(money);
	// Clearing id and code lets the copied flow be inserted as a new record. It is then marked
	// direction "0", a positive entry.
	crpUrechargelist.setUrechargelistId(null);
	crpUrechargelist.setUrechargelistCode(null);
	
	CrpUrechargelistDomain crpUrechargelistDomain1=new CrpUrechargelistDomain();
	
	try {
		BeanUtils.copyAllPropertys(crpUrechargelistDomain1,crpUrechargelist);
		crpUrechargelistDomain1.setUrechargelistDir("0");
	} catch (Exception e) {
		e.printStackTrace();
	}
	CrpUrecharge crpUrecharge=getCrpUrechargeByCode(crpUrechargelist.getTenantCode(),crpUrechargelist.getUrechargeCode());
	if(null==crpUrecharge){
		logger.error(SYS_CODE + ".updateRefundmoneryByCode.crpUrecharge",JsonUtil.buildNonDefaultBinder().toJson(crpUrechargelist));
		return "error";
	}
	crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain1);
	crpUrecharge.setRechargeSmoney(crpUrecharge.getRechargeSmoney().add(refundSmoney));
	
	updateCrpModel(crpUrecharge);
	
	return "success";
	
}


/**
 * Sends the map to updateStateByCodeAndModified. Callers put a "type" key such as "1" or "5" next
 * to the tenant, code and amount. An empty map does nothing. Zero affected rows throw, and the
 * error codes are shared with updateStateCrpModelByCode.
 */
private void updateCrpModeByModified(Map<String, Object> paramMap) throws ApiException {
		if(MapUtil.isEmpty(paramMap)) return;
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateStateByCodeAndModified(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateCrpModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateCrpModelByCode.null");
		}  
	}

/**
 * Sends the signed amount map built by saveOrUpdateCrpUrecharge and its siblings to
 * updateStateMoneyByCode. Zero affected rows throw with the map text in the message.
 */
private void updateStateMoneyByCodeModel(Map<String, Object> paramMap) throws ApiException {
		if(MapUtil.isEmpty(paramMap)) {
			return;
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateStateMoneyByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateMoneyByCodeModel.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateMoneyByCodeModel.null", paramMap.toString());
		}  
	}

/**
 * Used only by the B2B path; same empty-map and at-least-one-row rules, with the map text in the
 * error.
 */
private void updateUrechargeByCodeModel(Map<String, Object> paramMap) throws ApiException {
	if(MapUtil.isEmpty(paramMap)) {
		return;
	}
	int num = 0;
	try {
		num = this.crpUrechargeMapper.updateUrechargeByCodeModel(paramMap);
	} catch (Exception e) {
		throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateUrechargeByCodeModel.ex", e);
	}
	if (num <= 0) {
		throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateUrechargeByCodeModel.null", paramMap.toString());
	}  
}


/**
 * Chosen by saveOrUpdateCrpUrecharge when the tenant has a CrpBalance flag. It shares the error
 * codes of updateStateMoneyByCodeModel, so logs do not show which statement failed.
 */
private void updateStateMoneyByNegativeCodeModel(Map<String, Object> paramMap) throws ApiException {
	if(MapUtil.isEmpty(paramMap)) {
		return;
	}
	int num = 0;
	try {
		num = this.crpUrechargeMapper.updateStateMoneyByNegativeCodeModel(paramMap);
	} catch (Exception e) {
		throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateMoneyByCodeModel.ex", e);
	}
	if (num <= 0) {
		throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateStateMoneyByCodeModel.null", paramMap.toString());
	}
}
	

/**
 * Writes the rechargeUrl3 value by tenant and code. An empty map does nothing and zero affected
 * rows throw.
 */
private void updateUlmoneyByCodes(Map<String, Object> paramMap) throws ApiException {
		if(MapUtil.isEmpty(paramMap)){
			return;
		}
		int num = 0;
		try {
			num = this.crpUrechargeMapper.updateUlmoneyByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateUlmoneyByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateUlmoneyByCode.null");
		}
}
	
	/**
	 * Reports whether the mapper locked at least one row for the map. Mapper failures are rethrown
	 * with the map text.
	 */
	private boolean lockUrechargeData(Map<String, Object> paramMap) {
    if (paramMap.isEmpty()) {
        return false;
    }
    int count = 0;
    try {
        count = this.crpUrechargeMapper.lockDataByCode(paramMap);
        return count > 0;
    } catch (Exception e) {
        throw new ApiException("service.crp.CrpUrechargeServiceImpl.lockGoodsData", paramMap.toString(), e);
    }
}

/**
 * Deducts money from the first account matching the map. The available money is lowered, the
 * rechargeName10 running total is raised, and the row is written through the modified-check
 * update. The sendGoods update may be triggered, and a direction "1" flow built from the updated
 * account is saved and applied. The map must contain rechargeOpcode and rechargeRemark, or
 * ApiException is thrown.
 */
@Override
public List<CrpChannelsend> updateCrpUrecharges(Map<String, Object> crpUrechargeMap, BigDecimal money) throws ApiException {
	if(MapUtil.isEmpty(crpUrechargeMap) || null == money || "".equals(money) || null == crpUrechargeMap.get("rechargeOpcode") || null == crpUrechargeMap.get("rechargeRemark") ){
		throw new ApiException(SYS_CODE + "updateCrpUrecharges.urechargePage",
				JsonUtil.buildNonNullBinder().toJson(crpUrechargeMap) + "," + money);
	}
	String contractBillcode = crpUrechargeMap.get("rechargeOpcode").toString();
	String rechargeRemark = crpUrechargeMap.get("rechargeRemark").toString();
	// The "money" entry is parsed only as a check: a missing entry throws NullPointerException and
	// a non-numeric one NumberFormatException. The deducted amount is the money argument.
	new BigDecimal(crpUrechargeMap.get("money").toString());
	// These keys are removed so they are not passed to the account query below; rechargeRemark and
	// sendGoods stay in the map.
	crpUrechargeMap.remove("rechargeOpcode");
	crpUrechargeMap.remove("money");
	boolean isLock = true;
	QueryResult<CrpUrecharge> urechargePage = queryCrpUrechargePage(crpUrechargeMap);
	if (null == urechargePage || ListUtil.isEmpty(urechargePage.getList())) {
		throw new ApiException(SYS_CODE + ".updateCrpRechargeDeail.urechargePage",
				JsonUtil.buildNonNullBinder().toJson(crpUrechargeMap) + "," + money);
	}
	CrpUrecharge urecharge = urechargePage.getList().get(0);
	// The deduction is capped at the available balance. Example: available 80 and money 100 give
	// -20, so the balance becomes 0 and the deduction 80. Available 150 and money 100 give 50 and
	// keep the deduction at 100.
	BigDecimal newMoney = urecharge.getRechargeSmoney().subtract(money);
	if(newMoney.compareTo(BigDecimal.ZERO) <= 0){
		newMoney = BigDecimal.ZERO;
		money = urecharge.getRechargeSmoney();
	}
	urecharge.setRechargeSmoney(newMoney);
    urecharge.setRechargeName10(money.toString());

	// The running total in rechargeName10 is read from a fresh load of the row, with blank
	// counting as 0. Example: stored "30" and a deduction of 80 give "110".
	CrpUrecharge crpUrecha = getCrpUrecharge(urecharge.getUrechargeId());
	BigDecimal oldAllMoney = BigDecimal.ZERO;
	if (StringUtils.isNotBlank(crpUrecha.getRechargeName10())) {
		oldAllMoney = new BigDecimal(crpUrecha.getRechargeName10());
	}
	if (StringUtils.isBlank(crpUrecha.getRechargeName10())) {
		crpUrecha.setRechargeName10("0");
	}
	oldAllMoney = oldAllMoney.add(money);
	urecharge.setRechargeName10(oldAllMoney.toString());
	Map<String, Object> map = new HashMap<String, Object>();
	// rechargeUrl4 is sent both as stored and incremented by one, e.g. stored "4" sends
	// rechargeUrl4 "4" and rechargeUrl4Str "5"; blank sends "1". A non-numeric value throws
	// NumberFormatException. If the modified-check update matches no row, ApiException is thrown
	// and nothing after it runs.
	if(StringUtils.isBlank(urecharge.getRechargeUrl4())){
		map.put("rechargeUrl4Str", "1");
	}else{
		Integer integer = Integer.valueOf(urecharge.getRechargeUrl4().toString());
		integer = integer + 1;
		map.put("rechargeUrl4Str", integer.toString());
	}
	map.put("tenantCode", urecharge.getTenantCode());
	map.put("rechargeSmoney", urecharge.getRechargeSmoney());
	map.put("rechargeName10", urecharge.getRechargeName10());
	map.put("urechargeCode", urecharge.getUrechargeCode());
	map.put("rechargeUrl4", urecharge.getRechargeUrl4());
	updateCrpModeByModified(map);
	Map<String, Object> objectMap = new HashMap<String, Object>();
	objectMap.put("contractBillcode", contractBillcode);
	objectMap.put("tenantCode", crpUrechargeMap.get("tenantCode"));
	// For remark "sgSendgoods" with a sendGoods entry, the entry is cast to SgSendgoodsReDomain,
	// serialized, and passed to the internal route "sg.sendgoods.updateSendgoods". A value of
	// another type throws ClassCastException.
	if("sgSendgoods".equals(rechargeRemark) && null != crpUrechargeMap.get("sendGoods")){
		SgSendgoodsReDomain sendgoodsReDomain=(SgSendgoodsReDomain) crpUrechargeMap.get("sendGoods");
		if (null == sendgoodsReDomain) {
			throw new ApiException(SYS_CODE + ".updateCrpUrecharges.sendgoodsReDomain",
					JsonUtil.buildNonNullBinder().toJson(crpUrechargeMap));
		}
		
		Map<String, Object> invokeMap = new HashMap<>();
		invokeMap.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sendgoodsReDomain));
		getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", invokeMap);
	}
	// The flow copies the updated account, so its available money is the remaining balance.
	// Direction "1" makes saveOrUpdateCrpUrecharge apply its amount as a negative.
	CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
	try {
		BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain, urecharge);
		crpUrechargelistDomain.setUrechargelistDir("1");// 流水余额为负
	} catch (Exception e) {
		e.printStackTrace();
	}
	List<CrpChannelsend> channelsends = crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
	return channelsends;
}

/**
 * Applies an order's charge carried entirely in the map. The three entries are round-tripped
 * through JSON into typed objects, so they may arrive as maps or beans. The amount is rechargeUrl4
 * of the copy flow and is checked against the account snapshot in the map, not a fresh read.
 * Example: snapshot balance 100 and amount 30 pass because 70 ≥ 0. The 30 (not 70) is sent with
 * type "1", then the copy flow is saved and applied.
 */
@Override
public String updateCrpUrechargesToOrder(Map<String, Object> crpUrechargeMap) throws ApiException {
	if (MapUtil.isEmpty(crpUrechargeMap) || null == crpUrechargeMap.get("crpUrechargelist")
			|| "".equals(crpUrechargeMap.get("crpUrechargelist")) 
			|| null == crpUrechargeMap.get("crpUrechargelistCopy")
			|| "".equals(crpUrechargeMap.get("crpUrechargelistCopy"))
			|| EmptyUtil.isEmpty(crpUrechargeMap.get("crpUrecharge"))) {
		throw new ApiException(SYS_CODE + "updateCrpUrechargesToOrder.map",
				JsonUtil.buildNonNullBinder().toJson(crpUrechargeMap));
	}
	String crpUrechargelist = JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeMap.get("crpUrechargelist"));
	CrpUrechargelist crpUrechargelist1 = (CrpUrechargelist) JsonUtil.buildNonDefaultBinder().getJsonToObject(crpUrechargelist, CrpUrechargelist.class);

	String crpUrechargelistCopy = JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeMap.get("crpUrechargelistCopy"));
	CrpUrechargelist crpUrechargelistCopy1 = (CrpUrechargelist) JsonUtil.buildNonDefaultBinder().getJsonToObject(crpUrechargelistCopy, CrpUrechargelist.class);

	String crpUrechargeCopy = JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeMap.get("crpUrecharge"));
	CrpUrecharge crpUrecharge = (CrpUrecharge) JsonUtil.buildNonDefaultBinder().getJsonToObject(crpUrechargeCopy, CrpUrecharge.class);
	String uMoney = crpUrechargelistCopy1.getRechargeUrl4();
	if(StringUtils.isBlank(uMoney)){
		throw new ApiException(SYS_CODE + ".updateCrpRechargeDeail",
				JsonUtil.buildNonNullBinder().toJson(crpUrechargeMap));
	}
	BigDecimal newMoney = crpUrecharge.getRechargeSmoney().subtract(new BigDecimal(uMoney));
	if(newMoney.compareTo(BigDecimal.ZERO) < 0){
		throw new ApiException(SYS_CODE + ".updateCrpRechargeDeail.urechargePage1",
				JsonUtil.buildNonNullBinder().toJson(crpUrechargeMap) + newMoney);
	}
	// The map's rechargeSmoney carries the order amount itself, not the remaining balance computed
	// above.
	crpUrecharge.setRechargeSmoney(new BigDecimal(uMoney));
	
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", crpUrecharge.getTenantCode());
	map.put("rechargeSmoney", crpUrecharge.getRechargeSmoney());
	map.put("urechargeCode", crpUrecharge.getUrechargeCode());
	map.put("type", "1");
	updateCrpModeByModified(map);
	
	CrpUrechargelistDomain crpUrechargelistDomain = new CrpUrechargelistDomain();
	try {
		BeanUtils.copyAllPropertysNotNull(crpUrechargelistDomain, crpUrechargelistCopy1);
		crpUrechargelistDomain.setUrechargeCode(crpUrecharge.getUrechargeCode());
	} catch (Exception e) {
		e.printStackTrace();
	}
	crpUrechargelistService.saveCrpUrechargelist(crpUrechargelistDomain);
	saveOrUpdateCrpUrecharge(crpUrechargelistDomain);
	return "success";
}

/**
 * Requires rechargeUrl3, tenantCode and urechargeCode, then writes rechargeUrl3 as the new value
 * for that account.
 */
@Override
public void updateUlmoneyByCode(Map<String, Object> paramMap) throws ApiException {
	if(MapUtil.isEmpty(paramMap) || EmptyUtil.isEmpty(paramMap.get("rechargeUrl3")) || EmptyUtil.isEmpty(paramMap.get("tenantCode")) || EmptyUtil.isEmpty(paramMap.get("urechargeCode"))){
		throw new ApiException(SYS_CODE + "updateUlmoneyByCode.map",
				JsonUtil.buildNonNullBinder().toJson(paramMap));
	}
	updateUlmoneyByCodes(paramMap);
}

/**
 * Updates only the account: its rechargeSmoney goes with type "5" through the modified-check
 * update, keyed by tenant and code from the domain. No flow record is written. The Re domain
 * passes straight to checkCrp and makeCrp, which accept the base domain type.
 */
@Override
public void updateCrpUrechargeAndList(CrpUrechargeReDomain crpUrechargeReDomain) throws ApiException {
	String err = checkCrp(crpUrechargeReDomain);
	if (StringUtils.isNotBlank(err)) {
		throw new ApiException("service.crp.CrpUrechargeServiceImpl.updateCrpUrechargeAndList.checkCrp", err);
	}
	CrpUrecharge crpUrecharge = makeCrp(crpUrechargeReDomain, null);
	Map<String, Object> crpMap = new HashMap<String, Object>();
	crpMap.put("tenantCode", crpUrecharge.getTenantCode());
	crpMap.put("rechargeSmoney", crpUrecharge.getRechargeSmoney());
	crpMap.put("urechargeCode", crpUrecharge.getUrechargeCode());
	crpMap.put("type", "5");
	logger.error(SYS_CODE + ".updateCrpUrechargeAndList.", JsonUtil.buildNormalBinder().toJson(crpMap));
	updateCrpModeByModified(crpMap);

}

/**
 * Requires tenantCode and urechargeCode, then passes the whole map, including any type key the
 * caller set, to the modified-check update.
 */
@Override
public void updateUrechargeBlanceByCode(Map<String, Object> paramMap) throws ApiException {
	if(EmptyUtil.isEmpty(paramMap) || EmptyUtil.isEmpty(paramMap.get("tenantCode")) || EmptyUtil.isEmpty(paramMap.get("urechargeCode"))){
		throw new ApiException(SYS_CODE + "updateUrechargeBlanceByCode.map",
				JsonUtil.buildNonNullBinder().toJson(paramMap));
	}
	updateCrpModeByModified(paramMap);
	
}




/**
 * Checks that an account can cover an amount and sends that amount with type "1". The amount is
 * rechargeUrl4. The account is found by tenant, user, and a recharge type taken from the flow's
 * rechargeOpno2. Example: balance 50 and amount 60 give -10 and throw; amount 30 sends 30. Log
 * keys reuse the updateRefundmoneryByCode names.
 */
@Override
public String updateCrpURechargeStr(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
	if(null==crpUrechargelistDomain  ||  StringUtils.isBlank(crpUrechargelistDomain.getRechargeUrl4())){
		logger.error(SYS_CODE + ".updateRefundmoneryByCode",JsonUtil.buildNonDefaultBinder().toJson(crpUrechargelistDomain));
		throw new ApiException(SYS_CODE + ".updateCrpURechargeStr.crpUrechargelistDomain");
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", crpUrechargelistDomain.getTenantCode());
	map.put("rechargeType", crpUrechargelistDomain.getRechargeOpno2());
	map.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
	QueryResult<CrpUrecharge> queryResult = queryCrpUrechargePage(map);
	if(null==queryResult || ListUtil.isEmpty(queryResult.getList())){
		throw new ApiException(SYS_CODE + ".updateCrpURechargeStr.queryResult", JsonUtil.getNotDefJsonUtil().toJson(map));
	}
	BigDecimal uMoney=new BigDecimal(crpUrechargelistDomain.getRechargeUrl4());
	CrpUrecharge crpUrecharge = queryResult.getList().get(0);
	BigDecimal crpMoney = crpUrecharge.getRechargeSmoney().subtract(uMoney);
	if(crpMoney.compareTo(BigDecimal.ZERO)<0){
		logger.error(SYS_CODE + ".updateRefundmoneryByCode",JsonUtil.buildNonDefaultBinder().toJson(crpUrecharge) + "," + crpMoney);
		throw new ApiException(SYS_CODE + ".updateCrpURechargeStr.queryResult", JsonUtil.getNotDefJsonUtil().toJson(map));
	}
	
	Map<String, Object> hmap = new HashMap<String, Object>();
	hmap.put("tenantCode", crpUrecharge.getTenantCode());
	hmap.put("rechargeSmoney", uMoney);
	hmap.put("urechargeCode", crpUrecharge.getUrechargeCode());
	hmap.put("type", "1");
	updateCrpModeByModified(hmap);
	return "success";
	
	
}

/**
 * Applies one flow record to the user's account, creating the account when none exists. The amount
 * is rechargeAllmoney when the tenant has a CrpBalance flag and rechargeSmoney otherwise. A null
 * amount becomes 0, and direction "1" negates it. The flow's rechargeType is turned into an update
 * type, and type "3" amounts only count on dates inside the flow's validity range. Returns the
 * account code, or "" when user or tenant is missing.
 */
@Override
public String saveOrUpdateCrpUrecharge(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
	if(null == crpUrechargelistDomain || StringUtils.isBlank(crpUrechargelistDomain.getUserinfoCode()) || StringUtils.isBlank(crpUrechargelistDomain.getTenantCode())){
		logger.error(SYS_CODE + ".saveOrUpdateCrpUrecharge.null");
		return "";
	}
	if(StringUtils.isBlank(crpUrechargelistDomain.getRechargeMode())) {
		crpUrechargelistDomain.setRechargeMode("0");
	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", crpUrechargelistDomain.getTenantCode());
		map.put("rechargeMode", crpUrechargelistDomain.getRechargeMode());
		map.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());

		List<CrpUrecharge> crpUrechargeList = queryCrpModelPage(map);
		String getddflag=FlagSettingUtils.getUrl(crpUrechargelistDomain.getTenantCode(), "CrpBalance", "CrpBalance");
		BigDecimal rechargeSmoney=BigDecimal.ZERO;
		if(StringUtils.isNotBlank(getddflag)) {
			rechargeSmoney = crpUrechargelistDomain.getRechargeAllmoney();
		}else {
			rechargeSmoney = crpUrechargelistDomain.getRechargeSmoney();
		}
		// A null amount becomes 0, and rechargeSmoney on the flow is set to 0 whichever field was
		// read.
		if(null == rechargeSmoney) {
			rechargeSmoney = BigDecimal.ZERO;
			crpUrechargelistDomain.setRechargeSmoney(rechargeSmoney);
		}
		String dir = crpUrechargelistDomain.getUrechargelistDir();
		if (StringUtils.isBlank(dir)) {
			dir = "0";
		}
		if("1".equals(dir)) {
			rechargeSmoney = rechargeSmoney.multiply(new BigDecimal("-1"));
		}
		// Type mapping: rechargeType "0" gives "3", "1" or "2" give "1", "10" gives "2", "6" gives
		// "0", and anything else stays "0". Only "3" triggers the date window and the rechargeEnd
		// rules below.
		String type = "0";
		String rechargeType = crpUrechargelistDomain.getRechargeType();
		if ("0".equals(rechargeType)) {
			type = "3";
		} else if ("1".equals(rechargeType) || ("2".equals(rechargeType))) {
			type = "1";
		} else if ("10".equals(rechargeType)) {
			type = "2";
		} else if ("6".equals(rechargeType)) {
			type = "0";
		}
		CrpUrecharge crpUrecharge=null;
		// Formatting and parsing today's date strips the time, so the window check compares
		// calendar days. For type "3", a start after today or an end before today zeroes both the
		// amount and allMoney.
		Date vf = new Date();
		String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
		Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
		BigDecimal allMoney = rechargeSmoney;//总金额
		if("3".equals(type) && (da.compareTo(crpUrechargelistDomain.getRechargeStart()) < 0 || da.compareTo(crpUrechargelistDomain.getRechargeEnd()) > 0)) {
			
			logger.info(SYS_CODE + ".crpUrechargelistDomain.rechargeStart",JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
			rechargeSmoney = BigDecimal.ZERO;
			allMoney = BigDecimal.ZERO;
		}
		// New account: the signed amount becomes both total and available money. A zero amount
		// clears rechargeEnd. rechargeName10 "-1" keeps the total but sets available money to 0
		// and clears the end date. Copy failures are ignored, so the account keeps whatever fields
		// were copied.
		if (ListUtil.isEmpty(crpUrechargeList)) {
			CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
			try {
				BeanUtils.copyAllPropertys(crpUrechargeDomain, crpUrechargelistDomain);
			} catch (Exception e) {
			}
			crpUrechargeDomain.setRechargeAllmoney(rechargeSmoney);
			crpUrechargeDomain.setRechargeSmoney(rechargeSmoney);
			if(BigDecimal.ZERO.compareTo(rechargeSmoney) == 0) {
				crpUrechargeDomain.setRechargeEnd(null);
			}
			if("-1".equals(crpUrechargelistDomain.getRechargeName10())) {
				crpUrechargeDomain.setRechargeSmoney(BigDecimal.ZERO);
				crpUrechargeDomain.setRechargeEnd(null);
			}
			crpUrecharge = saveCrpUrechargeRe(crpUrechargeDomain);
		} else {
			Map<String, Object> updatemap = new HashMap<>();
			crpUrecharge = crpUrechargeList.get(0);
			// For type "3", rechargeEnd moves only forward: it is sent when the account has none
			// or the flow's end is later. With rechargeName10 "-1", the type becomes "7",
			// allRechargeMoney is sent, and the amount is zeroed. Clearing the flow's end matters
			// because type "7" is not "3", so a null rechargeEnd is then put in the map.
			if(type.equals("3")) {
				if(EmptyUtil.isEmpty(crpUrecharge.getRechargeEnd()) || crpUrechargelistDomain.getRechargeEnd().compareTo(crpUrecharge.getRechargeEnd()) > 0) {
					updatemap.put("rechargeEnd",crpUrechargelistDomain.getRechargeEnd());//大于时取大
				}
				if("-1".equals(crpUrechargelistDomain.getRechargeName10())){
					logger.error(SYS_CODE + ".rechargeName10.null", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
					type = "7"; //设置为过期
					updatemap.put("allRechargeMoney", allMoney);
					rechargeSmoney = BigDecimal.ZERO;
					crpUrechargelistDomain.setRechargeEnd(null);
				}
			}
			updatemap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
			updatemap.put("rechargeMode", crpUrechargelistDomain.getRechargeMode());
			// With the CrpBalance flag the account's rechargeType is left unchanged and the
			// negative-capable statement is used. Without it, rechargeType is updated and the
			// plain money statement is used.
			if(StringUtils.isBlank(getddflag)) {
				updatemap.put("rechargeType", crpUrechargelistDomain.getRechargeType());
			}
			updatemap.put("urechargeCode", crpUrecharge.getUrechargeCode());
			updatemap.put("rechargeSmoney", rechargeSmoney);
			updatemap.put("rechargeStart", crpUrechargelistDomain.getRechargeStart());
			if(!"3".equals(type)) {
				updatemap.put("rechargeEnd", crpUrechargelistDomain.getRechargeEnd());
			}
			updatemap.put("type", type);
			
			logger.info(SYS_CODE + ".crpUrechargelistDomain.updateStateMoneyByCodeModel",JsonUtil.buildNormalBinder().toJson(updatemap));
			if(StringUtils.isNotBlank(getddflag)) {
				updateStateMoneyByNegativeCodeModel(updatemap);
			}else {
				updateStateMoneyByCodeModel(updatemap);
			}
		}
	return crpUrecharge.getUrechargeCode();
}

/**
 * Expiry version of saveOrUpdateCrpUrecharge. It always sends type "7", and the account must
 * already exist or ApiException is thrown. rechargeName10 "-1" returns "" at once. Both available
 * and total amounts default to 0 and are negated together for direction "1".
 */
@Override
public String saveOrUpdateCrpUrechargeToTime(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
	if(null == crpUrechargelistDomain || StringUtils.isBlank(crpUrechargelistDomain.getUserinfoCode()) || StringUtils.isBlank(crpUrechargelistDomain.getTenantCode())){
		logger.error(SYS_CODE + ".saveOrUpdateCrpUrechargeToTime.null");
		return "";
	}
	if("-1".equals(crpUrechargelistDomain.getRechargeName10())) {
		logger.error(SYS_CODE + ".saveOrUpdateCrpUrechargeToTime.null", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistDomain));
		return "";
	}
	if(StringUtils.isBlank(crpUrechargelistDomain.getRechargeMode())) {
		crpUrechargelistDomain.setRechargeMode("0");
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("tenantCode", crpUrechargelistDomain.getTenantCode());
	map.put("rechargeMode", crpUrechargelistDomain.getRechargeMode());
	map.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
	List<CrpUrecharge> crpUrechargeList = queryCrpModelPage(map);
	if(ListUtil.isEmpty(crpUrechargeList)){
		logger.error(SYS_CODE + ".saveOrUpdateCrpUrechargeToTime.crpUrechargeList", map);
		throw new ApiException(SYS_CODE + ".saveOrUpdateCrpUrechargeToTime.null");
	}
	BigDecimal rechargeSmoney = crpUrechargelistDomain.getRechargeSmoney();
	BigDecimal rechargeAllmoney = crpUrechargelistDomain.getRechargeAllmoney();
	if(EmptyUtil.isEmpty(rechargeAllmoney)) {
		rechargeAllmoney = BigDecimal.ZERO;
		crpUrechargelistDomain.setRechargeAllmoney(rechargeAllmoney);
	}
	if(EmptyUtil.isEmpty(rechargeSmoney)) {
		rechargeSmoney = BigDecimal.ZERO;
		crpUrechargelistDomain.setRechargeSmoney(rechargeSmoney);
	}
	String dir = crpUrechargelistDomain.getUrechargelistDir();
	if (StringUtils.isBlank(dir)) {
		dir = "0";
	}
	if("1".equals(dir)) {
		rechargeSmoney = rechargeSmoney.multiply(new BigDecimal("-1"));
		rechargeAllmoney = rechargeAllmoney.multiply(new BigDecimal("-1"));
	}
	String type = "7";
	CrpUrecharge crpUrecharge=null;
	crpUrecharge = crpUrechargeList.get(0);
	Map<String, Object> updatemap = new HashMap<>();
	updatemap.put("type", type);
	// Direction "1" removes money and adds endtype "7" when the flow's end date equals the
	// account's. Direction "0" adds money and moves rechargeEnd forward only. Any other direction
	// sends no update but still returns the account code.
	if("1".equals(dir)) {
		updatemap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
		updatemap.put("rechargeMode", crpUrechargelistDomain.getRechargeMode());
		updatemap.put("urechargeCode", crpUrecharge.getUrechargeCode());
		updatemap.put("rechargeSmoney", rechargeSmoney);
		updatemap.put("allRechargeMoney", rechargeAllmoney);
		if(!EmptyUtil.isEmpty(crpUrecharge.getRechargeEnd()) && crpUrechargelistDomain.getRechargeEnd().compareTo(crpUrecharge.getRechargeEnd()) == 0) {
			updatemap.put("endtype", "7");
		}
		updateStateMoneyByCodeModel(updatemap);
	}else if("0".equals(dir)) {
		updatemap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
		updatemap.put("rechargeMode", crpUrechargelistDomain.getRechargeMode());
		updatemap.put("urechargeCode", crpUrecharge.getUrechargeCode());
		updatemap.put("rechargeSmoney", rechargeSmoney);
		updatemap.put("allRechargeMoney", rechargeAllmoney);
		if(EmptyUtil.isEmpty(crpUrecharge.getRechargeEnd()) || crpUrechargelistDomain.getRechargeEnd().compareTo(crpUrecharge.getRechargeEnd()) > 0) {
			updatemap.put("rechargeEnd", crpUrechargelistDomain.getRechargeEnd());//大于时取大
		}
		if("-1".equals(crpUrechargelistDomain.getRechargeName10())){
			updatemap.remove("rechargeSmoney");
			updatemap.remove("rechargeEnd");
		}
		updateStateMoneyByCodeModel(updatemap);
	}
	logger.error("updatemap=====", JsonUtil.buildNormalBinder().toJson(updatemap));
	return crpUrecharge.getUrechargeCode();
}

/**
 * Adds a balance amount to the user's account only when today falls inside the flow's start and
 * end dates and rechargeName10 is "0". Otherwise it logs and returns. The amount is rechargeUrl4,
 * with blank meaning 0. rechargeType "25" sends type "51" and "26" sends "52"; other types send no
 * type key. No matching account means no update.
 */
@Override
public void saveUrechargeBlance(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
	 Date vf = new Date();
	 String nowStr = DateUtil.getDateString(vf, "yyyy-MM-dd");
	 Date da = DateUtil.getDateToString(nowStr, "yyyy-MM-dd");
	Date start = crpUrechargelistDomain.getRechargeStart();
	Date end = crpUrechargelistDomain.getRechargeEnd();
	if(start.compareTo(da) > 0 || end.compareTo(da) < 0) {
		logger.error(SYS_CODE + ".saveCrpUrechargelistToBlance",JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
		return;
	}
	if (!"0".equals(crpUrechargelistDomain.getRechargeName10())) {
		logger.error(SYS_CODE + ".saveCrpUrechargelistToBlance.rechargeName5",JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
	    return ;
	}
	Map<String, Object> stringObjectMap = new HashMap<String, Object>();
	stringObjectMap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
	stringObjectMap.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());
	stringObjectMap.put("rechargeMode", crpUrechargelistDomain.getRechargeMode());
	QueryResult<CrpUrecharge> queryResult = queryCrpUrechargePage(stringObjectMap);
	if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
		CrpUrecharge crpUrecharge = queryResult.getList().get(0);
		//累计余额
		BigDecimal decimal = BigDecimal.ZERO;
		if (StringUtils.isBlank(crpUrechargelistDomain.getRechargeUrl4())) {
			crpUrechargelistDomain.setRechargeUrl4("0");
		}
		decimal = new BigDecimal(crpUrechargelistDomain.getRechargeUrl4());
		Map<String, Object> uMap = new HashMap<>();
		uMap.put("tenantCode", crpUrecharge.getTenantCode());
		uMap.put("urechargeCode", crpUrecharge.getUrechargeCode());
		uMap.put("userinfoCode", crpUrecharge.getUserinfoCode());
		uMap.put("rechargeSmoney", decimal);
		if("25".equals(crpUrechargelistDomain.getRechargeType())) {
			uMap.put("type", "51");
		}else if("26".equals(crpUrechargelistDomain.getRechargeType())) {
			uMap.put("type", "52");
		}
		updateUrechargeBlanceByCode(uMap);
	} 
}

/**
 * Sends the flow's signed amount straight to the account named by its urechargeCode with type "0",
 * without looking the account up. Example: 20 with direction "1" sends -20. Zero affected rows
 * throw ApiException.
 */
@Override
public String updateCrpUrechargeByContract(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
	BigDecimal rechargeSmoney = crpUrechargelistDomain.getRechargeSmoney();
	if(null == rechargeSmoney) {
		rechargeSmoney = BigDecimal.ZERO;
		crpUrechargelistDomain.setRechargeSmoney(rechargeSmoney);
	}
	String dir = crpUrechargelistDomain.getUrechargelistDir();
	if (StringUtils.isBlank(dir)) {
		dir = "0";
	}
	if("1".equals(dir)) {
		rechargeSmoney = rechargeSmoney.multiply(new BigDecimal("-1"));
	}
	String type = "0";//默认增加
	Map<String, Object> updatemap = new HashMap<>();
	updatemap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
	updatemap.put("urechargeCode", crpUrechargelistDomain.getUrechargeCode());
	updatemap.put("rechargeSmoney", rechargeSmoney);
	updatemap.put("type", type);
	logger.info(SYS_CODE + ".crpUrechargelistDomain.updateStateMoneyByCodeModel",JsonUtil.buildNormalBinder().toJson(updatemap));
	updateStateMoneyByCodeModel(updatemap);
	return "success";
	
}

/**
 * B2B version of saveOrUpdateCrpUrecharge, without the flag, date-window and "-1" rules. It always
 * uses rechargeSmoney, negated for direction "1". The type mapping is: "0" gives "0", "2" gives
 * "2", "3" gives "3", "4" or "5" give "4", and anything else (including "1") gives "0". A new
 * account gets the signed amount as total and available. An existing one is updated through
 * updateUrechargeByCodeModel.
 */
@Override
public String saveOrUpdateCrpUrechargeB2B(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
	if(null == crpUrechargelistDomain || StringUtils.isBlank(crpUrechargelistDomain.getUserinfoCode()) || StringUtils.isBlank(crpUrechargelistDomain.getTenantCode())){
		logger.error(SYS_CODE + ".saveOrUpdateCrpUrechargeB2B.null");
		return "";
	}
	if(StringUtils.isBlank(crpUrechargelistDomain.getRechargeMode())) {
		crpUrechargelistDomain.setRechargeMode("0");
	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", crpUrechargelistDomain.getTenantCode());
		map.put("rechargeMode", crpUrechargelistDomain.getRechargeMode());
		map.put("userinfoCode", crpUrechargelistDomain.getUserinfoCode());

		List<CrpUrecharge> crpUrechargeList = queryCrpModelPage(map);
		BigDecimal rechargeSmoney=BigDecimal.ZERO;
		rechargeSmoney = crpUrechargelistDomain.getRechargeSmoney();
		if(null == rechargeSmoney) {
			rechargeSmoney = BigDecimal.ZERO;
			crpUrechargelistDomain.setRechargeSmoney(rechargeSmoney);
		}
		String dir = crpUrechargelistDomain.getUrechargelistDir();
		if (StringUtils.isBlank(dir)) {
			dir = "0";
		}
		if("1".equals(dir)) {
			rechargeSmoney = rechargeSmoney.multiply(new BigDecimal("-1"));
		}
		String type = "0";
		String rechargeType = crpUrechargelistDomain.getRechargeType();
		if ("0".equals(rechargeType)) {
			type = "0"; // 收
		} else
			if("2".equals(rechargeType)) {
			type = "2";
		} 
			else if ("3".equals(rechargeType)) {
			type = "3";// 冻结
		}else if ("4".equals(rechargeType) || "5".equals(rechargeType)) {
			type= "4";//扣款
		}
		CrpUrecharge crpUrecharge=null;
		if (ListUtil.isEmpty(crpUrechargeList)) {
			CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
			try {
				BeanUtils.copyAllPropertys(crpUrechargeDomain, crpUrechargelistDomain);
			} catch (Exception e) {
			}
			crpUrechargeDomain.setRechargeAllmoney(rechargeSmoney);
			crpUrechargeDomain.setRechargeSmoney(rechargeSmoney);
			crpUrecharge = saveCrpUrechargeRe(crpUrechargeDomain);
		} else {
			Map<String, Object> updatemap = new HashMap<>();
			crpUrecharge = crpUrechargeList.get(0);
			updatemap.put("tenantCode", crpUrechargelistDomain.getTenantCode());
			updatemap.put("urechargeCode", crpUrecharge.getUrechargeCode());
			updatemap.put("rechargeSmoney", rechargeSmoney);
			updatemap.put("type", type);
			logger.info(SYS_CODE + ".crpUrechargelistDomain.updateStateMoneyByCodeModel",JsonUtil.buildNormalBinder().toJson(updatemap));
			
			updateUrechargeByCodeModel(updatemap);
		}
	return crpUrecharge.getUrechargeCode();
}
}
