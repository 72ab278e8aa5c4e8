/*
 * Creates, reads, updates, state-changes, deletes and pages order-sum-goods records for a tenant
 * by passing them to DaOrderSumGoodsMapper. Public methods check their keys, turn
 * DaOrderSumGoodsDomain input into DaOrderSumGoods entities by copying properties, fill defaults,
 * then call private wrappers around single mapper calls. Write wrappers turn mapper exceptions and
 * unexpected row counts into ApiException, while read wrappers log the error and return null or 0.
 * The mapper must be injected through its setter before any call, since every operation goes
 * through it.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOrderSumGoodsMapper;
import com.talvibex.laser.service.data.domain.DaOrderSumGoodsDomain;
import com.talvibex.laser.service.data.domain.DaOrderSumGoodsReDomain;
import com.talvibex.laser.service.data.model.DaOrderSumGoods;
import com.talvibex.laser.service.data.service.DaOrderSumGoodsService;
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

public class DaOrderSumGoodsServiceImpl extends BaseServiceImpl    implements DaOrderSumGoodsService {
	/**
	 * Prefix for log entries and ApiException codes, extended with the method name and a suffix
	 * such as ".ex" or ".num" so each failure point has its own code.
	 */
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaOrderSumGoodsServiceImpl";

    /**
     * Set only through the setter below; it is never checked for null, so calling before injection
     * fails.
     */
    private DaOrderSumGoodsMapper daOrderSumGoodsMapper;

    public void setDaOrderSumGoodsMapper(DaOrderSumGoodsMapper daOrderSumGoodsMapper) {
        this.daOrderSumGoodsMapper = daOrderSumGoodsMapper;
    }

    /**
     * Asks the database for its current time so timestamps follow the database clock, not the JVM;
     * returns null when the query throws.
     */
    private Date getSysDate() {
        try{
            return this.daOrderSumGoodsMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
 
    /**
     * Returns an empty string when the domain is valid and an error text otherwise, so callers
     * test the result with isNotBlank. A null domain and a blank tenant code each yield a fixed
     * message.
     */
    private String checkOrderSumGoods(DaOrderSumGoodsDomain daOrderSumGoodsDomain) {
        if (null == daOrderSumGoodsDomain) {
            return "参数为空";
        }
        // Messages are appended with a trailing semicolon so further checks can add to the same
        // string.
        String str = "";
        if(StringUtils.isBlank( daOrderSumGoodsDomain.getTenantCode())){
        	str+="TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills create-time defaults: data state 0 when unset, and creation and modification times
     * from one database read, so a new record gets equal gmtCreate and gmtModified.
     */
    private void setOrderSumGoodsDefault(DaOrderSumGoods daOrderSumGoods) {
        if (null == daOrderSumGoods) {
            return;
        }
        if(null == daOrderSumGoods.getDataState()){
        	daOrderSumGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == daOrderSumGoods.getGmtCreate()){
            daOrderSumGoods.setGmtCreate(sysDate);
        }
        daOrderSumGoods.setGmtModified(sysDate);
        // A caller-supplied code is kept; only a blank one is replaced with a number from getNo,
        // scoped by the record's tenant code.
        if(StringUtils.isBlank(daOrderSumGoods.getOrderSumGoodsCode())){
            daOrderSumGoods.setOrderSumGoodsCode(getNo(null, "DaOrderSumGoods", "daOrderSumGoods", daOrderSumGoods.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a failure reads the same
     * as an empty table.
     */
    private int getOrderSumGoodsMaxCode(){
        int maxcode=0;
        try{
            maxcode=this.daOrderSumGoodsMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getOrderSumGoodsMaxCode", e);
        }
        return maxcode;
    }

    /**
     * On update only the modification time is refreshed, so gmtCreate keeps the value carried by
     * the copied entity.
     */
    private void setOrderSumGoodsUpdataDefault(DaOrderSumGoods daOrderSumGoods) {
        if (null == daOrderSumGoods) {
            return;
        }
        daOrderSumGoods.setGmtModified(this.getSysDate());
    }

    private void saveOrderSumGoodsModel(DaOrderSumGoods daOrderSumGoods) throws ApiException {
        if (null == daOrderSumGoods) {
            return;
        }
        try{
            daOrderSumGoodsMapper.insert(daOrderSumGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveOrderSumGoodsModel.ex",e);
        }
    }

    /**
     * An empty or null list is a no-op, so the mapper never receives an empty batch.
     */
    private void saveOrderSumGoodsBatchModel(List<DaOrderSumGoods> daOrderSumGoodsList) throws ApiException {
        if (null == daOrderSumGoodsList || daOrderSumGoodsList.isEmpty()) {
            return;
        }
        try{
        	daOrderSumGoodsMapper.insertBatch(daOrderSumGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveOrderSumGoodsBatchModel.ex",e);
        }
    }

    /**
     * Read helpers swallow mapper exceptions: a lookup error and a missing row both come back as
     * null.
     */
    private DaOrderSumGoods getOrderSumGoodsModelById(Integer orderSumGoodsId) {
        if(null == orderSumGoodsId){
            return null;
        }
        try{
            return daOrderSumGoodsMapper.selectByPrimaryKey(orderSumGoodsId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getOrderSumGoodsModelById", e);
            return null;
        }
    }

    private DaOrderSumGoods getOrderSumGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return daOrderSumGoodsMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getOrderSumGoodsModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletion by tenant and code must remove exactly one row; zero rows, such as an unknown code,
     * and more than one both raise the ".num" ApiException.
     */
    private void delOrderSumGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = daOrderSumGoodsMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delOrderSumGoodsModelByCode.ex",e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE+".delOrderSumGoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code; a null id is skipped rather than rejected.
     */
    private void deleteOrderSumGoodsModel(Integer orderSumGoodsId) throws ApiException {
        if (null == orderSumGoodsId) {
            return;
        }
        int num = 0;
        try{
            num = daOrderSumGoodsMapper.deleteByPrimaryKey(orderSumGoodsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteOrderSumGoodsModel.ex",e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE+".deleteOrderSumGoodsModel.num");
        }
    }

    /**
     * Writes the whole entity by primary key and expects exactly one updated row, otherwise ".num"
     * is raised.
     */
    private void updateOrderSumGoodsModel(DaOrderSumGoods daOrderSumGoods) throws ApiException {
        if (null == daOrderSumGoods) {
            return;
        }
        int num = 0;
        try{
            num = daOrderSumGoodsMapper.updateByPrimaryKey(daOrderSumGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateOrderSumGoodsModel.ex",e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE+".updateOrderSumGoodsModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change; oldDataState is passed even when
     * null. Unlike the other updates, any positive count is accepted and only zero rows raises
     * ".null".
     */
    private void updateStateOrderSumGoodsModel(Integer orderSumGoodsId ,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == orderSumGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderSumGoodsId", orderSumGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra parameters are merged last, so a paramMap key such as "dataState" overrides the
        // value set above; with dataState 1 and paramMap {dataState: 2}, the mapper receives 2.
        if((null != paramMap && !paramMap.isEmpty())){
            map.putAll(paramMap);
        }
        int num = 0;
        try{
            num = daOrderSumGoodsMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateOrderSumGoodsModel.ex",e);
        }
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStateOrderSumGoodsModel.null");
        }
    }
    
    /**
     * Only the code and state are checked here; a blank tenantCode is stopped earlier by the
     * public caller.
     */
    private void updateStateOrderSumGoodsModelByCode(String tenantCode,String orderSumGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(orderSumGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderSumGoodsCode", orderSumGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, paramMap entries override the fixed keys when they collide.
        if((null != paramMap && !paramMap.isEmpty())){
            map.putAll(paramMap);
        }
        int num = 0;
        try{
            num = daOrderSumGoodsMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateOrderSumGoodsModelByCode.ex",e);
        }
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStateOrderSumGoodsModelByCode.null");
        }
    }

    /**
     * When an existing entity is passed, the domain's properties are copied onto that same
     * instance and it is returned. A copy failure is logged and raises an ApiException.
     */
    private DaOrderSumGoods makeOrderSumGoods(DaOrderSumGoodsDomain daOrderSumGoodsDomain, DaOrderSumGoods daOrderSumGoods) {
        if (null == daOrderSumGoodsDomain) {
            return null;
        }
        if(null == daOrderSumGoods){
            daOrderSumGoods = new DaOrderSumGoods();
        }
        try{
            BeanUtils.copyAllPropertys(daOrderSumGoods,daOrderSumGoodsDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeOrderSumGoods", e);
            throw new ApiException(SYS_CODE+".makeOrderSumGoods.ex",e);
        }
        return daOrderSumGoods;
    }
    
    /**
     * Unlike makeOrderSumGoods, a copy failure here is logged and yields null instead of an
     * exception.
     */
    private DaOrderSumGoodsReDomain makeDaOrderSumGoodsReDomain(DaOrderSumGoods daOrderSumGoods) {
        if (null == daOrderSumGoods) {
            return null;
        }
        DaOrderSumGoodsReDomain reDomain = new DaOrderSumGoodsReDomain();
        try{
          	BeanUtils.copyAllPropertys(reDomain,daOrderSumGoods);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeDaOrderSumGoodsReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<DaOrderSumGoods> queryOrderSumGoodsModelPage(Map<String, Object> map) {
        try{
            return daOrderSumGoodsMapper.query(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryOrderSumGoodsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws, so a failed count reads as no records.
     */
    private int countOrderSumGoods(Map<String, Object> map) {
        int count= 0;
        try{
            count = daOrderSumGoodsMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".countOrderSumGoods", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying, so an invalid domain never reaches the property copy or
     * the default filling, which includes the database time read and code generation.
     */
    private DaOrderSumGoods createDaOrderSumGoods(DaOrderSumGoodsDomain daOrderSumGoodsDomain) {
        String errMsg = checkOrderSumGoods(daOrderSumGoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveOrderSumGoods.checkOrderSumGoods", errMsg);
        }
        DaOrderSumGoods daOrderSumGoods = makeOrderSumGoods(daOrderSumGoodsDomain, null);
        setOrderSumGoodsDefault(daOrderSumGoods);
 
        return daOrderSumGoods;
    }

    @Override
    public String saveOrderSumGoods(DaOrderSumGoodsDomain daOrderSumGoodsDomain) throws ApiException {
    	// The returned code is either the caller's or the one generated during default filling.
    	DaOrderSumGoods daOrderSumGoods = createDaOrderSumGoods(daOrderSumGoodsDomain);
        saveOrderSumGoodsModel(daOrderSumGoods);
        return daOrderSumGoods.getOrderSumGoodsCode();
    }
    /**
     * All entities are built and validated before one batch insert, so an invalid item raises
     * before anything is written. Returns only the last item's code; for codes A, B, C the result
     * is C.
     */
    @Override
    public String saveOrderSumGoodsBatch(List<DaOrderSumGoodsDomain> daOrderSumGoodsDomainList) throws ApiException {
        if (null == daOrderSumGoodsDomainList || daOrderSumGoodsDomainList.isEmpty()) {
            return null;
        }
        List<DaOrderSumGoods> daOrderSumGoodsList = new ArrayList<DaOrderSumGoods>();
        // Starts empty and is overwritten on each pass, so after the loop it holds the last
        // entity's code.
        String orderSumGoodsCode = "";
        for(DaOrderSumGoodsDomain daOrderSumGoodsDomain:daOrderSumGoodsDomainList){
        	DaOrderSumGoods daOrderSumGoods = createDaOrderSumGoods(daOrderSumGoodsDomain);
        	orderSumGoodsCode = daOrderSumGoods.getOrderSumGoodsCode();
        	daOrderSumGoodsList.add(daOrderSumGoods);
        }
        saveOrderSumGoodsBatchModel(daOrderSumGoodsList);
        return orderSumGoodsCode;
    }


    /**
     * A null dataState also ends without any call, because the state helper returns early on it.
     */
    @Override
    public void updateOrderSumGoodsState(Integer orderSumGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException{
        if (null == orderSumGoodsId) {
            return;
        }
        updateStateOrderSumGoodsModel(orderSumGoodsId, dataState, oldDataState, paramMap);
    }
    
    /**
     * Both tenant and code are required here; if either is blank the call returns silently instead
     * of raising.
     */
    @Override
    public void updateOrderSumGoodsStateByCode(String tenantCode, String orderSumGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException{
        if (StringUtils.isBlank(orderSumGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOrderSumGoodsModelByCode(tenantCode,orderSumGoodsCode, dataState, oldDataState, paramMap);
    }
    /**
     * Validation requires a tenant code, but the row is loaded by id alone.
     */
    @Override
    public void updateOrderSumGoods(DaOrderSumGoodsDomain daOrderSumGoodsDomain) throws ApiException {
        String errMsg = checkOrderSumGoods(daOrderSumGoodsDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateOrderSumGoods.checkOrderSumGoods", errMsg);
        }
        // A null id in the domain yields null from the helper and therefore the ".null"
        // ApiException.
        DaOrderSumGoods oldDaOrderSumGoods = getOrderSumGoodsModelById(daOrderSumGoodsDomain.getOrderSumGoodsId());
        if(null == oldDaOrderSumGoods){
            throw new ApiException(SYS_CODE+".updateOrderSumGoods.null","数据为空");
        }
        // Copies onto the loaded row, so its stored fields not carried by the domain go into the
        // full-row update unchanged.
        DaOrderSumGoods daOrderSumGoods = makeOrderSumGoods(daOrderSumGoodsDomain, oldDaOrderSumGoods);
        setOrderSumGoodsUpdataDefault(daOrderSumGoods);
        updateOrderSumGoodsModel(daOrderSumGoods);
    }

    /**
     * Returns null both for a missing row and for a lookup that threw.
     */
    @Override
    public DaOrderSumGoods getOrderSumGoods(Integer orderSumGoodsId) {
        if(null == orderSumGoodsId){
            return null;
        }
        return getOrderSumGoodsModelById(orderSumGoodsId);
    }


    /**
     * A null id is ignored; an existing id must delete exactly one row or ApiException is raised.
     */
    @Override
    public void deleteOrderSumGoods(Integer orderSumGoodsId) throws ApiException {
        if(null == orderSumGoodsId){
            return ;
        }
        deleteOrderSumGoodsModel(orderSumGoodsId);
    }

    /**
     * Runs the list query and the count with the same map, so paging and filter keys in it apply
     * to both. On a query error the list is null while the count may still be set.
     */
    @Override
    public QueryResult<DaOrderSumGoods> queryOrderSumGoodsPage(Map<String, Object> map) {
        List<DaOrderSumGoods> list=queryOrderSumGoodsModelPage(map);
        QueryResult<DaOrderSumGoods> result = new QueryResult<DaOrderSumGoods>();
        PageTools pt = new PageTools();
        // Only the total record count is set on PageTools here; other paging values come from
        // whatever PageTools holds by default.
        pt.setRecordCount(this.countOrderSumGoods(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code returns null without querying; a lookup error is logged and also yields
     * null.
     */
    @Override
    public DaOrderSumGoods getOrderSumGoodsByCode(String tenantCode,String orderSumGoodsCode) throws ApiException {
        if(StringUtils.isBlank(orderSumGoodsCode) ||  StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderSumGoodsCode", orderSumGoodsCode);
        return getOrderSumGoodsModelByCode(map);
    }

    /**
     * Blank tenant or code returns silently; otherwise exactly one row must be removed or
     * ApiException is raised.
     */
    @Override
    public void deleteOrderSumGoodsByCode(String tenantCode,String orderSumGoodsCode) throws ApiException {
        if(StringUtils.isBlank(orderSumGoodsCode) ||  StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("orderSumGoodsCode", orderSumGoodsCode);
        delOrderSumGoodsModelByCode(map);
    }

}
