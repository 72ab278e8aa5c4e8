/*
 * Manages QtQuestuserOn records by turning incoming domain objects into model rows, filling
 * defaults and handing persistence to the injected mapper. New rows are validated by
 * checkQuestuserOn, copied by makeQuestuserOn and completed by setQuestuserOnDefault, then
 * inserted singly or in one batch. Updates load the stored row by id, overlay the domain onto it,
 * refresh gmtModified and rewrite it by primary key. Read and count helpers log failures and
 * return null or zero, while write helpers wrap mapper failures in ApiException and check affected
 * row counts. Every path goes through qtQuestuserOnMapper, so the setter must run before any call.
 */
package com.talvibex.laser.service.quest.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.quest.dao.QtQuestuserOnMapper;
import com.talvibex.laser.service.quest.domain.QtQuestuserOnDomain;
import com.talvibex.laser.service.quest.domain.QtQuestuserOnReDomain;
import com.talvibex.laser.service.quest.model.QtQuestuserOn;
import com.talvibex.laser.service.quest.service.QtQuestuserOnService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QtQuestuserOnServiceImpl extends BaseServiceImpl implements QtQuestuserOnService {
	
	/**
	 * Prefix for every log tag and ApiException code, so a failure reads like
	 * "qt.QtQuestuserOnServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "qt.QtQuestuserOnServiceImpl";
	
    private QtQuestuserOnMapper qtQuestuserOnMapper;
    public void setQtQuestuserOnMapper(QtQuestuserOnMapper qtQuestuserOnMapper) {
        this.qtQuestuserOnMapper = qtQuestuserOnMapper;
    }
    /**
     * Asks the database for the current time through the mapper. If that fails it logs and returns
     * null, so timestamps set from it can end up null.
     */
    private Date getSysDate(){
    	try{
    		return qtQuestuserOnMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
		}	
    	return null;    
    }
    
    /**
     * Returns an empty string when input passes, otherwise messages each ending in ";". Callers
     * treat any non-blank result as a failure. A null domain returns its own message at once.
     */
    private String checkQuestuserOn(QtQuestuserOnDomain qtQuestuserOnDomain){
		if(null == qtQuestuserOnDomain){
			return "参数为空";
		}
		String strOut = "";
		if(StringUtils.isBlank(qtQuestuserOnDomain.getTenantCode())){
			strOut += "TenantCode为空;";
		}
		return strOut;
    }
    
	/**
	 * Mutates the model in place. dataState becomes 0 only when null, and a caller-supplied
	 * gmtCreate is kept.
	 */
	private void setQuestuserOnDefault(QtQuestuserOn qtQuestuserOn){
		if(null == qtQuestuserOn){
			return;
		}
		if(null == qtQuestuserOn.getDataState()){
			qtQuestuserOn.setDataState(0);
		}
		// Read once so that a new row's gmtCreate and gmtModified get the same instant.
		Date sysDate = getSysDate();
		if(null == qtQuestuserOn.getGmtCreate()){
			qtQuestuserOn.setGmtCreate(sysDate);
		}
		qtQuestuserOn.setGmtModified(sysDate);
		// A code is generated through the inherited getNo, scoped by the row's tenant code, only
		// when none was supplied.
		if(StringUtils.isBlank(qtQuestuserOn.getQuestuserOnCode())){
			qtQuestuserOn.setQuestuserOnCode(getNo(null, "QtQuestuserOn", "qtQuestuserOn", qtQuestuserOn.getTenantCode()));
		}
		
	}
	
	/**
	 * Falls back to 0 when the mapper call throws.
	 */
	private int getQuestuserOnMaxCode(){
		int maxCode = 0;
    	try{
    		return qtQuestuserOnMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getQuestuserOnMaxCode", e);
		}	
    	return maxCode;
	}

	/**
	 * Only gmtModified is refreshed on update; creation time and state stay as copied.
	 */
	private void setQuestuserOnUpdataDefault(QtQuestuserOn qtQuestuserOn){
		if(null == qtQuestuserOn){
			return;
		}
		
		qtQuestuserOn.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently. Any mapper failure becomes an ApiException ending in
	 * ".ex".
	 */
	private void saveQuestuserOnModel(QtQuestuserOn qtQuestuserOn) throws ApiException {
		if(null == qtQuestuserOn){
			return;
		}
		try{
			qtQuestuserOnMapper.insert(qtQuestuserOn);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveQuestuserOnModel.ex", e);
		}
	}

    /**
     * A null or empty list never reaches the database. All rows go in one insertBatch call, so one
     * failing row fails the whole call.
     */
    private void saveQuestuserOnBatchModel(List<QtQuestuserOn> qtQuestuserOnList)throws ApiException {
    	if(null == qtQuestuserOnList || qtQuestuserOnList.isEmpty()){
    		return;
    	}

    	try{
    		qtQuestuserOnMapper.insertBatch(qtQuestuserOnList);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveQuestuserOnBatchModel.ex", e);
		}
    }
	/**
	 * A null id and a mapper error both yield null, so callers cannot tell a missing row from a
	 * failed query.
	 */
	private QtQuestuserOn getQuestuserOnModelById(Integer questuserOnid) {
		if(null == questuserOnid){
			return null;
		}
		try{
			return qtQuestuserOnMapper.selectByPrimaryKey(questuserOnid);
		}catch(Exception e){
			logger.error(SYS_CODE+".getQuestuserOnModelById", e);
			return null;
		}
	}

	/**
	 * Expects tenantCode and questuserOnCode keys, as built by getQuestuserOnByCode.
	 */
	private QtQuestuserOn getQuestuserOnModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return null;
    	}
    	try {
			return qtQuestuserOnMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getQuestuserOnModelByCode", e);
			return null;
		}
	}
	/**
	 * Exactly one row must be removed. Zero (no match) or several both throw an ApiException
	 * ending in ".num".
	 */
	private void delQuestuserOnModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
    		return ;
    	}
    	int num = 0;
    	try {
			num = qtQuestuserOnMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delQuestuserOnModelByCode.ex",e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delQuestuserOnModelByCode.num");
		}
	}

	/**
	 * Same exactly-one rule as delete by code, keyed by primary key.
	 */
	private void deleteQuestuserOnModel(Integer questuserOnid)throws ApiException {
		if(null == questuserOnid){
			return ;
		}
		int num = 0;
		try{
			num = qtQuestuserOnMapper.deleteByPrimaryKey(questuserOnid);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteQuestuserOnModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".deleteQuestuserOnModel.num");
		}
	}

	/**
	 * Writes the whole merged row. Any count other than 1 throws.
	 */
	private void updateQuestuserOnModel(QtQuestuserOn qtQuestuserOn) throws ApiException {
		if(null == qtQuestuserOn){
			return;
		}

		int num = 0;
		try{
			num = qtQuestuserOnMapper.updateByPrimaryKey(qtQuestuserOn);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateQuestuserOnModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE + ".updateQuestuserOnModel.num");
		}
	}

	/**
	 * Returns silently when the id or the new state is null.
	 */
	private void updateStateQuestuserOnModel(Integer questuserOnid,Integer dataState,Integer oldDataState, Map<String, Object> expMap)throws ApiException {
		if(null == questuserOnid || null == dataState){
			return;
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("questuserOnid", questuserOnid);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState",oldDataState);
		// expMap is merged after the fixed keys, so an expMap entry named "dataState" would
		// replace the argument value.
		if(null != expMap && !expMap.isEmpty()){
			paramMap.putAll(expMap);
		}
		int num = 0;
		try{
    		num = qtQuestuserOnMapper.updateStateByPrimaryKey(paramMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateQuestuserOnModel.ex", e);
		}
		// Unlike delete and update, any positive count passes here; only zero throws ".null".
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStateQuestuserOnModel.null");
		}
	}
	/**
	 * Tenant code is not checked here; the public entry point rejects a blank one before calling.
	 */
	private void updateStateQuestuserOnModelByCode(String tenantCode,String questuserOnCode,Integer dataState,Integer oldDataState, Map<String, Object> expMap)throws ApiException {
		if(StringUtils.isBlank(questuserOnCode) || null == dataState){
			return;
		}
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("questuserOnCode", questuserOnCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState",oldDataState);
		if(null != expMap && !expMap.isEmpty()){
			paramMap.putAll(expMap);
		}
		int num = 0;
		try{
    		num = qtQuestuserOnMapper.updateStateByCode(paramMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateQuestuserOnModelByCode.ex", e);
		}
		if(num <= 0){
			throw new ApiException(SYS_CODE+".updateStateQuestuserOnModelByCode.null");
		}
	}
	/**
	 * With an existing row, the domain's properties are copied onto that same instance, so the
	 * loaded row becomes the update target. Without one, a fresh model is used. A copy failure
	 * logs and returns null.
	 */
	private QtQuestuserOn makeQuestuserOn(QtQuestuserOnDomain qtQuestuserOnDomain, QtQuestuserOn qtQuestuserOn) {
		if(null == qtQuestuserOnDomain){
			return null;
		}
		if(null == qtQuestuserOn){
			qtQuestuserOn = new QtQuestuserOn();
		}
		try{
			BeanUtils.copyAllPropertys(qtQuestuserOn, qtQuestuserOnDomain);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeQuestuserOn", e);
			return null;
		}
		return qtQuestuserOn;
	}
	
	/**
	 * Builds the return-side domain from a model; null input or a copy failure gives null.
	 */
	private QtQuestuserOnReDomain makeQtQuestuserOnReDomain(QtQuestuserOn qtQuestuserOn) {
		if(null == qtQuestuserOn){
			return null;
		}
		QtQuestuserOnReDomain reDomain = new QtQuestuserOnReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, qtQuestuserOn);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeQtQuestuserOnReDomain", e);
			return null;
		}
		return reDomain;
	}

    /**
     * The map goes to the mapper unchanged, so filter and paging keys are whatever the caller
     * supplied. Returns null on error, not an empty list.
     */
    private List<QtQuestuserOn> queryQuestuserOnModelPage(Map<String, Object> map) {
        try {
            return qtQuestuserOnMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryQuestuserOnModel", e);
            return null;
        }
    }
    /**
     * Returns 0 when counting fails.
     */
    private int countQuestuserOn(Map<String, Object> map) {
    	int countNum = 0;
		try {
			countNum = qtQuestuserOnMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countQuestuserOn", e);
		}
		return countNum;
	}

    /**
     * Validation runs before any conversion, so invalid input throws without touching the
     * database. The error code names saveQuestuserOn for both single and batch saves.
     */
    private QtQuestuserOn createQtQuestuserOn(QtQuestuserOnDomain qtQuestuserOnDomain){
    	String errMsg = this.checkQuestuserOn(qtQuestuserOnDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveQuestuserOn.checkQuestuserOn", errMsg);
		}
		QtQuestuserOn qtQuestuserOn = makeQuestuserOn(qtQuestuserOnDomain, null);
		this.setQuestuserOnDefault(qtQuestuserOn);
		return qtQuestuserOn;
    }
	@Override
	public String saveQuestuserOn(QtQuestuserOnDomain qtQuestuserOnDomain) throws ApiException {
		// Returns the stored code, whether supplied or generated in setQuestuserOnDefault.
		QtQuestuserOn qtQuestuserOn = createQtQuestuserOn(qtQuestuserOnDomain);
		this.saveQuestuserOnModel(qtQuestuserOn);
		return qtQuestuserOn.getQuestuserOnCode();
	}

    @Override
    public String saveQuestuserOnBatch(List<QtQuestuserOnDomain> qtQuestuserOnDomainList) throws ApiException {
    	// Returns null for an empty batch.
    	if(null == qtQuestuserOnDomainList || qtQuestuserOnDomainList.isEmpty()){
    		return null;
    	}
    	List<QtQuestuserOn> qtQuestuserOnList = new ArrayList<QtQuestuserOn>();
    	String questuserOnCode = "";
    	// Every element is validated and defaulted before the single insert, so one invalid domain
    	// aborts the batch before anything is written.
    	for (QtQuestuserOnDomain qtQuestuserOnDomain : qtQuestuserOnDomainList) {
    		QtQuestuserOn qtQuestuserOn = this.createQtQuestuserOn(qtQuestuserOnDomain);
    		questuserOnCode = qtQuestuserOn.getQuestuserOnCode();
    		qtQuestuserOnList.add(qtQuestuserOn);
		}
    	this.saveQuestuserOnBatchModel(qtQuestuserOnList);
		// Only the last element's code is returned: for domains coded A, B and C the result is
		// "C".
		return questuserOnCode;
    }

	@Override
	public void updateQuestuserOnState(Integer questuserOnid, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		if(null == questuserOnid){
			return;
		}
		updateStateQuestuserOnModel(questuserOnid, dataState, oldDataState, map);
	}
	@Override
	public void updateQuestuserOnStateByCode(String tenantCode,String questuserOnCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both tenant and code are required; a blank one makes this a silent no-op.
		if(StringUtils.isBlank(questuserOnCode) || StringUtils.isBlank(tenantCode) ){
			return;
		}
		updateStateQuestuserOnModelByCode(tenantCode, questuserOnCode, dataState, oldDataState, map);
	}
	
	@Override
	public void updateQuestuserOn(QtQuestuserOnDomain qtQuestuserOnDomain) throws ApiException {
		String errMsg = this.checkQuestuserOn(qtQuestuserOnDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateQuestuserOn.checkQuestuserOn", errMsg);
		}
		// The id comes from the domain. A null id or missing row leads to the ApiException below.
		QtQuestuserOn oldQtQuestuserOn = this.getQuestuserOnModelById(qtQuestuserOnDomain.getQuestuserOnid());
		if(null == oldQtQuestuserOn){
			throw new ApiException(SYS_CODE+".updateQuestuserOn.null", "数据为空");
		}
		// Overlays the incoming fields onto the loaded row instead of building a new one.
		QtQuestuserOn qtQuestuserOn = this.makeQuestuserOn(qtQuestuserOnDomain, oldQtQuestuserOn);
		this.setQuestuserOnUpdataDefault(qtQuestuserOn);
		this.updateQuestuserOnModel(qtQuestuserOn);
	}

	@Override
	public QtQuestuserOn getQuestuserOn(Integer questuserOnid) {
		if(null == questuserOnid){
			return null;
		}
		return getQuestuserOnModelById(questuserOnid);
	}

	@Override
	public void deleteQuestuserOn(Integer questuserOnid) throws ApiException {
		if(null == questuserOnid){
			return;
		}
		deleteQuestuserOnModel(questuserOnid);
	}

    @Override
    public QueryResult<QtQuestuserOn> queryQuestuserOnPage(Map<String, Object> map) {
        // The list and the count are separate queries on the same map. If the list query fails,
        // the list is null while the count may still be nonzero.
        List<QtQuestuserOn> list = queryQuestuserOnModelPage(map);
        QueryResult<QtQuestuserOn> result = new QueryResult<QtQuestuserOn>();
        PageTools pt = new PageTools();
        // Only the record count is set on PageTools here.
        pt.setRecordCount(this.countQuestuserOn(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }
    @Override
	public QtQuestuserOn getQuestuserOnByCode(String tenantCode,String code) throws ApiException {
		// A blank tenant or code returns null without querying.
		if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("questuserOnCode", code);
		return getQuestuserOnModelByCode(map);
	}
	@Override
	public void deleteQuestuserOnByCode(String tenantCode,String code) throws ApiException {
		if(StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("questuserOnCode", code);
		delQuestuserOnModelByCode(map);
	}

}
