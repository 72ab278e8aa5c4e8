/*
 * Implements create, read, update, delete and state changes for sale forecast list records on top
 * of a single injected mapper. Writes follow one path: the domain is validated, its properties are
 * copied onto a model, defaults and database-clock timestamps are stamped, and then the mapper is
 * called. Write failures become ApiException, and single-row deletes and updates must affect
 * exactly one row. Read failures are logged and surface as null or 0. The mapper must be set
 * through its setter before any method runs.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSaleforecastListMapper;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastListDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastListReDomain;
import com.talvibex.laser.service.saleforecast.model.StSaleforecastList;
import com.talvibex.laser.service.saleforecast.service.StSaleforecastListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售预测数据表 服务实现类
 */
public class StSaleforecastListServiceImpl extends BaseServiceImpl implements StSaleforecastListService {
	/**
	 * Prefix for every log message and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "st.StSaleforecastListServiceImpl";

    /**
     * Sole data access point. It stays null until the setter is called, and every operation goes
     * through it.
     */
    private StSaleforecastListMapper stSaleforecastListMapper;

    public void setStSaleforecastListMapper(StSaleforecastListMapper stSaleforecastListMapper) {
        this.stSaleforecastListMapper = stSaleforecastListMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock. If the query fails, the error is logged and null comes back, and callers
     * then stamp null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.stSaleforecastListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

  	
    /**
     * Returns an empty string when the domain is valid. Otherwise each problem appends a message
     * ending in ";" to the string. A null domain returns "参数为空" at once, so the tenant check never
     * dereferences it. Callers treat any non-blank result as a failure.
     */
    private String checkSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) {
        String str = "";
        if (null == stSaleforecastListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(stSaleforecastListDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }
  	
    /**
     * Fills only what the caller left unset: dataState becomes 0 and gmtCreate is set when either
     * is null. gmtModified is always overwritten. A blank code is replaced by one generated
     * through getNo, using the record's tenant code.
     */
    private void setSaleforecastListDefault(StSaleforecastList stSaleforecastList) {
        if (null == stSaleforecastList) {
            return;
        }
        if (null == stSaleforecastList.getDataState()) {
            stSaleforecastList.setDataState(Integer.valueOf(0));
        }
        
        // A single clock read means a new record's gmtCreate and gmtModified are equal whenever
        // both are stamped here.
        Date sysDate = getSysDate();
        if (null == stSaleforecastList.getGmtCreate()) {
            stSaleforecastList.setGmtCreate(sysDate);
        }
        stSaleforecastList.setGmtModified(sysDate);

        // A non-blank code supplied by the caller is kept as it is, so uniqueness of caller codes
        // rests on the caller.
        if (StringUtils.isBlank(stSaleforecastList.getSaleforecastListCode())) {
            stSaleforecastList.setSaleforecastListCode(getNo(null, "StSaleforecastList", "stSaleforecastList", stSaleforecastList.getTenantCode()));
        }
    }
  
	/**
	 * 
	 * 销售预测数据表最大值获取
	 * 
	 */
    private int getSaleforecastListMaxCode() {
        // Falls back to 0 only when the mapper call throws. Otherwise the mapper's value is
        // returned directly.
        int maxCode = 0;
        try {
            return this.stSaleforecastListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSaleforecastListMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * An update refreshes only gmtModified. gmtCreate and the other fields keep whatever the
     * merged model holds.
     */
    private void setSaleforecastListUpdataDefault(StSaleforecastList stSaleforecastList) {
        if (null == stSaleforecastList) {
            return;
        }
        stSaleforecastList.setGmtModified(getSysDate());
    }
  	
    /**
     * A null model is skipped silently. Any mapper exception is wrapped with the ".ex" suffix.
     */
    private void saveSaleforecastListModel(StSaleforecastList stSaleforecastList) throws ApiException {
        if (null == stSaleforecastList) {
            return;
        }
        try {
            this.stSaleforecastListMapper.insert(stSaleforecastList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSaleforecastListModel.ex", e);
        }
    }
  	
    /**
     * The whole list goes to the mapper in one insertBatch call. A null or empty list writes
     * nothing.
     */
    private void saveSaleforecastListBatchModel(List<StSaleforecastList> stSaleforecastListList) throws ApiException {
        if (null == stSaleforecastListList || stSaleforecastListList.isEmpty()) {
            return;
        }
        try {
            this.stSaleforecastListMapper.insertBatch(stSaleforecastListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSaleforecastListBatchModel.ex", e);
        }
    }
  	
    /**
     * A database error and a missing row both return null, so callers cannot tell them apart.
     */
    private StSaleforecastList getSaleforecastListModelById(Integer saleforecastListId) {
        if (null == saleforecastListId) {
            return null;
        }
        try {
            return this.stSaleforecastListMapper.selectByPrimaryKey(saleforecastListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSaleforecastListModelById", e);
        }
        return null;
    }
  	
    /**
     * Expects a map holding tenantCode and saleforecastListCode, as built by
     * getSaleforecastListByCode. A null or empty map skips the query.
     */
    private StSaleforecastList getSaleforecastListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.stSaleforecastListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSaleforecastListModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. A count of 0 (no match) or 2 or more raises an ApiException
     * with the ".num" suffix.
     */
    private void delSaleforecastListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.stSaleforecastListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSaleforecastListModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delSaleforecastListModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key.
     */
    private void deleteSaleforecastListModel(Integer saleforecastListId) throws ApiException {
        if (null == saleforecastListId) {
            return;
        }
        int count = 0;
        try {
            count = this.stSaleforecastListMapper.deleteByPrimaryKey(saleforecastListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSaleforecastListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteSaleforecastListModel.num");
        }
    }
  	
    /**
     * The mapper's updateByPrimaryKey must report exactly one changed row, or ".num" is raised.
     */
    private void updateSaleforecastListModel(StSaleforecastList stSaleforecastList) throws ApiException {
        if (null == stSaleforecastList) {
            return;
        }
        int count = 0;
        try {
            count = this.stSaleforecastListMapper.updateByPrimaryKey(stSaleforecastList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSaleforecastListModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateSaleforecastListModel.num");
        }
    }
  	
    /**
     * The fixed keys go in first and expmap is merged after them, so an expmap entry named
     * "dataState" would replace the value passed in. Any positive count is accepted here, unlike
     * delete and update, and 0 raises ".null". A null id or null dataState returns without
     * touching the database.
     */
    private void updateStateSaleforecastListModel(Integer saleforecastListId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == saleforecastListId || null == dataState) {
            return;
        }
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("saleforecastListId", saleforecastListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.stSaleforecastListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastListModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastListModel.null");
        }
    }
    
    /**
     * Keyed on tenantCode plus saleforecastListCode instead of the id. tenantCode may be null at
     * this level, but the public caller rejects a blank one. Merge order and count rule match the
     * id variant.
     */
    private void updateStateSaleforecastListModelByCode(String tenantCode,String saleforecastListCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(saleforecastListCode) || null == dataState) {
            return;
        }
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("saleforecastListCode", saleforecastListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.stSaleforecastListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastListModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSaleforecastListModelByCode.null");
        }
    }
    
    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * On update the target is the loaded row. A failed copy is logged and returned as null, which
     * callers turn into an ApiException.
     */
    private StSaleforecastList makeSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain, StSaleforecastList stSaleforecastList) {
        if (null == stSaleforecastListDomain) {
            return null;
        }
        if (null == stSaleforecastList) {
            stSaleforecastList = new StSaleforecastList();
        }
        try {
            BeanUtils.copyAllPropertys(stSaleforecastList, stSaleforecastListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeSaleforecastList", e);
            return null;
        }
        return stSaleforecastList;
    }
    
    /**
     * Converts a stored model into the return-domain type by property copy. A failure is logged
     * and returns null.
     */
    private StSaleforecastListReDomain makeStSaleforecastListReDomain(StSaleforecastList stSaleforecastList) {
        if (null == stSaleforecastList) {
            return null;
        }
        StSaleforecastListReDomain reDomain = new StSaleforecastListReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, stSaleforecastList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStSaleforecastListReDomain", e);
            return null;
        }
        return reDomain;
    }
    
    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<StSaleforecastList> querySaleforecastListModelPage(Map<String, Object> parammap) {
        try {
            return this.stSaleforecastListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".querySaleforecastListModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 when the count query throws, so a failure looks like an empty result.
     */
    private int countSaleforecastList(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.stSaleforecastListMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countSaleforecastList", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch saves: validate, convert, then apply insert defaults. It returns
     * a model that is ready to insert but not yet written.
     */
    private StSaleforecastList createStSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) {
        String errMsg = checkSaleforecastList(stSaleforecastListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveSaleforecastList.checkSaleforecastList", errMsg);
        }
        // A failed property copy returns null here and is raised as an error.
        StSaleforecastList stSaleforecastList = makeSaleforecastList(stSaleforecastListDomain,null);
        if (null == stSaleforecastList) {
            throw new ApiException(SYS_CODE + ".saveSaleforecastList.makeSaleforecastList");
        }
        setSaleforecastListDefault(stSaleforecastList);
        return stSaleforecastList;
    }


    /**
     * Returns the stored code, which is the generated one when the caller left it blank.
     */
    @Override
    public String saveSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) throws ApiException {
        StSaleforecastList stSaleforecastList = createStSaleforecastList(stSaleforecastListDomain);
    	saveSaleforecastListModel(stSaleforecastList);
        return stSaleforecastList.getSaleforecastListCode();
    }
    
    /**
     * Every element is built before anything is inserted, so one invalid element aborts the batch
     * with nothing written. Only the last element's code is returned; for three records coded A, B
     * and C the result is "C". A null or empty list returns null.
     */
    @Override
    public String saveSaleforecastListBatch(List<StSaleforecastListDomain> stSaleforecastListDomainList) throws ApiException {
        if (null == stSaleforecastListDomainList || stSaleforecastListDomainList.isEmpty()) {
            return null;
        }
        List<StSaleforecastList> stSaleforecastListList = new ArrayList<>();
        String saleforecastListCode = "";
        for (StSaleforecastListDomain stSaleforecastListDomain : stSaleforecastListDomainList) {
        	StSaleforecastList  stSaleforecastList = createStSaleforecastList(stSaleforecastListDomain);
            saleforecastListCode = stSaleforecastList.getSaleforecastListCode();
            stSaleforecastListList.add(stSaleforecastList);
        }
        saveSaleforecastListBatchModel(stSaleforecastListList);
        return saleforecastListCode;
    }

    /**
     * A null id is ignored here. A null dataState is ignored one level down.
     */
    @Override
    public void updateSaleforecastListState(Integer saleforecastListId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == saleforecastListId) {
            return;
        }
        updateStateSaleforecastListModel(saleforecastListId, dataState, oldDataState,map);
    }

	/**
	 * A blank tenant code or record code makes the call a silent no-op rather than an error.
	 */
	@Override
    public void updateSaleforecastListStateByCode(String tenantCode,String saleforecastListCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(saleforecastListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSaleforecastListModelByCode(tenantCode,saleforecastListCode, dataState,oldDataState, map);
    }

    /**
     * Validation runs before the lookup, so a null domain fails with the check message instead of
     * a NullPointerException on getSaleforecastListId.
     */
    @Override
    public void updateSaleforecastList(StSaleforecastListDomain stSaleforecastListDomain) throws ApiException {
        String errMsg = checkSaleforecastList(stSaleforecastListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateSaleforecastList.checkSaleforecastList", errMsg);
        }
        // A missing id and a failed read both return null here and end in the "数据为空" error.
        StSaleforecastList oldStSaleforecastList = getSaleforecastListModelById(stSaleforecastListDomain.getSaleforecastListId());
        if (null == oldStSaleforecastList) {
            throw new ApiException(SYS_CODE + ".updateSaleforecastList.null", "数据为空");
        }
       // Domain values are merged into the loaded record, and that merged record is what gets
       // written.
       StSaleforecastList  stSaleforecastList = makeSaleforecastList(stSaleforecastListDomain, oldStSaleforecastList);
       if (null == stSaleforecastList) {
           throw new ApiException(SYS_CODE + ".updateSaleforecastList.makeSaleforecastList");
       }
       setSaleforecastListUpdataDefault(stSaleforecastList);
       updateSaleforecastListModel(stSaleforecastList);
    }

    /**
     * A null id returns null without touching the mapper.
     */
    @Override
    public StSaleforecastList getSaleforecastList(Integer saleforecastListId) {
        if (null == saleforecastListId) {
            return null;
        }
        return getSaleforecastListModelById(saleforecastListId);
    }

	/**
	 * A null id is a no-op. Otherwise exactly one row must be deleted.
	 */
	@Override
    public void deleteSaleforecastList(Integer saleforecastListId) throws ApiException {
        if (null == saleforecastListId) {
            return;
        }
        deleteSaleforecastListModel(saleforecastListId);
    }

    /**
     * The list and the total run as two separate queries on the same map. Only recordCount is set
     * on the page tools. If the list query fails, the list is null while the count may still be
     * non-zero.
     */
    @Override
    public QueryResult<StSaleforecastList> querySaleforecastListPage(Map<String, Object> map) {
        List<StSaleforecastList> stSaleforecastListList = querySaleforecastListModelPage(map);
        QueryResult<StSaleforecastList> queryResult = new QueryResult<StSaleforecastList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSaleforecastList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(stSaleforecastListList);
        return queryResult;
    }

    /**
     * Blank arguments return null without querying, the same result as a missing record.
     */
    @Override
    public StSaleforecastList getSaleforecastListByCode(String tenantCode, String saleforecastListCode) throws ApiException {
        if (StringUtils.isBlank(saleforecastListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("saleforecastListCode",saleforecastListCode);
        return getSaleforecastListModelByCode(map);
    }

    /**
     * Blank arguments are ignored. Otherwise the exactly-one-row delete rule applies.
     */
    @Override
    public void deleteSaleforecastListByCode(String tenantCode, String saleforecastListCode) throws ApiException {
        if (StringUtils.isBlank(saleforecastListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("saleforecastListCode",saleforecastListCode);
        delSaleforecastListModelByCode(map);
    }

    /**
     * A null or empty map, or a missing or null "goodsClass", returns a map holding only an "erro"
     * message instead of throwing. In every other case the mapper's result is returned unchanged.
     */
    @Override
    public Map<String, Object> countStSaleforecastList(Map<String, Object> map){
        if (MapUtil.isEmpty(map) || map.get("goodsClass") == null) {
            Map<String, Object> goodsClass = new HashMap<>();
            goodsClass.put("erro", "类型不能为空");
            return goodsClass;
        }
        Map<String, Object> countStSaleforecastList = stSaleforecastListMapper.countStSaleforecastList(map);
        return countStSaleforecastList;
    }
    


}
