/*
 * Provides create, lookup, update, state-change, delete and paged-query operations for
 * GoodsSaleClasstreeStat records, all going through a mapper that is injected by setter. Writes
 * start from a domain object: it is checked, its properties are copied onto a model with
 * BeanUtils, and the model is handed to the mapper, while lookups return the model type directly.
 * Read helpers log a mapper failure and fall back to null or zero. Write helpers wrap mapper
 * failures in ApiException and also throw when the affected-row count is not the one they require.
 * The by-code operations pass a tenant code and a record code to the mapper inside a parameter
 * map.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsSaleClasstreeStatMapper;
import com.talvibex.laser.service.suyang.domain.GoodsSaleClasstreeStatDomain;
import com.talvibex.laser.service.suyang.domain.GoodsSaleClasstreeStatReDomain;
import com.talvibex.laser.service.suyang.model.GoodsSaleClasstreeStat;
import com.talvibex.laser.service.suyang.service.GoodsSaleClasstreeStatService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSaleClasstreeStatServiceImpl extends BaseServiceImpl implements GoodsSaleClasstreeStatService {
	/**
	 * Prefix for every log message and ApiException code in this class, for example
	 * "suyang.GoodsSaleClasstreeStatServiceImpl.getSysDate" when the date lookup fails.
	 */
	private static final String SYS_CODE = "suyang.GoodsSaleClasstreeStatServiceImpl";

    /**
     * Every helper below reads through this mapper, so the setter must have been called before any
     * service method runs.
     */
    private GoodsSaleClasstreeStatMapper goodsSaleClasstreeStatMapper;
    public void setGoodsSaleClasstreeStatMapper(GoodsSaleClasstreeStatMapper goodsSaleClasstreeStatMapper) {
        this.goodsSaleClasstreeStatMapper = goodsSaleClasstreeStatMapper;
    }

    /**
     * Returns the database's current date, or null after logging if the mapper call throws.
     */
    private Date getSysDate(){
        try{
            return this.goodsSaleClasstreeStatMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * An empty string means the domain passed and a non-blank message means it is rejected;
     * callers test the result with isNotBlank. Only a null domain is rejected here.
     */
    private String checkGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) {
        String msg = "";
        if (null == goodsSaleClasstreeStatDomain) {
            return "参数为空";
        }

        return msg;
    }

    
    private void setGoodsSaleClasstreeStatDefault(GoodsSaleClasstreeStat goodsSaleClasstreeStat) {
        if (null == goodsSaleClasstreeStat) {
            return ;
        }
    }
    /**
     * Falls back to 0 when the mapper throws, so a caller cannot tell a failed lookup from a real
     * maximum of 0.
     */
    private int getGoodsSaleClasstreeStatMaxCode() {
        int code = 0;
        try {
            code = this.goodsSaleClasstreeStatMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getGoodsSaleClasstreeStatMaxCode",e);
        }
        return code;
    }

    private void setGoodsSaleClasstreeStatUpdataDefault(GoodsSaleClasstreeStat goodsSaleClasstreeStat) {
        if (null == goodsSaleClasstreeStat) {
            return ;
        }
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown as an ApiException whose
     * code ends in ".ex".
     */
    private void saveGoodsSaleClasstreeStatModel(GoodsSaleClasstreeStat goodsSaleClasstreeStat) throws ApiException {
        if (null == goodsSaleClasstreeStat) {
            return ;
        }
        try{
            this.goodsSaleClasstreeStatMapper.insert(goodsSaleClasstreeStat);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsSaleClasstreeStatModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so the mapper never receives an empty batch insert.
     */
    private void saveGoodsSaleClasstreeStatBatchModel(List<GoodsSaleClasstreeStat> goodsSaleClasstreeStatList) throws ApiException{
        if (null == goodsSaleClasstreeStatList || goodsSaleClasstreeStatList.isEmpty()){
            return;
        }
        try{
            this.goodsSaleClasstreeStatMapper.insertBatch(goodsSaleClasstreeStatList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsSaleClasstreeStatBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query, and a mapper failure also returns null, so callers
     * see an error the same way as a missing row.
     */
    private GoodsSaleClasstreeStat getGoodsSaleClasstreeStatModelById(Integer GoodsSaleClasstreeStatId) {
        if (null == GoodsSaleClasstreeStatId) {
            return null;
        }
        try{
            return this.goodsSaleClasstreeStatMapper.selectByPrimaryKey(GoodsSaleClasstreeStatId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleClasstreeStatModelById",e);
            return null;
        }
    }

    /**
     * A null or empty key map returns null without querying; the map carries the tenant code and
     * record code.
     */
    private GoodsSaleClasstreeStat getGoodsSaleClasstreeStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.goodsSaleClasstreeStatMapper.getByCode(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleClasstreeStatModelByCode",e);
            return null;
        }
    }

    /**
     * Deletes by tenant code and record code and requires exactly one deleted row.
     */
    private void delGoodsSaleClasstreeStatModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try{
            num = this.goodsSaleClasstreeStatMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delGoodsSaleClasstreeStatModelByCode.ex",e);
        }

        // Zero rows (nothing matched) and more than one row both raise the ".num" error.
        if(1 != num){
            throw new ApiException(SYS_CODE+".delGoodsSaleClasstreeStatModelByCode.num");
        }
    }

    private void deleteGoodsSaleClasstreeStatModel(Integer GoodsSaleClasstreeStatId) throws ApiException {
        if (null == GoodsSaleClasstreeStatId) {
            return ;
        }
        int num = 0;
        try{
            num = this.goodsSaleClasstreeStatMapper.deleteByPrimaryKey(GoodsSaleClasstreeStatId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteGoodsSaleClasstreeStatModel.ex",e);
        }

        // Requires exactly one deleted row; an id that matches nothing raises ".num" instead of
        // passing quietly.
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteGoodsSaleClasstreeStatModel.num");
        }
    }

    private void updateGoodsSaleClasstreeStatModel(GoodsSaleClasstreeStat goodsSaleClasstreeStat) throws ApiException {
        if (null == goodsSaleClasstreeStat) {
            return ;
        }
        int num = 0;
        try{
            num = this.goodsSaleClasstreeStatMapper.updateByPrimaryKey(goodsSaleClasstreeStat);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateGoodsSaleClasstreeStatModel.ex",e);
        }

        // The update must hit exactly one row; zero rows raises ".num", for example when the
        // record was removed after it was loaded.
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateGoodsSaleClasstreeStatModel.num");
        }
    }

    /**
     * Moves a record from oldDataState to dataState by id; a null id or null target state makes
     * the call a no-op.
     */
    private void updateStateGoodsSaleClasstreeStatModel(Integer GoodsSaleClasstreeStatId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (null == GoodsSaleClasstreeStatId || null == dataState) {
            return;
        }
        // The mapper reads these key names, so they must match the names its statement expects.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("GoodsSaleClasstreeStatId", GoodsSaleClasstreeStatId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so its entries override the keys above; an expmap holding
        // "dataState"=2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.goodsSaleClasstreeStatMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleClasstreeStatModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted here; only zero rows, or a
        // negative count, raises ".null".
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleClasstreeStatModel.null");
        }
    }

    /**
     * Same state change keyed by tenant code and record code; only the record code and target
     * state are checked, so tenantCode may go to the mapper as null.
     */
    private void updateStateGoodsSaleClasstreeStatModelByCode(String tenantCode,String GoodsSaleClasstreeStatCode, Integer dataState,Integer oldDataState, Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(GoodsSaleClasstreeStatCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSaleClasstreeStatCode", GoodsSaleClasstreeStatCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = this.goodsSaleClasstreeStatMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleClasstreeStatModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleClasstreeStatModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given; it returns
     * null if the copy throws.
     */
    private GoodsSaleClasstreeStat makeGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain, GoodsSaleClasstreeStat goodsSaleClasstreeStat) {
        if (null == goodsSaleClasstreeStatDomain) {
            return null;
        }   
        if(null == goodsSaleClasstreeStat){
            goodsSaleClasstreeStat = new GoodsSaleClasstreeStat();
        }
        try{
            BeanUtils.copyAllPropertys(goodsSaleClasstreeStat, goodsSaleClasstreeStatDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeGoodsSaleClasstreeStat", e);
            return null;
        }
        return goodsSaleClasstreeStat;
    }

    /**
     * Builds a fresh ReDomain from a model; a null model or a failed copy yields null.
     */
    private GoodsSaleClasstreeStatReDomain makeGoodsSaleClasstreeStatReDomain(GoodsSaleClasstreeStat goodsSaleClasstreeStat) {
        if (null == goodsSaleClasstreeStat) {
            return null;
        }
        GoodsSaleClasstreeStatReDomain goodsSaleClasstreeStatReDomain = new GoodsSaleClasstreeStatReDomain();
        try{
            BeanUtils.copyAllPropertys(goodsSaleClasstreeStatReDomain, goodsSaleClasstreeStat);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeGoodsSaleClasstreeStatReDomain", e);
            return null;
        }
        return goodsSaleClasstreeStatReDomain;
    }

    /**
     * Returns null rather than an empty list when the mapper throws.
     */
    private List<GoodsSaleClasstreeStat> queryGoodsSaleClasstreeStatModelPage(Map<String, Object> parammap) {
        try {
            return this.goodsSaleClasstreeStatMapper.query(parammap);
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".queryGoodsSaleClasstreeStatModel", e);
            return null;
        }
    }

	/**
	 * Returns 0 after logging if the count query throws.
	 */
	private int countGoodsSaleClasstreeStat(Map<String, Object> map) {
		int count = 0;
        try {
            count = this.goodsSaleClasstreeStatMapper.count(map);
        } catch(Exception e) {
            this.logger.error(SYS_CODE+".countGoodsSaleClasstreeStat", e);
        }
        return count;
	}

    /**
     * Validates, converts and applies defaults in that order; a rejected domain raises
     * ApiException carrying the check message.
     */
    private GoodsSaleClasstreeStat createGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) {
        String checkResult = checkGoodsSaleClasstreeStat(goodsSaleClasstreeStatDomain);
        if(StringUtils.isNotBlank(checkResult)){
            throw new ApiException(SYS_CODE + ".saveGoodsSaleClasstreeStat.checkGoodsSaleClasstreeStat", checkResult);
        }
        GoodsSaleClasstreeStat goodsSaleClasstreeStat = makeGoodsSaleClasstreeStat(goodsSaleClasstreeStatDomain, null);
        setGoodsSaleClasstreeStatDefault(goodsSaleClasstreeStat);
        return goodsSaleClasstreeStat;
    }

    @Override
	public String saveGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) throws ApiException {
        GoodsSaleClasstreeStat goodsSaleClasstreeStat = createGoodsSaleClasstreeStat(goodsSaleClasstreeStatDomain);
        saveGoodsSaleClasstreeStatModel(goodsSaleClasstreeStat);
	    // The returned value is the classtreecode of the model that was just inserted.
	    return goodsSaleClasstreeStat.getClasstreecode();
	}

    @Override
    public String saveGoodsSaleClasstreeStatBatch(List<GoodsSaleClasstreeStatDomain> goodsSaleClasstreeStatDomainList) throws ApiException {
    	// A null or empty list returns null without touching the mapper.
    	if(null==goodsSaleClasstreeStatDomainList||goodsSaleClasstreeStatDomainList.isEmpty()){
    		return null;
    	}
        List<GoodsSaleClasstreeStat> goodsSaleClasstreeStatList = new ArrayList<>();
        // No per-record code is collected into this variable, so a saved batch returns the empty
        // string.
        String code = "";
        // Every domain is checked and converted before the insert, so one invalid entry throws
        // before any row of the batch reaches the mapper.
        for (GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain : goodsSaleClasstreeStatDomainList) {
            GoodsSaleClasstreeStat goodsSaleClasstreeStat = createGoodsSaleClasstreeStat(goodsSaleClasstreeStatDomain);
            goodsSaleClasstreeStatList.add(goodsSaleClasstreeStat);
        }
        saveGoodsSaleClasstreeStatBatchModel(goodsSaleClasstreeStatList);
        return code;
    }

	@Override
	public void updateGoodsSaleClasstreeStatState(Integer GoodsSaleClasstreeStatId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        updateStateGoodsSaleClasstreeStatModel(GoodsSaleClasstreeStatId, dataState, oldDataState, map);
	}

    @Override
    public void updateGoodsSaleClasstreeStatStateByCode(String tenantCode,String GoodsSaleClasstreeStatCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        updateStateGoodsSaleClasstreeStatModelByCode(tenantCode, GoodsSaleClasstreeStatCode, dataState, oldDataState, map);
    }

    @Override
	public void updateGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) throws ApiException {
        // A null domain is rejected here, before its id getter would be called.
        String checkResult = checkGoodsSaleClasstreeStat(goodsSaleClasstreeStatDomain);
        if (StringUtils.isNotBlank(checkResult)) {
            throw new ApiException(SYS_CODE + ".updateGoodsSaleClasstreeStat.checkGoodsSaleClasstreeStat", checkResult);
        }
        // Loads the stored row first; a missing row or a failed lookup both end in the ".null"
        // exception.
        GoodsSaleClasstreeStat oldGoodsSaleClasstreeStat = getGoodsSaleClasstreeStatModelById(goodsSaleClasstreeStatDomain.getGoodssaleclasstreestatid());
        if (null == oldGoodsSaleClasstreeStat) {
            throw new ApiException(SYS_CODE + ".updateGoodsSaleClasstreeStat.null", "数据为空");
        }
        // The domain is copied onto the loaded record instead of a fresh model, so the update
        // starts from the stored row.
        GoodsSaleClasstreeStat goodsSaleClasstreeStat = makeGoodsSaleClasstreeStat(goodsSaleClasstreeStatDomain, oldGoodsSaleClasstreeStat);
        setGoodsSaleClasstreeStatUpdataDefault(goodsSaleClasstreeStat);
        updateGoodsSaleClasstreeStatModel(goodsSaleClasstreeStat);
	}

	@Override
	public GoodsSaleClasstreeStat getGoodsSaleClasstreeStat(Integer GoodsSaleClasstreeStatId) {
        return getGoodsSaleClasstreeStatModelById(GoodsSaleClasstreeStatId);
	}

    @Override
    public void deleteGoodsSaleClasstreeStat(Integer GoodsSaleClasstreeStatId) throws ApiException {
         // Throws unless exactly one row is deleted; a null id returns without effect.
         deleteGoodsSaleClasstreeStatModel(GoodsSaleClasstreeStatId);
    }

    @Override
    public QueryResult<GoodsSaleClasstreeStat> queryGoodsSaleClasstreeStatPage(Map<String, Object> map) {
        List<GoodsSaleClasstreeStat> list = queryGoodsSaleClasstreeStatModelPage(map);
        QueryResult<GoodsSaleClasstreeStat> result = new QueryResult<GoodsSaleClasstreeStat>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countGoodsSaleClasstreeStat(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public GoodsSaleClasstreeStat getGoodsSaleClasstreeStatByCode(String tenantCode,String GoodsSaleClasstreeStatCode) throws ApiException{
        // Builds its key map with the same key names that the state update by code uses.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("GoodsSaleClasstreeStatCode",GoodsSaleClasstreeStatCode);
        return getGoodsSaleClasstreeStatModelByCode(map);
    }

    @Override
    public void deleteGoodsSaleClasstreeStatByCode(String tenantCode,String GoodsSaleClasstreeStatCode) throws ApiException{
        // The delete helper throws unless exactly one row matches this tenant and code.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("GoodsSaleClasstreeStatCode",GoodsSaleClasstreeStatCode);
        delGoodsSaleClasstreeStatModelByCode(map);
    }
}
