/*
 * Implements the goods-monitor-trade service over an injected MyBatis-style mapper. Public methods
 * turn domain objects into models by copying bean properties, then call the mapper to insert,
 * update, delete or query. The read helpers log mapper failures and return null or 0. The write
 * helpers wrap failures in ApiException and check how many rows were affected. Updates first load
 * the stored row by id and copy the domain onto it, so the mapper must be injected through the
 * setter before any call.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsMonitorTradeMapper;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorTradeDomain;
import com.talvibex.laser.service.suyang.domain.GoodsMonitorTradeReDomain;
import com.talvibex.laser.service.suyang.model.GoodsMonitorTrade;
import com.talvibex.laser.service.suyang.service.GoodsMonitorTradeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsMonitorTradeServiceImpl extends BaseServiceImpl implements GoodsMonitorTradeService {

    /**
     * Prefix for every log and exception code, built as prefix plus "." plus method name plus an
     * optional suffix, e.g.
     * "suyang.GoodsMonitorTradeServiceImpl.deleteGoodsMonitorTradeModel.num".
     */
    private static final String SYS_CODE = "suyang.GoodsMonitorTradeServiceImpl";


    /**
     * Null until the setter runs; every mapper call sits inside a try block, so a missing mapper
     * surfaces as a logged error or a wrapped ApiException.
     */
    private GoodsMonitorTradeMapper goodsMonitorTradeMapper;

    public void setGoodsMonitorTradeMapper(GoodsMonitorTradeMapper goodsMonitorTradeMapper) {
        this.goodsMonitorTradeMapper = goodsMonitorTradeMapper;
    }

    private Date getSysDate() {
        try{
            return this.goodsMonitorTradeMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes; a null domain yields a non-blank message,
     * which callers test with isNotBlank to abort before any copy or dereference.
     */
    private String checkGoodsMonitorTrade(GoodsMonitorTradeDomain goodsMonitorTradeDomain) {
        String msg = "";
        if(null == goodsMonitorTradeDomain){
            return "参数为空";
        }
        return msg;
    }

    private void setGoodsMonitorTradeDefault(GoodsMonitorTrade goodsMonitorTrade) {
        if(null == goodsMonitorTrade){
            return;
        }
    }

    private int getGoodsMonitorTradeMaxCode() {
        int code = 0;
        try{
        	code = this.goodsMonitorTradeMapper.getMaxCode();
        } catch (Exception e) {
        	logger.error(SYS_CODE+".getGoodsMonitorTradeMaxCode", e);
		}
        return code;
    }

    private void setGoodsMonitorTradeUpdataDefault(GoodsMonitorTrade goodsMonitorTrade) {
        if(null == goodsMonitorTrade){
            return;
        }
    }

    private void saveGoodsMonitorTradeModel(GoodsMonitorTrade goodsMonitorTrade) throws ApiException {
        if(null == goodsMonitorTrade){
            return;
        }
        try {
            goodsMonitorTradeMapper.insert(goodsMonitorTrade);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGoodsMonitorTradeModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list returns early, so the
     * mapper never receives an empty batch.
     */
    private void saveGoodsMonitorTradeBatchModel(List<GoodsMonitorTrade> goodsMonitorTradeList) throws ApiException {
        if(null == goodsMonitorTradeList || goodsMonitorTradeList.isEmpty()){
            return;
        }
        try {
            goodsMonitorTradeMapper.insertBatch(goodsMonitorTradeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGoodsMonitorTradeBatchModel.ex", e);
        }
    }

    private GoodsMonitorTrade getGoodsMonitorTradeModelById(Integer GoodsMonitorTradeId) {
        if(null == GoodsMonitorTradeId){
            return null;
        }
        GoodsMonitorTrade model = null;
        try {
            model = goodsMonitorTradeMapper.selectByPrimaryKey(GoodsMonitorTradeId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getGoodsMonitorTradeModelById", e);
            return null;
        }
        return model;
    }

    private GoodsMonitorTrade getGoodsMonitorTradeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        GoodsMonitorTrade model = null;
        try {
            model = goodsMonitorTradeMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getGoodsMonitorTradeModelByCode", e);
            return null;
        }
        return model;
    }

    /**
     * Requires exactly one deleted row: zero matches or several both throw the ".num" code. That
     * check runs after the try block, so it is not re-wrapped as ".ex".
     */
    private void delGoodsMonitorTradeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = goodsMonitorTradeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGoodsMonitorTradeModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delGoodsMonitorTradeModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the by-code delete; a null id returns without touching the mapper.
     */
    private void deleteGoodsMonitorTradeModel(Integer GoodsMonitorTradeId) throws ApiException {
        if(null == GoodsMonitorTradeId){
            return;
        }
        int num = 0;
        try {
            num = goodsMonitorTradeMapper.deleteByPrimaryKey(GoodsMonitorTradeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteGoodsMonitorTradeModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteGoodsMonitorTradeModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and throws ".num" unless exactly one row changed.
     */
    private void updateGoodsMonitorTradeModel(GoodsMonitorTrade goodsMonitorTrade) throws ApiException {
        if(null == goodsMonitorTrade){
            return;
        }
        int num = 0;
        try {
            num = goodsMonitorTradeMapper.updateByPrimaryKey(goodsMonitorTrade);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGoodsMonitorTradeModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateGoodsMonitorTradeModel.num");
        }
    }

    /**
     * Builds the parameter map for the state change; expmap is merged last, so its entries
     * override the fixed keys, e.g. dataState 2 with expmap {"dataState": 3} sends 3. Unlike
     * delete and update, any positive row count is accepted and only 0 throws ".null".
     */
    private void updateStateGoodsMonitorTradeModel(Integer GoodsMonitorTradeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(null == GoodsMonitorTradeId || null == dataState){
            return;
        }
        // oldDataState is put even when null, so the key is always present for the mapper.
        Map<String, Object> map = new HashMap<>();
        map.put("GoodsMonitorTradeId", GoodsMonitorTradeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = goodsMonitorTradeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGoodsMonitorTradeModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateGoodsMonitorTradeModel.null");
        }
    }

    /**
     * Same flow as the id-based state change, keyed by tenant and code; only a blank code or null
     * state skips the update, and a null tenantCode is passed through unchanged.
     */
    private void updateStateGoodsMonitorTradeModelByCode(String tenantCode, String GoodsMonitorTradeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(GoodsMonitorTradeCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsMonitorTradeCode", GoodsMonitorTradeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = goodsMonitorTradeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGoodsMonitorTradeModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateGoodsMonitorTradeModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is created; with an existing model the domain properties
     * are copied onto it and the same instance is returned.
     */
    private GoodsMonitorTrade makeGoodsMonitorTrade(GoodsMonitorTradeDomain goodsMonitorTradeDomain, GoodsMonitorTrade goodsMonitorTrade) {
        if(null == goodsMonitorTradeDomain){
            return null;
        }
        if(null == goodsMonitorTrade){
            goodsMonitorTrade = new GoodsMonitorTrade();
        }
        // The copy direction is into the model from the domain. A copy failure is logged and
        // raised as an ApiException.
        try {
            BeanUtils.copyAllPropertys(goodsMonitorTrade, goodsMonitorTradeDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeGoodsMonitorTrade", e);
            throw new ApiException(SYS_CODE+".makeGoodsMonitorTrade.ex", e);
        }
        return goodsMonitorTrade;
    }

    /**
     * Copies model properties into a new return domain; a copy failure is logged and yields null
     * instead of an exception.
     */
    private GoodsMonitorTradeReDomain makeGoodsMonitorTradeReDomain(GoodsMonitorTrade goodsMonitorTrade) {
        if(null == goodsMonitorTrade){
            return null;
        }
        GoodsMonitorTradeReDomain goodsMonitorTradeReDomain = new GoodsMonitorTradeReDomain();
        try {
            BeanUtils.copyAllPropertys(goodsMonitorTradeReDomain, goodsMonitorTrade);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeGoodsMonitorTradeReDomain", e);
            return null;
        }
        return goodsMonitorTradeReDomain;
    }

    /**
     * Returns null on mapper failure, which then becomes the list of the page result.
     */
    private List<GoodsMonitorTrade> queryGoodsMonitorTradeModelPage(Map<String, Object> parammap) {
        try {
            return goodsMonitorTradeMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryGoodsMonitorTradeModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on mapper failure, so a failed count shows as an empty record count rather than an
     * error.
     */
    private int countGoodsMonitorTrade(Map<String, Object> map) {
    	int count = 0;
        try {
        	count = goodsMonitorTradeMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGoodsMonitorTrade", e);
        }
        return count;
    }

    /**
     * The order matters: validate first so a null domain throws before the copy, then copy into a
     * new model, then apply defaults.
     */
    private GoodsMonitorTrade createGoodsMonitorTrade(GoodsMonitorTradeDomain goodsMonitorTradeDomain) {
        String checkStr = this.checkGoodsMonitorTrade(goodsMonitorTradeDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveGoodsMonitorTrade.checkGoodsMonitorTrade", checkStr);
        }
        GoodsMonitorTrade goodsMonitorTrade = makeGoodsMonitorTrade(goodsMonitorTradeDomain, null);
        this.setGoodsMonitorTradeDefault(goodsMonitorTrade);
        return goodsMonitorTrade;
    }


    @Override
    public String saveGoodsMonitorTrade(GoodsMonitorTradeDomain goodsMonitorTradeDomain) throws ApiException {
        // Returns the dim code held by the model after the insert; insert failures propagate as
        // ApiException, so no code is returned for a failed save.
        GoodsMonitorTrade goodsMonitorTrade = createGoodsMonitorTrade(goodsMonitorTradeDomain);
        this.saveGoodsMonitorTradeModel(goodsMonitorTrade);
        return goodsMonitorTrade.getDimCode();
    }

    @Override
    public String saveGoodsMonitorTradeBatch(List<GoodsMonitorTradeDomain> goodsMonitorTradeDomainList) throws ApiException {
        // Every domain is converted before the single batch insert, so a null element throws and
        // nothing is inserted. A non-empty list returns an empty string; a null or empty list
        // returns null.
        if(null != goodsMonitorTradeDomainList && !goodsMonitorTradeDomainList.isEmpty()){
            List<GoodsMonitorTrade> goodsMonitorTradeList = new ArrayList<GoodsMonitorTrade>();
            String code = "";
            for (GoodsMonitorTradeDomain goodsMonitorTradeDomain : goodsMonitorTradeDomainList) {
                GoodsMonitorTrade goodsMonitorTrade = createGoodsMonitorTrade(goodsMonitorTradeDomain);
                goodsMonitorTradeList.add(goodsMonitorTrade);
            }
            this.saveGoodsMonitorTradeBatchModel(goodsMonitorTradeList);
            return code;
        }
        return null;
    }

    @Override
    public void updateGoodsMonitorTradeState(Integer GoodsMonitorTradeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsMonitorTradeModel(GoodsMonitorTradeId, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsMonitorTradeStateByCode(String tenantCode, String GoodsMonitorTradeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateGoodsMonitorTradeModelByCode(tenantCode, GoodsMonitorTradeCode, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsMonitorTrade(GoodsMonitorTradeDomain goodsMonitorTradeDomain) throws ApiException {
        // The check guarantees a non-null domain before getId is dereferenced below.
        String checkStr = this.checkGoodsMonitorTrade(goodsMonitorTradeDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateGoodsMonitorTrade.checkGoodsMonitorTrade", checkStr);
        }
        // An unknown id, or a read failure the helper logged, gives null here and is raised as an
        // ApiException with the ".null" code.
        GoodsMonitorTrade oldGoodsMonitorTrade = getGoodsMonitorTradeModelById(goodsMonitorTradeDomain.getId());
        if(null == oldGoodsMonitorTrade){
            throw new ApiException(SYS_CODE+".updateGoodsMonitorTrade.null", "数据为空");
        }
        // The loaded row is the copy target, so the model written back is the stored row with the
        // domain properties copied on top.
        GoodsMonitorTrade goodsMonitorTrade = makeGoodsMonitorTrade(goodsMonitorTradeDomain, oldGoodsMonitorTrade);
        this.setGoodsMonitorTradeUpdataDefault(goodsMonitorTrade);
        this.updateGoodsMonitorTradeModel(goodsMonitorTrade);
    }

    @Override
    public GoodsMonitorTrade getGoodsMonitorTrade(Integer GoodsMonitorTradeId) {
        return getGoodsMonitorTradeModelById(GoodsMonitorTradeId);
    }

    @Override
    public void deleteGoodsMonitorTrade(Integer GoodsMonitorTradeId) throws ApiException {
        deleteGoodsMonitorTradeModel(GoodsMonitorTradeId);
    }


    @Override
    public QueryResult<GoodsMonitorTrade> queryGoodsMonitorTradePage(Map<String, Object> map) {
        // The same map drives both the row query and the count; only the record count is set on
        // PageTools, and a failed query leaves the list null.
        List<GoodsMonitorTrade> list = queryGoodsMonitorTradeModelPage(map);
        QueryResult<GoodsMonitorTrade> result = new QueryResult<GoodsMonitorTrade>();
        PageTools pages=new PageTools();
        pages.setRecordCount(countGoodsMonitorTrade(map));
        result.setPageTools(pages);
        result.setList(list);
        return  result;
    }
    @Override
    public GoodsMonitorTrade getGoodsMonitorTradeByCode(String tenantCode, String GoodsMonitorTradeCode) throws ApiException {
        // The map always holds both keys, even with null values, so the helper's empty-map guard
        // never short-circuits here and null codes reach the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsMonitorTradeCode", GoodsMonitorTradeCode);
        return getGoodsMonitorTradeModelByCode(map);
    }

    @Override
    public void deleteGoodsMonitorTradeByCode(String tenantCode, String GoodsMonitorTradeCode) throws ApiException {
        // Delegates to the by-code delete, which throws unless exactly one row matched the tenant
        // and code.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsMonitorTradeCode", GoodsMonitorTradeCode);
        delGoodsMonitorTradeModelByCode(map);
    }

}
