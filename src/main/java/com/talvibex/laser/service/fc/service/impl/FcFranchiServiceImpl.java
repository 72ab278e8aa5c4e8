/*
 * Stores and reads franchise records through the injected mapper. It converts between the incoming
 * domain object, the stored model and a return domain by copying properties. A save validates that
 * a tenant code is present, copies the fields, fills defaults and inserts. An update loads the
 * stored row by id, copies the domain onto it, refreshes the modified time and requires exactly
 * one changed row. State changes go by id or by tenant and code, passing the new and old state in
 * a parameter map.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcFranchiMapper;
import com.talvibex.laser.service.fc.domain.FcFranchiDomain;
import com.talvibex.laser.service.fc.domain.FcFranchiReDomain;
import com.talvibex.laser.service.fc.model.FcFranchi;
import com.talvibex.laser.service.fc.service.FcFranchiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FcFranchiServiceImpl extends BaseServiceImpl implements FcFranchiService {
	private static final String SYS_CODE = "fc.franchi.FcFranchiServiceImpl";

	private FcFranchiMapper fcFranchiMapper;

	public void setFcFranchiMapper(FcFranchiMapper fcFranchiMapper) {
		this.fcFranchiMapper = fcFranchiMapper;
	}

	/**
	 * Takes the current time from the database, not the JVM clock, so create and modified stamps
	 * follow the database server. On any failure it logs and returns null, leaving that stamp
	 * null.
	 */
	private Date getSysDate() {
		try {
			return this.fcFranchiMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns an empty string when the domain passes and a non-blank message otherwise, and
	 * callers treat any non-blank result as failure. Each message ends with a semicolon, so more
	 * checks can be appended to msg.
	 */
	private String checkFranchi(FcFranchiDomain fcFranchiDomain) {
		if (null == fcFranchiDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(fcFranchiDomain.getTenantCode()))
			msg = msg + "TenantCode为空;";

		return msg;
	}

	/**
	 * Used only when creating. Data state becomes 0 and the create time is set only if they are
	 * unset, while the modified time is always overwritten. A blank franchise code gets a
	 * generated UUID string, which saveFranchi returns. The two getSysDate calls are separate
	 * queries, so the two stamps can differ slightly.
	 */
	private void setFranchiDefault(FcFranchi fcFranchi) {
		if (null == fcFranchi) {
			return;
		}
		if (null == fcFranchi.getDataState()) {
			fcFranchi.setDataState(0);
		}
		if (null == fcFranchi.getGmtCreate()) {
			fcFranchi.setGmtCreate(getSysDate());
		}
		fcFranchi.setGmtModified(getSysDate());
		if (StringUtils.isBlank(fcFranchi.getFranchiCode()))
			fcFranchi.setFranchiCode(createUUIDString());
	}

	/**
	 * Returns the mapper's max code, or 0 when the query throws.
	 */
	private int getFranchiMaxCode() {
		int i = 0;
		try {
			return this.fcFranchiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.getFranchiMaxCode", e);
		}
		return i;
	}

	/**
	 * The update path changes only the modified time, so create time and data state keep whatever
	 * the copy left on the stored row.
	 */
	private void setFranchiUpdataDefault(FcFranchi fcFranchi) {
		if (null == fcFranchi) {
			return;
		}
		fcFranchi.setGmtModified(getSysDate());
	}

	/**
	 * A null model is a silent no-op. Mapper failures are wrapped in ApiException rather than
	 * logged, so the caller sees the failure.
	 */
	private void saveFranchiModel(FcFranchi fcFranchi) throws ApiException {
		if (null == fcFranchi) {
			return;
		}
		try {
			this.fcFranchiMapper.insert(fcFranchi);
		} catch (Exception e) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.saveFranchiModel.ex", e);
		}
	}

	/**
	 * A null or empty list returns without touching the mapper. All rows go in one insertBatch
	 * call, so any failure surfaces as a single ApiException for the whole list.
	 */
	private void saveFranchiBatchModel(List<FcFranchi> fcFranchiList) throws ApiException {
		if ((null == fcFranchiList) || (fcFranchiList.isEmpty())) {
			return;
		}
		try {
			this.fcFranchiMapper.insertBatch(fcFranchiList);
		} catch (Exception e) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.saveFranchiBatchModel.ex", e);
		}
	}

	/**
	 * This read helper and the by-code one log and return null on failure, so callers cannot tell
	 * a missing row from a query error.
	 */
	private FcFranchi getFranchiModelById(Integer franchiId) {
		if (null == franchiId) {
			return null;
		}
		try {
			return this.fcFranchiMapper.selectByPrimaryKey(franchiId);
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.getFranchiModelById", e);
		}
		return null;
	}

	private FcFranchi getFranchiModelByCode(Map<String, Object> paramMap) {
		if ((null == paramMap) || (paramMap.isEmpty())) {
			return null;
		}
		try {
			return this.fcFranchiMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.getFranchiModelByCode", e);
		}
		return null;
	}

	/**
	 * Exactly one deleted row is required. Zero matches or a tenant and code pair matching two
	 * rows both throw the .num ApiException.
	 */
	private void delFranchiModelByCode(Map<String, Object> paramMap) {
		if ((null == paramMap) || (paramMap.isEmpty())) {
			return;
		}
		int i = 0;
		try {
			i = this.fcFranchiMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.delFranchiModelByCode.ex", e);
		}
		if (1 != i)
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.delFranchiModelByCode.num");

	}

	/**
	 * Same exactly-one-row rule as the by-code delete, keyed by primary key.
	 */
	private void deleteFranchiModel(Integer franchiId) throws ApiException {
		if (null == franchiId) {
			return;
		}
		int i = 0;
		try {
			i = this.fcFranchiMapper.deleteByPrimaryKey(franchiId);
		} catch (Exception e) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.deleteFranchiModel.ex", e);
		}
		if (1 != i)
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.deleteFranchiModel.num");

	}

	/**
	 * The merged model goes to updateByPrimaryKeySelective, and any count other than 1 throws.
	 */
	private void updateFranchiModel(FcFranchi fcFranchi) throws ApiException {
		if (null == fcFranchi) {
			return;
		}
		int i = 0;
		try {
			i = this.fcFranchiMapper.updateByPrimaryKeySelective(fcFranchi);
		} catch (Exception e) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateFranchiModel.ex", e);
		}
		if (1 != i)
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateFranchiModel.num");

	}

	/**
	 * The map keys franchiId, dataState and oldDataState must match the mapper statement, and
	 * oldDataState is put in even when null. Unlike update and delete, any positive row count
	 * passes and only 0 throws.
	 */
	private void updateStateFranchiModel(Integer franchiId, Integer dataState, Integer oldDataState) throws ApiException {
		if ((null == franchiId) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("franchiId", franchiId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.fcFranchiMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateStateFranchiModel.ex", e);
		}
		if (i <= 0)
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateStateFranchiModel.null");

	}

	/**
	 * Keyed by tenant and code. Only a blank code or a null state skips the call, and the tenant
	 * code is passed as given, even when null.
	 */
	private void updateStateFranchiModelByCode(String tenantCode, String franchiCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		if ((StringUtils.isBlank(franchiCode)) || (null == dataState)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("franchiCode", franchiCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.fcFranchiMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateStateFranchiModelByCode.ex", e);
		}
		if (i <= 0)
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateStateFranchiModelByCode.null");

	}

	/**
	 * Copies domain properties onto the target, creating a new model when none is given. For
	 * updates the target is the stored row, so the copy decides which stored fields get
	 * overwritten. A copy failure is logged and returns null.
	 */
	private FcFranchi makeFranchi(FcFranchiDomain fcFranchiDomain, FcFranchi fcFranchi) {
		if (null == fcFranchiDomain) {
			return null;
		}
		if (null == fcFranchi) {
			fcFranchi = new FcFranchi();
		}
		try {
			BeanUtils.copyAllPropertys(fcFranchi, fcFranchiDomain);
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.makeFranchi", e);
			return null;
		}
		return fcFranchi;
	}

	private FcFranchiReDomain makeFcFranchiReDomain(FcFranchi fcFranchi) {
		if (null == fcFranchi) {
			return null;
		}
		FcFranchiReDomain fcFranchiReDomain = new FcFranchiReDomain();
		try {
			BeanUtils.copyAllPropertys(fcFranchiReDomain, fcFranchi);
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.makeFcFranchiReDomain", e);
			return null;
		}
		return fcFranchiReDomain;
	}

	/**
	 * Passes the caller's map straight to the query and returns null on error.
	 */
	private List<FcFranchi> queryFranchiModelPage(Map<String, Object> parammap) {
		try {
			return this.fcFranchiMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.queryFranchiModel", e);
		}
		return null;
	}

	/**
	 * Uses the same map as the list query and returns 0 when the count fails.
	 */
	private int countFranchi(Map<String, Object> parammap) {
		int i = 0;
		try {
			i = this.fcFranchiMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error("fc.franchi.FcFranchiServiceImpl.countFranchi", e);
		}
		return i;
	}

	/**
	 * Validation runs before copying, so a missing tenant code throws before any default or UUID
	 * is produced. The check message becomes the exception's second argument.
	 */
	private FcFranchi createFcFranchi(FcFranchiDomain fcFranchiDomain) {
		String errMsg = checkFranchi(fcFranchiDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.saveFranchi.checkFranchi", errMsg);
		}
		FcFranchi fcFranchi = makeFranchi(fcFranchiDomain, null);
		setFranchiDefault(fcFranchi);
		return fcFranchi;
	}

	@Override
	public String saveFranchi(FcFranchiDomain fcFranchiDomain) throws ApiException {
		FcFranchi fcFranchi = createFcFranchi(fcFranchiDomain);
		saveFranchiModel(fcFranchi);
		return fcFranchi.getFranchiCode();
	}

	/**
	 * Every model is built before the insert, so one invalid domain throws before any row is
	 * written. Only the last element's code is returned: three domains with generated codes return
	 * the third code.
	 */
	@Override
	public String saveFranchiBatch(List<FcFranchiDomain> fcFranchiDomainList) throws ApiException {
		if ((null == fcFranchiDomainList) || (fcFranchiDomainList.isEmpty())) {
			return null;
		}
		List<FcFranchi> fcFranchiList = new ArrayList<>();
		String code = "";
		for (FcFranchiDomain fcFranchiDomain : fcFranchiDomainList) {
			FcFranchi fcFranchi = createFcFranchi(fcFranchiDomain);
			code = fcFranchi.getFranchiCode();
			fcFranchiList.add(fcFranchi);
		}
		saveFranchiBatchModel(fcFranchiList);
		return code;
	}

	@Override
	public void updateFranchiState(Integer franchiId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateFranchiModel(franchiId, dataState, oldDataState);
	}

	@Override
	public void updateFranchiStateByCode(String tenantCode, String franchiCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateFranchiModelByCode(tenantCode, franchiCode, dataState, oldDataState);
	}

	/**
	 * Validates, then loads the stored row by the domain's franchiId, throwing .null if none
	 * exists. makeFranchi writes into that loaded object, so the update sends the stored values
	 * with the domain fields copied over them.
	 */
	@Override
	public void updateFranchi(FcFranchiDomain fcFranchiDomain) throws ApiException {
		String errMsg = checkFranchi(fcFranchiDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateFranchi.checkFranchi", errMsg);
		}
		FcFranchi oldFcFranchi = getFranchiModelById(fcFranchiDomain.getFranchiId());
		if (null == oldFcFranchi) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateFranchi.null", "数据为空");
		}
		FcFranchi fcFranchi = makeFranchi(fcFranchiDomain, oldFcFranchi);
		if (null == fcFranchi) {
			throw new ApiException("fc.franchi.FcFranchiServiceImpl.updateFranchi.makeFranchi");
		}
		setFranchiUpdataDefault(fcFranchi);
		updateFranchiModel(fcFranchi);
	}

	@Override
	public FcFranchi getFranchi(Integer franchiId) {
		return getFranchiModelById(franchiId);
	}

	@Override
	public void deleteFranchi(Integer franchiId) throws ApiException {
		deleteFranchiModel(franchiId);
	}

	/**
	 * Runs the list query and the count with the same map and returns both together. A failed
	 * query leaves the list null and a failed count gives 0, and neither case throws.
	 */
	@Override
	public QueryResult<FcFranchi> queryFranchiPage(Map<String, Object> paramMap) {
		List<FcFranchi> list = queryFranchiModelPage(paramMap);
		QueryResult<FcFranchi> qr = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countFranchi(paramMap));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	/**
	 * The map always holds two entries, so the empty-map guard in getFranchiModelByCode does not
	 * stop a lookup even when both arguments are null.
	 */
	@Override
	public FcFranchi getFranchiByCode(String tenantCode, String franchiCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("franchiCode", franchiCode);
		return getFranchiModelByCode(map);
	}

	/**
	 * Builds the same tenant and code map as the lookup, and the delete must remove exactly one
	 * row.
	 */
	@Override
	public void deleteFranchiByCode(String tenantCode, String franchiCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("franchiCode", franchiCode);
		delFranchiModelByCode(map);
	}
}
