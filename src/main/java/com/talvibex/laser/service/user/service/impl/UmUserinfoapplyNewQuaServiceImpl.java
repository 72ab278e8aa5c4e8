/*
 * Creates, reads, updates, state-changes and deletes UmUserinfoapplyNewQua records through a
 * single mapper, turning incoming domain objects into model objects first. A write passes through
 * a public method, a check that demands a tenant code, a bean copy into the model, default
 * stamping of state, timestamps and record code, and then a private mapper wrapper. Read wrappers
 * log mapper failures and return null or zero, while insert, update and delete wrappers raise
 * ApiException on failure and also when the affected row count is not the expected one. Records
 * are addressed either by integer id or by tenant code plus record code.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoapplyNewQuaMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyNewQuaReDomain;
import com.talvibex.laser.service.user.model.UmUserinfoapplyNewQua;
import com.talvibex.laser.service.user.service.UmUserinfoapplyNewQuaService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUserinfoapplyNewQuaServiceImpl extends BaseServiceImpl implements UmUserinfoapplyNewQuaService {
	/**
	 * Prefix for every log entry and ApiException code raised here, each followed by the method
	 * name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "um.USER.UmUserinfoapplyNewQuaServiceImpl";
	/**
	 * Set only through the setter below; every method dereferences it, so it must be injected
	 * before any call.
	 */
	private UmUserinfoapplyNewQuaMapper umUserinfoapplyNewQuaMapper;

	public void setUmUserinfoapplyNewQuaMapper(UmUserinfoapplyNewQuaMapper umUserinfoapplyNewQuaMapper) {
		this.umUserinfoapplyNewQuaMapper = umUserinfoapplyNewQuaMapper;
	}

	/**
	 * Reads the current time from the database through the mapper; on failure it logs and returns
	 * null, and callers then store that null as the timestamp.
	 */
	private Date getSysDate() {
		try {
			return this.umUserinfoapplyNewQuaMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when valid, otherwise the collected messages; callers treat any
	 * non-blank result as a rejection, and a null domain yields a message instead of a
	 * NullPointerException.
	 */
	private String checkUmUserinfoapplyNewQua(UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain) {
		if (null == umUserinfoapplyNewQuaDomain) {
			return "参数为空";
		}
		// Messages are appended with a trailing semicolon so more checks can be chained into one
		// string.
		String err = "";
		if (StringUtils.isBlank(umUserinfoapplyNewQuaDomain.getTenantCode())) {
			err = err + "TenantCode为空;";
		}
		return err;
	}

	/**
	 * Fills insert defaults without overwriting caller values: data state 0 and creation time only
	 * when absent, modification time always.
	 */
	private void setUmUserinfoapplyNewQuaDefault(UmUserinfoapplyNewQua umUserinfoapplyNewQua) {
		if (null == umUserinfoapplyNewQua) {
			return;
		}
		if (null == umUserinfoapplyNewQua.getDataState()) {
			umUserinfoapplyNewQua.setDataState(0);
		}
		// One database time read serves both timestamps, so a new record gets identical create and
		// modify times.
		Date sysDate = getSysDate();
		if (null == umUserinfoapplyNewQua.getGmtCreate()) {
			umUserinfoapplyNewQua.setGmtCreate(sysDate);
		}
		umUserinfoapplyNewQua.setGmtModified(sysDate);
		// A code is generated through getNo, scoped by the record's tenant code, only when the
		// caller left it blank.
		if (StringUtils.isBlank(umUserinfoapplyNewQua.getUserinfoapplyNewQuaCode())) {
			umUserinfoapplyNewQua.setUserinfoapplyNewQuaCode(getNo(null, "UmUserinfoapplyNewQua", "umUserinfoapplyNewQua", umUserinfoapplyNewQua.getTenantCode()));
		}
	}

	private int getUmUserinfoapplyNewQuaMaxCode() {
		int maxCode = 0;
		try {
			maxCode = this.umUserinfoapplyNewQuaMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUmUserinfoapplyNewQuaMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Updates refresh only the modification time; creation time and state keep whatever the copied
	 * domain and stored row hold.
	 */
	private void setUmUserinfoapplyNewQuaUpdataDefault(UmUserinfoapplyNewQua umUserinfoapplyNewQua) {
		if (null == umUserinfoapplyNewQua) {
			return;
		}
		umUserinfoapplyNewQua.setGmtModified(getSysDate());
	}

	/**
	 * Unlike the read wrappers, insert failures are not swallowed but rethrown as ApiException
	 * with the cause attached.
	 */
	private void saveUmUserinfoapplyNewQuaModel(UmUserinfoapplyNewQua umUserinfoapplyNewQua) throws ApiException {
		if (null == umUserinfoapplyNewQua) {
			return;
		}
		try {
			this.umUserinfoapplyNewQuaMapper.insert(umUserinfoapplyNewQua);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUmUserinfoapplyNewQuaModel.ex", e);
		}
	}

	/**
	 * Null or empty lists return without touching the mapper; otherwise all rows go to the mapper
	 * in one insertBatch call.
	 */
	private void saveUmUserinfoapplyNewQuaBatchModel(List<UmUserinfoapplyNewQua> umUserinfoapplyNewQuaList) throws ApiException {
		if (null == umUserinfoapplyNewQuaList || umUserinfoapplyNewQuaList.isEmpty()) {
			return;
		}
		try {
			this.umUserinfoapplyNewQuaMapper.insertBatch(umUserinfoapplyNewQuaList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUmUserinfoapplyNewQuaBatchModel.ex", e);
		}
	}

	/**
	 * Null id and mapper failure both return null, so callers cannot tell a missing row from a
	 * failed read.
	 */
	private UmUserinfoapplyNewQua getUmUserinfoapplyNewQuaModelById(Integer userinfoapplyNewQuaId) {
		if (null == userinfoapplyNewQuaId) {
			return null;
		}
		try {
			return this.umUserinfoapplyNewQuaMapper.selectByPrimaryKey(userinfoapplyNewQuaId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUmUserinfoapplyNewQuaModelById", e);
		}
		return null;
	}

	/**
	 * The map is expected to carry tenantCode and userinfoapplyNewQuaCode; an empty map returns
	 * null without querying.
	 */
	private UmUserinfoapplyNewQua getUmUserinfoapplyNewQuaModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.umUserinfoapplyNewQuaMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUmUserinfoapplyNewQuaModelByCode", e);
		}
		return null;
	}

	/**
	 * Deletion by code must remove exactly one row; zero matches or several matches both raise the
	 * ".num" exception.
	 */
	private void delUmUserinfoapplyNewQuaModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.umUserinfoapplyNewQuaMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUmUserinfoapplyNewQuaModelByCode.ex", e);
		}
		// A count of 0 means no row matched and a count above 1 means the tenant and code were not
		// unique; both are rejected.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delUmUserinfoapplyNewQuaModelByCode.num");
		}
	}

	private void deleteUmUserinfoapplyNewQuaModel(Integer userinfoapplyNewQuaId) throws ApiException {
		if (null == userinfoapplyNewQuaId) {
			return;
		}
		int num = 0;
		try {
			num = this.umUserinfoapplyNewQuaMapper.deleteByPrimaryKey(userinfoapplyNewQuaId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUmUserinfoapplyNewQuaModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteUmUserinfoapplyNewQuaModel.num");
		}
	}

	private void updateUmUserinfoapplyNewQuaModel(UmUserinfoapplyNewQua umUserinfoapplyNewQua) throws ApiException {
		if (null == umUserinfoapplyNewQua) {
			return;
		}

		int num = 0;
		try {
			num = this.umUserinfoapplyNewQuaMapper.updateByPrimaryKey(umUserinfoapplyNewQua);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUmUserinfoapplyNewQuaModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateUmUserinfoapplyNewQuaModel.num");
		}
	}

	/**
	 * Builds one parameter map for a conditional state change; oldDataState lets the mapper
	 * restrict the change to rows still in that prior state.
	 */
	private void updateStateUmUserinfoapplyNewQuaModel(Integer userinfoapplyNewQuaId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == userinfoapplyNewQuaId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoapplyNewQuaId", userinfoapplyNewQuaId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Caller entries are merged last, so a paramMap key such as "dataState" replaces the value
		// put above.
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = this.umUserinfoapplyNewQuaMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewQuaModel.ex", e);
		}
		// Unlike delete and update, any positive count is accepted here, so a change touching 2
		// rows succeeds; only 0 is rejected.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewQuaModel.null");
		}
	}

	/**
	 * Same as the id variant but matches on tenant code and record code; this private method
	 * checks only the record code, leaving the tenant check to the public caller.
	 */
	private void updateStateUmUserinfoapplyNewQuaModelByCode(String tenantCode, String userinfoapplyNewQuaCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(userinfoapplyNewQuaCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userinfoapplyNewQuaCode", userinfoapplyNewQuaCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = this.umUserinfoapplyNewQuaMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewQuaModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUmUserinfoapplyNewQuaModelByCode.null");
		}
	}

	/**
	 * When an existing model is passed, the domain's properties are copied onto it, so the loaded
	 * row serves as the base; with null a fresh model is built.
	 */
	private UmUserinfoapplyNewQua makeUmUserinfoapplyNewQua(UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain, UmUserinfoapplyNewQua umUserinfoapplyNewQua) {
		if (null == umUserinfoapplyNewQuaDomain) {
			return null;
		}
		if (null == umUserinfoapplyNewQua) {
			umUserinfoapplyNewQua = new UmUserinfoapplyNewQua();
		}
		try {
			// Copy failure is logged and turned into a null return rather than an exception.
			BeanUtils.copyAllPropertys(umUserinfoapplyNewQua, umUserinfoapplyNewQuaDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUmUserinfoapplyNewQua", e);
			return null;
		}
		return umUserinfoapplyNewQua;
	}

	private UmUserinfoapplyNewQuaReDomain makeUmUserinfoapplyNewQuaReDomain(UmUserinfoapplyNewQua umUserinfoapplyNewQua) {
		if (null == umUserinfoapplyNewQua) {
			return null;
		}
		UmUserinfoapplyNewQuaReDomain reUmUserinfoapplyNewQuaDomain = new UmUserinfoapplyNewQuaReDomain();
		try {
			BeanUtils.copyAllPropertys(reUmUserinfoapplyNewQuaDomain, umUserinfoapplyNewQua);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUmUserinfoapplyNewQuaReDomain", e);
			return null;
		}
		return reUmUserinfoapplyNewQuaDomain;
	}

	private List<UmUserinfoapplyNewQua> queryUmUserinfoapplyNewQuaModelPage(Map<String, Object> map) {
		try {
			return this.umUserinfoapplyNewQuaMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUmUserinfoapplyNewQuaModel", e);
		}
		return null;
	}

	private int countUmUserinfoapplyNewQua(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.umUserinfoapplyNewQuaMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUmUserinfoapplyNewQua", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save: validate, convert to a new model, then stamp defaults, in
	 * that order so defaults see the copied tenant code.
	 */
	private UmUserinfoapplyNewQua createUmUserinfoapplyNewQua(UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain) {
		String errMsg = checkUmUserinfoapplyNewQua(umUserinfoapplyNewQuaDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveUmUserinfoapplyNewQua.checkUmUserinfoapplyNewQua", errMsg);
		}
		UmUserinfoapplyNewQua umUserinfoapplyNewQua = makeUmUserinfoapplyNewQua(umUserinfoapplyNewQuaDomain, null);
		setUmUserinfoapplyNewQuaDefault(umUserinfoapplyNewQua);
		return umUserinfoapplyNewQua;
	}

	/**
	 * Returns the record code, which is either the caller's or the one generated during default
	 * stamping.
	 */
	public String saveUmUserinfoapplyNewQua(UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain) throws ApiException {
		UmUserinfoapplyNewQua umUserinfoapplyNewQua = createUmUserinfoapplyNewQua(umUserinfoapplyNewQuaDomain);
		saveUmUserinfoapplyNewQuaModel(umUserinfoapplyNewQua);
		return umUserinfoapplyNewQua.getUserinfoapplyNewQuaCode();
	}

	/**
	 * Returns null for a null or empty list; otherwise inserts everything in one batch.
	 */
	public String saveUmUserinfoapplyNewQuaBatch(List<UmUserinfoapplyNewQuaDomain> umUserinfoapplyNewQuaDomainList) throws ApiException {
		if (null != umUserinfoapplyNewQuaDomainList && !umUserinfoapplyNewQuaDomainList.isEmpty()) {
			List<UmUserinfoapplyNewQua> umUserinfoapplyNewQuaList = new ArrayList<UmUserinfoapplyNewQua>();
			String userinfoapplyNewQuaCode = "";
			// Every item is validated and built before any insert, so one invalid item aborts the
			// whole batch with nothing written.
			for (UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain : umUserinfoapplyNewQuaDomainList) {
				UmUserinfoapplyNewQua umUserinfoapplyNewQua = createUmUserinfoapplyNewQua(umUserinfoapplyNewQuaDomain);
				userinfoapplyNewQuaCode = umUserinfoapplyNewQua.getUserinfoapplyNewQuaCode();
				umUserinfoapplyNewQuaList.add(umUserinfoapplyNewQua);
			}
			saveUmUserinfoapplyNewQuaBatchModel(umUserinfoapplyNewQuaList);
			// Only the last item's code is returned; for three items with codes A, B and C the
			// result is C.
			return userinfoapplyNewQuaCode;
		}
		return null;
	}

	/**
	 * A null dataState passes this check but the private method then returns silently without
	 * updating.
	 */
	public void updateUmUserinfoapplyNewQuaState(Integer userinfoapplyNewQuaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == userinfoapplyNewQuaId) {
			return;
		}
		updateStateUmUserinfoapplyNewQuaModel(userinfoapplyNewQuaId, dataState, oldDataState, paramMap);
	}

	public void updateUmUserinfoapplyNewQuaStateByCode(String tenantCode, String userinfoapplyNewQuaCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		// Both tenant code and record code are required here; a blank one makes the call a silent
		// no-op.
		if (StringUtils.isBlank(userinfoapplyNewQuaCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateUmUserinfoapplyNewQuaModelByCode(tenantCode, userinfoapplyNewQuaCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Requires the domain's id to locate the stored row; the whole stored row is then written back
	 * after the domain's properties are merged onto it.
	 */
	public void updateUmUserinfoapplyNewQua(UmUserinfoapplyNewQuaDomain umUserinfoapplyNewQuaDomain) throws ApiException {
		// Validation runs first, which also rejects a null domain before its id is read below.
		String errMsg = checkUmUserinfoapplyNewQua(umUserinfoapplyNewQuaDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateUmUserinfoapplyNewQua.checkUmUserinfoapplyNewQua", errMsg);
		}
		UmUserinfoapplyNewQua oldUmUserinfoapplyNewQua = getUmUserinfoapplyNewQuaModelById(umUserinfoapplyNewQuaDomain.getUserinfoapplyNewQuaId());
		if (null == oldUmUserinfoapplyNewQua) {
			throw new ApiException(SYS_CODE + ".updateUmUserinfoapplyNewQua.null", "数据为空");
		}
		// Merging onto the loaded row rather than a new object keeps stored values in the model
		// passed to updateByPrimaryKey.
		UmUserinfoapplyNewQua umUserinfoapplyNewQua = makeUmUserinfoapplyNewQua(umUserinfoapplyNewQuaDomain, oldUmUserinfoapplyNewQua);
		setUmUserinfoapplyNewQuaUpdataDefault(umUserinfoapplyNewQua);
		updateUmUserinfoapplyNewQuaModel(umUserinfoapplyNewQua);
	}

	public UmUserinfoapplyNewQua getUmUserinfoapplyNewQua(Integer userinfoapplyNewQuaId) {
		if (null == userinfoapplyNewQuaId) {
			return null;
		}
		return getUmUserinfoapplyNewQuaModelById(userinfoapplyNewQuaId);
	}

	public void deleteUmUserinfoapplyNewQua(Integer userinfoapplyNewQuaId) throws ApiException {
		if (null == userinfoapplyNewQuaId) {
			return;
		}
		deleteUmUserinfoapplyNewQuaModel(userinfoapplyNewQuaId);
	}

	/**
	 * The same filter map feeds both the list query and the total count; a failed query gives a
	 * null list and a failed count gives 0, neither raising an exception.
	 */
	public QueryResult<UmUserinfoapplyNewQua> queryUmUserinfoapplyNewQuaPage(Map<String, Object> map) {
		List<UmUserinfoapplyNewQua> list = queryUmUserinfoapplyNewQuaModelPage(map);
		QueryResult<UmUserinfoapplyNewQua> result = new QueryResult<UmUserinfoapplyNewQua>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUmUserinfoapplyNewQua(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Blank tenant or record code returns null without querying, matching the not-found result.
	 */
	public UmUserinfoapplyNewQua getUmUserinfoapplyNewQuaByCode(String tenantCode, String userinfoapplyNewQuaCode) throws ApiException {
		if (StringUtils.isBlank(userinfoapplyNewQuaCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userinfoapplyNewQuaCode", userinfoapplyNewQuaCode);
		return getUmUserinfoapplyNewQuaModelByCode(map);
	}

	/**
	 * Blank keys return silently; otherwise exactly one matching row must be deleted or an
	 * ApiException is raised.
	 */
	public void deleteUmUserinfoapplyNewQuaByCode(String tenantCode, String userinfoapplyNewQuaCode) throws ApiException {
		if (StringUtils.isBlank(userinfoapplyNewQuaCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userinfoapplyNewQuaCode", userinfoapplyNewQuaCode);
		delUmUserinfoapplyNewQuaModelByCode(map);
	}
}
