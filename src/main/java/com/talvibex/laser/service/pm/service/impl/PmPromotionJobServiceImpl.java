/*
 * Stores, updates, looks up, deletes and pages promotion job records through an injected mapper,
 * turning domain objects into model rows by copying properties. Saves run through
 * createPmPromotionJob, which validates the tenant code, copies the fields and fills defaults
 * before the insert. Updates load the existing row by id, lay the domain fields over it and write
 * it back. The mapper must be set through the setter before any public method is called. Write and
 * delete helpers turn mapper errors into ApiException, while the lookup helpers log the error and
 * return null.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionJobMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionJobDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionJobReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionJob;
import com.talvibex.laser.service.pm.service.PmPromotionJobService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionJobServiceImpl extends BaseServiceImpl  implements PmPromotionJobService{
	/**
	 * Prefix for every log message and ApiException code raised here, so each error names this
	 * class and the helper that failed.
	 */
	private static final String SYS_CODE = "pm.PROMOTION.PmPromotionJobServiceImpl";

    /**
     * Stays null until setPromotionJobMapper is called, and every helper below calls it.
     */
    private PmPromotionJobMapper pmPromotionJobMapper;
    

	public void setPmPromotionJobMapper(PmPromotionJobMapper pmPromotionJobMapper) {
		this.pmPromotionJobMapper = pmPromotionJobMapper;
	}
	
	/**
	 * Takes the current time from the database rather than the JVM clock; on any error it logs and
	 * returns null, so a new row's gmtCreate can end up null.
	 */
	private Date getSysDate(){
    	try{
    		return pmPromotionJobMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }
	
	 // 检查参数
	 private String checkPromotionJob(PmPromotionJobDomain pmPromotionJobDomain){
		 // An empty result means the input is valid; callers reject on any non-blank message. A
		 // null domain returns "参数为空" at once, and a blank tenant code appends "TenantCode为空;".
		 String messageString="";
		 if (null == pmPromotionJobDomain){
			 messageString+="参数为空";
			 return messageString;
		 }
	     if (StringUtils.isBlank(pmPromotionJobDomain.getTenantCode())){
	    	 messageString=messageString+"TenantCode为空;";
	    	 }
        return messageString;
	}
	
	// 设置参数默认值
	private void setPromotionJobDefault(PmPromotionJob pmPromotionJob){
		if (null == pmPromotionJob){
			return;
		}
		
    	// Each default is applied only when the field is still null or blank, so values copied
    	// from the caller win: a supplied pjobCode "A1" is kept, and a blank one is replaced by a
    	// generated UUID string.
    	if (null == pmPromotionJob.getDataState()){
    		pmPromotionJob.setDataState(0);
    		}
    	if (null == pmPromotionJob.getGmtCreate()){
    		pmPromotionJob.setGmtCreate(this.getSysDate());
    		}
    	if (StringUtils.isBlank(pmPromotionJob.getPjobCode())){
    		pmPromotionJob.setPjobCode(this.createUUIDString());
    	}
   }
    
    // 获取代码最大值
    private int getPromotionJobMaxCode() {
    	// Returns the mapper's maximum code, or 0 after logging if the query fails, so a failure
    	// looks like an empty table.
    	int getCode = 0;
		try{
			return this.pmPromotionJobMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getPromotionJobMaxCode", e);
            return getCode;
        }
    }
    
	
	// 设置修改的默认值
	private void setPromotionJobUpdataDefault(PmPromotionJob pmPromotionJob){
		if (null == pmPromotionJob){
			return;
		}
   }
	
	//保存
    private void savePromotionJobModel(PmPromotionJob pmPromotionJob)throws ApiException{
    	// A null model is skipped without inserting and without any error.
    	if (null == pmPromotionJob){
    		return;
    	}
        try{
        	this.pmPromotionJobMapper.insert(pmPromotionJob);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePromotionJobModel.ex", e);  
        }
    }
    //批量保存
    private void savePromotionJobBatchModel(List<PmPromotionJob> pmPromotionJobList) throws ApiException{
    	// A null or empty list is skipped, so no insert is issued and nothing is thrown.
    	if (null == pmPromotionJobList || pmPromotionJobList.isEmpty()){
    		return;
    	}
    	try{
    		this.pmPromotionJobMapper.insertBatch(pmPromotionJobList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savePromotionJobBatchModel.ex", e);
        }
    }
    // 根据ID查询
    private PmPromotionJob getPromotionJobModelById(Integer pjobId){
    	// Returns null for a null id, for a missing row and for a mapper error (logged), so
    	// callers cannot tell these cases apart.
    	if (null == pjobId){
    		return null;
    	}
    	try{
    		return this.pmPromotionJobMapper.selectByPrimaryKey(pjobId);
        }catch(Exception e){
        	this.logger.error(SYS_CODE + ".getPromotionJobModelById", e);
            return null;
        }
    }
    // 根据code查询
    private PmPromotionJob getPromotionJobModelByCode(Map<String,Object> map){
    	// A null or empty map returns null without querying.
    	if (null == map || map.isEmpty()){
    		return null;
    	}
    	try{
    		return this.pmPromotionJobMapper.getByCode(map);
        }catch(Exception e){
        	this.logger.error(SYS_CODE + ".getPromotionJobModelByCode", e);
            return null;
        }
    }    
    // 根据code删除
  	private void delPromotionJobModelByCode(Map<String,Object> map) {
  		if (null == map || map.isEmpty()){
    		return;
    	}
      	// The delete must hit exactly one row: zero (not found) or more than one both raise the
      	// ".num" ApiException after the statement has already run.
      	int delResult=0;
   		try{
   			delResult=this.pmPromotionJobMapper.delByCode(map);
   		}catch(Exception e){
           throw new ApiException(SYS_CODE + ".delPromotionJobModelByCode.ex", e);
   		}
           if (1!=delResult){
           	throw new ApiException(SYS_CODE + ".delPromotionJobModelByCode.num");
           }
   	}

    private void deletePromotionJobModel(Integer pjobId) throws ApiException{
        if (null == pjobId){
        	return;
        }
        int delResult=0;
        try{
        	delResult=this.pmPromotionJobMapper.deleteByPrimaryKey(pjobId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deletePromotionJobModel.ex", e);
        }
        // Same exactly-one-row rule as the delete by code, with a null id skipped silently.
        if (1!=delResult){
        	throw new ApiException(SYS_CODE + ".deletePromotionJobModel.num");
        }
    } 

    /**
	 * 更新
	 * @param pmPromotionJob
	 * @throws ApiException
	 */
	private void updatePromotionJobModel(PmPromotionJob pmPromotionJob)
			throws ApiException {
    	if (null == pmPromotionJob){
    		return;
    	}
		// The update must report exactly one changed row, otherwise ".num" is thrown.
		int upResult = 0;
		try {
			upResult = this.pmPromotionJobMapper
					.updateByPrimaryKeySelective(pmPromotionJob);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePromotionJobModel.ex", e);
		}
		if (1 != upResult) {
			throw new ApiException(SYS_CODE + ".updatePromotionJobModel.num");
		}
	}
	
	// 更新状态用
	private void updateStatePromotionJobModel(Integer pjobId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == pjobId || null == dataState) {
			return;
		}
		// oldDataState goes into the map even when it is null; how the mapper uses it is up to its
		// statement.
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pjobId", pjobId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		
		int resultInt;
		try {
			resultInt = this.pmPromotionJobMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePromotionJobModel.ex", e);
		}
		 // Unlike update and delete, a state change accepts any positive row count and fails only
		 // when no row was changed.
		 if (resultInt<=0){
	        	throw new ApiException(SYS_CODE + ".updateStatePromotionJobModel.null");
	        }
	}
	// 更新状态用
	private void updateStatePromotionJobModelByCode(String tenantCode,String pjobCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Only pjobCode and dataState are checked; tenantCode is put in the map even if it is null
		// or blank.
		if (StringUtils.isBlank(pjobCode) || null == dataState) {
			return;
		}
		Map<String,Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("pjobCode", pjobCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		
		int resultInt;
		try {
			resultInt = this.pmPromotionJobMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePromotionJobModelByCode.ex", e);
		}
		 if (resultInt<=0){
	        	throw new ApiException(SYS_CODE + ".updateStatePromotionJobModelByCode.null");
	        }
	}
    
    
    
    /**
     * Copies every property from the domain onto the given model, or onto a new one when null is
     * passed. Passing the loaded row lets an update lay new values over stored ones. A copy error
     * is logged and null is returned.
     */
    private PmPromotionJob makePromotionJob(PmPromotionJobDomain pmPromotionJobDomain , PmPromotionJob pmPromotionJob) {
        if (null == pmPromotionJobDomain) {
            return null;
        }
        if(null == pmPromotionJob){
        	pmPromotionJob = new PmPromotionJob();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionJob, pmPromotionJobDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionJob", e);
            return null;
        }
        return pmPromotionJob;
    }
    
    
    
    /**
     * Copies a stored row into a return domain, giving null for a null row or a failed copy
     * (logged).
     */
    private PmPromotionJobReDomain makePmPromotionJobReDomain(PmPromotionJob pmPromotionJob) {
        if (null == pmPromotionJob) {
            return null;
        }
        PmPromotionJobReDomain reDomain = new PmPromotionJobReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPromotionJob);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionJobReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    
    
    // 查询列表
 	private List<PmPromotionJob> queryPromotionJobModelPage(Map<String,Object> parammap){
 		// The map goes straight to the mapper with no null check, and any mapper error becomes an
 		// ApiException.
 		try{
 			return this.pmPromotionJobMapper.query(parammap);
 		}catch(Exception e){ 	
 			throw new ApiException(SYS_CODE + ".queryPromotionJobModel.ex", e);
 		}
 	}
    // 数据总数
	private int countPromotionJob(Map<String,Object> parammap){
		int countResult=0;
		try{
			countResult=pmPromotionJobMapper.count(parammap);
		}catch(Exception e){ 	
			throw new ApiException(SYS_CODE + ".countPromotionJob.ex", e);
        }
		return countResult;
	}  
    
    /**
     * Shared by single and batch save: validate, copy, then fill defaults; invalid input throws
     * with the check message as the error text.
     */
    private PmPromotionJob createPmPromotionJob(PmPromotionJobDomain pmPromotionJobDomain) {
		String checkStr = this.checkPromotionJob(pmPromotionJobDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".savePromotionJob.checkPromotionJob", checkStr);
        }
        PmPromotionJob pmPromotionJob = this.makePromotionJob(pmPromotionJobDomain, null);
        this.setPromotionJobDefault(pmPromotionJob);
		return pmPromotionJob;
	}
    
	@Override
	public String savePromotionJob(PmPromotionJobDomain pmPromotionJobDomain)throws ApiException {
	        PmPromotionJob pmPromotionJob = this.createPmPromotionJob(pmPromotionJobDomain);
	    	this.savePromotionJobModel(pmPromotionJob);
		// The code returned is either the caller's own pjobCode or the UUID set by the defaults.
		return pmPromotionJob.getPjobCode();
	}

	@Override
	public String savePromotionJobBatch(List<PmPromotionJobDomain> pmPromotionJobDomainList) throws ApiException {
		// A null or empty list returns null and inserts nothing.
		if (null == pmPromotionJobDomainList || pmPromotionJobDomainList.isEmpty()) {
            return null;
        }
        // Every item is validated and converted before the single batch insert, so an invalid
        // third item throws before any row is written.
        List<PmPromotionJob> pmPromotionJobList = new ArrayList<PmPromotionJob>();
        String code = "";
        for (PmPromotionJobDomain pmPromotionJobDomain : pmPromotionJobDomainList){
        	PmPromotionJob pmPromotionJob = this.createPmPromotionJob(pmPromotionJobDomain);
            // Overwritten on each pass, so the result is the last item's code: items coded A, B
            // and C return "C".
            code=pmPromotionJob.getPjobCode();
        	pmPromotionJobList.add(pmPromotionJob);
        }
        this.savePromotionJobBatchModel(pmPromotionJobList);
		return code;
	}

	@Override
	public void updatePromotionJobState(Integer pjobId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStatePromotionJobModel(pjobId,dataState,oldDataState);
	}
	@Override
	public void updatePromotionJobStateByCode(String tenantCode,String pjobCode, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStatePromotionJobModelByCode(tenantCode,pjobCode,dataState,oldDataState);
	}

	@Override
	public void updatePromotionJob(PmPromotionJobDomain pmPromotionJobDomain)  throws ApiException {
		String checkStr = this.checkPromotionJob(pmPromotionJobDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE + ".updatePromotionJob.checkPromotionJob", checkStr);
        }
	    // The id comes from the domain; if no row is found or the lookup fails,
	    // ".updatePromotionJob.null" is thrown and nothing is written.
	    PmPromotionJob oldPmPromotionJob = this.getPromotionJobModelById(pmPromotionJobDomain.getPjobId());
        if(null == oldPmPromotionJob){
            throw new ApiException(SYS_CODE + ".updatePromotionJob.null", "数据为空");
        }
        PmPromotionJob pmPromotionJob = this.makePromotionJob(pmPromotionJobDomain, oldPmPromotionJob);
        // Runs between the field overlay and the write, so update-only defaults belong there.
        this.setPromotionJobUpdataDefault(pmPromotionJob);
		this.updatePromotionJobModel(pmPromotionJob);
	}

	@Override
	public PmPromotionJob getPromotionJob(Integer pjobId) {
		return this.getPromotionJobModelById(pjobId);
	}

	@Override
	public void deletePromotionJob(Integer pjobId) throws ApiException {
		this.deletePromotionJobModel(pjobId);
	}

	@Override
	public QueryResult<PmPromotionJob> queryPromotionJobPage(Map<String, Object> map) {
		List<PmPromotionJob> list=this.queryPromotionJobModelPage(map);
		QueryResult<PmPromotionJob> result = new QueryResult<PmPromotionJob>();
		// Only the record count is set on the page tools here.
		PageTools pageTools = new PageTools();
		// The count runs as a separate query with the same map; an error in either query is
		// raised as an ApiException.
		pageTools.setRecordCount(countPromotionJob(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
	@Override
	public PmPromotionJob getPromotionJobByCode(String tenantCode,String pjobCode) throws ApiException {
		// Both keys are always put, even when null, so the map is never empty and the mapper is
		// always queried.
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("pjobCode", pjobCode);
		return this.getPromotionJobModelByCode(map);
	}
	
	@Override
	public void deletePromotionJobByCode(String tenantCode,String pjobCode) throws ApiException {
		// Deletes the row matching tenant and code; the helper throws unless exactly one row is
		// removed.
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("pjobCode", pjobCode);
		this.delPromotionJobModelByCode(map);
		
	}

}
