/*
 * Manages exception records through EmExceptionMapper and keeps the active ones, those with
 * dataState 1, as JSON under CACHE_KEY, grouped by appapiCode. Each public write checks its input,
 * maps the domain object onto an EmException, stamps database dates and calls the mapper, turning
 * mapper failures into ApiException. Update and delete then rebuild the entire cache from the
 * database. A state change instead reads the changed row back and adds or removes just that entry.
 * Cache entries are ErrorApiException objects matched by exceptionId, and saving a new row leaves
 * the cache alone.
 */
package com.talvibex.laser.service.exception.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.ErrorApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exception.dao.EmExceptionMapper;
import com.talvibex.laser.service.exception.domain.EmExceptionDomain;
import com.talvibex.laser.service.exception.model.EmException;
import com.talvibex.laser.service.exception.service.ExceptionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExceptionServiceImpl extends BaseServiceImpl implements ExceptionService {
    public static final String SYS_CODE = "em.EXCEPTION.ExceptionServiceImpl";
	/**
	 * DisUtil key for the JSON map from appapiCode to ErrorApiException lists; both the rebuild
	 * and the single-entry refresh use it.
	 */
	public static final String CACHE_KEY = "EcoreException-pro";
    private EmExceptionMapper emExceptionMapper;
    public void setEmExceptionMapper(EmExceptionMapper emExceptionMapper) {
        this.emExceptionMapper = emExceptionMapper;
    }
    /**
     * Database clock used for gmtCreate and gmtModified; a failure is logged and yields null.
     */
    private Date getSysDate(){
        try{
            return emExceptionMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    private String checkException(EmExceptionDomain emExceptionDomain) {
        String errorMsg = "";
        if (null == emExceptionDomain) {
            return "参数为空";
        }
        return errorMsg;
    }
    /**
     * New rows get dataState 0 unless one is given. gmtCreate is kept if already set, while
     * gmtModified is always overwritten, each from a separate getSysDate call.
     */
    private void setExceptionDefault(EmException emException){
        if(null == emException){
            return ;
        }
        if(null == emException.getDataState()){
            emException.setDataState(0);
        }
        if(null==emException.getGmtCreate()){
            emException.setGmtCreate(this.getSysDate());
        }
        emException.setGmtModified(this.getSysDate());
    }
    private int getMaxCode(){
        int i = 0;
        try{
            return emExceptionMapper.getMaxCode() ;
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getMaxCode", e);
        }
        return i;

    }
    private void setExceptionUpdataDefault(EmException emException){
        if(null == emException){
            return ;
        }
        emException.setGmtModified(this.getSysDate());
    }
    private void saveExceptionModel(EmException emException)  throws ApiException {
        if (null == emException) {
            return;
        }
        try{
            emExceptionMapper.insert(emException);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveExceptionModel.ex", e);
        }
        return ;
    }
    /**
     * A null id and a read error both give null, which updateException turns into the 数据为空 error.
     */
    private EmException getExceptionModelById(Integer exceptionId) {
        if(null == exceptionId) {
            return null;
        }
        EmException reEmException = null;
        try{
            reEmException = emExceptionMapper.selectByPrimaryKey(exceptionId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getExceptionModelById", e);
            return null;
        }
        return reEmException;
    }
    /**
     * Anything other than exactly one deleted row throws the .num code, so deleting an unknown id
     * fails instead of passing quietly.
     */
    private void deleteExceptionModel(Integer exceptionId)  throws ApiException {
        if(null == exceptionId) {
            return;
        }
        int i = 0;
        try{
            i = emExceptionMapper.deleteByPrimaryKey(exceptionId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteExceptionModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteExceptionModel.num");
        }
        return ;
    }
    private void updateExceptionModel(EmException emException)  throws ApiException {
        if (null == emException) {
            return ;
        }
        try{
            emExceptionMapper.updateByPrimaryKeySelective(emException);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateExceptionModel.ex", e);
        }
        return ;
    }
    /**
     * Sends exceptionId, dataState and oldDataState to the mapper in one map. Zero affected rows
     * throw the .null code, which stops the caller before it touches the cache.
     */
    private void updateStateExceptionModel(Integer exceptionId, Integer dataState,Integer olddataState)  throws ApiException {
        if(null == exceptionId || null == dataState){
            return;
        }
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("exceptionId", exceptionId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", olddataState);
        int rows = 0;
        try{
            rows = emExceptionMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateExceptionModel.ex", e);
        }
        if(rows<=0){
            throw new ApiException(SYS_CODE+".updateStateExceptionModel.null");
        }
        return;
    }
    /**
     * Reuses the given row on update, so properties the copy does not set keep their stored
     * values; a copy error is only logged.
     */
    private EmException makeException(EmExceptionDomain emExceptionDomain,EmException emException) {
        if (null == emExceptionDomain) {
            return null;
        }
        if(null == emException){
            emException = new EmException();
        }
        try{
            BeanUtils.copyAllPropertys(emException,emExceptionDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeException", e);
        }
        return emException;
    }
    private List<EmException> queryExceptionModelPage(Map<String, Object> paramMap) {
        List<EmException> list = null;
        try{
            list = emExceptionMapper.query(paramMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryExceptionModel", e);
            return null;
        }
        return list;
    }
    private int countException(Map<String, Object> paramMap) {
        int count = 0;
        try{
            count = emExceptionMapper.count(paramMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countException", e);
            return 0;
        }
        return count;
    }
    @Override
    public void saveException(EmExceptionDomain emExceptionDomain)  throws ApiException {
        String errorMsgApp = this.checkException(emExceptionDomain);
        if (StringUtils.isNotBlank(errorMsgApp)) {
            throw new ApiException(SYS_CODE+".saveException.checkException",errorMsgApp);
        }
        EmException emException = makeException(emExceptionDomain,null);
        this.setExceptionDefault(emException);
        this.saveExceptionModel(emException);
        return ;
    }
    @Override
    public void updateExceptionState(Integer exceptionId, Integer dataState,Integer olddataState) throws ApiException {
        // This guard makes dataState non-null for refreshCache, whose dataState==1 test unboxes it
        // without a null check of its own.
        if(null == exceptionId || null == dataState){
            return;
        }
        this.updateStateExceptionModel(exceptionId, dataState, olddataState);
        // The cache is refreshed from the row read back after the update. Add or remove is decided
        // by the new dataState.
        refreshCache(getException(exceptionId), dataState);
        return ;
    }
    @Override
    public void updateException(EmExceptionDomain emExceptionDomain)  throws ApiException {
        String errorMsg = this.checkException(emExceptionDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE+".updateException.checkException",errorMsg);
        }
        // The stored row must exist; a missing one throws 数据为空 before any write.
        EmException oldEmException = this.getExceptionModelById(emExceptionDomain.getExceptionId());
        if(null == oldEmException){
            throw new ApiException(SYS_CODE+".updateException.null", "数据为空");
        }
        EmException emException = makeException(emExceptionDomain,oldEmException);
        this.setExceptionUpdataDefault(emException);
        this.updateExceptionModel(emException);
        // Full rebuild, so the cached entry reflects the new content and any change of appapiCode.
        this.queryExceptionCache();
        return ;
    }
    @Override
    public EmException getException(Integer exceptionId) {
        return this.getExceptionModelById(exceptionId);
    }
    @Override
    public void deleteException(Integer exceptionId)  throws ApiException {
        this.deleteExceptionModel(exceptionId);
        // Reached only when exactly one row was deleted.
        this.queryExceptionCache();
    	return ;
    }
	@Override
	public QueryResult<EmException> queryExceptionPage(Map<String, Object> paramMap) {
		// The list and the count come from the same paramMap; on failure the list is null and the
		// count is 0.
		List<EmException> list=this.queryExceptionModelPage(paramMap);
		QueryResult<EmException> qr=new QueryResult<EmException>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countException(paramMap));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}
	
	@Override
	public void queryExceptionCache() {
		this.info(SYS_CODE+".queryExceptionCache", "=======queryExceptionCache调度start=======");

		List<EmException> list=this.queryExceptionModelPage(this.getQueryParamMap("dataState", new Object[] { 1 }));
		// A query failure leaves the cache untouched.
		if(list == null){
			return ;
		}
		// With no active exceptions the key is deleted rather than holding an empty map.
		if(list.isEmpty()){
			DisUtil.delVer(CACHE_KEY);
			this.info(SYS_CODE+".queryExceptionCache", "=======queryExceptionCache调度end-del=======");
			return ;
		}
		Map<String, List<ErrorApiException>> smap=new HashMap<String, List<ErrorApiException>>();
		for (EmException emException :list) {
			this.saveCache(emException, smap);
		}
		// The serialized map overwrites the stored value, dropping every entry that is no longer
		// active.
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(smap));
		this.info(SYS_CODE+".queryExceptionCache", "=======queryExceptionCache调度end=======");
	}
	
	/**
	 * Loads the stored map, or an empty one if none exists. It applies one add (dataState 1) or
	 * one remove (any other value) and writes the whole map back.
	 */
	private void refreshCache(EmException emException, Integer dataState) {
		if (null == emException) {
			return;
		}
		boolean addflag = dataState==1;// 状态为1时加入缓存，否则从缓存移除
		Map<String, List<ErrorApiException>> map = DisUtil.getMapByListJson(CACHE_KEY, String.class, ErrorApiException.class);
		if (map == null) {
			map = new HashMap<String, List<ErrorApiException>>();
		}
		if (addflag) {
			saveCache(emException, map);
		}else {
			deleteCache(emException, map);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
	}
	
	//删除缓存
	private void deleteCache(EmException emException,
			Map<String, List<ErrorApiException>> map) {
		if (map == null) {
			return;
		}
		// 判断需要删除的类型
		String key = emException.getAppapiCode();
		List<ErrorApiException> list = map.get(key);
		if (list == null|| list.isEmpty()) {
			return;
		}
		// 判断需要删除的下标
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getExceptionId().equals(
					emException.getExceptionId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			// Calling remove with the int index removes by position; the boxed Integer would pick
			// remove(Object) instead.
			list.remove(index.intValue());
		}
	}
	//保存缓存
	private void saveCache(EmException emException,Map<String, List<ErrorApiException>> map) {
		ErrorApiException apiException=makeApiException(emException);
		String key=apiException.getAppapiCode();
		List<ErrorApiException> list = map.get(key);
		if (list == null) {
			list = new ArrayList<ErrorApiException>();
			map.put(key, list);
		}
		// 查找已存在的下标
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getExceptionId().equals(
					emException.getExceptionId())) {
				index = i;
				break;
			}
		}
		if (index != null) {
			//修改
			list.set(index, apiException);
		} else {
			//新增
			list.add(apiException);
		}
	}
	/**
	 * Builds the cache entry by copying the model's properties; on a copy error the partly filled
	 * entry is still returned after logging.
	 */
	private ErrorApiException makeApiException(EmException emException) {
		if (null == emException) {
            return null;
        }
		ErrorApiException apiException = new ErrorApiException();
        try{
        	BeanUtils.copyAllPropertys(apiException,emException);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeException", e);
        }
        return apiException;
	}
}
