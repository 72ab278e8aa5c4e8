/*
 * Manages promotion-type records: it checks incoming domain objects, copies them onto
 * PmPromotionType models, fills in defaults and hands persistence to the injected mapper. Creation
 * runs check, copy, defaults, insert. Update loads the row by id, copies the domain over it,
 * refreshes the modified time and updates by primary key. Write helpers turn mapper exceptions and
 * unexpected affected-row counts into ApiException, while most read helpers log the failure and
 * return null or 0. The mapper must be set through its setter before any call, since every
 * persistence helper uses it without a null check.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionTypeMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionTypeDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTypeReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionType;
import com.talvibex.laser.service.pm.service.PmPromotionTypeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 促销类型信息
 */
public class PmPromotionTypeServiceImpl  extends BaseServiceImpl  implements PmPromotionTypeService {
	/**
	 * Prefix for log tags and ApiException codes; each method appends its own name plus a suffix
	 * such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "pm.PmPromotionTypeServiceImpl";

    private PmPromotionTypeMapper pmPromotionTypeMapper;
    public void setPmPromotionTypeMapper(PmPromotionTypeMapper pmPromotionTypeMapper) {
        this.pmPromotionTypeMapper = pmPromotionTypeMapper;
    }
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the input passes and a message otherwise; callers treat any
     * non-blank result as failure. Only a null domain and a blank tenant code are rejected.
     */
    private String checkPromotionType(PmPromotionTypeDomain pmPromotionTypeDomain) {
        String err = "";
        if (null == pmPromotionTypeDomain) {
            err = "参数为空";
            return err;
        }
 	   if(StringUtils.isBlank( pmPromotionTypeDomain.getTenantCode() )){
 		  err ="TenantCode为空;"; 
 		  return err;
 	   }
        return err;
    }

    /**
     * Insert defaults: a null dataState becomes 0, a supplied gmtCreate is kept, gmtModified is
     * always overwritten, and a blank code is generated through getNo, scoped by the model's
     * tenant code. A null model is ignored.
     */
    private void setPromotionTypeDefault(PmPromotionType pmPromotionType) {
        if (null == pmPromotionType) {
            return;
        }
 	   if(null == pmPromotionType.getDataState()){
 		  pmPromotionType.setDataState(0);
 	   }
        // One timestamp serves both fields, so a new row gets equal create and modified times.
        Date sysDate = this.getSysDate();
 	   if(null == pmPromotionType.getGmtCreate()){
 		  pmPromotionType.setGmtCreate(sysDate);
 	   }
 	   pmPromotionType.setGmtModified(sysDate);
 	   if(StringUtils.isBlank(pmPromotionType.getPromotionTypeCode())){
 		  pmPromotionType.setPromotionTypeCode(getNo(null, "PmPromotionType", "pmPromotionType", pmPromotionType.getTenantCode())); 
 	   }
    }

    /**
     * A mapper failure is logged and reported as 0.
     */
    private int getPromotionTypeMaxCode() {
        try {
            return  this.pmPromotionTypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionTypeMaxCode", e);
        }
		return 0;
    }

    /**
     * Update defaults touch only gmtModified; creation time, state and code keep whatever the
     * copied domain and loaded row hold.
     */
    private void setPromotionTypeUpdataDefault(PmPromotionType pmPromotionType) {
        if (null == pmPromotionType) {
            return;
        }
 	   Date sysDate = this.getSysDate();
 	   pmPromotionType.setGmtModified(sysDate);
    }

    private void savePromotionTypeModel(PmPromotionType pmPromotionType) throws ApiException {
        if (null == pmPromotionType) {
            return;
        }
        try{
           this.pmPromotionTypeMapper.insert(pmPromotionType);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savePromotionTypeModel.ex", e);
        }

    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void savePromotionTypeBatchModel(List<PmPromotionType> pmPromotionTypeList) throws ApiException {
    	if(null == pmPromotionTypeList || pmPromotionTypeList.isEmpty()){
            return ;	
    	}
        try{
           this.pmPromotionTypeMapper.insertBatch(pmPromotionTypeList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".savePromotionTypeBatchModel.ex", e);
        }
        
    }

    /**
     * A mapper failure is logged and yields null, the same result as a missing row, so callers
     * cannot tell the two apart.
     */
    private PmPromotionType getPromotionTypeModelById(Integer promotionTypeId) {
        if (null == promotionTypeId) {
            return null;
        }
        try {
            return this.pmPromotionTypeMapper.selectByPrimaryKey(promotionTypeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionTypeModelById", e);
        }
		return null;
    }

    /**
     * Expects the tenantCode and promotionTypeCode keys that getPromotionTypeByCode puts into the
     * map.
     */
    private PmPromotionType getPromotionTypeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;	
    	}
        try {
            return this.pmPromotionTypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionTypeModelByCode", e);
        }
		return null;
    }

