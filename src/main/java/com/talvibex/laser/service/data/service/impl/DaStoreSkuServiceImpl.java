/*
 * Keeps store SKU records: it checks domain objects, copies them into model rows, fills defaults
 * and writes them through the mapper. It also looks rows up by id or by tenant plus code, changes
 * their state and returns paged lists. saveLoadStore rebuilds the current day's snapshot for a
 * tenant. It deletes that day's batch, then pages through the remote
 * "wh.whStoreGoods.queryStoreSkuPage" API 200 rows at a time and batch-inserts each page. Read
 * helpers log failures and return null or 0, while write helpers wrap failures in ApiException and
 * most of them also check the affected-row count.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaStoreSkuMapper;
import com.talvibex.laser.service.data.domain.DaStoreSkuDomain;
import com.talvibex.laser.service.data.domain.DaStoreSkuReDomain;
import com.talvibex.laser.service.data.model.DaStoreSku;
import com.talvibex.laser.service.data.service.DaStoreSkuService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaStoreSkuServiceImpl extends BaseServiceImpl implements DaStoreSkuService{
	/**
	 * Prefix for log keys and exception codes, e.g. the parent code plus
	 * ".DaStoreSkuServiceImpl.saveStoreSkuModel.ex".
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaStoreSkuServiceImpl";
	/**
	 * Set through the setter below; every helper dereferences it, so it must be injected before
	 * any service method runs.
	 */
	private DaStoreSkuMapper daStoreSkuMapper;
	public void setDaStoreSkuMapper(DaStoreSkuMapper daStoreSkuMapper) {
		this.daStoreSkuMapper = daStoreSkuMapper;
	}
    /**
     * Takes the time from the database through the mapper, so timestamps follow the database
     * clock; on failure it logs and returns null, which then becomes the timestamp value.
     */
    private Date getSysDate(){
    	try{
    		return daStoreSkuMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * Returns an empty string when the input is valid, otherwise a message; each tenant message
     * ends in a semicolon so several can be joined, and callers treat any non-blank result as a
     * failure.
     */
    private String checkStoreSku(DaStoreSkuDomain daStoreSkuDomain){
        if (null == daStoreSkuDomain) {
                return "参数为空";
        }
        String str ="";
        if(StringUtils.isBlank(daStoreSkuDomain.getTenantCode())){
        	str+="TenantCode为空;";
        }
    	return str;
    }
    
    /**
     * Used only for new rows: a missing dataState becomes 0, a gmtCreate already set is kept, and
     * a blank code is generated by getNo, keyed by the row's tenantCode.
     */
    private void setStoreSkuDefault(DaStoreSku daStoreSku){
         if(null==daStoreSku){
                 return;
         }
         if(null==daStoreSku.getDataState()){
                 daStoreSku.setDataState(0);
         }
         // A single sysDate is read so that gmtCreate and gmtModified of a new row get the same
         // value; gmtModified is always overwritten.
         Date sysDate=getSysDate();
         if(null==daStoreSku.getGmtCreate()){
             daStoreSku.setGmtCreate(sysDate);
         }
         daStoreSku.setGmtModified(sysDate);
         if(StringUtils.isBlank(daStoreSku.getStoreSkuCode())){
        	 daStoreSku.setStoreSkuCode(getNo(null, "DaStoreSku", "daStoreSku", daStoreSku.getTenantCode()));
         }
         
    }
    /**
     * Gives the mapper's max code, or 0 when the call fails.
     */
    private int getStoreSkuMaxCode(){
        int r = 0;
        try {
                return daStoreSkuMapper.getMaxCode();
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".getStoreSkuMaxCode", e);
        }
        return r;
    }
    /**
     * The update path refreshes only gmtModified; gmtCreate, dataState and code keep whatever the
     * copied model holds.
     */
    private void setStoreSkuUpdataDefault(DaStoreSku daStoreSku){
        if(null == daStoreSku){
                return ;
        }
        daStoreSku.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is a no-op; any mapper failure is rethrown as ApiException with the
     * ".saveStoreSkuModel.ex" code.
     */
    private void saveStoreSkuModel(DaStoreSku daStoreSku) throws ApiException{
        if (null == daStoreSku) {
                return;
        }
        try{
                daStoreSkuMapper.insert(daStoreSku);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".saveStoreSkuModel.ex",e);
        }   
    }
    
    /**
     * A null or empty list returns without touching the database.
     */
    private void saveStoreSkuBatchModel(List<DaStoreSku> daStoreSkuList) throws ApiException{
    	if (null == daStoreSkuList || daStoreSkuList.isEmpty()) {
            return;
    }
            try{
            	daStoreSkuMapper.insertBatch(daStoreSkuList);
    }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveStoreSkuBatchModel.ex",e);
    }   
}
    
    private DaStoreSku getStoreSkuModelById(Integer id) {
        if(null == id){
            return null;
        }
        try{
                return daStoreSkuMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".getStoreSkuModelById", e);
                return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and storeSkuCode, as built by getStoreSkuByCode.
     */
    private DaStoreSku getStoreSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
                return null;
        }
        try {
                return daStoreSkuMapper.getByCode(map);
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".getStoreSkuModelByCode", e);
                return null;
        }
    }
    
    private void delStoreSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
                return;
        }
        int count = 0;
        try {
                count = daStoreSkuMapper.delByCode(map);
        } catch (Exception e) {
                throw new ApiException(SYS_CODE+".delStoreSkuModelByCode.ex", e);
        }
        // Exactly one row must go: zero rows (no match) and more than one row both raise the
        // ".num" exception.
        if (1 != count) {
                throw new ApiException(SYS_CODE+".delStoreSkuModelByCode.num");
        }
    }
    
    private void delStoreSkuModelByTime(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
                return;
        }
        try {
        	daStoreSkuMapper.delByTime(map);
        } catch (Exception e) {
                // The message includes the map text, so the tenant, day and warehouse of a failed
                // batch delete show in the error.
                throw new ApiException(SYS_CODE+".delStoreSkuModelByTime.ex",map.toString(),e);
        }
    }
    
    private void deleteStoreSkuModel(Integer storeSkuId) throws ApiException {
        if (null == storeSkuId) {
                return ;
        }
        int count=0;
        try{
        	count=daStoreSkuMapper.deleteByPrimaryKey(storeSkuId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteStoreSkuModel.ex",e);
        }
        // As with delete by code, a count other than 1, including 0 for an unknown id, is an
        // error.
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteStoreSkuModel.num");
        }
    }
    
    private void updateStoreSkuModel(DaStoreSku daStoreSku) throws ApiException {
        if (null == daStoreSku){
                return;
        }
        int count=0;
        try{
                count=daStoreSkuMapper.updateByPrimaryKey(daStoreSku);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".updateStoreSkuModel.ex",e);
        }
        if(1!=count){
                throw new ApiException(SYS_CODE+".updateStoreSkuModel.num");
        }
    }
    
    /**
     * dataState and oldDataState are both passed to the mapper; otherParam is merged after the
     * fixed keys, so an otherParam entry named "dataState" would replace the given value.
     */
    private void updateStateStoreSkuModel(Integer storeSkuId, Integer dataState,Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
        if(null == storeSkuId || null == dataState){
                return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("storeSkuId", storeSkuId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != otherParam && !otherParam.isEmpty()) {
                paramMap.putAll(otherParam);
        }
        int count=0;
        try{
                count=daStoreSkuMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".updateStateStoreSkuModel.ex",e);
        }
        // Any positive count is accepted here, unlike the delete and update helpers; 0 means no
        // row matched the parameters.
        if(count <= 0){
                throw new ApiException(SYS_CODE+".updateStateStoreSkuModel.null");
        }
    }
    
    /**
     * A blank tenantCode is not rejected here; the public updateStoreSkuStateByCode checks it
     * first.
     */
    private void updateStateStoreSkuModelByCode(String tenantCode, String storeSkuCode, Integer dataState,
    		Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
        if(StringUtils.isBlank(storeSkuCode) || null == dataState){
                return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("storeSkuCode", storeSkuCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != otherParam && !otherParam.isEmpty()) {
                paramMap.putAll(otherParam);
        }
        int count=0;
        try{
                count=daStoreSkuMapper.updateStateByCode(paramMap);
        }catch(Exception e){
                throw new ApiException(SYS_CODE+".updateStateStoreSkuModelByCode.ex",e);
        }
        if(count <= 0){
                throw new ApiException(SYS_CODE+".updateStateStoreSkuModelByCode.null");
        }
    }

    /**
     * With a null target a new model is built (create path); otherwise the domain's properties are
     * copied onto the stored row (update path). A copy failure logs and returns null.
     */
    private DaStoreSku makeStoreSku(DaStoreSkuDomain daStoreSkuDomain, DaStoreSku daStoreSku) {
         if (null == daStoreSkuDomain) {
                 return null;
         }
         if(null == daStoreSku){
             daStoreSku = new DaStoreSku();
         }
         try{
             BeanUtils.copyAllPropertys(daStoreSku, daStoreSkuDomain);
         }catch(Exception e){
             this.logger.error(SYS_CODE+".makeStoreSku", e);
             return null;
         }
         return daStoreSku;
 
    }
    private DaStoreSkuReDomain makeDaStoreSkuReDomain(DaStoreSku daStoreSku) {
        if (null == daStoreSku) {
                return null;
        }
        DaStoreSkuReDomain reStoreSku = new DaStoreSkuReDomain();
        try {
                BeanUtils.copyAllPropertys(reStoreSku, daStoreSku);
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".makeDaStoreSkuReDomain", e);
                return null;
        }
        return reStoreSku;
}
    /**
     * Returns null on mapper failure, so queryStoreSkuPage can hand back a null list with a count.
     */
    private List<DaStoreSku> queryStoreSkuModelPage(Map<String, Object> map) {
    try {
            return daStoreSkuMapper.query(map);
    } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryStoreSkuModel", e);
            return null;
    }
     }
        /**
         * Returns 0 on mapper failure, so a failed count looks like an empty result.
         */
        private int countStoreSku(Map<String, Object> map) {
        int count = 0;
        try {
                count = daStoreSkuMapper.count(map);
        } catch (Exception e) {
                this.logger.error(SYS_CODE+".countStoreSku", e);
        }
        return count;
 }
        /**
         * Validation failure throws with the collected messages; otherwise it builds the model and
         * fills defaults without inserting anything.
         */
        private DaStoreSku createDaStoreSku(DaStoreSkuDomain daStoreSkuDomain){
            String checkStoreSku = checkStoreSku(daStoreSkuDomain);
            if(StringUtils.isNotBlank(checkStoreSku)){
                throw new ApiException(SYS_CODE+".saveStoreSku.checkStoreSku", checkStoreSku);
            }
            DaStoreSku daStoreSku = makeStoreSku(daStoreSkuDomain,null);
            setStoreSkuDefault(daStoreSku);
            return daStoreSku;
        }

        @Override
        public String saveStoreSku(DaStoreSkuDomain daStoreSkuDomain) throws ApiException {
            DaStoreSku storeSku = createDaStoreSku(daStoreSkuDomain);
            saveStoreSkuModel(storeSku);
        // Returns the code, whether supplied by the caller or generated in setStoreSkuDefault.
        return storeSku.getStoreSkuCode();
        }
        
        @Override
        public String saveStoreSkuBatch(List<DaStoreSkuDomain> daStoreSkuDomainList) throws ApiException{
        	 // An empty or null list returns null rather than a code.
        	 if(null == daStoreSkuDomainList || daStoreSkuDomainList.isEmpty())return null;
        	 List<DaStoreSku> daStoreSkuList =new ArrayList<DaStoreSku>();
        	 String code="";
        	 for(DaStoreSkuDomain daStoreSkuDomain : daStoreSkuDomainList){
                 DaStoreSku storeSku = createDaStoreSku(daStoreSkuDomain);
                 // Only the batch path overwrites goodsNum and goodsWeight with the domain's
                 // supply number and supply weight.
                 storeSku.setGoodsNum(daStoreSkuDomain.getGoodsSupplynum());
                 storeSku.setGoodsWeight(daStoreSkuDomain.getGoodsSupplyweight());
                 // Each pass overwrites code, so the last element's code is returned; with three
                 // domains the third code comes back.
                 code=storeSku.getStoreSkuCode();
        		 daStoreSkuList.add(storeSku);
        	 }
        	 // All rows go in one insertBatch call; a validation error anywhere in the loop throws
        	 // before anything is inserted.
        	 saveStoreSkuBatchModel(daStoreSkuList);
             return code;
        }
        
        @Override
        public void updateStoreSkuState(Integer storeSkuId, Integer dataState,Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
        if(null == storeSkuId){
                return;
        }
        updateStateStoreSkuModel(storeSkuId, dataState,oldDataState, otherParam);     
}
        
        @Override
        public void updateStoreSkuStateByCode(String tenantCode, String storeSkuCode, Integer dataState,
        		Integer oldDataState,Map<String, Object> otherParam) throws ApiException {
            // Both codes are required; a blank value returns silently, with no exception.
            if(StringUtils.isBlank(storeSkuCode)  || StringUtils.isBlank(tenantCode)){
                return;
            }
            updateStateStoreSkuModelByCode(tenantCode, storeSkuCode, dataState,oldDataState, otherParam);
        }

        @Override
        public void updateStoreSku(DaStoreSkuDomain daStoreSkuDomain) throws ApiException {
                String checkStoreSku = checkStoreSku(daStoreSkuDomain);
                if (StringUtils.isNotBlank(checkStoreSku)) {
                    throw new ApiException(SYS_CODE+".updateStoreSku.checkStoreSku", checkStoreSku);
                }     
                // A null id makes getStoreSkuModelById return null, which ends in the "not found"
                // exception below.
                DaStoreSku oldDaStoreSku = getStoreSkuModelById(daStoreSkuDomain.getStoreSkuId());
                if(null == oldDaStoreSku){
                   throw new ApiException(SYS_CODE+".updateStoreSku.null", "数据为空");
                }
                // The stored row is reused as the copy target, so the update starts from the
                // current database values.
                DaStoreSku daStoreSku = makeStoreSku(daStoreSkuDomain, oldDaStoreSku);
                setStoreSkuUpdataDefault(daStoreSku);
                updateStoreSkuModel(daStoreSku);
    }

        @Override
        public DaStoreSku getStoreSku(Integer storeSkuId) {
        if(null == storeSkuId){
                return null;
        }
        return getStoreSkuModelById(storeSkuId);
 }

    @Override
    public void deleteStoreSku(Integer storeSkuId) throws ApiException {
        if (null == storeSkuId) {
                return;
        }
        deleteStoreSkuModel(storeSkuId);
    }

    /**
     * The same map drives both the list and the count; only the record count is set on PageTools
     * here.
     */
    @Override
    public QueryResult<DaStoreSku> queryStoreSkuPage(Map<String, Object> queryParamMap) {
    	List<DaStoreSku> goodsStoreList = queryStoreSkuModelPage(queryParamMap);
        QueryResult<DaStoreSku> qr = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countStoreSku(queryParamMap));
        qr.setPageTools(pageTools);
        qr.setList(goodsStoreList);
        return qr;
    }


