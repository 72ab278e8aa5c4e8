/*
 * Stores, reads, changes the state of and deletes channel-send API configuration records through a
 * mapper, converting domain objects to the persisted model. Save and update paths check the tenant
 * code, copy domain properties onto a model with BeanUtils, fill defaults (data state 0,
 * timestamps from the database clock, a generated code when blank), and then call the mapper.
 * Write helpers wrap mapper exceptions in ApiException, while read helpers log and return null or
 * zero. Update and delete calls also treat an unexpected affected-row count as failure. The mapper
 * must be injected through its setter before any call, and lookups by code use tenant code plus
 * configuration code.
 */
package com.talvibex.laser.service.crms.service.impl;

import com.talvibex.laser.service.crms.dao.CrmsChannelSendApiConfMapper;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendApiConfDomain;
import com.talvibex.laser.service.crms.domain.CrmsChannelSendApiConfReDomain;
import com.talvibex.laser.service.crms.model.CrmsChannelSendApiConf;
import com.talvibex.laser.service.crms.service.CrmsChannelSendApiConfService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调用渠道配置(CrmsChannelSendApiConf)服务实现
 */
public class CrmsChannelSendApiConfServiceImpl extends BaseServiceImpl implements CrmsChannelSendApiConfService {

    /**
     * Prefix for log messages and ApiException codes; each use appends the method name and often a
     * suffix such as ".ex", ".num" or ".null", so callers can tell a mapper exception from a wrong
     * row count or a missing row.
     */
    private static final String SYS_CODE = "service.crms.CrmsChannelSendApiConfServiceImpl";

    /**
     * Null until the setter runs; every database access in this class goes through this mapper.
     */
    private CrmsChannelSendApiConfMapper crmsChannelSendApiConfMapper;
    
    public void setCrmsChannelSendApiConfMapper(CrmsChannelSendApiConfMapper crmsChannelSendApiConfMapper) {
        this.crmsChannelSendApiConfMapper = crmsChannelSendApiConfMapper;
    }
    
