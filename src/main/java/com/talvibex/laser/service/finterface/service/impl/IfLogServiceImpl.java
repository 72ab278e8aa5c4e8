/*
 * Implements the log service over IfLogMapper with the same flow for each write: validate the
 * IfLogDomain, copy it into an IfLog model, set defaults, then issue one mapper call.
 * setIfLogMapper must be called before use, since every helper reads the mapper field. Lookups and
 * counts catch mapper errors, log them and return null or 0. Inserts, updates and deletes rethrow
 * those errors as ApiException, with codes starting with SYS_CODE.
 */
package com.talvibex.laser.service.finterface.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.dao.IfLogMapper;
import com.talvibex.laser.service.finterface.domain.IfLogDomain;
import com.talvibex.laser.service.finterface.model.IfLog;
import com.talvibex.laser.service.finterface.service.IfLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfLogServiceImpl extends BaseServiceImpl implements IfLogService {
	public static final String SYS_CODE = "if.IfLogServiceImpl";

	private IfLogMapper ifLogMapper;
	public void setIfLogMapper(IfLogMapper ifLogMapper) {
		this.ifLogMapper = ifLogMapper;
	}
    /**
     * Database time from selectSysDate; after a logged failure it is null, and that null flows
     * into gmtCreate or gmtModified.
     */
    private Date getSysDate(){
    	try{
    		return ifLogMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
 	/**
 	 * An empty string means valid; only a null domain yields a message, which saveLog and
 	 * updateLog turn into an ApiException.
 	 */
 	private String checkLog(IfLogDomain ifLogDomain){
		String rstr="";
		if(null==ifLogDomain){
			return "参数为空";
		}
		
		return rstr;
	}
 	
    /**
     * Insert defaults: dataState 0 and gmtCreate only if unset, gmtModified always reset, and
     * logCode generated by createUUIDString only when blank.
     */
    private void setLogDefault(IfLog ifLog){
    	if(null==ifLog){
    		return;
    	}
    	if(null == ifLog.getDataState()){
    		ifLog.setDataState(0);
    	}
    	if(null == ifLog.getGmtCreate()){
    		ifLog.setGmtCreate(this.getSysDate());
    	}
    	ifLog.setGmtModified(this.getSysDate());
    	if(StringUtils.isBlank(ifLog.getLogCode())){
    		ifLog.setLogCode(this.createUUIDString());
    	}
    }
 	
	/**
	 * 0 is returned both when the mapper fails and when it yields 0.
	 */
	private int getLogMaxCode(){
	    	try {
	    		return ifLogMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".getLogMaxCode", e);
				return 0;
			}
	}
    
    private void setLogUpdataDefault(IfLog ifLog){
    	if(null==ifLog){
    		return;
    	}
    	ifLog.setGmtModified(this.getSysDate());
    }
    
    private void saveLogModel(IfLog ifLog) throws ApiException {
    	if(null==ifLog){
    		return;
    	}
    	try{
    		ifLogMapper.insert(ifLog);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveLogModel.ex",e);
    	}
    }
    
    /**
     * Null comes back alike for a null id, a missing row or a mapper error.
     */
    private IfLog getLogModelById(Integer logId) {
    	if(null == logId){
    		return null;
    	}
    	try{
    		return	ifLogMapper.selectByPrimaryKey(logId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getLogModelById", e);
    		return null;
    	}
    }
    
    /**
     * Null or empty criteria return null without calling the mapper.
     */
    public IfLog getLogModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
    	try{
    		return	ifLogMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getLogModelByCode", e);
    		return null;
    	}
    }
    
    /**
     * Exactly one row must be removed; any other count throws the .num ApiException, mapper errors
     * throw .ex, and null or empty criteria do nothing.
     */
    public void delLogModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
    	try{
    		num = ifLogMapper.delByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".delLogModelByCode.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".delLogModelByCode.num");
    	}
    }  
    
    /**
     * Primary-key delete with the same exactly-one-row check; a null id is ignored.
     */
    private void deleteLogModel(Integer logId) throws ApiException {
    	if(null == logId){
    		return ;
    	}
    	int num=0;
    	try{
    		num = ifLogMapper.deleteByPrimaryKey(logId);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteLogModel.ex",e);
    	}
    	if(1!=num){
    		throw new ApiException(SYS_CODE+".deleteLogModel.num");
    	}
    }
    
    private void updateLogModel(IfLog ifLog) throws ApiException {
    	if(null == ifLog){
    		return ;
    	}
    	try{
    		ifLogMapper.updateByPrimaryKeySelective(ifLog);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateLogModel.ex",e);
    	}
    }
    
    /**
     * Passes logId, dataState and oldDataState to the mapper under those keys; an affected count
     * of 0 or less throws .null. A null logId or dataState returns without updating.
     */
    private void updateStateLogModel(Integer logId,Integer dataState,Integer oldDataState) throws ApiException {
    	if(null == logId || null == dataState){
    		return;
    	}
    	Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("logId", logId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
    	int num=0;
    	try{
    		num = ifLogMapper.updateStateByPrimaryKey(paramMap);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateLogModel.ex",e);
    	}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateLogModel.null");
    	}
    }
    /**
     * A null target means insert, so a new IfLog is created; otherwise the domain is copied onto
     * the loaded row. Returns null for a null domain or a failed copy.
     */
    private IfLog makeLog(IfLogDomain ifLogDomain, IfLog ifLog) {
    	if(null == ifLogDomain){
    		return null;
    	}
      	if(null == ifLog){
    		ifLog = new IfLog();
    	}
    	try{
    		BeanUtils.copyAllPropertys(ifLog,ifLogDomain);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeLog", e);
    		return null;
    	}
    	return ifLog;
    }
    
    
    private List<IfLog> queryLogModelPage(Map<String, Object> parammap) {
        try {
        	List<IfLog> list=ifLogMapper.query(parammap);
        	return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryLogModel", e);
			return null;
		}
 	
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countLog(Map<String, Object> map) {
    	int count=0;
    	try {
    		count=ifLogMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countLog", e);
		}
    	return count;
    }
    
    /**
     * Returns the stored logCode, which is the generated UUID when the domain left it blank.
     */
    @Override
    public String saveLog(IfLogDomain ifLogDomain) throws ApiException {
 		String checkStr=this.checkLog(ifLogDomain) ;
  		if (StringUtils.isNotBlank(checkStr)) {
 			throw new ApiException(SYS_CODE+".saveLog.checkLog",checkStr);
 		}
    	IfLog ifLog = makeLog(ifLogDomain, null);
        	this.setLogDefault(ifLog);
	    saveLogModel(ifLog);
	    return ifLog.getLogCode();
    }
    
     @Override
    public void updateLogState(Integer logId,Integer dataState,Integer oldDataState) throws ApiException {
    	updateStateLogModel(logId,dataState, oldDataState);
    }
    
    /**
     * Reads the existing row by logId before merging, so an unknown id fails with .null and
     * nothing is written.
     */
    @Override
	public void updateLog(IfLogDomain ifLogDomain) throws ApiException {
    	
 		String checkStr=this.checkLog(ifLogDomain) ;
  		if (StringUtils.isNotBlank(checkStr)) {
 			throw new ApiException(SYS_CODE+".updateLog.checkLog",checkStr);
 		}
    	IfLog oldIfLog = this.getLogModelById(ifLogDomain.getLogId());
    	if(null == oldIfLog){
    		throw new ApiException(SYS_CODE+".updateLog.null","数据为空");
    	}
    	IfLog ifLog = makeLog(ifLogDomain, oldIfLog);
       	this.setLogUpdataDefault(ifLog);
		updateLogModel(ifLog);
     }
    @Override
	public IfLog getLog(Integer logId) {
    	return this.getLogModelById(logId);
	}
	
     @Override
	public void deleteLog(Integer logId) throws ApiException {
		deleteLogModel(logId);
	}

	/**
	 * List and count run against the same map; a failed query leaves the list null while the count
	 * can still be set.
	 */
	@Override
	public QueryResult<IfLog> queryLogPage(Map<String, Object> map) {
		
     	List<IfLog> ifLogList=this.queryLogModelPage(map);
		QueryResult<IfLog> rs = new QueryResult<IfLog>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countLog(map));
		rs.setPageTools(pt);
		rs.setList(ifLogList);
	    return  rs;
	}
	
	
		/**
		 * Delegates to getLogModelByCode, so empty criteria give null.
		 */
		@Override
	public IfLog getLogByCode(Map<String, Object> map) {
        return this.getLogModelByCode(map);
    }
    
    @Override
    public void delLogByCode(Map<String, Object> map) throws ApiException {
        delLogModelByCode(map);
    }
	
}
