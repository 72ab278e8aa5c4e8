/*
 * Stores, reads, updates and deletes SksAtn records through SksAtnMapper, building the SksAtn
 * model from an incoming SksAtnDomain by property copy. Writes go through the same steps: checkatn
 * validates, makeatn converts, setatnDefault or setatnUpdataDefault fills timestamps and keys,
 * then the mapper is called. Private read helpers log mapper failures and return null or zero,
 * while write helpers rethrow them as ApiException and also throw when the affected row count is
 * wrong. Records are addressed either by integer Id or by the pair tenantCode and requestid.
 */
package com.talvibex.laser.service.ext.chint.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.dao.SksAtnMapper;
import com.talvibex.laser.service.ext.chint.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.chint.domain.sks.SksAtnReDomain;
import com.talvibex.laser.service.ext.chint.model.SksAtn;
import com.talvibex.laser.service.ext.chint.service.SksAtnService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksAtnServiceImpl extends BaseServiceImpl implements SksAtnService {
	 /**
	  * Prefix for log entries and ApiException codes, so each error code names the helper that
	  * failed, e.g. "chint.SksAtnServiceImpl.deleteatnModel.num".
	  */
	 private static final String SYS_CODE = "chint.SksAtnServiceImpl";

	    /**
	     * Injected through the setter; every data access goes through this field.
	     */
	    private SksAtnMapper sksAtnMapper;
	    public void setSksAtnMapper(SksAtnMapper sksAtnMapper) {
	        this.sksAtnMapper = sksAtnMapper;
	    }
	    
	    /**
	     * Timestamps come from the database clock via selectSysDate rather than the JVM clock; on
	     * failure this returns null, so gmtCreate and gmtModified can end up null.
	     */
	    private Date getSysDate() {
	        try {
	            Date sysDate = sksAtnMapper.selectSysDate();
	            return sysDate;
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".getSysDate", e);
	            return null;
	        }
	    }
	    
	    /**
	     * Returns an empty string when valid, otherwise the messages joined together, each ending
	     * in ';'; callers treat any non-blank result as a failure and pass it as the exception
	     * detail.
	     */
	    private String checkatn(SksAtnDomain sksAtnDomain) {
	        if (null == sksAtnDomain) {
	            return "参数为空";
	        }
	        String info = "";       
	        if (StringUtils.isBlank(sksAtnDomain.getTenantCode())){
	            info += "TenantCode为空;";
	        }        
	        return info;
	    }
	    
	    /**
	     * Insert defaults: dataState becomes 0 only if unset, a supplied gmtCreate is kept, and
	     * gmtModified is overwritten every time.
	     */
	    private void setatnDefault(SksAtn sksAtn) {
	        if (null == sksAtn) {
	            return;
	        }	
	        if (null == sksAtn.getDataState()) {
	            sksAtn.setDataState(0);
	        }
	        // One fetched date serves both fields, so a new record starts with equal gmtCreate and
	        // gmtModified.
	        Date sysDate = getSysDate();
	        if (null == sksAtn.getGmtCreate()) {
	            sksAtn.setGmtCreate(sysDate);
	        }
	        sksAtn.setGmtModified(sysDate);
	        // A caller-supplied requestid is kept; only a blank one is replaced by a number from
	        // getNo, scoped by the record's tenantCode.
	        if (StringUtils.isBlank(sksAtn.getRequestid())){        	
	        	sksAtn.setRequestid(getNo(null, "SksAtn", "sksAtn", sksAtn.getTenantCode()));
	        }
	    }
	    
	    /**
	     * Returns 0 when the mapper throws, so a failure cannot be told apart from a real maximum
	     * of 0.
	     */
	    private int getatnMaxCode() {
	        int maxCode =0;
	        try{
	        	maxCode=sksAtnMapper.getMaxCode();
	        }catch (Exception e){
	            logger.error(SYS_CODE+ ".getatnMaxCode", e);
	        }
	        return maxCode;
	    }
	    
	    /**
	     * Update defaults touch only gmtModified; gmtCreate keeps the value loaded from the
	     * existing row.
	     */
	    private void setatnUpdataDefault(SksAtn sksAtn) {
	        if (null == sksAtn) {
	            return;
	        }
	        sksAtn.setGmtModified(getSysDate());
	    }
	    
	    private void saveatnModel(SksAtn sksAtn) throws ApiException {
	        if (null == sksAtn) {
	            return;
	        }
	        try{
	        	sksAtnMapper.insert(sksAtn);
	        }catch(Exception e){
	        	throw new ApiException(SYS_CODE + ".saveatnModel.ex", e);
	        }	        
	    }
	    
	    /**
	     * A null or empty list returns early, so no empty batch insert reaches the mapper.
	     */
	    private void saveatnBatchModel(List<SksAtn> sksAtnList) throws ApiException {
	        if (null == sksAtnList||sksAtnList.isEmpty()) {
	            return;
	        }
	        try{
	        	sksAtnMapper.insertBatch(sksAtnList);
	        }catch(Exception e){
	        	throw new ApiException(SYS_CODE + ".saveatnBatchModel.ex", e);
	        }	        
	    }
	    
	   private SksAtn getatnModelById(Integer  Id) {
	        if (null == Id) {
	            return null;
	        }
	        try {
	            return sksAtnMapper.selectByPrimaryKey(Id);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".getatnModelById", e);
	            return null;
	        }
	    }       
	   
	   private SksAtn getatnModelByCode(Map<String, Object> map) {
	        if (null==map||map.isEmpty()){
	            return null;
	        }
	        try {
	            return sksAtnMapper.getByCode(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".getatnModelByCode", e);
	            return null;
	        }
	    }
	   
	    /**
	     * Exactly one deleted row is required: 0 rows (no match) and more than one row both throw
	     * the ".num" code.
	     */
	    private void delatnModelByCode(Map<String, Object> map) {
	        if (null==map||map.isEmpty()){
	            return;
	        }
	        int delNum=0;
	        try {
	        	delNum= sksAtnMapper.delByCode(map);
	        } catch (Exception e) {
	        	throw new ApiException(SYS_CODE + ".delatnModelByCode.ex", e);
	         }
	        if (1!=delNum){
	        	throw new ApiException(SYS_CODE + ".delatnModelByCode.num");
	        }
	    }
	   
	   /**
	    * Same one-row rule as the delete by code; a missing Id row raises ".deleteatnModel.num".
	    */
	   private  void deleteatnModel(Integer Id) throws ApiException {
	        if (null == Id){
	            return ;
	        }
	        int delNum=0;
	        try {
	        	delNum= sksAtnMapper.deleteByPrimaryKey(Id);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".deleteatnModel.ex", e);
	         }
	        if (1!=delNum){
	        	throw new ApiException(SYS_CODE + ".deleteatnModel.num");
	        }
	   }
	
	/**
	 * Writes the whole model by primary key and demands exactly one updated row.
	 */
	private  void updateatnModel(SksAtn sksAtn) throws ApiException{
		if (null == sksAtn) {
            return;
        }
		int updateNum=0;
        try {
        	updateNum= sksAtnMapper.updateByPrimaryKey(sksAtn);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateatnModel.ex", e);
        }
        if (1!=updateNum){
        	throw new ApiException(SYS_CODE + ".updateatnModel.num");
        }
	}
	
	/**
	 * Unlike the full update, this accepts any positive row count and throws ".null" only when
	 * nothing changed.
	 */
	private  void updateStateatnModel(Integer Id,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		if (null==Id || null == dataState){
            return ;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("Id", Id);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null!=expmap&&!expmap.isEmpty()){
        	// expmap is merged after the fixed keys, so an expmap entry named "dataState" or "Id"
        	// replaces the value given in the arguments.
        	paramap.putAll(expmap);
        }
        int updateNum=0;
        try {
        	updateNum= sksAtnMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatnModel.ex", e);
        }
        if (updateNum<=0){
        	throw new ApiException(SYS_CODE + ".updateStateatnModel.null");
        }
	}
	
	/**
	 * tenantCode is not checked here; the public wrapper rejects a blank one before calling.
	 */
	private  void updateStateatnModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
		if (StringUtils.isBlank(requestid) || null == dataState){
            return ;
        }
        Map<String, Object> paramap=new HashMap<String, Object>();
        paramap.put("tenantCode",tenantCode);
        paramap.put("requestid", requestid);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState",oldDataState);
        if (null!=expmap&&!expmap.isEmpty()){
        	paramap.putAll(expmap);
        }
        int updateNum=0;
        try {
        	updateNum= sksAtnMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatnModelByCode.ex", e);
        }
        if (updateNum<=0){
        	throw new ApiException(SYS_CODE + ".updateStateatnModelByCode.null");
        }	
		
	}
	
	 /**
	  * With sksAtnr given, the domain's properties are copied onto that loaded row; otherwise onto
	  * a fresh SksAtn. A copy failure is logged and yields null.
	  */
	 private SksAtn makeatn(SksAtnDomain sksAtnDomain,SksAtn sksAtnr) {
	        if (null == sksAtnDomain) {
	            return null;
	        }
	        SksAtn sksAtn = sksAtnr;
	        if (null == sksAtnr) {
	        	sksAtn = new SksAtn();
	        }        
	        try {
	            BeanUtils.copyAllPropertys(sksAtn, sksAtnDomain);
	            return sksAtn;
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".makeatn", e);
	            return null;
	        }
	    }
	    
	 private SksAtnReDomain makeSksAtnReDomain(SksAtn sksAtn) {
	        if (null == sksAtn) {
	            return null;
	        }   
	        SksAtnReDomain sksAtnReDomain = new SksAtnReDomain();
	        try {
	            BeanUtils.copyAllPropertys(sksAtnReDomain, sksAtn);
	            return sksAtnReDomain;
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".makeSksAtnReDomain", e);
	            return null;
	        }
	    }
	    
	    /**
	     * The filter map goes to the mapper unchanged; a mapper error is logged and gives null
	     * rather than an empty list.
	     */
	    private List<SksAtn> queryatnModelPage(Map<String, Object> map) {
	        try {
	            return sksAtnMapper.query(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".queryatnModel", e);
	            return null;
	        }
	    }
	    
	    /**
	     * Takes the same map as the query, so the record count reflects the same filter.
	     */
	    private int countatn(Map<String, Object> map){
	        int countatn =0;
	        try{
	        	countatn=sksAtnMapper.count(map);
	        }catch (Exception e){
	            logger.error(SYS_CODE+ ".countatn", e);
	        }
	        return countatn;
	    }
	    
	    /**
	     * Validation failure throws before any conversion, with the collected messages as detail.
	     */
	    private SksAtn createSksAtn(SksAtnDomain sksAtnDomain) {
	        String info=checkatn(sksAtnDomain);
	        if(StringUtils.isNotBlank(info)){
	            throw new ApiException(SYS_CODE+".saveatn.checkatn", info);
	        }
	        SksAtn sksAtn=makeatn(sksAtnDomain,null);
	        setatnDefault(sksAtn);	       
	        return sksAtn;
	    }
	   
	    /**
	     * Returns the requestid, which setatnDefault generates if the domain had none.
	     */
	    public String saveatn(SksAtnDomain sksAtnDomain)  throws ApiException {
	    	SksAtn sksAtn=createSksAtn(sksAtnDomain);	   
	        saveatnModel(sksAtn);
	        return sksAtn.getRequestid();
	        
	    }
	    
	    /**
	     * Every element is validated and converted before the single batch insert, so one invalid
	     * element aborts the call with nothing written. The returned code is the requestid of the
	     * last element only.
	     */
	    public String saveatnBatch(List<SksAtnDomain> sksAtnDomainList) throws ApiException{
	    	if (null==sksAtnDomainList||sksAtnDomainList.isEmpty()){
	    		return null;
	    	}
	    	List<SksAtn> sksAtnList=new ArrayList<SksAtn>();
	    	String code="";
	    	for(SksAtnDomain sksAtnDomain:sksAtnDomainList){
	    		SksAtn sksAtn=createSksAtn(sksAtnDomain);
	    		code=sksAtn.getRequestid();
	    		sksAtnList.add(sksAtn);
	    	}
	    	saveatnBatchModel(sksAtnList);
	    	return code;
	    	
	    }

		/**
		 * A null Id returns without any write; a null dataState is skipped silently by the helper,
		 * and a row that does not match throws ".updateStateatnModel.null".
		 */
		public void updateatnState(Integer Id,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException{
			if (null==Id||null==Id) {
	            return;
	        }
			updateStateatnModel(Id,dataState,oldDataState,map);
		}
		
		/**
		 * A blank tenantCode or requestid returns silently instead of throwing.
		 */
		public  void updateatnStateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
			if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
				return;
			}
			updateStateatnModelByCode(tenantCode, requestid, dataState, oldDataState, map);
		}	

	    /**
	     * Loads the existing row by Id, overlays the domain's properties onto it, refreshes
	     * gmtModified and writes one row. A null domain fails the check before getId is reached; a
	     * null or unknown Id throws ".updateatn.null".
	     */
	    public void updateatn(SksAtnDomain sksAtnDomain) throws ApiException{
	    	String info=checkatn(sksAtnDomain);
	        if(StringUtils.isNotBlank(info)){
	            throw new ApiException(SYS_CODE+".updateatn.checkatn", info);
	        }	        
	        SksAtn oldSksAtn=this.getatnModelById(sksAtnDomain.getId());
	        if(null==oldSksAtn){
	        	throw new ApiException(SYS_CODE+".updateatn.null", "数据为空");
	        }
	        SksAtn sksAtn=makeatn(sksAtnDomain,oldSksAtn);
	        if(null==sksAtn){
	        	throw new ApiException(SYS_CODE+".updateatn.makeatn", "数据转换失败");
	        }
	        this.setatnUpdataDefault(sksAtn);
	        updateatnModel(sksAtn);
	    	
	    }

	    /**
	     * Returns null both when no row exists and when the mapper throws.
	     */
	    public SksAtn getatn(Integer  Id) {
	        if (null == Id) {
	            return null;
	        }
	        return getatnModelById(Id);
	    }
	    
	    public void deleteatn(Integer  Id) throws ApiException {
	        if (null == Id){
	            return;
	        }
	        deleteatnModel(Id);
	    }
	    
	    /**
	     * List and count are separate mapper calls; on a query error the list is null while the
	     * count may still be set. Only the record count is filled into PageTools.
	     */
	    public QueryResult<SksAtn> queryatnPage(Map<String, Object> map) {
	    	List<SksAtn> list=this.queryatnModelPage(map);
	        QueryResult<SksAtn> qr = new QueryResult<SksAtn>();   
	        PageTools pt = new PageTools();
	        pt.setRecordCount(countatn(map));
	        qr.setPageTools(pt);     
	        qr.setList(list);
	        return qr;
	    }

	    /**
	     * Both parts of the key are required; either one blank gives null without a query.
	     */
	    public SksAtn getatnByCode(String tenantCode,String requestid) throws ApiException {
	    	if (StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)) {
	            return null;
	        }
	    	Map<String, Object> map=new HashMap<String, Object>();
	    	map.put("tenantCode", tenantCode);
	    	map.put("requestid", requestid);
	    	return getatnModelByCode(map);
	    }
	    
	    /**
	     * A blank key part returns silently, but a full key that matches no row throws
	     * ".delatnModelByCode.num".
	     */
	    public void deleteatnByCode(String tenantCode,String requestid) throws ApiException {
	        if (StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)) {
	            return;
	        }
	        Map<String, Object> map=new HashMap<String, Object>();
	    	map.put("tenantCode", tenantCode);
	    	map.put("requestid", requestid);
	        delatnModelByCode(map);
	    }

	    /**
	     * Upsert keyed by tenantCode and requestid. The mapper call is not wrapped, so
	     * its exceptions propagate unchanged, and a null domain fails at the first line. When a
	     * row exists, its Id is copied into the domain so updateatn loads and overwrites that row.
	     */
	    public void saveOrUpdateAtnOne(SksAtnDomain sksAtnDomain) {
	        Map<String,Object> map = new HashMap<>();
	        map.put("tenantCode",sksAtnDomain.getTenantCode());
	        map.put("requestid",sksAtnDomain.getRequestid());
	        SksAtn sksAtn = sksAtnMapper.getByCode(map);
	        if (sksAtn == null){
	            saveatn(sksAtnDomain);
	        }else{
	            sksAtnDomain.setId(sksAtn.getId());
	            // updateatn reloads the row by the Id just copied, so the row is read twice before
	            // the update.
	            updateatn(sksAtnDomain);
	        }
	    }
	    
}
