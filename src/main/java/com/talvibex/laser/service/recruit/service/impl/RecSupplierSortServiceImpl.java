/*
 * Provides create, read, update, state-change, delete and paged query operations for supplier sort
 * records, all persisted through one injected mapper. Public methods check their arguments, copy
 * properties between the domain and model types, fill defaults, then call thin private wrappers
 * that each make a single mapper call. Write wrappers turn mapper exceptions and unexpected row
 * counts into ApiException. Read wrappers log the exception and return null or zero, so to a
 * caller a failed read looks like an empty result. The mapper must be set through its setter
 * before any operation runs.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecSupplierSortMapper;
import com.talvibex.laser.service.recruit.domain.RecSupplierSortDomain;
import com.talvibex.laser.service.recruit.domain.RecSupplierSortReDomain;
import com.talvibex.laser.service.recruit.model.RecSupplierSort;
import com.talvibex.laser.service.recruit.service.RecSupplierSortService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the inherited logger and the inherited getNo, which supplies the generated code when a new
 * record has none.
 */
public class RecSupplierSortServiceImpl extends BaseServiceImpl implements RecSupplierSortService {
	/**
	 * Same prefix as the literal error codes passed to ApiException and the logger throughout the
	 * class.
	 */
	private static final String SYS_CODE = "rec.RecSupplierSortServiceImpl";

	/**
	 * Every database access in the class goes through this mapper; it stays null until the setter
	 * is called.
	 */
	private RecSupplierSortMapper recSupplierSortMapper;

	public void setRecSupplierSortMapper(RecSupplierSortMapper recSupplierSortMapper) {
		this.recSupplierSortMapper = recSupplierSortMapper;
	}

	/**
	 * Takes the timestamp from the database through the mapper; on any exception it logs and
	 * returns null, so the timestamps set from it become null.
	 */
	private Date getSysDate() {
		try {
			return this.recSupplierSortMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the domain is valid and a non-empty message otherwise; callers
	 * test the result with isNotBlank. Each failed check appends its own text ending in a
	 * semicolon, so further checks can be added and reported together.
	 */
	private String checkSupplierSort(RecSupplierSortDomain recSupplierSortDomain) {
		if (null == recSupplierSortDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(recSupplierSortDomain.getTenantCode())) {
			msg = msg + "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills fields for a new record. An explicit dataState and gmtCreate are kept, while
	 * gmtModified is always replaced, so a new record gets the same database time for both
	 * timestamps.
	 */
	private void setSupplierSortDefault(RecSupplierSort recSupplierSort) {
		if (null == recSupplierSort) {
			return;
		}
		if (null == recSupplierSort.getDataState()) {
			recSupplierSort.setDataState(Integer.valueOf(0));
		}
		Date date = getSysDate();
		if (null == recSupplierSort.getGmtCreate()) {
			recSupplierSort.setGmtCreate(date);
		}
		recSupplierSort.setGmtModified(date);
		// The code is generated only when blank, so a caller-supplied code is kept. The tenant
		// code is passed to getNo.
		if (StringUtils.isBlank(recSupplierSort.getSuppliersortCode())) {
			recSupplierSort.setSuppliersortCode(getNo(null, "RecSupplierSort", "recSupplierSort", recSupplierSort.getTenantCode()));
		}
	}

	/**
	 * Returns the mapper's maximum code, or 0 if the query throws.
	 */
	private int getSupplierSortMaxCode() {
		int code = 0;
		try {
			return  this.recSupplierSortMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.getSupplierSortMaxCode", e);
		}
		return code;
	}

	/**
	 * On update only gmtModified is refreshed; gmtCreate keeps the value loaded from the stored
	 * row.
	 */
	private void setSupplierSortUpdataDefault(RecSupplierSort recSupplierSort) {
		if (null == recSupplierSort) {
			return;
		}
		recSupplierSort.setGmtModified(getSysDate());
	}

	private void saveSupplierSortModel(RecSupplierSort recSupplierSort) throws ApiException {
		if (null == recSupplierSort) {
			return;
		}
		try {
			this.recSupplierSortMapper.insert(recSupplierSort);
		} catch (Exception e) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.saveSupplierSortModel.ex", e);
		}
	}

	/**
	 * An empty or null list returns without calling the mapper, so insertBatch never receives an
	 * empty list.
	 */
	private void saveSupplierSortBatchModel(List<RecSupplierSort> recSupplierSortList) throws ApiException {
		if ((null == recSupplierSortList) || (recSupplierSortList.isEmpty())) {
			return;
		}
		try {
			this.recSupplierSortMapper.insertBatch(recSupplierSortList);
		} catch (Exception e) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.saveSupplierSortBatchModel.ex", e);
		}
	}

	private RecSupplierSort getSupplierSortModelById(Integer suppliersortId) {
		if (null == suppliersortId) {
			return null;
		}
		try {
			return this.recSupplierSortMapper.selectByPrimaryKey(suppliersortId);
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.getSupplierSortModelById", e);
		}
		return null;
	}

	/**
	 * Returns null for a null or empty key map, for a missing row and for a mapper failure alike.
	 */
	private RecSupplierSort getSupplierSortModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return null;
		}
		try {
			return this.recSupplierSortMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.getSupplierSortModelByCode", e);
		}
		return null;
	}

