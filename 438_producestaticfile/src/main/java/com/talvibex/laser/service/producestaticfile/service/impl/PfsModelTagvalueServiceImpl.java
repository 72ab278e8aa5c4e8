/*
 * Stores, changes and deletes model tag-value rows through the mapper and writes each saved row as
 * JSON into the distributed cache map "PfsModelTagvalue-member", keyed by channel code, member
 * code and tenant code joined with hyphens. Public methods validate input, copy the domain object
 * onto a row, fill timestamps from database time, write through the mapper and then update or
 * remove the matching cache entry. Write failures are rethrown as ApiException, while read
 * failures are logged and turn into null or zero. loadcache rebuilds the whole cache map from rows
 * whose data state is 0.
 */
package com.talvibex.laser.service.producestaticfile.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.producestaticfile.dao.PfsModelTagvalueMapper;
import com.talvibex.laser.service.producestaticfile.domain.PfsModelTagvalueDomain;
import com.talvibex.laser.service.producestaticfile.model.PfsModelTagvalue;
import com.talvibex.laser.service.producestaticfile.service.PfsModelTagvalueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PfsModelTagvalueServiceImpl extends BaseServiceImpl implements PfsModelTagvalueService {
	/**
	 * Prefix for every log message and ApiException code raised in this class.
	 */
	private static final String SYS_CODE = "pfs.PfsModelTagvalueServiceImpl";
    /**
     * Injected through the setter; every data path goes through it, so it must be set before any
     * service call.
     */
    private PfsModelTagvalueMapper pfsModelTagvalueMapper;
    public void setPfsModelTagvalueMapper(PfsModelTagvalueMapper pfsModelTagvalueMapper) {
        this.pfsModelTagvalueMapper = pfsModelTagvalueMapper;
    }
    /**
     * Current time comes from the database, not the JVM clock; on failure it logs and returns
     * null, so timestamps can end up null.
     */
    private Date getSysDate(){
    	try{
    		return this.pfsModelTagvalueMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Only a null argument fails; otherwise the empty string is returned, which callers treat as a
     * pass because they test isNotBlank.
     */
    private String checkModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain){
    	if(null == pfsModelTagvalueDomain){
    		return "参数为空";
    	}
    	String msg="";
    	return msg;
    }
    /**
     * Defaults for a new row: state 0 and creation time only when absent, modification time always
     * overwritten, and a UUID code when the code is blank. Each getSysDate call is a separate
     * query.
     */
    private void setModelTagvalueDefault(PfsModelTagvalue pfsModelTagvalue){
    	if(null == pfsModelTagvalue){
    		return;
    	}
    	if(null == pfsModelTagvalue.getDataState()){
    		pfsModelTagvalue.setDataState(0);
    	}
    	if(null == pfsModelTagvalue.getGmtCreate()){
    		pfsModelTagvalue.setGmtCreate(this.getSysDate());
    	}
    	pfsModelTagvalue.setGmtModified(this.getSysDate());
    	if(StringUtils.isBlank(pfsModelTagvalue.getModelTagvalueCode())){
			pfsModelTagvalue.setModelTagvalueCode(createUUIDString());
		}
    }
    /**
     * A mapper failure is logged and 0 is returned.
     */
    private int getModelTagvalueMaxCode(){
        int code = 0;
        try {
            code = this.pfsModelTagvalueMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getModelTagvalueMaxCode", e);
        }
        return code;
    }
    /**
     * Updates only refresh the modification time and keep every other stored value.
     */
    private void setModelTagvalueUpdataDefault(PfsModelTagvalue pfsModelTagvalue){
    	if(null == pfsModelTagvalue){
    		return;
    	}
    	pfsModelTagvalue.setGmtModified(this.getSysDate());
    }
    private void saveModelTagvalueModel(PfsModelTagvalue pfsModelTagvalue) throws ApiException{
    	if(null == pfsModelTagvalue){
    		return;
    	}
    	try {
    		this.pfsModelTagvalueMapper.insert(pfsModelTagvalue);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".saveModelTagvalueModel.ex",e);
    	}
    }
    /**
     * An empty or null list returns early, so the mapper never receives an empty batch.
     */
    private void saveModelTagvalueModelBatch(List<PfsModelTagvalue> pfsModelTagvalueList) throws ApiException{
    	if(null == pfsModelTagvalueList || pfsModelTagvalueList.isEmpty()){
    		return;
    	}
    	try {
    		this.pfsModelTagvalueMapper.insertBatch(pfsModelTagvalueList);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+".saveModelTagvalueModelBatch.ex",e);
    	}
    }
    /**
     * Errors are logged and give null, so callers cannot tell a missing row from a failed read.
     */
    private PfsModelTagvalue getModelTagvalueModelById(Integer modelTagvalueId) {
    	if(null == modelTagvalueId){
    		return null;
    	}
    	try {
    		return this.pfsModelTagvalueMapper.selectByPrimaryKey(modelTagvalueId);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".getModelTagvalueModelById", e);
			return null;
    	}
    }
    public PfsModelTagvalue getModelTagvalueModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
    		return null;
    	}
    	try {
    		return this.pfsModelTagvalueMapper.getByCode(map);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".getModelTagvalueModelByCode", e);
			return null;
    	}
	}
    /**
     * Exactly one deleted row is required; zero or several matches raise the ".num" code after the
     * delete call has run.
     */
    public void delModelTagvalueModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return;
    	}
    	int num=0;
    	try {
    		num=this.pfsModelTagvalueMapper.delByCode(map);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delModelTagvalueModelByCode.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delModelTagvalueModelByCode.num");
    	}
    }
    /**
     * The affected count is not checked, so a model code with no rows is accepted.
     */
    private void delModelTagvalueModelByModelCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
    		return;
    	}
    	try {
    		this.pfsModelTagvalueMapper.delByModelCode(map);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delModelTagvalueModelByModelCode.ex",e);
    	}
    }
    /**
     * As with delete by code, any count other than one raises the ".num" code.
     */
    private void deleteModelTagvalueModel(Integer modelTagvalueId) throws ApiException{
    	if(null == modelTagvalueId){
    		return;
    	}
    	int num=0;
    	try {
    		num=this.pfsModelTagvalueMapper.deleteByPrimaryKey(modelTagvalueId);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteModelTagvalueModel.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deleteModelTagvalueModel.num");
    	}
    }
    /**
     * The affected row count is not checked here, unlike the delete helpers.
     */
    private void updateModelTagvalueModel(PfsModelTagvalue pfsModelTagvalue) throws ApiException{
    	if(null == pfsModelTagvalue){
    		return;
    	}
    	try {
    		this.pfsModelTagvalueMapper.updateByPrimaryKeySelective(pfsModelTagvalue);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateModelTagvalueModel.ex",e);
    	}
    }
    /**
     * oldDataState goes into the map even when null; zero updated rows raises the ".null" code.
     */
    private void updateStateModelTagvalueModel(Integer modelTagvalueId,Integer dataState,Integer oldDataState) throws ApiException{
    	if(null == modelTagvalueId || null==dataState){
    		return;
    	}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("modelTagvalueId", modelTagvalueId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int num=0;
    	try {
    		num=this.pfsModelTagvalueMapper.updateStateByPrimaryKey(map);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateModelTagvalueModel.ex",e);
    	}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateModelTagvalueModel.null");
    	}
    }
    /**
     * Domain properties are copied onto the given row, an existing one for updates or a new one
     * for saves; a copy failure is logged and yields null.
     */
    private PfsModelTagvalue makeModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain ,PfsModelTagvalue pfsModelTagvalue){
    	if(null == pfsModelTagvalueDomain){
    		return null;
    	}
    	if(null == pfsModelTagvalue){
    		pfsModelTagvalue = new PfsModelTagvalue();
    	}
    	try {
    		BeanUtils.copyAllPropertys(pfsModelTagvalue , pfsModelTagvalueDomain);
    		return pfsModelTagvalue;
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE+".makeModelTagvalue", e);
    	}  
    	return null;
    }
    
    /**
     * A failed query returns null, not an empty list, which lets loadcache tell the two apart.
     */
    private List<PfsModelTagvalue> queryModelTagvalueModelPage(Map<String, Object> parammap){
    	try {
    		return this.pfsModelTagvalueMapper.query(parammap);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryModelTagvalueModel", e);
			return null;
    	}
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countModelTagvalue(Map<String, Object> parammap) {
		int count = 0;
		try {
			count = this.pfsModelTagvalueMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countModelTagvalue", e);
		}
		return count;
	}
    
	/**
	 * Validates and builds the row, inserts it, caches it and returns its code, which may be a
	 * generated UUID.
	 */
	@Override
	public String saveModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws ApiException{
		PfsModelTagvalue pfsModelTagvalue=this.saveMakeModel(pfsModelTagvalueDomain);
		this.saveModelTagvalueModel(pfsModelTagvalue);
		this.udateCache(pfsModelTagvalue);
		return pfsModelTagvalue.getModelTagvalueCode();
	}
	/**
	 * Shared by single and batch saves, so both apply the same check and defaults.
	 */
	private PfsModelTagvalue saveMakeModel(PfsModelTagvalueDomain pfsModelTagvalueDomain){
		String msg=this.checkModelTagvalue(pfsModelTagvalueDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveModelTagvalue.checkModelTagvalue", msg);
		}
		PfsModelTagvalue pfsModelTagvalue=this.makeModelTagvalue(pfsModelTagvalueDomain,null);
		this.setModelTagvalueDefault(pfsModelTagvalue);
		return pfsModelTagvalue;
	}
	@Override
	public void saveModelTagvalueBatch(List<PfsModelTagvalueDomain> pfsModelTagvalueDomainList) throws ApiException{
		if(null == pfsModelTagvalueDomainList || pfsModelTagvalueDomainList.isEmpty()){
    		return;
    	}
		List<PfsModelTagvalue> pfsModelTagvalueList=new ArrayList<PfsModelTagvalue>();
		String tenantCode="";
		String modelCode="";
		for (PfsModelTagvalueDomain pfsModelTagvalueDomain : pfsModelTagvalueDomainList) {
			pfsModelTagvalueList.add(this.saveMakeModel(pfsModelTagvalueDomain));
			modelCode=pfsModelTagvalueDomain.getModelCode();
			tenantCode=pfsModelTagvalueDomain.getTenantCode();
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("modelCode", modelCode);
		this.delModelTagvalueModelByModelCode(map);
		this.saveModelTagvalueModelBatch(pfsModelTagvalueList);
		for (PfsModelTagvalue pfsModelTagvalue : pfsModelTagvalueList) {
			this.udateCache(pfsModelTagvalue);
		}
	}
	@Override
	public void updateModelTagvalueState(Integer modelTagvalueId,Integer dataState,Integer oldDataState) throws ApiException{
		this.updateStateModelTagvalueModel(modelTagvalueId, dataState, oldDataState);
		PfsModelTagvalue pfsModelTagvalue=this.getModelTagvalueModelById(modelTagvalueId);
		if(null != pfsModelTagvalue && Integer.valueOf(0).equals(pfsModelTagvalue.getDataState())){
			udateCache(pfsModelTagvalue);
		}else{
			delCache(pfsModelTagvalue);
		}
	}
	@Override
	public void updateModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) throws ApiException {
		String msg=this.checkModelTagvalue(pfsModelTagvalueDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateModelTagvalue.checkModelTagvalue", msg);
		}
		PfsModelTagvalue oldPfsModelTagvalue=this.getModelTagvalueModelById(pfsModelTagvalueDomain.getModelTagvalueId());
        if(null == oldPfsModelTagvalue){
        	throw new ApiException(SYS_CODE+".updateModelTagvalue.null", "数据为空");
        }
        PfsModelTagvalue pfsModelTagvalue=this.makeModelTagvalue(pfsModelTagvalueDomain,oldPfsModelTagvalue);
        this.setModelTagvalueUpdataDefault(pfsModelTagvalue);
        this.updateModelTagvalueModel(pfsModelTagvalue);
        this.udateCache(pfsModelTagvalue);
	}
	@Override
	public PfsModelTagvalue getModelTagvalue(Integer modelTagvalueId){
		return this.getModelTagvalueModelById(modelTagvalueId);
	}
	@Override
	public void deleteModelTagvalue(Integer modelTagvalueId) throws ApiException{
		PfsModelTagvalue pfsModelTagvalue=this.getModelTagvalueModelById(modelTagvalueId);
		this.deleteModelTagvalueModel(modelTagvalueId);
		this.delCache(pfsModelTagvalue);
	}
	@Override
	public QueryResult<PfsModelTagvalue> queryModelTagvaluePage(Map<String, Object> map) {
		List<PfsModelTagvalue> pfsModelTagvalueList=this.queryModelTagvalueModelPage(map);
		QueryResult<PfsModelTagvalue> queryResult = new QueryResult<PfsModelTagvalue>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countModelTagvalue(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(pfsModelTagvalueList);
		return queryResult;
	}
	@Override
	public PfsModelTagvalue getModelTagvalueByCode(Map<String, Object> map){
		return this.getModelTagvalueModelByCode(map);
	}
	@Override
	public void delModelTagvalueByCode(Map<String, Object> map)throws ApiException{
		PfsModelTagvalue pfsModelTagvalue=this.getModelTagvalueModelByCode(map);
		this.delModelTagvalueModelByCode(map);
		this.delCache(pfsModelTagvalue);
	}
	/**
	 * Key example: channel null, member "M1", tenant "T1" gives "-M1-T1". The null channel is
	 * replaced on the row itself, so the stored JSON also shows "". A null member or tenant
	 * appears as the text "null".
	 */
	private void udateCache(PfsModelTagvalue pfsModelTagvalue){
		if(null==pfsModelTagvalue){
			return;
		}
		if(null==pfsModelTagvalue.getChannelCode()){
			pfsModelTagvalue.setChannelCode("");
		}
		DisUtil.setMap("PfsModelTagvalue-member", pfsModelTagvalue.getChannelCode()+"-"+pfsModelTagvalue.getMemberCode()+"-"+pfsModelTagvalue.getTenantCode(), JsonUtil.buildNormalBinder().toJson(pfsModelTagvalue));
	}
	/**
	 * Builds the key exactly as udateCache does, so a removal matches the earlier put.
	 */
	private void delCache(PfsModelTagvalue pfsModelTagvalue){
		if(null==pfsModelTagvalue){
			return;
		}
		if(null==pfsModelTagvalue.getChannelCode()){
			pfsModelTagvalue.setChannelCode("");
		}
		DisUtil.delMap("PfsModelTagvalue-member", new String[]{pfsModelTagvalue.getChannelCode()+"-"+pfsModelTagvalue.getMemberCode()+"-"+pfsModelTagvalue.getTenantCode()});
	}
	@Override
	public void loadcache(){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("dataState", 0);
		List<PfsModelTagvalue> pfsModelTagvalueList=this.queryModelTagvalueModelPage(map);
		// A failed query returns null, and the existing cache is then kept as it is.
		if(null == pfsModelTagvalueList){
			return;
		}
		if(ListUtil.isEmpty(pfsModelTagvalueList)){
			// When no active rows exist, the map name goes to DisUtil.delVer instead of an empty
			// map being written.
			DisUtil.delVer("PfsModelTagvalue-member");
			return;
		}
		Map<String,String> memmap=new HashMap<String,String>();
		for (PfsModelTagvalue pfsModelTagvalue : pfsModelTagvalueList) {
			if(null==pfsModelTagvalue.getChannelCode()){
				pfsModelTagvalue.setChannelCode("");
			}
			// Rows that build the same key overwrite each other here, so the last one in query
			// order wins.
			memmap.put(pfsModelTagvalue.getChannelCode()+"-"+pfsModelTagvalue.getMemberCode()+"-"+pfsModelTagvalue.getTenantCode(), JsonUtil.buildNormalBinder().toJson(pfsModelTagvalue));
		}
		// The whole map is written in a single call, not one entry at a time as in udateCache.
		DisUtil.setMap("PfsModelTagvalue-member", memmap);
	}
	
}