    /**
     * This method declares no throws clause but throws ApiException, which compiles only because
     * ApiException is unchecked.
     */
    private void delPromotionTypeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;	
    	}
        int count=0;
        try {
        	count=this.pmPromotionTypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionTypeModelByCode.ex", e);
        }
        // Exactly one deleted row is required; for example a code unknown for that tenant gives 0
        // and raises the ".num" error.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delPromotionTypeModelByCode.num");	
    	}
    	return ;
    }

    private void deletePromotionTypeModel(Integer promotionTypeId) throws ApiException {
        if (null == promotionTypeId) {
            return;
        }
        int count=0;
        try{
            count=this.pmPromotionTypeMapper.deleteByPrimaryKey(promotionTypeId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deletePromotionTypeModel.ex", e);
        }
        // As with delete by code, both 0 and more than one affected row are rejected.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deletePromotionTypeModel.num");	
    	}
    }

    private void updatePromotionTypeModel(PmPromotionType pmPromotionType) throws ApiException {
        if (null == pmPromotionType) {
            return;
        }
        int count=0;
        try{
        	count=this.pmPromotionTypeMapper.updateByPrimaryKey(pmPromotionType);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updatePromotionTypeModel.ex", e);
        }
        // The update by primary key must touch exactly one row.
        if(1!=count){
            throw new ApiException(SYS_CODE + ".updatePromotionTypeModel.num");	
    	}
    }

    private void updateStatePromotionTypeModel(Integer promotionTypeId, Integer dataState ,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == promotionTypeId || null == dataState) {
            return;
        }
        // Entries from expmap are added after the fixed keys, so an expmap key of the same name
        // replaces them; for example an expmap holding dataState=2 overrides the dataState
        // argument.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("promotionTypeId", promotionTypeId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
 	   if(null != expmap&&!expmap.isEmpty()){
 		  paramap.putAll(expmap); 
 	   }
        int upCount=0;
        try{
            upCount=this.pmPromotionTypeMapper.updateStateByPrimaryKey(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePromotionTypeModel.ex", e);
        }
        // Any positive count is accepted here, unlike the delete and update helpers, which require
        // exactly one row.
        if(upCount<=0){
            throw new ApiException(SYS_CODE + ".updateStatePromotionTypeModel.null");
        }
        return ;
    }

    private void updateStatePromotionTypeModelByCode(String tenantCode, String promotionTypeCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only code and dataState are checked here; the public caller additionally rejects a blank
        // tenant code.
        if (StringUtils.isBlank(promotionTypeCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("promotionTypeCode", promotionTypeCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
 	   if(null != expmap&&!expmap.isEmpty()){
 		  paramap.putAll(expmap); 
 	   }
        int upCount=0;
        try{
            upCount=this.pmPromotionTypeMapper.updateStateByCode(paramap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStatePromotionTypeModelByCode.ex", e); 
        }
        if(upCount <= 0){
            throw new ApiException(SYS_CODE + ".updateStatePromotionTypeModelByCode.null");
        }
        return;
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it, target first
     * and source second. A copy failure is logged and yields null instead of a partially filled
     * model.
     */
    private PmPromotionType makePromotionType(PmPromotionTypeDomain pmPromotionTypeDomain, PmPromotionType pmPromotionType) {
        if (null == pmPromotionTypeDomain) {
            return null;
        }
        if(null == pmPromotionType){
            pmPromotionType = new PmPromotionType();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionType, pmPromotionTypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePromotionType", e);
            return null;
        }
        return pmPromotionType;
    }

    private PmPromotionTypeReDomain makePmPromotionTypeReDomain(PmPromotionType pmPromotionType) {
        if (null == pmPromotionType) {
            return null;
        }
        // The result is a new object filled from the model, so changes to it leave the model
        // untouched.
        PmPromotionTypeReDomain reDomain = new PmPromotionTypeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPromotionType);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePmPromotionTypeReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Unlike the other read helpers, a query failure propagates as an ApiException instead of
     * returning an empty list.
     */
    private List<PmPromotionType> queryPromotionTypeModelPage(Map<String, Object> map) {
        try {
            return  this.pmPromotionTypeMapper.query(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryPromotionTypeModel.ex", e);
        }
    }

     private int countPromotionType(Map<String, Object> map) {
		int count=0;
		try {
			count=this.pmPromotionTypeMapper.count(map);
		} catch (Exception e) {
			// A count failure is logged and reported as 0.
			this.logger.error(SYS_CODE+".countPromotionType", e);
		}
		return count;
	}
	/**
	 * Shared by single and batch saves. A failed check is thrown with the
	 * ".savePromotionType.checkPromotionType" code even when it comes from the batch path.
	 */
	private PmPromotionType createPmPromotionType(PmPromotionTypeDomain pmPromotionTypeDomain) {
		String errMsg = this.checkPromotionType(pmPromotionTypeDomain);
        if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".savePromotionType.checkPromotionType", errMsg);
		}
        PmPromotionType pmPromotionType = this.makePromotionType(pmPromotionTypeDomain, null);
		this.setPromotionTypeDefault(pmPromotionType);
		return pmPromotionType;
	}
    
    @Override
    public String savePromotionType(PmPromotionTypeDomain pmPromotionTypeDomain) throws ApiException {
    
    	PmPromotionType pmPromotionType = this.createPmPromotionType(pmPromotionTypeDomain);
        this.savePromotionTypeModel(pmPromotionType);
        // Returns the code supplied by the caller or the one generated in setPromotionTypeDefault.
        return pmPromotionType.getPromotionTypeCode();
    }

    @Override
    public String savePromotionTypeBatch(List<PmPromotionTypeDomain> pmPromotionTypeDomainList)throws ApiException {
    	if(null == pmPromotionTypeDomainList || pmPromotionTypeDomainList.isEmpty()){
	  		  return null;
	  	}
    	List<PmPromotionType> pmPromotionTypeList=new ArrayList<PmPromotionType>();
    	PmPromotionType pmPromotionType = null;
    	String code = "";
    	// Every model is built and checked before anything is inserted, so an invalid element
    	// stops the whole batch with no rows written.
    	for(PmPromotionTypeDomain pmPromotionTypeDomain:pmPromotionTypeDomainList){
    		pmPromotionType = this.createPmPromotionType(pmPromotionTypeDomain);
    		code = pmPromotionType.getPromotionTypeCode();
    		pmPromotionTypeList.add(pmPromotionType);
    	}
    	this.savePromotionTypeBatchModel(pmPromotionTypeList);
        // Only the last element's code is returned; for domains with codes A, B and C the result
        // is "C".
        return code;
    }

    @Override
    public void updatePromotionTypeState(Integer promotionTypeId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is also a no-op, checked inside the helper.
        if (null == promotionTypeId) {
            return;
        }
        this.updateStatePromotionTypeModel(promotionTypeId, dataState,oldDataState,map);
    }
    
    @Override
    public void updatePromotionTypeStateByCode(String tenantCode,String promotionTypeCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call returns silently without
        // touching any row.
        if (StringUtils.isBlank(promotionTypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
    	this.updateStatePromotionTypeModelByCode(tenantCode,promotionTypeCode, dataState,oldDataState,map);
    }

    @Override
    public void updatePromotionType(PmPromotionTypeDomain pmPromotionTypeDomain)throws ApiException {
		String errMsg = this.checkPromotionType(pmPromotionTypeDomain);
        if(StringUtils.isNotBlank(errMsg)){
    		throw new ApiException(SYS_CODE+".updatePromotionType.checkPromotionType", errMsg);
		}
		// A null promotionTypeId makes the lookup return null, which ends in the "数据为空" error
		// below.
		PmPromotionType oldPmPromotionType = this.getPromotionTypeModelById(pmPromotionTypeDomain.getPromotionTypeId());
		if(null == oldPmPromotionType){
    		throw new ApiException(SYS_CODE+".updatePromotionType.null", "数据为空");			
		}
		// Domain values are copied onto the loaded row, so the row written back combines stored
		// and incoming properties.
		PmPromotionType pmPromotionType = this.makePromotionType(pmPromotionTypeDomain,oldPmPromotionType);
        this.setPromotionTypeUpdataDefault(pmPromotionType);
        this.updatePromotionTypeModel(pmPromotionType);
    }

    @Override
    public PmPromotionType getPromotionType(Integer promotionTypeId) {
        return this.getPromotionTypeModelById(promotionTypeId);
    }

    @Override
    public void deletePromotionType(Integer promotionTypeId) throws ApiException {
         this.deletePromotionTypeModel(promotionTypeId);
    }

    @Override
	public QueryResult<PmPromotionType> queryPromotionTypePage(Map<String, Object> map) {
		// The list and the total are fetched by two separate mapper calls with the same map. If
		// only the count fails, recordCount is 0 while the list may still hold rows.
		List<PmPromotionType> list =  this.queryPromotionTypeModelPage(map);
		QueryResult<PmPromotionType> qr = new QueryResult<PmPromotionType>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countPromotionType( map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

    @Override
    public PmPromotionType getPromotionTypeByCode(String tenantCode,String promotionTypeCode)throws ApiException {
        // A blank tenant or code returns null without querying.
        if (StringUtils.isBlank(promotionTypeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("promotionTypeCode", promotionTypeCode);
    	return this.getPromotionTypeModelByCode(map);
    }


    @Override
    public void deletePromotionTypeByCode(String tenantCode,String promotionTypeCode)
            throws ApiException {
        // Blank input returns silently; otherwise exactly one matching row must be deleted, or an
        // ApiException follows.
        if (StringUtils.isBlank(promotionTypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("promotionTypeCode", promotionTypeCode);
    	this.delPromotionTypeModelByCode(map);
    }

}