	private void delSupplierSortModelByCode(Map<String, Object> map) {
		if ((null == map) || (map.isEmpty())) {
			return;
		}
		int i = 0;
		try {
			i = this.recSupplierSortMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.delSupplierSortModelByCode.ex", e);
		}
		// Exactly one deleted row is required; zero rows (code not found) or more than one both
		// raise an ApiException after the mapper call.
		if (1 != i) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.delSupplierSortModelByCode.num");
		}
	}

	private void deleteSupplierSortModel(Integer suppliersortId) throws ApiException {
		if (null == suppliersortId) {
			return;
		}
		int i = 0;
		try {
			i = this.recSupplierSortMapper.deleteByPrimaryKey(suppliersortId);
		} catch (Exception e) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.deleteSupplierSortModel.ex", e);
		}
		// Deleting an id that matches no row raises an ApiException instead of passing silently.
		if (1 != i) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.deleteSupplierSortModel.num");
		}
	}

	private void updateSupplierSortModel(RecSupplierSort recSupplierSort) throws ApiException {
		if (null == recSupplierSort) {
			return;
		}
		int i = 0;
		try {
			i = this.recSupplierSortMapper.updateByPrimaryKeySelective(recSupplierSort);
		} catch (Exception e) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateSupplierSortModel.ex", e);
		}
		// An update that matches no row throws, which in updateSupplierSort can only happen if the
		// row vanishes after it was loaded.
		if (1 != i) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateSupplierSortModel.num");
		}
	}

	/**
	 * Builds the parameter map for a state change; oldDataState is put even when null, which is
	 * left to the mapper's statement to interpret.
	 */
	private void updateStateSupplierSortModel(Integer suppliersortId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if ((null == suppliersortId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("suppliersortId", suppliersortId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Extra entries are added after the fixed keys, so an entry named suppliersortId,
		// dataState or oldDataState in expmap replaces the value put above.
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.recSupplierSortMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateStateSupplierSortModel.ex", e);
		}
		// Unlike update and delete, any positive row count is accepted here; only zero affected
		// rows is an error, for example when the stored state no longer equals oldDataState if the
		// statement filters on it.
		if (i <= 0) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateStateSupplierSortModel.null");
		}
	}

	private void updateStateSupplierSortModelByCode(String tenantCode, String suppliersortCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		// Only the code and the state are checked here; the public caller has already rejected a
		// blank tenant code.
		if ((StringUtils.isBlank(suppliersortCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("suppliersortCode", suppliersortCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if ((null != expmap) && (!expmap.isEmpty())) {
			map.putAll(expmap);
		}
		int i = 0;
		try {
			i = this.recSupplierSortMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateStateSupplierSortModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateStateSupplierSortModelByCode.null");
		}
	}

	/**
	 * Copies every domain property onto the given model, or onto a new one when none is given; in
	 * updateSupplierSort the given model is the stored row, so copied values replace the loaded
	 * ones. A copy failure is logged and yields null.
	 */
	private RecSupplierSort makeSupplierSort(RecSupplierSortDomain recSupplierSortDomain, RecSupplierSort recSupplierSort) {
		if (null == recSupplierSortDomain) {
			return null;
		}
		if (null == recSupplierSort) {
			recSupplierSort = new RecSupplierSort();
		}
		try {
			BeanUtils.copyAllPropertys(recSupplierSort, recSupplierSortDomain);
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.makeSupplierSort", e);
			return null;
		}
		return recSupplierSort;
	}

	/**
	 * Builds the response domain from a model by property copy; null in, or a copy failure, gives
	 * null.
	 */
	private RecSupplierSortReDomain makeRecSupplierSortReDomain(RecSupplierSort recSupplierSort) {
		if (null == recSupplierSort) {
			return null;
		}
		RecSupplierSortReDomain recSupplierSortReDomain = new RecSupplierSortReDomain();
		try {
			BeanUtils.copyAllPropertys(recSupplierSortReDomain, recSupplierSort);
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.makeRecSupplierSortReDomain", e);
			return null;
		}
		return recSupplierSortReDomain;
	}

	/**
	 * A mapper failure is logged and returns null rather than an empty list.
	 */
	private List<RecSupplierSort> querySupplierSortModelPage(Map<String, Object> parammap) {
		try {
			return this.recSupplierSortMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.querySupplierSortModel", e);
		}
		return null;
	}

	/**
	 * Counts with the same parameter map as the page query; a failure is logged and counts as 0.
	 */
	private int countSupplierSort(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.recSupplierSortMapper.count(map);
		} catch (Exception e) {
			this.logger.error("rec.RecSupplierSortServiceImpl.countSupplierSort", e);
		}
		return i;
	}

	/**
	 * Validation runs first, so an invalid domain never reaches the copy or the defaults. The
	 * returned model carries its defaults and code but has not been inserted yet.
	 */
	private RecSupplierSort createRecSupplierSort(RecSupplierSortDomain recSupplierSortDomain) {
		String msg = checkSupplierSort(recSupplierSortDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.saveSupplierSort.checkSupplierSort", msg);
		}
		RecSupplierSort recSupplierSort = makeSupplierSort(recSupplierSortDomain, null);
		setSupplierSortDefault(recSupplierSort);
		return recSupplierSort;
	}

	public String saveSupplierSort(RecSupplierSortDomain recSupplierSortDomain) throws ApiException {
		this.logger.error(".----saveSupplierSort开始-----", JsonUtil.buildNonDefaultBinder().toJson(recSupplierSortDomain));
		// The record is built and its code fixed before the insert, so the code returned is the
		// one that was written.
		RecSupplierSort recSupplierSort = createRecSupplierSort(recSupplierSortDomain);
		saveSupplierSortModel(recSupplierSort);
		return recSupplierSort.getSuppliersortCode();
	}

	/**
	 * Every domain is validated and defaulted before anything is inserted, so one invalid entry
	 * throws and none of the list is saved. For three domains with codes A, B and C the single
	 * batch insert writes all three and the method returns C, the last code.
	 */
	public String saveSupplierSortBatch(List<RecSupplierSortDomain> recSupplierSortDomainList) throws ApiException {
		if ((null == recSupplierSortDomainList) || (recSupplierSortDomainList.isEmpty())) {
			return null;
		}
		List<RecSupplierSort> recSupplierSortList = new ArrayList();
		String code = "";
		for (RecSupplierSortDomain recSupplierSortDomain : recSupplierSortDomainList) {
			RecSupplierSort recSupplierSort = createRecSupplierSort(recSupplierSortDomain);
			code = recSupplierSort.getSuppliersortCode();
			recSupplierSortList.add(recSupplierSort);
		}
		saveSupplierSortBatchModel(recSupplierSortList);
		return code;
	}

	/**
	 * A null dataState is passed on and then ignored by the wrapper without an error.
	 */
	public void updateSupplierSortState(Integer suppliersortId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == suppliersortId) {
			return;
		}
		updateStateSupplierSortModel(suppliersortId, dataState, oldDataState, map);
	}

	public void updateSupplierSortStateByCode(String tenantCode, String suppliersortCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant code and supplier sort code must be non-blank, otherwise the call does
		// nothing.
		if ((StringUtils.isBlank(suppliersortCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		updateStateSupplierSortModelByCode(tenantCode, suppliersortCode, dataState, oldDataState, map);
	}

	public void updateSupplierSort(RecSupplierSortDomain recSupplierSortDomain) throws ApiException {
		this.logger.error(".----updateSupplierSort开始-----", JsonUtil.buildNonDefaultBinder().toJson(recSupplierSortDomain));
		// The domain must include the primary key; a null id makes the lookup return null, which
		// is reported as missing data.
		String msg = checkSupplierSort(recSupplierSortDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateSupplierSort.checkSupplierSort", msg);
		}
		RecSupplierSort oldRecSupplierSort = getSupplierSortModelById(recSupplierSortDomain.getSuppliersortId());
		if (null == oldRecSupplierSort) {
			throw new ApiException("rec.RecSupplierSortServiceImpl.updateSupplierSort.null", "数据为空");
		}
		// Merges the incoming domain onto the row just loaded, so the update is based on the
		// stored record.
		RecSupplierSort recSupplierSort = makeSupplierSort(recSupplierSortDomain, oldRecSupplierSort);
		this.logger.error(".updateSupplierSort.memo", recSupplierSort.getMemo());
		setSupplierSortUpdataDefault(recSupplierSort);
		updateSupplierSortModel(recSupplierSort);
	}

	public RecSupplierSort getSupplierSort(Integer suppliersortId) {
		if (null == suppliersortId) {
			return null;
		}
		return getSupplierSortModelById(suppliersortId);
	}

	public void deleteSupplierSort(Integer suppliersortId) throws ApiException {
		if (null == suppliersortId) {
			return;
		}
		deleteSupplierSortModel(suppliersortId);
	}

	/**
	 * The record count is only queried when the page has rows; an empty page, or a null list from
	 * a failed query, reports a count of 0. The same map is used for both the page and the count.
	 */
	public QueryResult<RecSupplierSort> querySupplierSortPage(Map<String, Object> map) {
		List<RecSupplierSort> recSupplierSortList = querySupplierSortModelPage(map);
		QueryResult<RecSupplierSort> queryResult = new QueryResult();
		PageTools pageTools = new PageTools();
		int count = 0;
		if (ListUtil.isNotEmpty(recSupplierSortList)) {
			count = countSupplierSort(map);
		}
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(recSupplierSortList);
		return queryResult;
	}

	/**
	 * Returns null for blank arguments, for a missing record and for a lookup error, so a null
	 * result does not tell these cases apart.
	 */
	public RecSupplierSort getSupplierSortByCode(String tenantCode, String suppliersortCode) throws ApiException {
		if ((StringUtils.isBlank(suppliersortCode)) || (StringUtils.isBlank(tenantCode))) {
			return null;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("suppliersortCode", suppliersortCode);
		return getSupplierSortModelByCode(map);
	}

	/**
	 * Blank arguments return silently, but a valid pair that matches no record throws from the
	 * wrapper.
	 */
	public void deleteSupplierSortByCode(String tenantCode, String suppliersortCode) throws ApiException {
		if ((StringUtils.isBlank(suppliersortCode)) || (StringUtils.isBlank(tenantCode))) {
			return;
		}
		Map<String, Object> map = new HashMap();
		map.put("tenantCode", tenantCode);
		map.put("suppliersortCode", suppliersortCode);
		delSupplierSortModelByCode(map);
	}
}
