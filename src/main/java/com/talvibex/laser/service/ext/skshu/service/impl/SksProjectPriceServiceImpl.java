/*
 * Stores, changes, reads and deletes project price records through SksProjectPriceMapper,
 * addressing a row either by its id or by the tenantCode and requestid pair. New rows pass
 * checkProjectPrice, are copied from the domain and then get defaults: dataState 0, database time
 * for gmtCreate and gmtModified, and a generated requestid when none is given. Updates layer the
 * domain onto the stored row and write it back by primary key, while state changes go through
 * updateStateModel by key or by code. Single-row updates and deletes demand exactly one affected
 * row; state changes accept any positive count.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksProjectPriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksProjectPriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksProjectPrice;
import com.talvibex.laser.service.ext.skshu.service.SksProjectPriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for sks_project_price rows (the project's special prices the skshu system sends), after
 * SksPriceServiceImpl beside it. ExRsGoodsServiceImpl checks a row with checkMap, keeps it with
 * saveOrUpdateProjectPrice (by requestid) and deletes it by requestid.
 */
public class SksProjectPriceServiceImpl extends BaseServiceImpl implements SksProjectPriceService {
	/**
	 * Prefixes every log entry and ApiException code raised in this class.
	 */
	private static final String SYS_CODE = "SKS.SksProjectPriceServiceImpl";
	private SksProjectPriceMapper sksProjectPriceMapper;

	public void setSksProjectPriceMapper(SksProjectPriceMapper sksProjectPriceMapper) {
		this.sksProjectPriceMapper = sksProjectPriceMapper;
	}

