/*
 * Manages classtree-contrast records through an injected mapper: create one or many, read by id or
 * by tenant and code, query a page, update fully, change state, and delete. Public methods screen
 * out null or blank keys and then hand off to private helpers, each of which wraps a single mapper
 * call. Read helpers log failures and return null or zero, while write helpers turn failures and
 * unexpected row counts into ApiException. New records pass through validation, a copy of the
 * domain onto a model, and defaulting of state, timestamps and code before the insert. The mapper
 * must be set through its setter before any method that reaches the database is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsClasstreeContrastMapper;
import com.talvibex.laser.service.resources.domain.RsClasstreeContrastDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeContrastReDomain;
import com.talvibex.laser.service.resources.model.RsClasstreeContrast;
import com.talvibex.laser.service.resources.service.RsClasstreeContrastService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsClasstreeContrastServiceImpl extends BaseServiceImpl implements RsClasstreeContrastService {
	/**
	 * Prefix for log entries and ApiException codes; each use appends the method name and, for
	 * writes, a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "rs.RsClasstreeContrastServiceImpl";

	/**
	 * Assigned only through the setter below; every database-touching method dereferences it
	 * without a null check.
	 */
	private RsClasstreeContrastMapper rsClasstreeContrastMapper;
	public void setRsClasstreeContrastMapper(RsClasstreeContrastMapper rsClasstreeContrastMapper) {
		this.rsClasstreeContrastMapper = rsClasstreeContrastMapper;
	}

	/**
	 * The timestamp comes from the database rather than the JVM clock, so stamps follow the
	 * database server; a failure is logged and null is returned instead of throwing.
	 */
	private Date getSysDate(){
		try {
			return this.rsClasstreeContrastMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

	
	/**
	 * Messages are appended to err, so an empty result means valid; callers treat any non-blank
	 * result as failure, e.g. a blank tenant code yields "TenantCode为空;" and the create or update
	 * call throws.
	 */
	private String checkRsClasstreeContrast(RsClasstreeContrastDomain rsClasstreeContrastDomain) {
		String err = "";
	    if(null == rsClasstreeContrastDomain){
	        return "参数为空";
	    }
		if (StringUtils.isBlank(rsClasstreeContrastDomain.getTenantCode())) {
			err += "TenantCode为空;";
		}
		return err;
	}


	/**
	 * Fills fields a caller left empty before insert; a dataState already set, such as 1, is kept,
	 * and only null becomes 0.
	 */
	private void setRsClasstreeContrastDefault(RsClasstreeContrast rsClasstreeContrast) {
		if (null == rsClasstreeContrast) {
			return;
		}
		// default check parameter
		if(null == rsClasstreeContrast.getDataState()){
			rsClasstreeContrast.setDataState(0);
		}
		// One lookup serves both stamps, so a new record gets identical create and modified times;
		// if the lookup fails, both stay null unless a create time was supplied.
		Date sysDate = this.getSysDate();
		if(null == rsClasstreeContrast.getGmtCreate()){
		    rsClasstreeContrast.setGmtCreate(sysDate);
		}
		rsClasstreeContrast.setGmtModified(sysDate);
	    // A code is generated only when the caller sent none, using the record's tenant code, so a
	    // caller-supplied code is stored unchanged.
	    if(StringUtils.isBlank(rsClasstreeContrast.getClasstreeContrastCode())){
    	    rsClasstreeContrast.setClasstreeContrastCode(getNo(null,"RsClasstreeContrast" , "rsClasstreeContrast",rsClasstreeContrast.getTenantCode()));
        }
	}
	


	private int getRsClasstreeContrastMaxCode() {
		int num = 0;
		try {
			return this.rsClasstreeContrastMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRsClasstreeContrastMaxCode", e);
		}
		return num;
	}


	/**
	 * Only the modified time is refreshed on update; create time, state and code keep whatever the
	 * copied model holds.
	 */
	private void setRsClasstreeContrastUpdataDefault(RsClasstreeContrast rsClasstreeContrast) {
		if (null == rsClasstreeContrast) {
			return;
		}
		rsClasstreeContrast.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped without error; any mapper failure is rethrown as ApiException with
	 * the cause attached.
	 */
	private void saveRsClasstreeContrastModel(RsClasstreeContrast rsClasstreeContrast)
			throws ApiException {
		if (null == rsClasstreeContrast) {
			return;
		}
		try{
			this.rsClasstreeContrastMapper.insert(rsClasstreeContrast);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".saveRsClasstreeContrastModel.ex", e);
		}
	}

	/**
	 * Null or empty lists return without touching the database; otherwise the whole list is
	 * inserted in one mapper call.
	 */
	private void saveRsClasstreeContrastBatchModel(List<RsClasstreeContrast> rsClasstreeContrastList)
			throws ApiException {
		if (null == rsClasstreeContrastList || rsClasstreeContrastList.isEmpty()) {
			return;
		}
		try{
			this.rsClasstreeContrastMapper.insertBatch(rsClasstreeContrastList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveRsClasstreeContrastBatchModel.ex", e);
		}
		
	}

	/**
	 * Returns null both for a missing row and for a failed query, so callers cannot tell the two
	 * apart.
	 */
	private RsClasstreeContrast getRsClasstreeContrastModelById(Integer classtreeContrastId) {
		if (null == classtreeContrastId) {
			return null;
		}
		try {
			return this.rsClasstreeContrastMapper.selectByPrimaryKey(classtreeContrastId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRsClasstreeContrastModelById", e);
			return null;
		}
	}

	/**
	 * The map carries tenantCode and classtreeContrastCode as built by the public lookup; null or
	 * empty maps return null without a query.
	 */
	private RsClasstreeContrast getRsClasstreeContrastModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.rsClasstreeContrastMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getRsClasstreeContrastModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one deleted row counts as success; zero rows, for an unknown code, throws the ".num"
	 * error just as more than one would.
	 */
	private void delRsClasstreeContrastModelByCode(Map<String, Object> map) {
	    if (null == map || map.isEmpty()) {
            return;
        }
	    int num = 0;
		try {
			num = this.rsClasstreeContrastMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRsClasstreeContrastModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".delRsClasstreeContrastModelByCode.num");
		}
		
	}

	/**
	 * Same one-row rule as the code-based delete: an id that matches nothing throws ".num".
	 */
	private void deleteRsClasstreeContrastModel(Integer classtreeContrastId) throws ApiException {
		if (null == classtreeContrastId) {
			return ;
		}
		int i = 0;
		try {
		    i = this.rsClasstreeContrastMapper.deleteByPrimaryKey(classtreeContrastId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRsClasstreeContrastModel.ex", e);
		}
		if(1 != i){
			throw new ApiException(SYS_CODE + ".deleteRsClasstreeContrastModel.num");
		}
	}

	/**
	 * The whole model is written by primary key and must affect exactly one row, otherwise ".num"
	 * is thrown.
	 */
	private void updateRsClasstreeContrastModel(RsClasstreeContrast rsClasstreeContrast) throws ApiException{
		if (null == rsClasstreeContrast) {
			return;
		}
		int num = 0;
		try {
			num = this.rsClasstreeContrastMapper.updateByPrimaryKey(rsClasstreeContrast);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRsClasstreeContrastModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".updateRsClasstreeContrastModel.num");
		}
	}

	/**
	 * A null id or null target state returns silently without an update.
	 */
	private void updateStateRsClasstreeContrastModel(Integer classtreeContrastId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == classtreeContrastId || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("classtreeContrastId", classtreeContrastId);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
		// Extra entries go in last, so an expmap key such as "dataState" overrides the argument of
		// the same name.
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.rsClasstreeContrastMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRsClasstreeContrastModel.ex", e);
		}
		// Unlike the delete and full update, any positive row count passes; only zero rows throws
		// ".null".
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStateRsClasstreeContrastModel.null");
		}
	}

	/**
	 * The tenant code is not checked here; the public caller rejects a blank one before reaching
	 * this helper.
	 */
	private void updateStateRsClasstreeContrastModelByCode(String tenantCode, String classtreeContrastCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (StringUtils.isBlank(classtreeContrastCode) || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeContrastCode", classtreeContrastCode);
		map.put("dataState", dataState);
		map.put("oldDataState",oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.rsClasstreeContrastMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRsClasstreeContrastModelByCode.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE + ".updateStateRsClasstreeContrastModelByCode.null");
		}
	}

	/**
	 * Reuses the given model when present, so an update copies the domain onto the stored row; a
	 * copy failure is logged and yields null.
	 */
	private RsClasstreeContrast makeRsClasstreeContrast(RsClasstreeContrastDomain rsClasstreeContrastDomain,
			RsClasstreeContrast rsClasstreeContrast) {
		if (null == rsClasstreeContrastDomain) {
			return null;
		}
		if(null == rsClasstreeContrast){
			rsClasstreeContrast = new RsClasstreeContrast();
		}
		try {
		    BeanUtils.copyAllPropertys(rsClasstreeContrast, rsClasstreeContrastDomain);
		} catch(Exception e){
			this.logger.error(SYS_CODE+".makeRsClasstreeContrast",e);
			return null;
		}
		return rsClasstreeContrast;
	}

	/**
	 * Builds a fresh return object for each call; null input or a failed copy gives null.
	 */
	private RsClasstreeContrastReDomain makeRsClasstreeContrastReDomain(RsClasstreeContrast rsClasstreeContrast) {
		if (null == rsClasstreeContrast) {
			return null;
		}
		RsClasstreeContrastReDomain rsClasstreeContrastReDomain = new RsClasstreeContrastReDomain();
		try {
			BeanUtils.copyAllPropertys(rsClasstreeContrastReDomain, rsClasstreeContrast);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRsClasstreeContrastReDomain", e);
			return null;
		}
		return rsClasstreeContrastReDomain;
	}

	/**
	 * Passes the caller's map straight to the mapper; a failure yields null rather than an empty
	 * list.
	 */
	private List<RsClasstreeContrast> queryRsClasstreeContrastModelPage(Map<String, Object> map) {
		try {
			return this.rsClasstreeContrastMapper.query(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRsClasstreeContrastModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when the count query fails, matching the null list from the query helper.
	 */
	private int countRsClasstreeContrast(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.rsClasstreeContrastMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countRsClasstreeContrast", e);
		}
		return count;
	}

	/**
	 * Order matters: validation first so an invalid domain never reaches the copy, and defaults
	 * last so they fill only what the copy left empty.
	 */
	private RsClasstreeContrast createRsClasstreeContrast(RsClasstreeContrastDomain rsClasstreeContrastDomain) {
		String errMsg = this.checkRsClasstreeContrast(rsClasstreeContrastDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".saveRsClasstreeContrast.checkRsClasstreeContrast", errMsg);
		}
		RsClasstreeContrast rsClasstreeContrast = this.makeRsClasstreeContrast(rsClasstreeContrastDomain, null);
		this.setRsClasstreeContrastDefault(rsClasstreeContrast);
		return rsClasstreeContrast;
	}
	
	@Override
	public String saveRsClasstreeContrast(RsClasstreeContrastDomain rsClasstreeContrastDomain) throws ApiException {
		RsClasstreeContrast rsClasstreeContrast = this.createRsClasstreeContrast(rsClasstreeContrastDomain);
		this.saveRsClasstreeContrastModel(rsClasstreeContrast);
		// Returns the stored code, whether supplied by the caller or generated during defaulting.
		return rsClasstreeContrast.getClasstreeContrastCode();
	}

	/**
	 * Every element is validated and defaulted before the single batch insert, so one invalid
	 * element throws before anything is written.
	 */
	@Override
	public String saveRsClasstreeContrastBatch(List<RsClasstreeContrastDomain> rsClasstreeContrastDomainList) throws ApiException {
		if (null == rsClasstreeContrastDomainList || rsClasstreeContrastDomainList.isEmpty()) {
			return null;
		}
		List<RsClasstreeContrast> rsClasstreeContrastList = new ArrayList<>();
		RsClasstreeContrast rsClasstreeContrast = null;
		String code = "";
		for (RsClasstreeContrastDomain rsClasstreeContrastDomain : rsClasstreeContrastDomainList) {
			rsClasstreeContrast = this.createRsClasstreeContrast(rsClasstreeContrastDomain);
			code = rsClasstreeContrast.getClasstreeContrastCode();
			rsClasstreeContrastList.add(rsClasstreeContrast);
		}
		this.saveRsClasstreeContrastBatchModel(rsClasstreeContrastList);
		// Only the last element's code is returned; for a list of three, the first two codes are
		// not reported.
		return code;
	}

	/**
	 * A null dataState passes this guard but makes the helper return without updating.
	 */
	@Override
	public void updateRsClasstreeContrastState(Integer classtreeContrastId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == classtreeContrastId) {
			return;
		}
		this.updateStateRsClasstreeContrastModel(classtreeContrastId, dataState, oldDataState, map);
	}

	@Override
	public void updateRsClasstreeContrastStateByCode(String tenantCode, String classtreeContrastCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(classtreeContrastCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateRsClasstreeContrastModelByCode(tenantCode, classtreeContrastCode, dataState, oldDataState, map);
	}

	/**
	 * Validation runs first, then the stored row is loaded by id; a null or unknown id throws
	 * ".null" before any copy.
	 */
	@Override
	public void updateRsClasstreeContrast(RsClasstreeContrastDomain rsClasstreeContrastDomain) throws ApiException {
		String errMsg = this.checkRsClasstreeContrast(rsClasstreeContrastDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateRsClasstreeContrast.checkRsClasstreeContrast", errMsg);
		}
		RsClasstreeContrast oldRsClasstreeContrast = this.getRsClasstreeContrastModelById(rsClasstreeContrastDomain.getClasstreeContrastId());
		if(null == oldRsClasstreeContrast){
			throw new ApiException(SYS_CODE + ".updateRsClasstreeContrast.null", "数据为空");
		}
		// Copying onto the loaded row means fields the copy does not set keep their stored values;
		// if the copy fails, the null model makes the following steps return without writing.
		RsClasstreeContrast rsClasstreeContrast = this.makeRsClasstreeContrast(rsClasstreeContrastDomain, oldRsClasstreeContrast);
		this.setRsClasstreeContrastUpdataDefault(rsClasstreeContrast);
		this.updateRsClasstreeContrastModel(rsClasstreeContrast);
	}

	@Override
	public RsClasstreeContrast getRsClasstreeContrast(Integer classtreeContrastId) {
		if (null == classtreeContrastId) {
			return null;
		}
		return this.getRsClasstreeContrastModelById(classtreeContrastId);
	}

	@Override
	public void deleteRsClasstreeContrast(Integer classtreeContrastId) throws ApiException {
		if (null == classtreeContrastId) {
			return;
		}
		this.deleteRsClasstreeContrastModel(classtreeContrastId);
	}

	/**
	 * The list and the count run as separate queries over the same map; the result carries only
	 * the record count, with no page size or number set here.
	 */
	@Override
	public QueryResult<RsClasstreeContrast> queryRsClasstreeContrastPage(Map<String, Object> map) {
		List<RsClasstreeContrast> list = queryRsClasstreeContrastModelPage(map);
		QueryResult<RsClasstreeContrast> result = new QueryResult<RsClasstreeContrast>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countRsClasstreeContrast(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Both tenant and code are required; a blank either one returns null without a query.
	 */
	@Override
	public RsClasstreeContrast getRsClasstreeContrastByCode(String tenantCode, String classtreeContrastCode) throws ApiException {
		if (StringUtils.isBlank(classtreeContrastCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeContrastCode", classtreeContrastCode);
		return getRsClasstreeContrastModelByCode(map);
	}

	/**
	 * Blank tenant or code returns silently; otherwise the helper requires exactly one deleted
	 * row.
	 */
	@Override
	public void deleteRsClasstreeContrastByCode(String tenantCode, String classtreeContrastCode) throws ApiException {
		if (StringUtils.isBlank(classtreeContrastCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeContrastCode", classtreeContrastCode);
		this.delRsClasstreeContrastModelByCode(map);
	}

}