@Override
public DaStoreSku getStoreSkuByCode(String tenantCode, String storeSkuCode) throws ApiException {
    // A blank code or tenant returns null, the same as a row that was not found.
    if (StringUtils.isBlank(storeSkuCode)  || StringUtils.isBlank(tenantCode)) {
            return null;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("tenantCode", tenantCode);
    map.put("storeSkuCode", storeSkuCode);
    return getStoreSkuModelByCode(map);
    }

@Override
public void deleteStoreSkuByCode(String tenantCode, String storeSkuCode) throws ApiException {
    if (StringUtils.isBlank(storeSkuCode)  || StringUtils.isBlank(tenantCode)) {
            return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("tenantCode", tenantCode);
    map.put("storeSkuCode", storeSkuCode);
    delStoreSkuModelByCode(map);
}

/**
 * storeSkuTime is the yyyyMMdd day string that saveLoadStore passes; warehouseCode is put even
 * when null.
 */
@Override
public void deleteStoreBatch(String tenantCode, String storeSkuTime, String warehouseCode) throws ApiException {
    if ((StringUtils.isBlank(storeSkuTime)  || StringUtils.isBlank(tenantCode))) {
            return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("tenantCode", tenantCode);
    map.put("storeSkuTime", storeSkuTime);
    map.put("warehouseCode", warehouseCode);
    // Logs the delete parameters as JSON at error level before deleting.
    this.logger.error(SYS_CODE+".deleteStoreBatch.map", JsonUtil.buildNormalBinder().toJson(map));
    delStoreSkuModelByTime(map);
}

@Override
public void saveLoadStore(String tenantCode, String warehouseCode) throws ApiException {
    if (StringUtils.isBlank(tenantCode) ) {
            return;
    }
    // The yyyyMMdd day of the current date tags both the delete and every saved row, so a second
    // run on the same day replaces that day's rows.
    String storeSkuTime = DateUtil.getDateString(new Date(), "yyyyMMdd");
    // 先清除当天批次，再分页重新加载
    deleteStoreBatch(tenantCode, storeSkuTime, warehouseCode);
    Map<String, Object> paramsMap = new HashMap<String, Object>();
    int i = 0;
    // Page size; startRow is i * rows, so page 0 starts at 0, page 1 at 200 and page 2 at 400.
    int rows = 200;
    paramsMap.put("rows", rows);
    paramsMap.put("tenantCode", tenantCode); 
    paramsMap.put("warehouseCode", warehouseCode);
    String apiCode = "wh.whStoreGoods.queryStoreSkuPage";
    Map<String, Object> sendMap= new HashMap<String, Object>();
    try {
            boolean flag = true;
            do {
                    // Taken at the start of each page and written as storeSkuStime on every row of
                    // that page.
                    Date starDate = new Date();
                    paramsMap.put("startRow", i * rows);
                    // The paging parameters travel as one JSON string under the key "map", rebuilt
                    // each pass with the new startRow.
                    sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap)); 
                    this.logger.error("saveLoadStore==============>", sendMap.toString()); 
                    QueryResult<DaStoreSkuDomain> qlist = getQueryResutl(apiCode, sendMap, DaStoreSkuDomain.class);
                    // A null result or an empty list ends the loop with nothing saved for that
                    // pass.
                    if(null == qlist || ListUtil.isEmpty(qlist.getList())){
                    	flag =false;
                    	break;
                    }
                    // A short page, e.g. 150 rows, is still saved, and then the loop stops; a full
                    // page leads to another request, so exactly 400 rows make a third request that
                    // returns empty.
                    if (qlist.getList().size() < rows) {
                                    flag = false;
                    }
                    
                    String msg = saveSku(qlist.getList(),storeSkuTime,starDate,tenantCode);
                    if(!"success".equals(msg)){
                            break;
                    }
                    i ++;
            } while (flag);
    } catch (Exception e) {
            this.logger.error(SYS_CODE+".saveLoadStore", e);
            throw new ApiException(SYS_CODE+".saveLoadStore.ex", e);
    }
}

/**
 * Prepares one fetched page for insertion as new rows in the day's batch, then saves it through
 * saveStoreSkuBatch.
 */
private String  saveSku(List<DaStoreSkuDomain> list,String storeSkuTime,Date starDate,String tenantCode){


    if (ListUtil.isEmpty(list) || StringUtils.isBlank(storeSkuTime) ) {
            return "success";
    }
    for (DaStoreSkuDomain daStoreSkuDomain : list) {
    
            // Clearing id and code makes each row insert as new, with a code generated in
            // setStoreSkuDefault.
            daStoreSkuDomain.setStoreSkuId(null);
            daStoreSkuDomain.setStoreSkuCode(null);
            // End time is set per row at preparation time; start time is the page's start, so both
            // bracket the load of that page.
            daStoreSkuDomain.setStoreSkuEtime(new Date());
            daStoreSkuDomain.setStoreSkuStime(starDate);
            daStoreSkuDomain.setStoreSkuType("sku");
            daStoreSkuDomain.setStoreSkuTime(storeSkuTime);
            daStoreSkuDomain.setTenantCode(tenantCode);
    }

    saveStoreSkuBatch(list);
    return "success";
}
}
