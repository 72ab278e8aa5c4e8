/*
 * Implements the GoodsRankTradeQty service as a thin layer over GoodsRankTradeQtyMapper. Public
 * methods validate or convert the incoming domain object and then delegate to private helpers,
 * each of which wraps one mapper call. Writes (insert, update, delete, state change) turn mapper
 * exceptions into ApiException, and updates and deletes also throw when the affected row count is
 * not the expected one; reads log the error and return null or 0 instead. Creating a record runs
 * check, copy from domain to model, defaulting, then insert, while an update first loads the
 * stored row by id and copies the domain onto it. The mapper must be injected through its setter
 * before any method is called.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsRankTradeQtyMapper;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeQtyDomain;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeQtyReDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeQty;
import com.talvibex.laser.service.suyang.service.GoodsRankTradeQtyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsRankTradeQtyServiceImpl extends BaseServiceImpl implements GoodsRankTradeQtyService {
	/**
	 * Prefixes every log entry and ApiException code in this class, so each message names the
	 * method that raised it.
	 */
	private static final String SYS_CODE = "suyang.GoodsRankTradeQtyServiceImpl";

    /**
     * Shared by every method and null until the setter runs; calls made before injection end up in
     * the catch blocks of the helpers.
     */
    private GoodsRankTradeQtyMapper goodsRankTradeQtyMapper;
    public void setGoodsRankTradeQtyMapper(GoodsRankTradeQtyMapper goodsRankTradeQtyMapper) {
        this.goodsRankTradeQtyMapper = goodsRankTradeQtyMapper;
    }

    /**
     * Asks the mapper for the database's current date; a failed query is logged and null is
     * returned.
     */
    private Date getSysDate() {
            try {
            return this.goodsRankTradeQtyMapper.selectSysDate();
            } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns a non-blank message only when the domain is null; any other domain yields the empty
     * string, which callers treat as passing because they test it with isNotBlank.
     */
    private String checkGoodsRankTradeQty(GoodsRankTradeQtyDomain goodsRankTradeQtyDomain) {
        String msg = "";
        if (null == goodsRankTradeQtyDomain) {
            return "参数为空";
        }
    
        return msg;
    }
    private void setGoodsRankTradeQtyDefault(GoodsRankTradeQty goodsRankTradeQty) {
    	
        if (null == goodsRankTradeQty) {
            return;
        }
        
    }
    
    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getGoodsRankTradeQtyMaxCode(){
        try {
            return this.goodsRankTradeQtyMapper.getMaxCode();
            } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankTradeQtyMaxCode", e);
        }
		return 0;
    }
    
    private void setGoodsRankTradeQtyUpdataDefault(GoodsRankTradeQty goodsRankTradeQty) {
        if (null == goodsRankTradeQty) {
            return;
        }
    }
    
    /**
     * A null model is skipped without a database call; any mapper exception is rethrown as
     * ApiException with the cause attached.
     */
    private void saveGoodsRankTradeQtyModel(GoodsRankTradeQty goodsRankTradeQty) throws ApiException {
        if (null == goodsRankTradeQty) {
            return;
        }
        try{
            this.goodsRankTradeQtyMapper.insert(goodsRankTradeQty);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGoodsRankTradeQtyModel.ex", e);
        }
    }
    /**
     * A null or empty list returns without touching the database; otherwise all rows go to a
     * single insertBatch call, so a failure there surfaces as one ApiException for the whole list.
     */
    private void saveGoodsRankTradeQtyBatchModel(List<GoodsRankTradeQty> goodsRankTradeQtyList) throws ApiException {
        if (null == goodsRankTradeQtyList || goodsRankTradeQtyList.isEmpty()) {
            return;
        }
        try{
            this.goodsRankTradeQtyMapper.insertBatch(goodsRankTradeQtyList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveGoodsRankTradeQtyBatchModel.ex", e);
        }
    }
    
    /**
     * A null id and a failed query both yield null, so callers cannot tell these two cases apart
     * from the return value.
     */
    private GoodsRankTradeQty getGoodsRankTradeQtyModelById(Integer GoodsRankTradeQtyId) {
        if (null == GoodsRankTradeQtyId) {
            return null;
        }
        GoodsRankTradeQty reGoodsRankTradeQty = null;
        try {
            reGoodsRankTradeQty = this.goodsRankTradeQtyMapper.selectByPrimaryKey(GoodsRankTradeQtyId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankTradeQtyModelById", e);
            return null;
        }
        return reGoodsRankTradeQty;
    }
    
    /**
     * Looks up by whatever keys the map holds; a null or empty map returns null without a query,
     * and a query failure is logged and also returns null.
     */
    private GoodsRankTradeQty getGoodsRankTradeQtyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        GoodsRankTradeQty reGoodsRankTradeQty = null;
            try {
            reGoodsRankTradeQty = this.goodsRankTradeQtyMapper.getByCode(map);
            } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsRankTradeQtyModelByCode", e);
            return null;
        }
        return reGoodsRankTradeQty;
    }
    
    /**
     * Unlike the read helpers, a mapper failure here becomes an ApiException rather than a logged
     * null.
     */
    private void delGoodsRankTradeQtyModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try{
            count = this.goodsRankTradeQtyMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delGoodsRankTradeQtyModelByCode.ex", e);
        }
        // Exactly one row must be deleted: a count of 0 when nothing matches, or 2 when two rows
        // share the tenant and code, both raise the .num ApiException.
        if(1 != count){
            throw new ApiException(SYS_CODE+".delGoodsRankTradeQtyModelByCode.num");
        }
    }
    
    private void deleteGoodsRankTradeQtyModel(Integer GoodsRankTradeQtyId) throws ApiException {
        if (null == GoodsRankTradeQtyId) {
            return;
        }
        int count = 0;
        try{
            count = this.goodsRankTradeQtyMapper.deleteByPrimaryKey(GoodsRankTradeQtyId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteGoodsRankTradeQtyModel.ex", e);
        }
        // A count of 0, as when no row has that id, raises the .num ApiException after the delete
        // call.
        if(1 != count){
            throw new ApiException(SYS_CODE+".deleteGoodsRankTradeQtyModel.num");
        }
    }
    
    private void updateGoodsRankTradeQtyModel(GoodsRankTradeQty goodsRankTradeQty) throws ApiException {
        if (null == goodsRankTradeQty) {
            return;
        }
        int count = 0;
        try{
            count = this.goodsRankTradeQtyMapper.updateByPrimaryKey(goodsRankTradeQty);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateGoodsRankTradeQtyModel.ex", e);
        }
        // The update must affect exactly one row; any other count raises the .num ApiException.
        if(1 != count){
            throw new ApiException(SYS_CODE+".updateGoodsRankTradeQtyModel.num");
        }
    }
    
    /**
     * Builds the parameter map for updateStateByPrimaryKey from the id, new state and old state;
     * oldDataState is put in the map even when it is null.
     */
    private void updateStateGoodsRankTradeQtyModel(Integer GoodsRankTradeQtyId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsRankTradeQtyId || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("GoodsRankTradeQtyId", GoodsRankTradeQtyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Entries from expmap are added after the fixed keys, so an expmap key such as dataState
        // replaces the argument value.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = this.goodsRankTradeQtyMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeQtyModel.ex", e);
        }
        // Unlike the update and delete helpers, any positive count passes here (2 is accepted);
        // only a count of 0 or less raises the .null ApiException.
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeQtyModel.null");
        }
    }
    
    private void updateStateGoodsRankTradeQtyModelByCode(String tenantCode,String GoodsRankTradeQtyCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank code or null state returns without updating; tenantCode is passed to the mapper
        // even when it is null.
        if (StringUtils.isBlank(GoodsRankTradeQtyCode) || null == dataState) {
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeQtyCode", GoodsRankTradeQtyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
        	count = this.goodsRankTradeQtyMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeQtyModelByCode.ex", e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateGoodsRankTradeQtyModelByCode.null");
        }
    }
    
    /**
     * When an existing model is passed, it is filled in place; otherwise a fresh model is created.
     * A copy failure is logged and raises an ApiException.
     */
    private GoodsRankTradeQty makeGoodsRankTradeQty(GoodsRankTradeQtyDomain goodsRankTradeQtyDomain, GoodsRankTradeQty goodsRankTradeQty) {
        // A null domain returns null before any model is created, leaving a passed-in model
        // untouched.
        if (null == goodsRankTradeQtyDomain) {
            return null;
        }
        if(null == goodsRankTradeQty){
            goodsRankTradeQty = new GoodsRankTradeQty();
        }
        try {
            BeanUtils.copyAllPropertys(goodsRankTradeQty, goodsRankTradeQtyDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeGoodsRankTradeQty", e);
            throw new ApiException(SYS_CODE+".makeGoodsRankTradeQty.ex", e);
        }
        return goodsRankTradeQty;
    }
    
    /**
     * Copies the model into a new ReDomain; unlike makeGoodsRankTradeQty, a copy failure is only
     * logged and null is returned.
     */
    private GoodsRankTradeQtyReDomain makeGoodsRankTradeQtyReDomain(GoodsRankTradeQty goodsRankTradeQty) {
        if (null == goodsRankTradeQty) {
            return null;
        }
        GoodsRankTradeQtyReDomain reGoodsRankTradeQtyDomain = new GoodsRankTradeQtyReDomain();
        try {
            BeanUtils.copyAllPropertys(reGoodsRankTradeQtyDomain, goodsRankTradeQty);
        } catch ( Exception e) {
            this.logger.error(SYS_CODE+".makeGoodsRankTradeQtyReDomain", e);
            return null;
        }
        return reGoodsRankTradeQtyDomain;
    }
    
    /**
     * Passes the caller's map unchanged to the mapper; a query failure is logged and becomes null
     * rather than an exception.
     */
    private List<GoodsRankTradeQty> queryGoodsRankTradeQtyModelPage(Map<String, Object> parammap) {
        try {
        	
        	List<GoodsRankTradeQty>  list= goodsRankTradeQtyMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryGoodsRankTradeQtyModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 after logging when the count query throws.
     */
    private int countGoodsRankTradeQty(Map<String, Object> map) {
        int count = 0;
        try {
            count = goodsRankTradeQtyMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsRankTradeQty", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save: a failed check throws before any copy, then the domain is
     * copied into a new model and defaults are applied.
     */
    private GoodsRankTradeQty createGoodsRankTradeQty(GoodsRankTradeQtyDomain goodsRankTradeQtyDomain) {
        String checkMsg = this.checkGoodsRankTradeQty(goodsRankTradeQtyDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveGoodsRankTradeQty.checkGoodsRankTradeQty", checkMsg);
        }
        GoodsRankTradeQty goodsRankTradeQty = this.makeGoodsRankTradeQty(goodsRankTradeQtyDomain, null);
        this.setGoodsRankTradeQtyDefault(goodsRankTradeQty);
        return goodsRankTradeQty;
    }
 
    @Override
    public String saveGoodsRankTradeQty(GoodsRankTradeQtyDomain goodsRankTradeQtyDomain) throws ApiException {
        // createGoodsRankTradeQty throws on a null domain, so the model passed to the insert and
        // to getDimCode is never null here.
        GoodsRankTradeQty goodsRankTradeQty = this.createGoodsRankTradeQty(goodsRankTradeQtyDomain);
        this.saveGoodsRankTradeQtyModel(goodsRankTradeQty);
        return goodsRankTradeQty.getDimCode();
    }

    @Override
    public String saveGoodsRankTradeQtyBatch(List<GoodsRankTradeQtyDomain> goodsRankTradeQtyDomainList) throws ApiException {
        // A null or empty list returns null without any insert.
        if(null == goodsRankTradeQtyDomainList || goodsRankTradeQtyDomainList.isEmpty()){
            return null;
        }
        List<GoodsRankTradeQty> goodsRankTradeQtyList = new ArrayList<GoodsRankTradeQty>();
        String code = "";
        // Every domain is converted before anything is written, so one null entry throws during
        // this loop and the batch insert never runs for any of the list.
        for (GoodsRankTradeQtyDomain goodsRankTradeQtyDomain : goodsRankTradeQtyDomainList) {
            GoodsRankTradeQty goodsRankTradeQty = this.createGoodsRankTradeQty(goodsRankTradeQtyDomain);
            goodsRankTradeQtyList.add(goodsRankTradeQty);
        }
        this.saveGoodsRankTradeQtyBatchModel(goodsRankTradeQtyList);
        return code;
    }
    @Override
    public void updateGoodsRankTradeQtyState(Integer GoodsRankTradeQtyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGoodsRankTradeQtyModel(GoodsRankTradeQtyId, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsRankTradeQtyStateByCode(String tenantCode,String GoodsRankTradeQtyCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStateGoodsRankTradeQtyModelByCode(tenantCode,GoodsRankTradeQtyCode, dataState, oldDataState, map);
    }

    @Override
    public void updateGoodsRankTradeQty(GoodsRankTradeQtyDomain goodsRankTradeQtyDomain) throws ApiException {
        // The check runs before getId is called, so a null domain yields the check's ApiException
        // rather than a NullPointerException.
        String checkMsg = this.checkGoodsRankTradeQty(goodsRankTradeQtyDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateGoodsRankTradeQty.checkGoodsRankTradeQty", checkMsg);
        }
        // Loading the stored row first means the domain's properties are copied onto the existing
        // model, which then goes to updateByPrimaryKey.
        GoodsRankTradeQty oldGoodsRankTradeQty = this.getGoodsRankTradeQtyModelById(goodsRankTradeQtyDomain.getId());
        if (null == oldGoodsRankTradeQty) {
            // Also reached for a null id or a failed lookup, since getGoodsRankTradeQtyModelById
            // returns null in those cases too.
            throw new ApiException(SYS_CODE + ".updateGoodsRankTradeQty.null", "数据为空");
        }
        GoodsRankTradeQty goodsRankTradeQty = this.makeGoodsRankTradeQty(goodsRankTradeQtyDomain, oldGoodsRankTradeQty);
        this.setGoodsRankTradeQtyUpdataDefault(goodsRankTradeQty);
        this.updateGoodsRankTradeQtyModel(goodsRankTradeQty);
    }

    @Override
    public GoodsRankTradeQty getGoodsRankTradeQty(Integer GoodsRankTradeQtyId) {
        // Returns null for a null id or a failed query; lookup errors are logged, not thrown.
        return this.getGoodsRankTradeQtyModelById(GoodsRankTradeQtyId);
    }

    @Override
    public void deleteGoodsRankTradeQty(Integer GoodsRankTradeQtyId) throws ApiException {
        this.deleteGoodsRankTradeQtyModel(GoodsRankTradeQtyId);
    }

    @Override
    public QueryResult<GoodsRankTradeQty> queryGoodsRankTradeQtyPage(Map<String, Object> map) {
        // The list and the record count come from two separate mapper calls with the same map; on
        // failure the list is null or the count 0, and the result carries both as they are.
        List<GoodsRankTradeQty> list = this.queryGoodsRankTradeQtyModelPage(map);
        QueryResult<GoodsRankTradeQty> result = new QueryResult<GoodsRankTradeQty>();
        // Only the record count is set on PageTools here.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countGoodsRankTradeQty(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public GoodsRankTradeQty getGoodsRankTradeQtyByCode(String tenantCode,String GoodsRankTradeQtyCode) throws ApiException {
        // The map always holds both keys, even when their values are null, so the empty-map guard
        // in the helper never triggers from this method.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeQtyCode", GoodsRankTradeQtyCode);
        return this.getGoodsRankTradeQtyModelByCode(map);
    }

    @Override
    public void deleteGoodsRankTradeQtyByCode(String tenantCode,String GoodsRankTradeQtyCode) throws ApiException {
        // The helper requires exactly one row to be deleted for this tenant and code and throws
        // ApiException otherwise.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsRankTradeQtyCode", GoodsRankTradeQtyCode);
        this.delGoodsRankTradeQtyModelByCode(map);
    }

}