    /**
     * Reads the current time from the database through the mapper, so timestamps follow the
     * database clock. On any failure it logs and returns null, which leaves gmtCreate and
     * gmtModified null on the saved record.
     */
    private Date getSysDate() {
        try {
            return this.crmsChannelSendApiConfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when valid and a message otherwise; callers reject the input when
     * the result is not blank. A null domain returns a fixed message at once, and a blank tenant
     * code appends its message with a trailing ";" so further checks could be added to the same
     * string.
     */
    private String checkChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain){
    	if(null == crmsChannelSendApiConfDomain){
    		return "参数为空";
    	}
    	String msg = "";
       if(StringUtils.isBlank(crmsChannelSendApiConfDomain.getTenantCode())){
    		msg += "TenantCode为空;";
       }
    	return msg;
    }
    
    /**
     * Fills defaults before insert: data state 0 when unset, gmtCreate only when the caller left
     * it null, gmtModified always overwritten. A blank code is replaced with one generated by the
     * inherited getNo, scoped by the record's tenant code.
     */
    private void setChannelSendApiConfDefault(CrmsChannelSendApiConf crmsChannelSendApiConf){
    	if(null == crmsChannelSendApiConf){
    		return;
    	}
        
        if(null == crmsChannelSendApiConf.getDataState()){
        	crmsChannelSendApiConf.setDataState(0);
        }
        // One date is read and reused so a new record gets identical create and modified times.
        Date date = getSysDate();
        if(null == crmsChannelSendApiConf.getGmtCreate()){
        	crmsChannelSendApiConf.setGmtCreate(date);
        }
        crmsChannelSendApiConf.setGmtModified(date);
        
        if(StringUtils.isBlank(crmsChannelSendApiConf.getChannelsendApiconfCode())){
        	crmsChannelSendApiConf.setChannelsendApiconfCode(
        	        this.getNo(null, "CrmsChannelSendApiConf", "crmsChannelSendApiConf", crmsChannelSendApiConf.getTenantCode())
        	        );
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query fails, so a failure and an empty
     * table look the same.
     */
    private int getChannelSendApiConfMaxCode(){
		int code = 0;
		try {
			code = this.crmsChannelSendApiConfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChannelSendApiConfMaxCode", e);
		}
		return code;
    }
    
    /**
     * The update path only refreshes the modified time; creation time, state and code stay as
     * copied from the loaded record and the domain.
     */
    private void setChannelSendApiConfUpdataDefault(CrmsChannelSendApiConf crmsChannelSendApiConf){
    	if(null == crmsChannelSendApiConf){
    		return;
    	}
    	
    	crmsChannelSendApiConf.setGmtModified(getSysDate());
    } 
    
    /**
     * A null model is a silent no-op. The insert's row count is not checked, and any mapper
     * exception is rethrown as ApiException with the cause kept.
     */
    private void saveChannelSendApiConfModel(CrmsChannelSendApiConf crmsChannelSendApiConf)
            throws ApiException {
        if (null == crmsChannelSendApiConf) {
            return;
        }
        try{
            this.crmsChannelSendApiConfMapper.insert(crmsChannelSendApiConf);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendApiConfModel.ex", e);
        }
        return;
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveChannelSendApiConfBatchModel(List<CrmsChannelSendApiConf> crmsChannelSendApiConfList)
            throws ApiException {
        if (null == crmsChannelSendApiConfList || crmsChannelSendApiConfList.isEmpty()) {
            return;
        }
        try{
            this.crmsChannelSendApiConfMapper.insertBatch(crmsChannelSendApiConfList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelSendApiConfBatchModel.ex", e);
        }
        return;
    }

    
    /**
     * Returns null for a null id, a missing row, or a mapper failure (which is only logged), so
     * callers cannot tell these apart.
     */
    private CrmsChannelSendApiConf getChannelSendApiConfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        CrmsChannelSendApiConf reCrmsChannelSendApiConf = null;
        try{
            reCrmsChannelSendApiConf = this.crmsChannelSendApiConfMapper.selectByPrimaryKey(channelsendApiconfId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendApiConfModelById", e);
        }
        return reCrmsChannelSendApiConf;
    }
    
    /**
     * Expects the map built by getChannelSendApiConfByCode with tenantCode and
     * channelsendApiconfCode; a null or empty map returns null without querying.
     */
    private CrmsChannelSendApiConf getChannelSendApiConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        CrmsChannelSendApiConf reCrmsChannelSendApiConf = null;
        try{
            reCrmsChannelSendApiConf = this.crmsChannelSendApiConfMapper.getByCode(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelSendApiConfModelByCode", e);
        }
        return reCrmsChannelSendApiConf;
    }

    /**
     * Requires exactly one deleted row: 0 (no match) or more than 1 both raise the ".num"
     * ApiException after the mapper has run.
     */
    private void delChannelSendApiConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try{
            num=this.crmsChannelSendApiConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelSendApiConfModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delChannelSendApiConfModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key; a null id is a silent
     * no-op.
     */
    private void deleteChannelSendApiConfModel(Integer channelsendApiconfId) 
            throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num=0;
        try{
            num = this.crmsChannelSendApiConfMapper.deleteByPrimaryKey(channelsendApiconfId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelSendApiConfModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteChannelSendApiConfModel.num");
        }
    }

    /**
     * Sends the whole model to updateByPrimaryKey and requires exactly one affected row.
     */
    private void updateChannelSendApiConfModel(CrmsChannelSendApiConf crmsChannelSendApiConf) throws ApiException {
        if (null == crmsChannelSendApiConf) {
            return;
        }
        int num=0;
        try{
            num = this.crmsChannelSendApiConfMapper.updateByPrimaryKey(crmsChannelSendApiConf);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelSendApiConfModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateChannelSendApiConfModel.num");
        }
    }
    
    /**
     * Builds the mapper parameters from the arguments, then merges paramMap last, so a paramMap
     * key with the same name replaces an argument: dataState 1 with paramMap {"dataState": 2}
     * sends 2. A null id or dataState returns silently. A row count of 0 raises ".null", but
     * counts above 1 are accepted.
     */
    private void updateStateChannelSendApiConfModel(Integer channelsendApiconfId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
        if (null == channelsendApiconfId || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int upNum=0;
        try{
            upNum=this.crmsChannelSendApiConfMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModel.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModel.null");
        }
        return;
    }
    
    /**
     * Same merge order and row-count rule as the update by id, keyed by tenant code and
     * configuration code. Here only a blank code or null dataState is skipped; the public caller
     * also rejects a blank tenant code.
     */
    private void updateStateChannelSendApiConfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState ) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int upNum=0;
        try{
            upNum=this.crmsChannelSendApiConfMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModelByCode.ex", e);
        }
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModelByCode.null");
        }
        return;
    }
    
    /**
     * On create the target is null and a new model is made; on update the target is the record
     * loaded from the database, so domain values are copied onto that fetched object and it is
     * returned.
     */
    private CrmsChannelSendApiConf makeChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain, CrmsChannelSendApiConf crmsChannelSendApiConf) {
        if (null == crmsChannelSendApiConfDomain) {
            return null;
        }
        if(null == crmsChannelSendApiConf){
            crmsChannelSendApiConf = new CrmsChannelSendApiConf();
        }
        try {
            // Properties are copied from the domain into the target object. A copy failure is
            // logged and rethrown as ApiException.
            BeanUtils.copyAllPropertys(crmsChannelSendApiConf, crmsChannelSendApiConfDomain);
            } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelSendApiConf", e);
            throw new ApiException(SYS_CODE + ".makeChannelSendApiConf.ex", e);
        } 
        return crmsChannelSendApiConf;
    }
    
    /**
     * Builds the response domain from a model; unlike makeChannelSendApiConf, a copy failure is
     * logged and yields null instead of an exception.
     */
    private CrmsChannelSendApiConfReDomain makeCrmsChannelSendApiConfReDomain(CrmsChannelSendApiConf crmsChannelSendApiConf) {
        if (null == crmsChannelSendApiConf) {
            return null;
        }
        CrmsChannelSendApiConfReDomain reDomain = new CrmsChannelSendApiConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, crmsChannelSendApiConf);
            } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCrmsChannelSendApiConfReDomain", e);
            return null;
        } 
        return reDomain;
    }
    
    /**
     * Passes the caller's map straight to the mapper query; returns null when the query fails.
     */
    private List<CrmsChannelSendApiConf> queryChannelSendApiConfModelPage(Map<String, Object> map) {
        List<CrmsChannelSendApiConf> list = null;
        try{
            list = this.crmsChannelSendApiConfMapper.query(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelSendApiConfModel", e);
        }
        return list;
    }
    
    /**
     * Uses the same map as the page query; returns 0 when counting fails.
     */
    private int countChannelSendApiConf(Map<String, Object> map) {
        int count=0;
        try{
            count = this.crmsChannelSendApiConfMapper.count(map);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelSendApiConf", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validates, builds a fresh model, and applies defaults, but
     * does not insert. Invalid input throws ApiException carrying the check message.
     */
    private CrmsChannelSendApiConf createCrmsChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain) {
        String checkStr = this.checkChannelSendApiConf(crmsChannelSendApiConfDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".saveChannelSendApiConf.checkChannelSendApiConf", checkStr);
        }
        CrmsChannelSendApiConf crmsChannelSendApiConf = makeChannelSendApiConf(crmsChannelSendApiConfDomain, null);
        this.setChannelSendApiConfDefault(crmsChannelSendApiConf);
        return crmsChannelSendApiConf;
    }
    
    /**
     * Returns the record's code, either the one supplied or the one generated during defaulting.
     */
    @Override
    public String saveChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain) throws ApiException {
        CrmsChannelSendApiConf crmsChannelSendApiConf = this.createCrmsChannelSendApiConf(crmsChannelSendApiConfDomain);
        this.saveChannelSendApiConfModel(crmsChannelSendApiConf);
        return crmsChannelSendApiConf.getChannelsendApiconfCode();
    }
    
    /**
     * Every element is validated and built before the single batch insert, so one invalid element
     * throws before anything is written. The returned value is the code of the last element in
     * list order, not a computed maximum: codes A, B, C return C. A null or empty list returns
     * null.
     */
    @Override
    public String saveChannelSendApiConfBatch(List<CrmsChannelSendApiConfDomain> crmsChannelSendApiConfDomainList) throws ApiException {
        if (null == crmsChannelSendApiConfDomainList || crmsChannelSendApiConfDomainList.isEmpty()) {
            return null;
        }
        List<CrmsChannelSendApiConf> crmsChannelSendApiConfList = new ArrayList<CrmsChannelSendApiConf>();
        String maxCode = "";
        for(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain:crmsChannelSendApiConfDomainList){
            CrmsChannelSendApiConf crmsChannelSendApiConf = this.createCrmsChannelSendApiConf(crmsChannelSendApiConfDomain) ;
            maxCode = crmsChannelSendApiConf.getChannelsendApiconfCode();
            crmsChannelSendApiConfList.add(crmsChannelSendApiConf);
        }
        this.saveChannelSendApiConfBatchModel(crmsChannelSendApiConfList);
        return maxCode;
    }

    /**
     * Only a null id is checked here; a null dataState is skipped silently by the helper.
     */
    @Override
    public void updateChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	if (null == channelsendApiconfId ) {
            return;
        }
    	this.updateStateChannelSendApiConfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    	
    }

    /**
     * Both tenant code and configuration code must be non-blank, otherwise the call returns
     * without updating anything.
     */
    @Override
    public void updateChannelSendApiConfStateByCode(String tenantCode,String channelsendApiconfCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelsendApiconfCode)  || StringUtils.isBlank(tenantCode) ) {
            return;
        }
    	this.updateStateChannelSendApiConfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramMap);
    }

    /**
     * The check runs first, so a null domain is rejected before its id is read.
     */
    @Override
    public void updateChannelSendApiConf(CrmsChannelSendApiConfDomain crmsChannelSendApiConfDomain) throws ApiException {
        String checkStr = this.checkChannelSendApiConf(crmsChannelSendApiConfDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updateChannelSendApiConf.checkChannelSendApiConf", checkStr);
        }
        // A null id or a missing row both lead to the ".null" ApiException below.
        CrmsChannelSendApiConf oldCrmsChannelSendApiConf = this.getChannelSendApiConfModelById(crmsChannelSendApiConfDomain.getChannelsendApiconfId());
        if (null == oldCrmsChannelSendApiConf) {
            throw new ApiException(SYS_CODE + ".updateChannelSendApiConf.null", "数据为空");
        }
        CrmsChannelSendApiConf crmsChannelSendApiConf = this.makeChannelSendApiConf(crmsChannelSendApiConfDomain,oldCrmsChannelSendApiConf);
        // Defaults are applied after the copy, so any modified time sent in the domain is replaced
        // by the database time.
        this.setChannelSendApiConfUpdataDefault(crmsChannelSendApiConf);
        this.updateChannelSendApiConfModel(crmsChannelSendApiConf);
    }

    /**
     * Same result as the id lookup helper, including null on a mapper failure.
     */
    @Override
    public CrmsChannelSendApiConf getChannelSendApiConf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        return getChannelSendApiConfModelById(channelsendApiconfId);
    }

    @Override
    public void deleteChannelSendApiConf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return ;
        }
        // Throws when the delete does not affect exactly one row, so deleting a missing id is an
        // error rather than a no-op.
        this.deleteChannelSendApiConfModel(channelsendApiconfId);
    }

	/**
	 * Runs the list query and the count query as two separate calls with the same map, so paging
	 * keys in the map reach the mapper but PageTools gets only the record count. Failures give a
	 * null list and a count of 0 rather than an exception.
	 */
	@Override
	public QueryResult<CrmsChannelSendApiConf> queryChannelSendApiConfPage(Map<String, Object> paramMap) {
		List<CrmsChannelSendApiConf> list = this.queryChannelSendApiConfModelPage(paramMap);
    	QueryResult<CrmsChannelSendApiConf> result = new QueryResult<CrmsChannelSendApiConf>();
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(this.countChannelSendApiConf(paramMap));
    	result.setPageTools(pageTools);
    	result.setList(list);
    	return result;
	}
    
    @Override
    public CrmsChannelSendApiConf getChannelSendApiConfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
    	// Both keys are required, so the same configuration code cannot be read across tenants;
    	// blank input returns null.
    	if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelSendApiConfModelByCode(map);
    }

    @Override
    public void deleteChannelSendApiConfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
    	// Blank keys return silently, while a non-blank pair that does not delete exactly one row
    	// throws.
    	if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
    	this.delChannelSendApiConfModelByCode(map);
    }

}
