/*
 * Persists and reads store ERP records through the injected mapper, turning domains into models
 * with validation, defaults and generated codes. Saves validate the tenant code, copy the domain
 * into a new model, then set state 0, database time stamps and a code before inserting. Unlike
 * writes, which raise ApiException on errors or unexpected row counts, reads log failures and
 * return null or zero, so a database error looks like an empty result. Besides id and code
 * deletes, a tenant-and-time batch delete removes rows without checking how many went.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaStoreErpMapper;
import com.talvibex.laser.service.data.domain.DaStoreErpDomain;
import com.talvibex.laser.service.data.model.DaStoreErp;
import com.talvibex.laser.service.data.service.DaStoreErpService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaStoreErpServiceImpl extends BaseServiceImpl implements DaStoreErpService{
	/**
	 * Built on the base class's SYS_CODE, so keys read as that code, then
	 * ".DaStoreErpServiceImpl", then the method suffix.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaStoreErpServiceImpl";
	/**
	 * Injected through the setter below; all reads and writes go through it.
	 */
	private DaStoreErpMapper daStoreErpMapper;
	public void setDaStoreErpMapper(DaStoreErpMapper daStoreErpMapper) {
		this.daStoreErpMapper = daStoreErpMapper;
	}
    /**
     * A failed time read is logged and yields null instead of an error, so saves and updates then
     * go on with null timestamps.
     */
    private Date getSysDate(){
    	try{
    		return daStoreErpMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Empty string means valid; each problem adds text ending in ";", and a null domain gets its
     * own message.
     */
    private String checkStoreErp(DaStoreErpDomain daStoreErpDomain){
        if (null == daStoreErpDomain) {
                return "参数为空";
        }
        String str ="";
        if(StringUtils.isBlank(daStoreErpDomain.getTenantCode())){
        	str+="TenantCode为空;";
        }
    	return str;
    }
    
    /**
     * Only a missing state becomes 0; a caller-set state is kept.
     */
    private void setStoreErpDefault(DaStoreErp daStoreErp){
         if(null==daStoreErp){
                 return;
         }
         if(null==daStoreErp.getDataState()){
                 daStoreErp.setDataState(0);
         }
         // One read serves both timestamps, so a new row's create and modified times match.
         Date sysDate=getSysDate();
         if(null==daStoreErp.getGmtCreate()){
             daStoreErp.setGmtCreate(sysDate);
         }
         daStoreErp.setGmtModified(sysDate);
         // A supplied code is kept; a blank one is replaced from getNo using the model's tenant
         // code, so the copy must come first.
         if(StringUtils.isBlank(daStoreErp.getStoreErpCode())){
        	 daStoreErp.setStoreErpCode(getNo(null, "DaStoreErp", "daStoreErp", daStoreErp.getTenantCode()));
         }
         
    }
    /**
     * Only the modified time is refreshed; the create time stays as loaded.
     */
    private void setStoreErpUpdataDefault(DaStoreErp daStoreErp){
        if(null == daStoreErp){
                return ;
        }
        daStoreErp.setGmtModified(getSysDate());
    }
    
    /**
     * A null model inserts nothing and raises nothing.
     */
    private void saveStoreErpModel(DaStoreErp daStoreErp) throws ApiException{
        if (null == daStoreErp) {
                return;
        }
        try{
                daStoreErpMapper.insert(daStoreErp);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".saveStoreErpModel.ex",e);
        }   
    }
    
    /**
     * The whole list goes to one insertBatch call; any failure raises a single ApiException for
     * all items.
     */
    private void saveStoreErpBatchModel(List<DaStoreErp> daStoreErpList) throws ApiException{
    	if (null == daStoreErpList || daStoreErpList.isEmpty()) {
            return;
    }
            try{
            	daStoreErpMapper.insertBatch(daStoreErpList);
    }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStoreErpBatchModel.ex",e);
    }   
}
    
    /**
     * A database error is logged and returned as null, the same as a missing row, so
     * updateStoreErp reports it as "数据为空".
     */
    private DaStoreErp getStoreErpModelById(Integer id) {
        if(null == id){
            return null;
        }
        try{
                return daStoreErpMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".getStoreErpModelById", e);
                return null;
        }
    }

    /**
     * As with the id lookup, errors come back as null.
     */
    private DaStoreErp getStoreErpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
                return null;
        }
        try {
                return daStoreErpMapper.getByCode(map);
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".getStoreErpModelByCode", e);
                return null;
        }
    }
    
    /**
     * Exactly one row must be deleted; zero or several raise ".num".
     */
    private void delStoreErpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
                return;
        }
        int count = 0;
        try {
                count = daStoreErpMapper.delByCode(map);
        } catch (Exception e) {
                throw new ApiException(SYS_CODE+".delStoreErpModelByCode.ex", e);
        }
        if (1 != count) {
                throw new ApiException(SYS_CODE+".delStoreErpModelByCode.num");
        }
    }
    
    /**
     * No row count check here: deleting zero rows is not an error. On failure the exception text
     * includes the map's contents.
     */
    private void delStoreErpModelByTime(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
                return;
        }
        try {
        	daStoreErpMapper.delByTime(map);
        } catch (Exception e) {
                throw new ApiException(SYS_CODE+".delStoreErpModelByTime.ex",map.toString(),e);
        }
    }
    
    /**
     * Anything other than one deleted row raises ".num".
     */
    private void deleteStoreErpModel(Integer storeErpId) throws ApiException {
        if (null == storeErpId) {
                return ;
        }
        int count=0;
        try{
        	count=daStoreErpMapper.deleteByPrimaryKey(storeErpId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteStoreErpModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteStoreErpModel.num");
        }
    }
    
    /**
     * The full model is written by id and exactly one row must change.
     */
    private void updateStoreErpModel(DaStoreErp daStoreErp) throws ApiException {
        if (null == daStoreErp){
                return;
        }
        int count=0;
        try{
                count=daStoreErpMapper.updateByPrimaryKey(daStoreErp);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".updateStoreErpModel.ex",e);
        }
        if(1!=count){
                throw new ApiException(SYS_CODE+".updateStoreErpModel.num");
        }
    }
    
    /**
     * Zero changed rows raises ".null"; any positive count passes. A null id or state returns
     * quietly.
     */
    private void updateStateStoreErpModel(Integer storeErpId, Integer dataState,Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
        if(null == storeErpId || null == dataState){
                return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("storeErpId", storeErpId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Extra parameters are merged last, so they can overwrite storeErpId, dataState or
        // oldDataState with the same key.
        if (null != otherParam && !otherParam.isEmpty()) {
                paramMap.putAll(otherParam);
        }
        int count=0;
        try{
                count=daStoreErpMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".updateStateStoreErpModel.ex",e);
        }
        if(count <= 0){
                throw new ApiException(SYS_CODE+".updateStateStoreErpModel.null");
        }
    }
    
    /**
     * Tenant code is not checked here; the public wrapper requires it.
     */
    private void updateStateStoreErpModelByCode(String tenantCode, String storeErpCode, Integer dataState,
    		Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
        if(StringUtils.isBlank(storeErpCode) || null == dataState){
                return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("storeErpCode", storeErpCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != otherParam && !otherParam.isEmpty()) {
                paramMap.putAll(otherParam);
        }
        int count=0;
        try{
                count=daStoreErpMapper.updateStateByCode(paramMap);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".updateStateStoreErpModelByCode.ex",e);
        }
        if(count <= 0){
                throw new ApiException(SYS_CODE+".updateStateStoreErpModelByCode.null");
        }
    }

    /**
     * Passing a loaded row copies the domain onto it, keeping its id for the update; passing null
     * starts a new model.
     */
    private DaStoreErp makeStoreErp(DaStoreErpDomain daStoreErpDomain, DaStoreErp daStoreErp) {
         if (null == daStoreErpDomain) {
                 return null;
         }
         if(null == daStoreErp){
             daStoreErp = new DaStoreErp();
         }
         try{
             BeanUtils.copyAllPropertys(daStoreErp, daStoreErpDomain);
         }catch(Exception e){
             this.logger.error(SYS_CODE+".makeStoreErp", e);
             // A copy failure yields null; createDaStoreErp then passes null on and saveStoreErp
             // fails reading its code.
             return null;
         }
         return daStoreErp;
 
    }
    /**
     * Errors are logged and return a null list, which the page result then carries as is.
     */
    private List<DaStoreErp> queryStoreErpModelPage(Map<String, Object> map) {
    try {
            return daStoreErpMapper.query(map);
    } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryStoreErpModel", e);
            return null;
    }
     }
        /**
         * A failed count is logged and reported as 0 records.
         */
        private int countStoreErp(Map<String, Object> map) {
        int count = 0;
        try {
                count = daStoreErpMapper.count(map);
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".countStoreErp", e);
        }
        return count;
 }
        /**
         * Validation runs before the copy, so an invalid domain raises without any database
         * access.
         */
        private DaStoreErp createDaStoreErp(DaStoreErpDomain daStoreErpDomain){
            String checkStoreErp = checkStoreErp(daStoreErpDomain);
            if(StringUtils.isNotBlank(checkStoreErp)){
                throw new ApiException(SYS_CODE+".saveStoreErp.checkStoreErp", checkStoreErp);
            }
            DaStoreErp daStoreErp = makeStoreErp(daStoreErpDomain,null);
            setStoreErpDefault(daStoreErp);
            return daStoreErp;
        }

        /**
         * Returns the code after the insert, whether supplied or generated.
         */
        @Override
        public String saveStoreErp(DaStoreErpDomain daStoreErpDomain) throws ApiException {
            DaStoreErp storeErp = createDaStoreErp(daStoreErpDomain);
            saveStoreErpModel(storeErp);
        return storeErp.getStoreErpCode();
        }
        
        /**
         * All items are prepared before the one batch insert, but only the last item's code is
         * returned: for three domains A, B and C, C's code comes back. Null or empty input returns
         * null.
         */
        @Override
        public String saveStoreErpBatch(List<DaStoreErpDomain> daStoreErpDomainList) throws ApiException{
        	 if(null == daStoreErpDomainList || daStoreErpDomainList.isEmpty())return null;
        	 List<DaStoreErp> daStoreErpList =new ArrayList<DaStoreErp>();
        	 String code="";
        	 for(DaStoreErpDomain daStoreErpDomain : daStoreErpDomainList){
                 DaStoreErp storeErp = createDaStoreErp(daStoreErpDomain);
                 code=storeErp.getStoreErpCode();
        		 daStoreErpList.add(storeErp);
        	 }
        	 saveStoreErpBatchModel(daStoreErpList);
             return code;
        }
        
        /**
         * A null id returns quietly; the state is checked inside.
         */
        @Override
        public void updateStoreErpState(Integer storeErpId, Integer dataState,Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
        if(null == storeErpId){
                return;
        }
        updateStateStoreErpModel(storeErpId, dataState,oldDataState, otherParam);     
}
        
        /**
         * Blank tenant code or code means nothing is changed.
         */
        @Override
        public void updateStoreErpStateByCode(String tenantCode, String storeErpCode, Integer dataState,
        		Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
            if(StringUtils.isBlank(storeErpCode)  || StringUtils.isBlank(tenantCode)){
                return;
            }
            updateStateStoreErpModelByCode(tenantCode, storeErpCode, dataState,oldDataState, otherParam);
        }

        /**
         * Order matters: validate, load by id, copy the domain over the row, refresh the modified
         * time, then update exactly one row.
         */
        @Override
        public void updateStoreErp(DaStoreErpDomain daStoreErpDomain) throws ApiException {
                String checkStoreErp = checkStoreErp(daStoreErpDomain);
                if (StringUtils.isNotBlank(checkStoreErp)) {
                    throw new ApiException(SYS_CODE+".updateStoreErp.checkStoreErp", checkStoreErp);
                }     
                // The row to update is found by id, not by code, so the domain must carry a valid
                // storeErpId.
                DaStoreErp oldDaStoreErp = getStoreErpModelById(daStoreErpDomain.getStoreErpId());
                if(null == oldDaStoreErp){
                   throw new ApiException(SYS_CODE+".updateStoreErp.null", "数据为空");
                }
                // The copy lands on the loaded row, so fields the copy does not set keep their
                // stored values.
                DaStoreErp daStoreErp = makeStoreErp(daStoreErpDomain, oldDaStoreErp);
                setStoreErpUpdataDefault(daStoreErp);
                updateStoreErpModel(daStoreErp);
    }

        /**
         * Null for a null id, a missing row or a database error.
         */
        @Override
        public DaStoreErp getStoreErp(Integer storeErpId) {
        if(null == storeErpId){
                return null;
        }
        return getStoreErpModelById(storeErpId);
 }

    /**
     * Null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteStoreErp(Integer storeErpId) throws ApiException {
        if (null == storeErpId) {
                return;
        }
        deleteStoreErpModel(storeErpId);
    }

    /**
     * List and count are separate calls; if either fails, the result holds a null list or a zero
     * count rather than an error.
     */
    @Override
    public QueryResult<DaStoreErp> queryStoreErpPage(Map<String, Object> queryParamMap) {
    	List<DaStoreErp> goodsStoreList = queryStoreErpModelPage(queryParamMap);
        QueryResult<DaStoreErp> qr = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countStoreErp(queryParamMap));
        qr.setPageTools(pageTools);
        qr.setList(goodsStoreList);
        return qr;
    }