	/**
	 * Time comes from the database clock; a failure is logged and gives null, so the timestamps it
	 * feeds are left null.
	 */
	private Date getSysDate() {
		try {
			return sksProjectPriceMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * An empty result means valid and any other text is the rejection message; requestid is not
	 * required here because createSksProjectPrice fills it in when blank.
	 */
	private String checkProjectPrice(SksProjectPriceDomain sksProjectPriceDomain) {
		if (null == sksProjectPriceDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(sksProjectPriceDomain.getTenantCode())) {
			str = str + "TenantCode为空;";
		}
		return str;
	}

	/**
	 * When a stored row is passed in, the domain's properties are copied over it, so fields the
	 * copy leaves alone keep their stored values; a copy failure gives null.
	 */
	private SksProjectPrice makeProjectPrice(SksProjectPriceDomain sksProjectPriceDomain, SksProjectPrice sksProjectPrice) {
		if (null == sksProjectPriceDomain) {
			return null;
		}
		if (null == sksProjectPrice) {
			sksProjectPrice = new SksProjectPrice();
		}
		try {
			BeanUtils.copyAllPropertys(sksProjectPrice, sksProjectPriceDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeProjectPrice", e);
			return null;
		}
		return sksProjectPrice;
	}

	private SksProjectPrice createSksProjectPrice(SksProjectPriceDomain sksProjectPriceDomain) {
		String errorMessage = checkProjectPrice(sksProjectPriceDomain);
		if (StringUtils.isNotBlank(errorMessage)) {
			throw new ApiException(SYS_CODE + ".saveProjectPrice.check", errorMessage);
		}
		SksProjectPrice sksProjectPrice = makeProjectPrice(sksProjectPriceDomain, null);
		if (null == sksProjectPrice.getDataState()) {
			sksProjectPrice.setDataState(0);
		}
		// One database time stamps both fields, so a new row starts with gmtCreate equal to
		// gmtModified unless the caller supplied gmtCreate.
		Date date = getSysDate();
		if (null == sksProjectPrice.getGmtCreate()) {
			sksProjectPrice.setGmtCreate(date);
		}
		sksProjectPrice.setGmtModified(date);
		// A number from the "SksProjectPrice" sequence, scoped by tenant code, is assigned only
		// when the caller left requestid blank.
		if (StringUtils.isBlank(sksProjectPrice.getRequestid())) {
			sksProjectPrice.setRequestid(getNo(null, "SksProjectPrice", "sksProjectPrice", sksProjectPrice.getTenantCode()));
		}
		return sksProjectPrice;
	}

	/**
	 * paramMap is merged after the fixed keys, so its entries replace them; a "dataState" in
	 * paramMap overrides the argument. Returns the affected row count and leaves the judgement to
	 * the caller.
	 */
	private int updateStateModel(Map<String, Object> paramMapf, Map<String, Object> paramMap, boolean byCode) {
		if (null != paramMap && !paramMap.isEmpty()) {
			paramMapf.putAll(paramMap);
		}
		try {
			return byCode ? sksProjectPriceMapper.updateStateByCode(paramMapf) : sksProjectPriceMapper.updateStateByPrimaryKey(paramMapf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateModel.ex", e);
		}
	}

	@Override
	public String saveProjectPrice(SksProjectPriceDomain sksProjectPriceDomain) throws ApiException {
		SksProjectPrice sksProjectPrice = createSksProjectPrice(sksProjectPriceDomain);
		try {
			sksProjectPriceMapper.insert(sksProjectPrice);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveProjectPrice.ex", e);
		}
		return sksProjectPrice.getRequestid();
	}

	@Override
	public String saveProjectPriceBatch(List<SksProjectPriceDomain> sksProjectPriceDomainList) throws ApiException {
		if (null == sksProjectPriceDomainList || sksProjectPriceDomainList.isEmpty()) {
			return null;
		}
		List<SksProjectPrice> sksProjectPriceList = new ArrayList<SksProjectPrice>();
		// Only the last item's requestid is returned; the earlier numbers are not reported back.
		String retstr = "";
		// Every item is validated and defaulted before any insert, so one item with a blank
		// tenantCode throws and nothing in the batch is written.
		for (SksProjectPriceDomain sksProjectPriceDomain : sksProjectPriceDomainList) {
			SksProjectPrice sksProjectPrice = createSksProjectPrice(sksProjectPriceDomain);
			retstr = sksProjectPrice.getRequestid();
			sksProjectPriceList.add(sksProjectPrice);
		}
		try {
			// All rows go in one insertBatch call, and a failure surfaces as one ApiException for
			// the whole list.
			sksProjectPriceMapper.insertBatch(sksProjectPriceList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveProjectPriceBatch.ex", e);
		}
		return retstr;
	}

	@Override
	public void updateProjectPriceState(Integer sksProjectPriceId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == sksProjectPriceId || null == dataState) {
			return;
		}
		Map<String, Object> paramMapf = new HashMap<String, Object>();
		// The id is sent as a string under the key "id"; 42 becomes "42".
		paramMapf.put("id", String.valueOf(sksProjectPriceId));
		paramMapf.put("dataState", dataState);
		paramMapf.put("oldDataState", oldDataState);
		// Several changed rows pass; only zero rows throws.
		if (updateStateModel(paramMapf, paramMap, false) <= 0) {
			throw new ApiException(SYS_CODE + ".updateProjectPriceState.null");
		}
	}

	@Override
	public void updateProjectPriceStateByCode(String tenantCode, String sksProjectPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A blank code or tenant, or a null dataState, returns quietly without updating or
		// throwing.
		if (StringUtils.isBlank(sksProjectPriceCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMapf = new HashMap<String, Object>();
		paramMapf.put("tenantCode", tenantCode);
		paramMapf.put("requestid", sksProjectPriceCode);
		paramMapf.put("dataState", dataState);
		paramMapf.put("oldDataState", oldDataState);
		if (updateStateModel(paramMapf, paramMap, true) <= 0) {
			throw new ApiException(SYS_CODE + ".updateProjectPriceStateByCode.null");
		}
	}

	@Override
	public void updateProjectPrice(SksProjectPriceDomain sksProjectPriceDomain) throws ApiException {
		String errorMessage = checkProjectPrice(sksProjectPriceDomain);
		if (StringUtils.isNotBlank(errorMessage)) {
			throw new ApiException(SYS_CODE + ".updateProjectPrice.check", errorMessage);
		}
		// A null id from the domain makes this lookup return null, which is reported as missing
		// data.
		SksProjectPrice oldSksProjectPrice = getProjectPrice(sksProjectPriceDomain.getId());
		if (null == oldSksProjectPrice) {
			throw new ApiException(SYS_CODE + ".updateProjectPrice.null", "数据为空");
		}
		SksProjectPrice sksProjectPrice = makeProjectPrice(sksProjectPriceDomain, oldSksProjectPrice);
		// A copy failure ends the update silently, with no write and no exception.
		if (null == sksProjectPrice) {
			return;
		}
		// Only gmtModified is refreshed; gmtCreate and dataState keep whatever the copy left.
		sksProjectPrice.setGmtModified(getSysDate());
		int num = 0;
		try {
			num = sksProjectPriceMapper.updateByPrimaryKey(sksProjectPrice);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateProjectPrice.ex", e);
		}
		// Zero rows, such as a row deleted after it was read, throws instead of passing silently.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateProjectPrice.num");
		}
	}

	@Override
	public SksProjectPrice getProjectPrice(String sksProjectPriceId) {
		if (null == sksProjectPriceId) {
			return null;
		}
		// Failures are logged and reported as null, so a caller cannot tell a missing row from a
		// failed query.
		try {
			return sksProjectPriceMapper.selectByPrimaryKey(sksProjectPriceId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getProjectPrice", e);
			return null;
		}
	}

	@Override
	public void deleteProjectPrice(String sksProjectPriceId) throws ApiException {
		if (null == sksProjectPriceId) {
			return;
		}
		int num = 0;
		try {
			num = sksProjectPriceMapper.deleteByPrimaryKey(sksProjectPriceId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteProjectPrice.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteProjectPrice.num");
		}
	}

	@Override
	public QueryResult<SksProjectPrice> queryProjectPricePage(Map<String, Object> paramMap) {
		QueryResult<SksProjectPrice> result = new QueryResult<SksProjectPrice>();
		PageTools pagetools = new PageTools();
		// List and count share one try block, so if the query throws the count is never read and
		// the list stays unset.
		try {
			result.setList(sksProjectPriceMapper.query(paramMap));
			pagetools.setRecordCount(sksProjectPriceMapper.count(paramMap));
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryProjectPricePage", e);
		}
		result.setPageTools(pagetools);
		return result;
	}

	@Override
	public SksProjectPrice getProjectPriceByCode(String tenantCode, String sksProjectPriceCode) throws ApiException {
		if (StringUtils.isBlank(sksProjectPriceCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", sksProjectPriceCode);
		// Unlike getProjectPrice, a mapper failure here throws rather than returning null.
		try {
			return sksProjectPriceMapper.getByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".getProjectPriceByCode.ex", e);
		}
	}

	@Override
	public void deleteProjectPriceByCode(String tenantCode, String sksProjectPriceCode) throws ApiException {
		if (StringUtils.isBlank(sksProjectPriceCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", sksProjectPriceCode);
		int num = 0;
		try {
			num = sksProjectPriceMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteProjectPriceByCode.ex", e);
		}
		// Zero matches and several matches under the same tenantCode and requestid both throw.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteProjectPriceByCode.num");
		}
	}

	/**
	 * What ExRsGoodsServiceImpl checks before keeping a row: its tenant and its requestid.
	 */
	public String checkMap(SksProjectPriceDomain sksProjectPriceDomain) {
		// Stricter than checkProjectPrice: requestid is required too, and messages accumulate, so
		// both blank gives "tenantCode为空! requestid为空! ".
		if (sksProjectPriceDomain == null) {
			return "参数为空";
		}
		String errorMessage = "";
		if (StringUtils.isBlank(sksProjectPriceDomain.getTenantCode())) {
			errorMessage += "tenantCode为空! ";
		}
		if (StringUtils.isBlank(sksProjectPriceDomain.getRequestid())) {
			errorMessage += "requestid为空! ";
		}
		return errorMessage;
	}

	/**
	 * Saves the row, or updates the one of the same tenant and requestid (its id kept).
	 */
	public void saveOrUpdateProjectPrice(SksProjectPriceDomain sksProjectPriceDomain) throws ApiException {
		// A blank tenantCode or requestid makes this lookup return null, so the row goes to
		// saveProjectPrice, where a blank requestid gets a generated one.
		SksProjectPrice sksProjectPrice = getProjectPriceByCode(sksProjectPriceDomain.getTenantCode(), sksProjectPriceDomain.getRequestid());
		if (null == sksProjectPrice) {
			saveProjectPrice(sksProjectPriceDomain);
		} else {
			// Copying the found row's id onto the domain lets updateProjectPrice find that row by
			// primary key; the domain's own id is overwritten.
			sksProjectPriceDomain.setId(sksProjectPrice.getId());
			updateProjectPrice(sksProjectPriceDomain);
		}
	}
}
