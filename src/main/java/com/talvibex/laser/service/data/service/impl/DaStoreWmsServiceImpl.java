/*
 * Creates, updates, deletes and queries DaStoreWms records per tenant through DaStoreWmsMapper.
 * Public methods check input, map between the DaStoreWmsDomain request object and the DaStoreWms
 * model, fill defaults, and then call private helpers that each wrap one mapper call. Write
 * helpers turn mapper failures into ApiException codes built on SYS_CODE, and several demand
 * exactly one affected row. Read helpers instead log the failure and return null or zero. The
 * mapper is the only shared state and must be set through its setter before any other method is
 * used; timestamps come from the mapper's selectSysDate rather than the local clock.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaStoreWmsMapper;
import com.talvibex.laser.service.data.domain.DaStoreWmsDomain;
import com.talvibex.laser.service.data.domain.DaStoreWmsReDomain;
import com.talvibex.laser.service.data.model.DaStoreWms;
import com.talvibex.laser.service.data.service.DaStoreWmsService;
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

public class DaStoreWmsServiceImpl extends BaseServiceImpl implements DaStoreWmsService{

    /**
     * Prefix for every log key and ApiException code raised here, so a code like
     * ".updateStoreWmsModel.num" can be traced back to this class.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaStoreWmsServiceImpl";

    private DaStoreWmsMapper daStoreWmsMapper;
    public void setDaStoreWmsMapper(DaStoreWmsMapper daStoreWmsMapper) {
        this.daStoreWmsMapper = daStoreWmsMapper;
    }

    /**
     * Takes the timestamp from the mapper; on failure it logs and returns null, so callers may
     * write null gmtCreate/gmtModified values rather than stop.
     */
    private Date getSysDate(){
        try{
            return daStoreWmsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查归属仓库
     * @param daStoreWmsDomain
     * @return
     */
	private String checkStoreWms(DaStoreWmsDomain daStoreWmsDomain) {
        if (null == daStoreWmsDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(daStoreWmsDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

	
	/**
     * 设置归属仓库默认值
     * @param daStoreWms
     */
    private void setStoreWmsDefault(DaStoreWms daStoreWms) {
        if (null == daStoreWms) {
            return;
        }
        if(null == daStoreWms.getDataState()){
            daStoreWms.setDataState(0);
        }
        Date date = getSysDate();
        if(null == daStoreWms.getGmtCreate()){
            daStoreWms.setGmtCreate(date);
        }
        daStoreWms.setGmtModified(date);
        
        if (StringUtils.isBlank(daStoreWms.getStoreWmsCode())) {
		    daStoreWms.setStoreWmsCode(getNo(null, "DaStoreWms", "daStoreWms", daStoreWms.getTenantCode()));
		}
    }

    /**
     * 获取最大Code
     * @return
     */
    private int getStoreWmsMaxCode() {
        int maxCode = 0;
        try {
            return daStoreWmsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreWmsMaxCode", e);
            return maxCode;
        }
    }
    
	/**
     * 设置归属仓库更新默认值
     * @param daStoreWms
     */
    private void setStoreWmsUpdataDefault(DaStoreWms daStoreWms) {
        if (null == daStoreWms) {
            return;
        }
        Date date = getSysDate();
        daStoreWms.setGmtModified(date);
    }

    
    private void saveStoreWmsModel(DaStoreWms daStoreWms) throws ApiException {
        if (null == daStoreWms) {
            return;
        }
        try{
            daStoreWmsMapper.insert(daStoreWms);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStoreWmsModel.ex",e);
        }
    }

    /**
     * An empty or null list is a no-op, and all rows go to insertBatch in one call.
     */
    private void saveStoreWmsBatchModel(List<DaStoreWms> daStoreWmsList) throws ApiException {
        if (null == daStoreWmsList || daStoreWmsList.isEmpty()) {
            return;
        }
        try{
        	daStoreWmsMapper.insertBatch(daStoreWmsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStoreWmsBatchModel.ex",e);
        }
    }

    private DaStoreWms getStoreWmsModelById(Integer storeWmsId) {
        if(null == storeWmsId){
            return null;
        }
        try {
            return daStoreWmsMapper.selectByPrimaryKey(storeWmsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getStoreWmsModelById", e);
            return null;
        }
    }

    /**
     * The map must carry tenantCode and storeWmsCode, as built in getStoreWmsByCode; an empty map
     * returns null without touching the mapper.
     */
    private DaStoreWms getStoreWmsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return daStoreWmsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getStoreWmsModelByCode", e);
            return null;
        }
    }

    private void delStoreWmsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try {
            // Exactly one row must be removed; zero or several rows raise ".num" even though the
            // mapper call itself succeeded.
            count = daStoreWmsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delStoreWmsModelByCode.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delStoreWmsModelByCode.num");
        }
    }
    
    private void delStoreWmsModelByTime(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        try {
        	// Unlike the delete by code, the number of removed rows is not checked, so matching
        	// nothing is accepted. The map text goes into the exception to show which tenant and
        	// time failed.
        	daStoreWmsMapper.delByTime(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delStoreWmsModelByTime.ex",map.toString(),e);
        }
    }
    
    private void deleteStoreWmsModel(Integer storeWmsId) throws ApiException {
        if (null == storeWmsId) {
            return;
        }
        int count = 0;
        try {
            // Deleting by id also requires exactly one affected row, so deleting an id that is
            // already gone throws ".num".
            count = daStoreWmsMapper.deleteByPrimaryKey(storeWmsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStoreWmsModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteStoreWmsModel.num");
        }
    }

    private void updateStoreWmsModel(DaStoreWms daStoreWms) throws ApiException {
        if(null == daStoreWms){
            return;
        }
        int count = 0;
        try {
            // A count other than 1 throws, so an update of a row that vanished after it was loaded
            // fails rather than passing silently.
            count = daStoreWmsMapper.updateByPrimaryKey(daStoreWms);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStoreWmsModel.ex",e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".updateStoreWmsModel.num");
        }
    }

    private void updateStateStoreWmsModel(Integer storeWmsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == storeWmsId || null == dataState) {
            return;
        }
        // dataState and oldDataState go to updateStateByPrimaryKey together; if the mapper matches
        // on oldDataState, a row whose state has changed updates nothing and count becomes 0.
        Map<String, Object> upmaps = new HashMap<String, Object>();
        upmaps.put("storeWmsId", storeWmsId);
        upmaps.put("dataState", dataState);
        upmaps.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            // Entries from the caller's map are added last, so a key such as "dataState" in it
            // replaces the value set just above.
            upmaps.putAll(map);
        }
        int count = 0;
        try {
            count = daStoreWmsMapper.updateStateByPrimaryKey(upmaps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreWmsModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exactly-one rule used by plain update
        // and delete.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreWmsModel.null");
        }
    }

    private void updateStateStoreWmsModelByCode(String tenantCode,String storeWmsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        
        // A blank code or null dataState returns silently; tenantCode is not checked at this level
        // and may be put into the map as null.
        if (StringUtils.isBlank(storeWmsCode) || null == dataState) {
            return;
        }
        Map<String, Object> upmaps = new HashMap<String, Object>();
        upmaps.put("tenantCode", tenantCode);
        upmaps.put("storeWmsCode", storeWmsCode);
        upmaps.put("dataState", dataState);
        upmaps.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            upmaps.putAll(map);
        }
        int count = 0;
        try {
            count = daStoreWmsMapper.updateStateByCode(upmaps);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreWmsModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreWmsModelByCode.null");
        }
    }

    /**
     * Passing an existing model reuses that object, which is how updateStoreWms keeps fields
     * loaded from the database. A conversion failure is logged and yields null instead of an
     * exception.
     */
    private DaStoreWms makeStoreWms(DaStoreWmsDomain daStoreWmsDomain, DaStoreWms daStoreWms) {
        if (null == daStoreWmsDomain) {
            return null;
        }
        if (null == daStoreWms) {
            daStoreWms = new DaStoreWms();
        }
        try {
            BeanUtils.copyAllPropertys(daStoreWms, daStoreWmsDomain);
            return daStoreWms;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStoreWms", e);
            return null;
        }
    }

    private DaStoreWmsReDomain makeDaStoreWmsReDomain(DaStoreWms daStoreWms) {
        if(null == daStoreWms){
            return null;
        }
        DaStoreWmsReDomain reDomain = new DaStoreWmsReDomain();
        try {
            // The model is copied into a new reDomain object; a null model or a failed copy both
            // give null.
            BeanUtils.copyAllPropertys(reDomain, daStoreWms);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaStoreWmsReDomain", e);
            return null;
        }
    }

    private List<DaStoreWms> queryStoreWmsModelPage(Map<String, Object> map) {
        try {
            // Failures return null rather than an empty list, so the page result may carry a null
            // list.
            return daStoreWmsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryStoreWmsModel", e);
            return null;
        }
    }

    private int countStoreWms(Map<String, Object> map) {
        int count = 0;
        try {
            count = daStoreWmsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countStoreWms", e);
        }
        return count;
    }

    /**
     * Validation runs first, so a domain with a blank tenantCode throws before any conversion or
     * getNo call.
     */
    private DaStoreWms createDaStoreWms(DaStoreWmsDomain daStoreWmsDomain) {
        String checkStoreWms = checkStoreWms(daStoreWmsDomain);
        if (StringUtils.isNotBlank(checkStoreWms)) {
            throw new ApiException(SYS_CODE + ".saveStoreWms.checkStoreWms", checkStoreWms);
        }
        DaStoreWms daStoreWms = makeStoreWms(daStoreWmsDomain, null);
        setStoreWmsDefault(daStoreWms);
        return daStoreWms;
    }


    @Override
    public String saveStoreWms(DaStoreWmsDomain daStoreWmsDomain) throws ApiException {
        DaStoreWms daStoreWms = createDaStoreWms(daStoreWmsDomain);
            // The returned code is the one left on the model after defaults, so a code generated
            // by getNo is what the caller receives.
            saveStoreWmsModel(daStoreWms);
            return daStoreWms.getStoreWmsCode();
    }

    @Override
    public String saveStoreWmsBatch(List<DaStoreWmsDomain> daStoreWmsDomainList) throws ApiException {
        if (null == daStoreWmsDomainList || daStoreWmsDomainList.isEmpty()) {
            return null;
        }
        List<DaStoreWms> modelList = new ArrayList<DaStoreWms>();
        String daStoreWmsCode="";
        // Every domain is validated and converted before anything is inserted, so one bad element
        // throws and nothing from the list is saved. The return value is the code of the last
        // element: for domains coded A, B and C it returns C.
        for (DaStoreWmsDomain daStoreWmsDomain : daStoreWmsDomainList) {
            DaStoreWms storeWmsModel = createDaStoreWms(daStoreWmsDomain);
            daStoreWmsCode=storeWmsModel.getStoreWmsCode();
            modelList.add(storeWmsModel);
        }
        saveStoreWmsBatchModel(modelList);
        return daStoreWmsCode;
    }

    @Override
    public void updateStoreWmsState(Integer storeWmsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == storeWmsId) {
            return;
        }
        // A null dataState also ends with no change, because the helper returns early in that
        // case.
        updateStateStoreWmsModel(storeWmsId, dataState, oldDataState,paramMap);
    }

    @Override
    public void updateStoreWmsStateByCode(String tenantCode,String storeWmsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // The public method demands both codes, which covers the helper's gap of not checking
        // tenantCode.
        if(StringUtils.isBlank(storeWmsCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
    	updateStateStoreWmsModelByCode(tenantCode,storeWmsCode, dataState, oldDataState,paramMap);
    }

	@Override  
    public void updateStoreWms(DaStoreWmsDomain daStoreWmsDomain) throws ApiException {
        String checkStoreWms = checkStoreWms(daStoreWmsDomain);
        if (StringUtils.isNotBlank(checkStoreWms)) {
            throw new ApiException(SYS_CODE + ".updateStoreWms.checkStoreWms", checkStoreWms);
        }
        // The existing row is loaded first and used as the copy target, and a missing row throws
        // ".updateStoreWms.null" before any write.
        DaStoreWms oldDaStoreWms = getStoreWmsModelById(daStoreWmsDomain.getStoreWmsId());
        if(null == oldDaStoreWms){
            throw new ApiException(SYS_CODE+".updateStoreWms.null", "数据为空");
        }
        DaStoreWms daStoreWms = makeStoreWms(daStoreWmsDomain, oldDaStoreWms);
        if(null == daStoreWms){
            throw new ApiException(SYS_CODE+".updateStoreWms.makeStoreWms", "数据转换失败");
        }
        // gmtModified is refreshed after the copy so a value taken from the domain cannot override
        // it.
        setStoreWmsUpdataDefault(daStoreWms);
        updateStoreWmsModel(daStoreWms);
    }

    @Override
    public DaStoreWms getStoreWms(Integer storeWmsId) {
        if(null == storeWmsId){
            return null;
        }
        return getStoreWmsModelById(storeWmsId);
    }

    @Override
    public void deleteStoreWms(Integer storeWmsId) throws ApiException {
        if(null == storeWmsId){
            return;
        }
        deleteStoreWmsModel(storeWmsId);
    }

    @Override
    public QueryResult<DaStoreWms> queryStoreWmsPage(Map<String, Object> map) {
        // The same map drives both the list and the count, so its filters must match what query
        // and count expect. Only the record count is set on PageTools, and a failed count shows as
        // 0.
        List<DaStoreWms> list = queryStoreWmsModelPage(map);
        QueryResult<DaStoreWms> result = new QueryResult<DaStoreWms>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countStoreWms(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DaStoreWms getStoreWmsByCode(String tenantCode,String storeWmsCode) throws ApiException {
        if(StringUtils.isBlank(storeWmsCode)||StringUtils.isBlank(tenantCode)){
            return null;
        }
        // Codes are unique only within a tenant, so both keys go into the lookup; a blank value
        // for either returns null without a query.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeWmsCode",storeWmsCode);
        return getStoreWmsModelByCode(map);
    }

	@Override
	public void deleteStoreWmsByCode(String tenantCode,String storeWmsCode) throws ApiException {
		if(StringUtils.isBlank(storeWmsCode)||StringUtils.isBlank(tenantCode)){
            return;
        }
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tenantCode", tenantCode);
		 map.put("storeWmsCode",storeWmsCode);
		 // The helper throws unless exactly one row matched, so deleting an unknown code raises an
		 // ApiException instead of being ignored.
		 delStoreWmsModelByCode(map);
		
	}
	
	@Override
	public void deleteStoreBatch(String tenantCode,String storeWmsTime,String warehouseCode) throws ApiException {
		// warehouseCode is not required and goes into the map even when null or blank; only
		// storeWmsTime and tenantCode must be present.
		if(StringUtils.isBlank(storeWmsTime)||StringUtils.isBlank(tenantCode)){
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("storeWmsTime",storeWmsTime);
		map.put("warehouseCode", warehouseCode);
		delStoreWmsModelByTime(map);
		
	}
}
