/*
 * Implements the goods sale statistics service by turning GoodsSaleStatDomain input into
 * GoodsSaleStat models and passing them to GoodsSaleStatMapper for insert, update, state change,
 * delete and query. Public methods validate with checkGoodsSaleStat, build the model with
 * makeGoodsSaleStat and then call a private model helper that does the mapper call. Write helpers
 * turn mapper failures into ApiException, and updates and deletes also check the affected row
 * count. Read helpers log failures and return null or 0 instead. The mapper field is the only
 * shared state and must be set through its setter before any method runs.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsSaleStatMapper;
import com.talvibex.laser.service.suyang.domain.GoodsSaleStatDomain;
import com.talvibex.laser.service.suyang.domain.GoodsSaleStatReDomain;
import com.talvibex.laser.service.suyang.model.GoodsSaleStat;
import com.talvibex.laser.service.suyang.service.GoodsSaleStatService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSaleStatServiceImpl extends BaseServiceImpl implements GoodsSaleStatService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "suyang.GoodsSaleStatServiceImpl";

    /**
     * Set only through setGoodsSaleStatMapper; until then every mapper call throws a
     * NullPointerException, which the helpers log or wrap like any other failure.
     */
    private GoodsSaleStatMapper goodsSaleStatMapper;
    public void setGoodsSaleStatMapper(GoodsSaleStatMapper goodsSaleStatMapper) {
        this.goodsSaleStatMapper = goodsSaleStatMapper;
    }

    /**
     * Gets the current date from the database through the mapper; a failure is logged and gives
     * null, so callers must allow for that.
     */
    private Date getSysDate() {
        try{
            return goodsSaleStatMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a blank string when the input passes and a non-blank message only for a null domain;
     * callers treat any non-blank result as a failed check.
     */
    private String checkGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain) {
        String msg = "";
        if(null == goodsSaleStatDomain){
            return "参数为空";
        }
        return msg;
    }

    private void setGoodsSaleStatDefault(GoodsSaleStat goodsSaleStat){
        if(null == goodsSaleStat){
            return;
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws, so a failure cannot be told
     * apart from an empty table.
     */
    private int getGoodsSaleStatMaxCode() {
        int code=0;
        try{
            return goodsSaleStatMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleStatMaxCode", e);
        }
        return code;
    }

    private void setGoodsSaleStatUpdataDefault(GoodsSaleStat goodsSaleStat){
        if(null == goodsSaleStat){
            return;
        }
    }

    /**
     * A null model is skipped silently; a mapper failure is rethrown as ApiException with the
     * ".ex" code.
     */
    private void saveGoodsSaleStatModel(GoodsSaleStat goodsSaleStat) throws ApiException {
        if(null == goodsSaleStat){
            return;
        }
        try{
            goodsSaleStatMapper.insert(goodsSaleStat);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsSaleStatModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database, and all rows go to the mapper in
     * one insertBatch call.
     */
    private void saveGoodsSaleStatBatchModel(List<GoodsSaleStat> goodsSaleStatList) throws ApiException {
        if(null == goodsSaleStatList || goodsSaleStatList.isEmpty()){
            return;
        }
        try{
            goodsSaleStatMapper.insertBatch(goodsSaleStatList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveGoodsSaleStatBatchModel.ex", e);
        }
    }

    private GoodsSaleStat getGoodsSaleStatModelById(Integer GoodsSaleStatId) {
        if(null == GoodsSaleStatId){
            return null;
        }
        try{
            return goodsSaleStatMapper.selectByPrimaryKey(GoodsSaleStatId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleStatModelById", e);
            return null;
        }
    }

    /**
     * An empty or null key map returns null before the query; a query failure is logged and also
     * gives null.
     */
    private GoodsSaleStat getGoodsSaleStatModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return goodsSaleStatMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getGoodsSaleStatModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException needs no throws clause here, so it is unchecked. Exactly one row must be
     * deleted: 0 or 2 rows both raise the ".num" error.
     */
    private void delGoodsSaleStatModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num = goodsSaleStatMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delGoodsSaleStatModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delGoodsSaleStatModelByCode.num");
        }
    }

    /**
     * Like the code-based delete, this requires exactly one row removed by the primary key,
     * otherwise it throws with the ".num" code.
     */
    private void deleteGoodsSaleStatModel(Integer GoodsSaleStatId) throws ApiException {
        if(null == GoodsSaleStatId){
            return;
        }
        int num=0;
        try{
            num=goodsSaleStatMapper.deleteByPrimaryKey(GoodsSaleStatId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteGoodsSaleStatModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteGoodsSaleStatModel.num");
        }
    }

    /**
     * The update must touch exactly one row by primary key; any other count throws.
     */
    private void updateGoodsSaleStatModel(GoodsSaleStat goodsSaleStat) throws ApiException {
        if(null == goodsSaleStat){
            return;
        }
        int num=0;
        try{
            num=goodsSaleStatMapper.updateByPrimaryKey(goodsSaleStat);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateGoodsSaleStatModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateGoodsSaleStatModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id. Entries in expmap are added last, so they
     * replace base keys of the same name; for example, expmap {"dataState": 2} wins over a
     * dataState argument of 1. oldDataState goes into the map even when null. Unlike update and
     * delete, any count above zero is accepted.
     */
    private void updateStateGoodsSaleStatModel(Integer GoodsSaleStatId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(null == GoodsSaleStatId || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsSaleStatId", GoodsSaleStatId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try{
            num = goodsSaleStatMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code. A blank code or null
     * dataState returns without an update, while a null tenantCode is still passed to the mapper.
     */
    private void updateStateGoodsSaleStatModelByCode(String tenantCode,String GoodsSaleStatCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(GoodsSaleStatCode) || null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSaleStatCode", GoodsSaleStatCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num=0;
        try{
            num = goodsSaleStatMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateGoodsSaleStatModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when none is given.
     * Passing an existing model keeps its values for the update path. A copy failure is logged and
     * gives null.
     */
    private GoodsSaleStat makeGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain, GoodsSaleStat goodsSaleStat) {
        if(null == goodsSaleStatDomain){
            return null;
        }
        if(null == goodsSaleStat){
            goodsSaleStat = new GoodsSaleStat();
        }
        try{
            BeanUtils.copyAllPropertys(goodsSaleStat, goodsSaleStatDomain);
            return goodsSaleStat;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeGoodsSaleStat", e);
            return null;
        }
    }

    /**
     * Builds the return domain from a model; a null model or a failed copy gives null.
     */
    private GoodsSaleStatReDomain makeGoodsSaleStatReDomain(GoodsSaleStat goodsSaleStat) {
        if(null == goodsSaleStat){
            return null;
        }
        GoodsSaleStatReDomain goodsSaleStatReDomain = new GoodsSaleStatReDomain();
        try{
            BeanUtils.copyAllPropertys(goodsSaleStatReDomain, goodsSaleStat);
            return goodsSaleStatReDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeGoodsSaleStatReDomain", e);
            return null;
        }
    }

    /**
     * A query failure is logged and gives null rather than an empty list.
     */
    private List<GoodsSaleStat> queryGoodsSaleStatModelPage(Map<String, Object> parammap) {
        try{
            return goodsSaleStatMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryGoodsSaleStatModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter used by the page query; a failure is logged and counts as 0.
     */
    private int countGoodsSaleStat(Map<String, Object> parammap) {
        int count=0;
        try{
            count = goodsSaleStatMapper.count(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countGoodsSaleStat", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validate, copy the domain into a new model, then apply
     * insert defaults.
     */
    private GoodsSaleStat createGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain){
        String checkMsg=checkGoodsSaleStat(goodsSaleStatDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE + ".saveGoodsSaleStat.checkGoodsSaleStat", checkMsg);
        }
        GoodsSaleStat goodsSaleStat = makeGoodsSaleStat(goodsSaleStatDomain, null);
        setGoodsSaleStatDefault(goodsSaleStat);
        return goodsSaleStat;
    }

	/**
	 * Inserts one record and returns the model's Dt value.
	 */
	@Override
    public String saveGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain) throws ApiException {
        GoodsSaleStat goodsSaleStat = createGoodsSaleStat(goodsSaleStatDomain);
        this.saveGoodsSaleStatModel(goodsSaleStat);
        return goodsSaleStat.getDt();
    }

    /**
     * Returns null for a null or empty list, otherwise the code variable, which stays an empty
     * string. Every element is checked and built before the single batch insert, so a null element
     * throws before any row is written.
     */
    @Override
    public String saveGoodsSaleStatBatch(List<GoodsSaleStatDomain> goodsSaleStatDomainList) throws ApiException {
    	if(null == goodsSaleStatDomainList || goodsSaleStatDomainList.isEmpty()){
    		return null;
    	}
    	List<GoodsSaleStat> goodsSaleStatList = new ArrayList<GoodsSaleStat>();
    	String code="";
    	for(GoodsSaleStatDomain goodsSaleStatDomain:goodsSaleStatDomainList){
    		GoodsSaleStat goodsSaleStat = createGoodsSaleStat(goodsSaleStatDomain);
    		goodsSaleStatList.add(goodsSaleStat);
        }
        this.saveGoodsSaleStatBatchModel(goodsSaleStatList);
        return code;
    }

	@Override
    public void updateGoodsSaleStatState(Integer GoodsSaleStatId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        updateStateGoodsSaleStatModel(GoodsSaleStatId,dataState,oldDataState,map);
    }

	@Override
    public void updateGoodsSaleStatStateByCode(String tenantCode,String GoodsSaleStatCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        updateStateGoodsSaleStatModelByCode(tenantCode,GoodsSaleStatCode,dataState,oldDataState,map);
    }

	/**
	 * Loads the stored row by the domain's id and copies the domain over it, so the record must
	 * already exist. If the copy fails, makeGoodsSaleStat gives null and updateGoodsSaleStatModel
	 * returns without writing.
	 */
	@Override
    public void updateGoodsSaleStat(GoodsSaleStatDomain goodsSaleStatDomain) throws ApiException {
        String checkMsg=checkGoodsSaleStat(goodsSaleStatDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE + ".updateGoodsSaleStat.checkGoodsSaleStat", checkMsg);
        }
        GoodsSaleStat oldGoodsSaleStat = this.getGoodsSaleStatModelById(goodsSaleStatDomain.getGoodssalestatid());
        if (null == oldGoodsSaleStat) {
            throw new ApiException(SYS_CODE + ".updateGoodsSaleStat.null", "数据为空");
        }
        GoodsSaleStat goodsSaleStat = makeGoodsSaleStat(goodsSaleStatDomain, oldGoodsSaleStat);
        setGoodsSaleStatUpdataDefault(goodsSaleStat);
        updateGoodsSaleStatModel(goodsSaleStat);
    }
	/**
	 * Returns the model straight from the mapper, or null when the id is null or the lookup fails.
	 */
	@Override
    public GoodsSaleStat getGoodsSaleStat(Integer GoodsSaleStatId) {
        return getGoodsSaleStatModelById(GoodsSaleStatId);
    }

	@Override
    public void deleteGoodsSaleStat(Integer GoodsSaleStatId) throws ApiException {
        deleteGoodsSaleStatModel(GoodsSaleStatId);
    }

	/**
	 * Runs the list query and the count query separately with the same map. PageTools carries only
	 * the record count, and the list can be null if the query failed.
	 */
	@Override
    public QueryResult<GoodsSaleStat> queryGoodsSaleStatPage(Map<String, Object> map) {
        List<GoodsSaleStat> list = queryGoodsSaleStatModelPage(map);
        QueryResult<GoodsSaleStat> result = new QueryResult<GoodsSaleStat>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(countGoodsSaleStat(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * The map always holds both keys, even with null values, so it is never empty and always
	 * reaches the mapper.
	 */
	@Override
    public GoodsSaleStat getGoodsSaleStatByCode(String tenantCode, String GoodsSaleStatCode) throws ApiException{
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSaleStatCode", GoodsSaleStatCode);
        return getGoodsSaleStatModelByCode(map);
    }

	/**
	 * The map is never empty, so the delete always runs, and it throws unless exactly one row
	 * matches the tenant and code.
	 */
	@Override
    public void deleteGoodsSaleStatByCode(String tenantCode, String GoodsSaleStatCode) throws ApiException{
        Map<String, Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSaleStatCode", GoodsSaleStatCode);
        delGoodsSaleStatModelByCode(map);
    }


}
