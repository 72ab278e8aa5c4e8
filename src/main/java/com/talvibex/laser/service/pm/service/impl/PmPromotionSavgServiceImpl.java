/*
 * Stores and manages promotion "Savg" records for a tenant through a MyBatis-style mapper. Public
 * methods validate the incoming domain object, copy its properties onto a model, and fill
 * defaults: data state 0, create and modified times from the database clock, and a generated code
 * when none is given. The model is then passed to a private helper that makes exactly one mapper
 * call. Read helpers log failures and return null or 0. Write helpers wrap failures in
 * ApiException, and most of them also reject an unexpected affected-row count.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionSavgMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionSavgDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSavgReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionSavg;
import com.talvibex.laser.service.pm.service.PmPromotionSavgService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionSavgServiceImpl extends BaseServiceImpl implements PmPromotionSavgService{
	/**
	 * Prefix for every log tag and ApiException code raised here, so an error code points back to
	 * the method that raised it.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".PmPromotionSavgServiceImpl";

	
	/**
	 * Injected through the setter below and must be set before any other method is called, since
	 * every helper goes through it.
	 */
	private PmPromotionSavgMapper pmPromotionSavgMapper;
    public void setPmPromotionSavgMapper(PmPromotionSavgMapper pmPromotionSavgMapper) {
        this.pmPromotionSavgMapper = pmPromotionSavgMapper;
    }
    /**
     * Time comes from the database rather than the JVM, so stored timestamps follow one clock. On
     * any exception it logs and returns null, so callers may store null create or modified times.
     */
    private Date getSysDate(){
    	try {
    		return pmPromotionSavgMapper.selectSysDate();
    	}catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getSysDate", e);
		}
    	return null;
    }
    /**
     * An empty string means valid. Otherwise it returns the problems joined as "message;" pieces,
     * and callers treat any non-blank result as a rejection. A null domain short-circuits with a
     * fixed message before any field is read.
     */
    private String checkPromotionSavg( PmPromotionSavgDomain pmPromotionSavgDomain){
    	String  rString="";
    	if(null == pmPromotionSavgDomain){
    		return "参数为空";
    	}
    	
    	if(StringUtils.isBlank(pmPromotionSavgDomain.getTenantCode())){
    		rString+="TenantCode为空;";
    	}
    	return rString;
    }

    /**
     * Example: if dataState is null, gmtCreate is null and the code is blank, the row gets state
     * 0, both times set to the same database time, and a code from the inherited getNo scoped by
     * tenantCode. A supplied gmtCreate or code is kept, but gmtModified is always overwritten.
     */
    private void setPromotionSavgDefault(PmPromotionSavg pmPromotionSavg){
		if(null == pmPromotionSavg){
			return ;
		}
		if(null == pmPromotionSavg.getDataState()){
			pmPromotionSavg.setDataState(0);
		}
		// Fetched once so that the create and modified times of a new row are identical.
		Date sysDate=this.getSysDate();
		if(null == pmPromotionSavg.getGmtCreate()){
			pmPromotionSavg.setGmtCreate(sysDate);
		}

		pmPromotionSavg.setGmtModified(sysDate);
		if(StringUtils.isBlank(pmPromotionSavg.getPromotionSavgCode())){
		    pmPromotionSavg.setPromotionSavgCode(this.getNo(null, "PmPromotionSavg", "pmPromotionSavg", pmPromotionSavg.getTenantCode()));
		}
	}
    
    /**
     * Returns 0 when the mapper throws, which callers cannot tell apart from a real maximum of 0.
     */
    private int  getPromotionSavgMaxCode() {
		try {
			return pmPromotionSavgMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPromotionSavgMaxCode", e);
		}
		return 0;
	}
    /**
     * Only the modified time is refreshed. Create time, state and code stay as copied from the
     * stored row and the domain.
     */
    private void setPromotionSavgUpdataDefault(PmPromotionSavg pmPromotionSavg){
		if(null == pmPromotionSavg){
			return ;
		}
		pmPromotionSavg.setGmtModified(this.getSysDate());
	}
    /**
     * A null model is silently skipped. Any insert failure is rethrown as ApiException with the
     * cause attached.
     */
    private void savePromotionSavgModel(PmPromotionSavg pmPromotionSavg)  throws ApiException {
    	if(null == pmPromotionSavg){
			return ;
		} 
    	try{
    		pmPromotionSavgMapper.insert(pmPromotionSavg);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePromotionSavgModel.ex", e);
		}
    	return ;
    }
    /**
     * The whole list goes to the mapper in one insertBatch call, so a failure surfaces as a single
     * ApiException for the batch.
     */
    private void savePromotionSavgBatchModel(List<PmPromotionSavg> pmPromotionSavgList)  throws ApiException {
    	if(null == pmPromotionSavgList || pmPromotionSavgList.isEmpty()){
			return ;
		} 
    	try{
    		pmPromotionSavgMapper.insertBatch(pmPromotionSavgList);
    	} catch (Exception e) {
			throw new ApiException(SYS_CODE+".savePromotionSavgBatchModel.ex", e);
		}
    	return ;
    }
    /**
     * Returns null for a null id, a missing row or a mapper error alike. The error case is only
     * visible in the log.
     */
    private PmPromotionSavg getPromotionSavgModelById(Integer promotionSavgId) {
    	if(null == promotionSavgId){
    		return null;
    	}
    	try {
    		return pmPromotionSavgMapper.selectByPrimaryKey(promotionSavgId);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPromotionSavgModelById", e);
		}
    	return null;
    }
    private PmPromotionSavg getPromotionSavgModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return pmPromotionSavgMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionSavgModelByCode", e);
        }
        return null;
    }
    /**
     * The delete must report exactly one affected row. Zero rows, or more than one, raises the
     * ".num" ApiException after the mapper call has run.
     */
    private void delPromotionSavgModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
           return ;
        }
        int count=0;
        try {
            count= pmPromotionSavgMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPromotionSavgModelByCode.ex", e);
        }
        if(1!= count ){
            throw new ApiException(SYS_CODE+".delPromotionSavgModelByCode.num");
        }
    }
    /**
     * Unlike the other deletes, this one does not check the row count, so matching no rows is not
     * an error.
     */
    private void delPromotionSavglistModelByPromotionCode(Map<String, Object> map) {
	        if(null == map || map.isEmpty()){
	           return ;
	        } 
	        try {
	        	pmPromotionSavgMapper.delByPromotionCode(map);
	        }catch (Exception e) {
	            throw new ApiException(SYS_CODE+".delPromotionTargetlistModelByPromotionCode.ex", e);
	        }
	        return;
    }    
    /**
     * Null ids are ignored. Otherwise exactly one row must be deleted, or ApiException is thrown.
     */
    private void deletePromotionSavgModel(Integer promotionSavgId)  throws ApiException {
		if(null == promotionSavgId){
			return ;
		} 
		int count=0;
		try{
			count=pmPromotionSavgMapper.deleteByPrimaryKey(promotionSavgId);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".deletePromotionSavgModel.ex",e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".deletePromotionSavgModel.num");
		}
    }
    /**
     * The full row is written back by primary key, and anything other than one updated row raises
     * ".num".
     */
    private void updatePromotionSavgModel(PmPromotionSavg pmPromotionSavg) throws ApiException {
    	if(null == pmPromotionSavg){
			return ;
		} 
    	int count=0;
		try{
			 count=pmPromotionSavgMapper.updateByPrimaryKey(pmPromotionSavg);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updatePromotionSavgModel.ex",e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".updatePromotionSavgModel.num");
		}
		return ;
    }
    
    /**
     * oldDataState travels with the new state so the mapper can condition the change on the
     * current state. expmap is merged last, so its keys overwrite these three; for example, an
     * expmap holding dataState=2 replaces the dataState argument. Zero updated rows raises
     * ".null".
     */
    private void updateStatePromotionSavgModel(Integer promotionSavgId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(null == promotionSavgId || null == dataState){
			return ;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("promotionSavgId", promotionSavgId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramap.putAll(expmap);
		}
    	
    	int upflag=0;
		try{
			upflag=pmPromotionSavgMapper.updateStateByPrimaryKey(paramap);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePromotionSavgModel.ex",e);
		}
		if(upflag<=0){
			throw new ApiException(SYS_CODE+".updateStatePromotionSavgModel.null");
		}
		return;
    }
    /**
     * The key is "PromotionSavgCode" with a capital P and must match the mapper's parameter name.
     * tenantCode is not checked here; the public wrapper checks it.
     */
    private void updateStatePromotionSavgModelByCode(String tenantCode,String PromotionSavgCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(PromotionSavgCode) || null == dataState){
			return ;
		}
		Map<String, Object> paramap = new HashMap<String, Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("PromotionSavgCode", PromotionSavgCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramap.putAll(expmap);
		}
    	
    	int upflag=0;
		try{
			upflag=pmPromotionSavgMapper.updateStateByCode(paramap);
		}catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStatePromotionSavgModelByCode.ex",e);
		}
		if(upflag<=0){
			throw new ApiException(SYS_CODE+".updateStatePromotionSavgModelByCode.null");
		}
		return;
    }
    /**
     * Copies the domain onto the given model, or onto a new one when none is given. On update the
     * stored row is the target, so domain values are laid over it. A copy failure is logged and
     * null is returned.
     */
    private PmPromotionSavg makePromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain, PmPromotionSavg pmPromotionSavg) {
    	if (null == pmPromotionSavgDomain) {
                return null;
            }    
    	if(null == pmPromotionSavg){
    		pmPromotionSavg = new PmPromotionSavg();
    	}
    	try {
		BeanUtils.copyAllPropertys(pmPromotionSavg, pmPromotionSavgDomain);
    	}catch (Exception e) {
			this.logger.error(SYS_CODE+".makePromotionSavg", e);
			return null;
		}
    	return pmPromotionSavg;
    	
    }
    
    
    /**
     * Converts a stored model into the response domain by property copy, giving null on a null
     * input or a copy error.
     */
    private PmPromotionSavgReDomain makePmPromotionSavgReDomain(PmPromotionSavg pmPromotionSavg) {
    	if(null==pmPromotionSavg){
    		return null;
    	}
    	PmPromotionSavgReDomain pmPromotionSavgReDomain = new PmPromotionSavgReDomain();
    	try {
    		BeanUtils.copyAllPropertys(pmPromotionSavgReDomain, pmPromotionSavg);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePmPromotionSavgReDomain", e);
	        return null;
		}
    	return pmPromotionSavgReDomain;
    }
    /**
     * Paging and filter keys in parammap are read by the mapper. A failure yields a null list
     * rather than an empty one.
     */
    private List<PmPromotionSavg> queryPromotionSavgModelPage(Map<String, Object> parammap){
    	try {
    		return pmPromotionSavgMapper.query(parammap);
    	} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryPromotionSavgModel", e);
	        return null;
		}
    }
    /**
     * Returns 0 on error, so a failed count looks like an empty result.
     */
    private int countPromotionSavg(Map<String, Object> parammap){
    	int count=0;
    	try{
    		count=pmPromotionSavgMapper.count(parammap);
    	} catch(Exception e){
    		this.logger.error(SYS_CODE+".countPromotionSavg", e);
    	}
    	return count;
    }

	/**
	 * Validation comes first, so an invalid domain throws with the joined check message before
	 * anything is copied or defaulted.
	 */
	private PmPromotionSavg createPmPromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain) {
		String checkStr=this.checkPromotionSavg(pmPromotionSavgDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".savePromotionSavg.checkPromotionSavg",checkStr);
		}
		PmPromotionSavg pmPromotionSavg=this.makePromotionSavg(pmPromotionSavgDomain,null);
    	this.setPromotionSavgDefault(pmPromotionSavg);
		return pmPromotionSavg;
	}    
    
	/**
	 * Returns the record's code, either the supplied code or the one generated in
	 * setPromotionSavgDefault.
	 */
	public String savePromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain) throws ApiException {
		PmPromotionSavg pmPromotionSavg=this.createPmPromotionSavg(pmPromotionSavgDomain);
		this.savePromotionSavgModel(pmPromotionSavg);
		return pmPromotionSavg.getPromotionSavgCode();
	}
    
    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element aborts the call with nothing inserted. Only the last element's code is returned; for
     * three domains, that is the third one's code.
     */
    public String savePromotionSavgBatch(List<PmPromotionSavgDomain> pmPromotionSavgDomainList) throws ApiException {
    	if(null == pmPromotionSavgDomainList || pmPromotionSavgDomainList.isEmpty()){
    		return null;
    	}
    	List<PmPromotionSavg> pmPromotionSavgList = new ArrayList<PmPromotionSavg>();
    	String code = "";
    	PmPromotionSavg pmPromotionSavg=null;
    	for(PmPromotionSavgDomain pmPromotionSavgDomain : pmPromotionSavgDomainList){
    		pmPromotionSavg=this.createPmPromotionSavg(pmPromotionSavgDomain);
    		code = pmPromotionSavg.getPromotionSavgCode();
    		pmPromotionSavgList.add(pmPromotionSavg);
    	}
    	this.savePromotionSavgBatchModel(pmPromotionSavgList);
    	return code;
	}

    
    /**
     * A null dataState passes this check and is then silently ignored by the helper.
     */
    public void updatePromotionSavgState(Integer promotionSavgId, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
    	if(null == promotionSavgId){
			return ;
		}
	    this.updateStatePromotionSavgModel(promotionSavgId, dataState,oldDataState,map);
    }
    /**
     * Both tenantCode and the code must be non-blank, otherwise nothing happens.
     */
    public void updatePromotionSavgStateByCode(String tenantCode,String PromotionSavgCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		if(StringUtils.isBlank(PromotionSavgCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
	    this.updateStatePromotionSavgModelByCode(tenantCode,PromotionSavgCode, dataState,oldDataState,map);
	    return ;
    }
    /**
     * A null domain fails the check and throws before getPromotionSavgId is read. A null or
     * unknown id finds no row and throws ".null". Order: load the stored row, lay the domain over
     * it, touch the modified time, then write it with a one-row check.
     */
    public void updatePromotionSavg(PmPromotionSavgDomain pmPromotionSavgDomain) throws ApiException {
	    String checkStr=this.checkPromotionSavg(pmPromotionSavgDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updatePromotionSavg.checkPromotionSavg",checkStr);
		}
		PmPromotionSavg oldPmPromotionSavg=this.getPromotionSavgModelById(pmPromotionSavgDomain.getPromotionSavgId());
		if(null==oldPmPromotionSavg){
			throw new ApiException(SYS_CODE+".updatePromotionSavg.null","数据为空");
		}
    	PmPromotionSavg pmPromotionSavg=this.makePromotionSavg(pmPromotionSavgDomain, oldPmPromotionSavg);
    	this.setPromotionSavgUpdataDefault(pmPromotionSavg);
    	this.updatePromotionSavgModel(pmPromotionSavg);
    }
    public PmPromotionSavg getPromotionSavg(Integer promotionSavgId) {
        if(null == promotionSavgId){
            return null;
        }
        return this.getPromotionSavgModelById(promotionSavgId);
    }

    public void deletePromotionSavg(Integer promotionSavgId) throws ApiException {
    	if(null == promotionSavgId){
			return ;
		}
    	this.deletePromotionSavgModel(promotionSavgId);
    }


    /**
     * The list and the count use the same map. Only the record count is set on PageTools, and the
     * list may be null if the query failed.
     */
    public QueryResult<PmPromotionSavg> queryPromotionSavgPage(Map<String, Object> map) {
        List<PmPromotionSavg> list=this.queryPromotionSavgModelPage(map);
		QueryResult<PmPromotionSavg> result=new QueryResult<PmPromotionSavg>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countPromotionSavg(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    
    }
    /**
     * A blank tenant or code returns null without querying.
     */
    public PmPromotionSavg getPromotionSavgByCode(String tenantCode,String PromotionSavgCode) throws ApiException {
    	if(StringUtils.isBlank(PromotionSavgCode) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PromotionSavgCode", PromotionSavgCode);
    	return this.getPromotionSavgModelByCode(map);
    }
    
    /**
     * Blank arguments are ignored. Otherwise exactly one matching row must be deleted, or
     * ApiException is thrown.
     */
    public void deletePromotionSavgByCode(String tenantCode,String PromotionSavgCode) throws ApiException {
    	if(StringUtils.isBlank(PromotionSavgCode) || StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PromotionSavgCode", PromotionSavgCode);
    	this.delPromotionSavgModelByCode(map);
    	return ;
    }
    /**
     * There is no blank check on the arguments here. The map always holds two keys, so it is never
     * empty and the mapper is always called, even with null values.
     */
    public void deletePromotionSavglistByCode(String tenantCode,String promotionCode) throws ApiException{
    	Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
    	this.delPromotionSavglistModelByPromotionCode(map);
    }
}