/**
 * Blank tenant code or code returns null without a query.
 */
@Override
public DaStoreErp getStoreErpByCode(String tenantCode, String storeErpCode) throws ApiException {
    if (StringUtils.isBlank(storeErpCode)  || StringUtils.isBlank(tenantCode)) {
            return null;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("tenantCode", tenantCode);
    map.put("storeErpCode", storeErpCode);
    return getStoreErpModelByCode(map);
    }

/**
 * Blank tenant code or code is ignored; otherwise exactly one row must be deleted.
 */
@Override
public void deleteStoreErpByCode(String tenantCode, String storeErpCode) throws ApiException {
    if (StringUtils.isBlank(storeErpCode)  || StringUtils.isBlank(tenantCode)) {
            return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("tenantCode", tenantCode);
    map.put("storeErpCode", storeErpCode);
    delStoreErpModelByCode(map);
}

/**
 * Needs tenant code and time; the warehouse code is put into the map even when null or blank. The
 * map is logged as JSON at error level before the delete, and the number of rows removed is not
 * checked.
 */
@Override
public void deleteStoreBatch(String tenantCode, String storeErpTime, String warehouseCode) throws ApiException {
    if ((StringUtils.isBlank(storeErpTime)  || StringUtils.isBlank(tenantCode))) {
            return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("tenantCode", tenantCode);
    map.put("storeErpTime", storeErpTime);
    map.put("warehouseCode", warehouseCode);
    this.logger.error(SYS_CODE+".deleteStoreBatch.map", JsonUtil.buildNormalBinder().toJson(map));
    delStoreErpModelByTime(map);
}
}
