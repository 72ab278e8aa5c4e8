/*
 * Manages exception-parameter records stored through EmExceptionParamMapper and keeps a JSON cache
 * of the active ones under CACHE_KEY. The public save, update, delete and state-change calls check
 * their input, turn the domain object into a model, stamp dates from the database clock and then
 * run the mapper call. After a change the cache is kept in step. Update and delete rebuild it from
 * every row with dataState 1, while a state change patches only the one affected entry in the
 * stored map. The cache maps appapiCode to a list of ApiExceptionParam entries, each matched by
 * exceptionParamId, and saving a new row leaves it alone.
 */
package com.talvibex.laser.service.exception.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.ApiExceptionParam;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exception.dao.EmExceptionParamMapper;
import com.talvibex.laser.service.exception.domain.EmExceptionParamDomain;
import com.talvibex.laser.service.exception.model.EmExceptionParam;
import com.talvibex.laser.service.exception.service.ExceptionParamService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExceptionParamServiceImpl extends BaseServiceImpl implements ExceptionParamService {
    /**
     * Prefix for every log tag and ApiException code thrown here; the method name and a suffix
     * such as .ex, .num or .null are appended to it.
     */
    public static final String SYS_CODE = "em.EXCEPTION.ExceptionParamServiceImpl";
	/**
	 * Key under which DisUtil stores the JSON of the appapiCode-to-list map; both the full rebuild
	 * and the single-row refresh read or write this same key.
	 */
	public static final String CACHE_KEY = "EcoreExceptionParam-pro";
    /**
     * Set through the setter below; every database step goes through it, so it must be injected
     * before any public method runs.
     */
    private EmExceptionParamMapper emExceptionParamMapper;
    public void setEmExceptionParamMapper(EmExceptionParamMapper emExceptionParamMapper) {
        this.emExceptionParamMapper = emExceptionParamMapper;
    }
    /**
     * The time comes from the database rather than the JVM clock; on failure it is logged and null
     * is returned, so the date fields can end up null.
     */
    private Date getSysDate(){
        try{
            return emExceptionParamMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Only a null domain fails this check; callers treat any non-blank return as the error message
     * to throw.
     */
    private String checkExceptionParam(EmExceptionParamDomain emExceptionParamDomain) {
        String errorMsg = "";
        if (null == emExceptionParamDomain) {
            return "参数为空";
        }
        return errorMsg;
    }
    /**
     * Fills defaults for a new row: dataState 0 when absent, gmtCreate when absent, and
     * gmtModified always. Each date comes from its own getSysDate query, so the two values may
     * differ slightly.
     */
    private void setExceptionParamDefault(EmExceptionParam emExceptionParam){
        if(null == emExceptionParam){
            return ;
        }
        if(null == emExceptionParam.getDataState()){
            emExceptionParam.setDataState(0);
        }
        if(null==emExceptionParam.getGmtCreate()){
            emExceptionParam.setGmtCreate(this.getSysDate());
        }
        emExceptionParam.setGmtModified(this.getSysDate());
    }
    private int getMaxCode(){
        int i = 0;
        try{
            return emExceptionParamMapper.getMaxCode() ;
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getMaxCode", e);
        }
        return i;

    }
    /**
     * Used on update, where only gmtModified is restamped and gmtCreate keeps the stored value.
     */
    private void setExceptionParamUpdataDefault(EmExceptionParam emExceptionParam){
        if(null == emExceptionParam){
            return ;
        }
        emExceptionParam.setGmtModified(this.getSysDate());
    }
    /**
     * Any mapper failure is rethrown as an ApiException with the .ex code instead of being logged
     * and swallowed.
     */
    private void saveExceptionParamModel(EmExceptionParam emExceptionParam)  throws ApiException {
        if (null == emExceptionParam) {
            return;
        }
        try{
            emExceptionParamMapper.insert(emExceptionParam);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveExceptionParamModel.ex", e);
        }
        return ;
    }
    /**
     * Read failures are logged and reported as null, the same result as a missing row, so callers
     * cannot tell the two apart.
     */
    private EmExceptionParam getExceptionParamModelById(Integer exceptionParamId) {
        if(null == exceptionParamId) {
            return null;
        }
        EmExceptionParam reEmExceptionParam = null;
        try{
            reEmExceptionParam = emExceptionParamMapper.selectByPrimaryKey(exceptionParamId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getExceptionParamModelById", e);
            return null;
        }
        return reEmExceptionParam;
    }
    /**
     * Exactly one deleted row is required: an unknown id (0 rows) throws the .num code, as would
     * more than one.
     */
    private void deleteExceptionParamModel(Integer exceptionParamId)  throws ApiException {
        if(null == exceptionParamId) {
            return;
        }
        int i = 0;
        try{
            i = emExceptionParamMapper.deleteByPrimaryKey(exceptionParamId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteExceptionParamModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteExceptionParamModel.num");
        }
        return ;
    }
    private void updateExceptionParamModel(EmExceptionParam emExceptionParam)  throws ApiException {
        if (null == emExceptionParam) {
            return ;
        }
        try{
            emExceptionParamMapper.updateByPrimaryKeySelective(emExceptionParam);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateExceptionParamModel.ex", e);
        }
        return ;
    }
    /**
     * The values reach the mapper as a map under the keys exceptionParamId, dataState and
     * oldDataState, where oldDataState may be null. A null id or new state returns without
     * touching the database. When no row is updated the .null code is thrown, so the caller never
     * reaches its cache refresh.
     */
    private void updateStateExceptionParamModel(Integer exceptionParamId, Integer dataState,Integer oldDatastate)  throws ApiException {
        if(null == exceptionParamId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("exceptionParamId", exceptionParamId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDatastate);
        int rows = 0;
        try{
            rows = emExceptionParamMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateExceptionParamModel.ex", e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStateExceptionParamModel.null");
        }
        return;
    }
    /**
     * With a null target a fresh model is built. With an existing row the domain's properties are
     * copied onto it, so any field the copy leaves alone keeps its loaded value. A copy failure is
     * logged and the partly filled object is still returned.
     */
    private EmExceptionParam makeExceptionParam(EmExceptionParamDomain emExceptionParamDomain,EmExceptionParam emExceptionParam) {
        if (null == emExceptionParamDomain) {
            return null;
        }
        if(null == emExceptionParam){
            emExceptionParam = new EmExceptionParam();
        }
        try{
            BeanUtils.copyAllPropertys(emExceptionParam,emExceptionParamDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeExceptionParam", e);
        }
        return emExceptionParam;
    }
    /**
     * Null signals a query failure; queryExceptionParamCache keeps that case apart from an empty
     * result.
     */
    private List<EmExceptionParam> queryExceptionParamModelPage(Map<String, Object> paramMap) {
        List<EmExceptionParam> list = null;
        try{
            list = emExceptionParamMapper.query(paramMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryExceptionParamModel", e);
            return null;
        }
        return list;
    }
    /**
     * A failed count is logged and reported as 0.
     */
    private int countExceptionParam(Map<String, Object> paramMap) {
        int count = 0;
        try{
            count = emExceptionParamMapper.count(paramMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countExceptionParam", e);
            return 0;
        }
        return count;
    }
    @Override
    public void saveExceptionParam(EmExceptionParamDomain emExceptionParamDomain)  throws ApiException {
        String errorMsgApp = this.checkExceptionParam(emExceptionParamDomain);
        if (StringUtils.isNotBlank(errorMsgApp)) {
            throw new ApiException(SYS_CODE+".saveExceptionParam.checkExceptionParam",errorMsgApp);
        }
        // The check above guarantees a non-null domain, so a non-null model is passed to the
        // default and insert steps.
        EmExceptionParam emExceptionParam = makeExceptionParam(emExceptionParamDomain,null);
        this.setExceptionParamDefault(emExceptionParam);
        this.saveExceptionParamModel(emExceptionParam);
        return ;
    }
    @Override
    public void updateExceptionParamState(Integer exceptionParamId, Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateExceptionParamModel(exceptionParamId, dataState, oldDataState);
        // Runs after the database update; the row is read back by id so the cache holds its stored
        // state. The value passed to decide add or remove is the new dataState.
        refreshCache(getExceptionParam(exceptionParamId), dataState);
        return ;
    }
    @Override
    public void updateExceptionParam(EmExceptionParamDomain emExceptionParamDomain)  throws ApiException {
        String errorMsg = this.checkExceptionParam(emExceptionParamDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateExceptionParam.checkExceptionParam",errorMsg);
        }
        // The stored row is loaded first, so an unknown id fails with the 数据为空 message instead of
        // updating nothing.
        EmExceptionParam oldEmExceptionParam = this.getExceptionParamModelById(emExceptionParamDomain.getExceptionParamId());
        if(null == oldEmExceptionParam){
            throw new ApiException(SYS_CODE+".updateExceptionParam.null", "数据为空");
        }
        EmExceptionParam emExceptionParam = makeExceptionParam(emExceptionParamDomain,oldEmExceptionParam);
        this.setExceptionParamUpdataDefault(emExceptionParam);
        this.updateExceptionParamModel(emExceptionParam);
        // Rebuilds the whole cache from the database, so the entry moves to another list if the
        // update changed its appapiCode.
        this.queryExceptionParamCache();
        return ;
    }
    @Override
    public EmExceptionParam getExceptionParam(Integer exceptionParamId) {
        return this.getExceptionParamModelById(exceptionParamId);
    }
    @Override
    public void deleteExceptionParam(Integer exceptionParamId)  throws ApiException {
        this.deleteExceptionParamModel(exceptionParamId);
        // Reached only after a successful delete, because deleteExceptionParamModel throws first
        // when the row count is not one.
        this.queryExceptionParamCache();
    	return ;
    }
	@Override
	public QueryResult<EmExceptionParam> queryExceptionParamPage(Map<String, Object> paramMap) {
		// A failed query gives a null list while a failed count gives 0; only the record count is
		// set on PageTools.
		List<EmExceptionParam> list=this.queryExceptionParamModelPage(paramMap);
		QueryResult<EmExceptionParam> qr=new QueryResult<EmExceptionParam>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countExceptionParam(paramMap));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}
	
	@Override
	public void queryExceptionParamCache() {
		this.info(SYS_CODE+".queryExceptionParamCache", "=======queryExceptionParamCache调度start=======");

		// Reads the rows whose dataState is 1, using the query map that getQueryParamMap builds
		// from that key and value.
		List<EmExceptionParam> list=this.queryExceptionParamModelPage(this.getQueryParamMap("dataState", new Object[] { 1 }));
		// A null list means the query failed, so the existing cache is left as it is rather than
		// cleared.
		if(list == null){
			return ;
		}
		if(list == null||list.isEmpty()){
			// With no active rows the cache key is removed instead of storing an empty map.
			DisUtil.delVer(CACHE_KEY);
			this.info(SYS_CODE+".queryExceptionParamCache", "=======queryExceptionParamCache调度end-del=======");
			return ;
		}
		Map<String, List<ApiExceptionParam>> smap=new HashMap<String, List<ApiExceptionParam>>();
		for (EmExceptionParam emExceptionParam :list) {
			this.saveCache(emExceptionParam, smap);
		}
		// The new map replaces the whole stored value, so rows that are no longer active drop out.
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(smap));
		this.info("em.EXCEPTION.ExceptionParamServiceImpl.queryAppModelCache", "=======queryAppModelCache调度end=======");
	}
	
	/**
	 * Loads the stored map, changes one entry and writes the full map back. A missing map starts
	 * empty, so a remove on an empty cache still stores the JSON of an empty map.
	 */
	private void refreshCache(EmExceptionParam emExceptionParam, Integer dataState) {
		if (null == emExceptionParam || null == dataState) {
			return;
		}
		// Only the value 1 adds to the cache; any other non-null value removes the row.
		boolean addflag = dataState==1;// 状态为1时加入缓存，否则从缓存移除
		Map<String, List<ApiExceptionParam>> map = DisUtil.getMapByListJson(CACHE_KEY, String.class, ApiExceptionParam.class);
		if (map == null) {
			map = new HashMap<String, List<ApiExceptionParam>>();
		}
		if (addflag) {
			saveCache(emExceptionParam, map);
		}else {
			deleteCache(emExceptionParam, map);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
	}
	
	//删除缓存
	private void deleteCache(EmExceptionParam emExceptionParam,
			Map<String, List<ApiExceptionParam>> map) {
		if (map == null) {
			return;
		}
		// 判断需要删除的类型
		String key = emExceptionParam.getAppapiCode();
		List<ApiExceptionParam> list = map.get(key);
		if (list == null|| list.isEmpty()) {
			return;
		}
		// 判断需要删除的下标
		Integer index = null;
		// Matches by exceptionParamId and stops at the first hit: with ids [3, 7] in the list and
		// row 7, index becomes 1.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getExceptionParamId().equals(
					emExceptionParam.getExceptionParamId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			// intValue() selects List.remove(int); passing the Integer would call remove(Object)
			// and look for an element equal to the number.
			list.remove(index.intValue());
		}
	}
	//保存缓存
	private void saveCache(EmExceptionParam emExceptionParam,Map<String, List<ApiExceptionParam>> map) {
		ApiExceptionParam apiExceptionParam=makeApiExceptionParam(emExceptionParam);
		String key=apiExceptionParam.getAppapiCode();
		List<ApiExceptionParam> list = map.get(key);
		if (list == null) {
			list = new ArrayList<ApiExceptionParam>();
			map.put(key, list);
		}
		// 查找已存在的下标
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getExceptionParamId().equals(
					emExceptionParam.getExceptionParamId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			//修改
			list.set(index, apiExceptionParam);
		} else {
			//新增
			list.add(apiExceptionParam);
		}
	}
	/**
	 * Copies the model's properties onto a new cache entry; a copy failure is logged and the
	 * partly filled entry is returned.
	 */
	private ApiExceptionParam makeApiExceptionParam(EmExceptionParam emExceptionParam) {
		if (null == emExceptionParam) {
            return null;
        }
		ApiExceptionParam apiExceptionParam = new ApiExceptionParam();
        try{
        	BeanUtils.copyAllPropertys(apiExceptionParam,emExceptionParam);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeApiExceptionParam", e);
        }
        return apiExceptionParam;
	}
	
}
