/*
 * Stores and reads OAuth environment records through OsOAuthEnvMapper, and can publish the whole
 * table as JSON to the distributed cache. Saves check the domain bean, copy it onto a new
 * OsOAuthEnv, fill in defaults and insert it. Updates load the stored row by id, copy the bean
 * over it and write it back selectively. The private helpers handle errors in two ways: reads,
 * counts and the time lookup log the error and return null or 0, while inserts, deletes, updates
 * and the by-id read wrap the failure in ApiException. The mapper has to be set through its setter
 * before any call.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.dao.OsOAuthEnvMapper;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthEnvDomain;
import com.talvibex.laser.service.oauthserver.model.OsOAuthEnv;
import com.talvibex.laser.service.oauthserver.service.OsOAuthEnvService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OsOAuthEnvServiceImpl extends BaseServiceImpl implements OsOAuthEnvService{
	private static final String SYS_CODE = "os.OAUTHSERVER.OsOAuthEnvServiceImpl";
	
	private OsOAuthEnvMapper osOAuthEnvMapper;
	public void setOsOAuthEnvMapper(OsOAuthEnvMapper osOAuthEnvMapper) {
		this.osOAuthEnvMapper = osOAuthEnvMapper;
	}

	/**
	 * Timestamps come from the database clock, not the JVM. If the lookup fails, null is returned
	 * and then stored in gmtCreate or gmtModified.
	 */
	private Date getSysDate() {
		try{
			Date date=osOAuthEnvMapper.selectSysDate();
			return date;
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	/**
	 * Collects every problem instead of stopping at the first, so a bean missing both fields gets
	 * both messages. An empty string means the bean passed. A null bean returns at once, since
	 * there are no fields to read.
	 */
	private String checkOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain){
			String errorMsg="";
			if(null == osOAuthEnvDomain){
			errorMsg+="参数为空";
			return errorMsg;
			}		
			if(StringUtils.isBlank(osOAuthEnvDomain.getOauthEnvMat())){
			errorMsg+="OauthEnvMat为空;";
			}		
			if(StringUtils.isBlank(osOAuthEnvDomain.getTenantCode())){
			errorMsg+="TenantCode为空;";
			}		
			return errorMsg;
	}
	/**
	 * dataState, gmtCreate and the code keep any value the caller gave; only gmtModified is always
	 * replaced. getSysDate runs separately for each date, so on a fresh record the two dates come
	 * from two database reads.
	 */
	private void setOAuthEnvDefault(OsOAuthEnv osOAuthEnv) {
			if(null == osOAuthEnv){
			return ;
			}
			if(null == osOAuthEnv.getDataState()){
			osOAuthEnv.setDataState(0);
			}
			if(null == osOAuthEnv.getGmtCreate()){
			osOAuthEnv.setGmtCreate(getSysDate());
			}
			osOAuthEnv.setGmtModified(getSysDate());
			if(StringUtils.isBlank(osOAuthEnv.getOauthEnvCode())){
			osOAuthEnv.setOauthEnvCode(this.createUUIDString());
			}
	}
	private int getOAuthEnvMaxCode(){
			int maxCode=0;
			try {
			maxCode=osOAuthEnvMapper.getMaxCode();
			}catch(Exception e){
			logger.error(SYS_CODE+".getOAuthEnvMaxCode", e);
			}
			return maxCode;
	}
	
 	private void setOAuthEnvUpdataDefault(OsOAuthEnv osOAuthEnv) {
			if(null == osOAuthEnv){
			return ;
			}
			osOAuthEnv.setGmtModified(getSysDate());
	}

    private void saveOAuthEnvModel(OsOAuthEnv osOAuthEnv) throws ApiException {
		if(null == osOAuthEnv){
			return ;
		}
		try{
			osOAuthEnvMapper.insert(osOAuthEnv);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveOAuthEnvModel.ex",e);
		}
	}

	/**
	 * A null id returns null without querying. Unlike getOAuthEnvModelByCode, a mapper failure
	 * here is rethrown rather than logged.
	 */
	private OsOAuthEnv getOAuthEnvModelById(Integer oauthEnvId) {
		if(null == oauthEnvId){
			return null;
		}
		OsOAuthEnv osOAuthEnv= null;
		try{
			osOAuthEnv=osOAuthEnvMapper.selectByPrimaryKey(oauthEnvId);
			}catch(Exception e){
			throw new ApiException(SYS_CODE+".getOAuthEnvModelById.ex",e);
		}
		return osOAuthEnv;
	}
	
	/**
	 * A null or empty map returns null, so no query runs without conditions. A mapper failure is
	 * logged and also returns null, so a caller cannot tell a miss from an error.
	 */
	public  OsOAuthEnv getOAuthEnvModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty() ){
			return null;
		}
		OsOAuthEnv osOAuthEnv= null;
		try{	
			osOAuthEnv=osOAuthEnvMapper.getByCode(map);
			}catch(Exception e){
			logger.error(SYS_CODE+".getOAuthEnvModelByCode", e);
			return null;
		}
		return osOAuthEnv;
	}

	public void delOAuthEnvModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty() ){
			return ;
		}
		int num=0;
		try{
			num=osOAuthEnvMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".delOAuthEnvModelByCode.ex",e);
		}
		// Exactly one row must be removed. Zero matches and several matches both throw the .num
		// error.
		if(1!=num){
			throw new ApiException(SYS_CODE+".delOAuthEnvModelByCode.num");
		}
	}
	
    /**
     * Follows the same rule as delete by code: a null id does nothing, and any count other than 1
     * throws.
     */
    private void deleteOAuthEnvModel(Integer oauthEnvId) throws ApiException {
		if(null == oauthEnvId){
			return ;
		}
		int num=0;
		try{
			num=osOAuthEnvMapper.deleteByPrimaryKey(oauthEnvId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteOAuthEnvModel.ex",e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteOAuthEnvModel.num");
		}
	}

	private void updateOAuthEnvModel(OsOAuthEnv osOAuthEnv) throws ApiException {
		if(null == osOAuthEnv){
			return ;
		}
		try{
			osOAuthEnvMapper.updateByPrimaryKeySelective(osOAuthEnv);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateOAuthEnvModel.ex",e);
		}
	}

	/**
	 * A null id or new state returns without touching the database. oldDataState is passed even
	 * when it is null. Unlike the deletes, any positive count is accepted, and only a count of 0
	 * throws.
	 */
	private void updateStateOAuthEnvModel(Integer oauthEnvId, Integer dataState, Integer oldDataState) throws ApiException {
		if(null == oauthEnvId || null == dataState){
			return ;
		}
		Map<String,Object> updateMap=new HashMap<String, Object>();
	    updateMap.put("oauthEnvId", oauthEnvId);
	    updateMap.put("dataState", dataState);
	    updateMap.put("oldDataState", oldDataState);
	    int num=0;
		try{
			num=osOAuthEnvMapper.updateStateByPrimaryKey(updateMap);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateOAuthEnvModel.ex",e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateOAuthEnvModel.null");
		}
	}
	
	
	/**
	 * On update the target is the stored row, so any field the copy writes replaces the stored
	 * value. A copy failure is logged and returns null.
	 */
	private OsOAuthEnv makeOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain, OsOAuthEnv osOAuthEnv) {
		if(null == osOAuthEnvDomain){
			return null;
		}
		if(null == osOAuthEnv){
			osOAuthEnv=new OsOAuthEnv();
	    }
		try{
            BeanUtils.copyAllPropertys(osOAuthEnv,osOAuthEnvDomain);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeOAuthEnv", e);
			return null;
		}
		return osOAuthEnv;
	}
	
	/**
	 * The map is passed to the mapper unchanged; queryLoadCache uses its order and orderStr keys
	 * for sorting. A failure is logged and returns null.
	 */
	private List<OsOAuthEnv> queryOAuthEnvModelPage(Map<String, Object> map) {
		List<OsOAuthEnv> list = null;
		try{
			list=osOAuthEnvMapper.query(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".queryOAuthEnvModel", e);
			return null;
		}
		return list;
	}
	 
	private int countOAuthEnv(Map<String, Object> map) {
		int count=0;
		try{
			count=osOAuthEnvMapper.count(map);
		}catch(Exception e){
			logger.error(SYS_CODE+".countOAuthEnv", e);
		}
		return count;
	}
	
	@Override
	public String saveOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain) throws ApiException {
		String errorMsg=checkOAuthEnv(osOAuthEnvDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".saveOAuthEnv.checkOAuthEnv", errorMsg);
		}
		OsOAuthEnv osOAuthEnv=makeOAuthEnv(osOAuthEnvDomain, null);
		setOAuthEnvDefault(osOAuthEnv);
		this.saveOAuthEnvModel(osOAuthEnv);
		// This is the caller's own code if one was given, or else the UUID that setOAuthEnvDefault
		// set.
		return osOAuthEnv.getOauthEnvCode();
	}

	@Override
	public void updateOAuthEnvState(Integer oauthEnvId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateOAuthEnvModel(oauthEnvId, dataState, oldDataState);
	}

	@Override
	public void updateOAuthEnv(OsOAuthEnvDomain osOAuthEnvDomain) throws ApiException {
		String errorMsg=checkOAuthEnv(osOAuthEnvDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".updateOAuthEnv.checkOAuthEnv", errorMsg);
		}
		// Both oauthEnvMat and tenantCode are still required on update, and the id has to match a
		// stored row or the call fails.
		OsOAuthEnv oldOsOAuthEnv=this.getOAuthEnvModelById(osOAuthEnvDomain.getOauthEnvId());
		if(null == oldOsOAuthEnv){
			throw new ApiException(SYS_CODE+".updateOAuthEnv.null", "数据为空");
		}
		OsOAuthEnv osOAuthEnv=makeOAuthEnv(osOAuthEnvDomain,oldOsOAuthEnv);
		setOAuthEnvUpdataDefault(osOAuthEnv);
		this.updateOAuthEnvModel(osOAuthEnv);
	}

	@Override
	public OsOAuthEnv getOAuthEnv(Integer oauthEnvId) {
		
		return this.getOAuthEnvModelById(oauthEnvId);
	}

	@Override
	public void deleteOAuthEnv(Integer oauthEnvId) throws ApiException {
		this.deleteOAuthEnvModel(oauthEnvId);
	}

	@Override
	public QueryResult<OsOAuthEnv> queryOAuthEnvPage(Map<String, Object> map) {
		List<OsOAuthEnv> list=queryOAuthEnvModelPage(map);

		QueryResult<OsOAuthEnv> qr=new QueryResult<OsOAuthEnv>();
		PageTools pageTools= new PageTools();
		// The count uses the same map as the list, so it reflects the same filter. Only the record
		// count is set on PageTools here. If the list query fails, the list is null while the
		// count may still be filled.
		pageTools.setRecordCount(countOAuthEnv(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	@Override
	public OsOAuthEnv getOAuthEnvByCode(Map<String, Object> map) {
		
		return getOAuthEnvModelByCode(map);
	}
	@Override
	public void delOAuthEnvByCode(Map<String, Object> map) throws ApiException {
		this.delOAuthEnvModelByCode(map);
	}
	@Override
	public void queryLoadCache() {
		
		logger.info("OsOAuthEnv.queryLoadCache", "===========start==============");
		Map<String, Object> paramap=new ConcurrentHashMap<String, Object>();
		paramap.put("order", "true");
		// Sorts by OAUTH_ENV_ID descending, so the cached JSON array starts with the highest id.
		paramap.put("orderStr", " OAUTH_ENV_ID desc ");
		List<OsOAuthEnv> envList = this.queryOAuthEnvModelPage(paramap);
		String CACHE_KEY_OSOAUTHENVCACHE="OsOAuthEnv-oauthEnvMat";

		// A null list, which is also what a mapper failure produces, takes the delete branch the
		// same way an empty table does. So the cache key is never written with an empty array.
		if(null != envList && !envList.isEmpty()){
			DisUtil.setVer(CACHE_KEY_OSOAUTHENVCACHE,JsonUtil.buildNormalBinder().toJson(envList));

			logger.info("OsOAuthEnv.queryLoadCache", "===========add-end==========");
		}else{
			DisUtil.delVer(CACHE_KEY_OSOAUTHENVCACHE);

			logger.info("OsOAuthEnv.queryLoadCache", "===========del-end==========");
		}
		
	}

}
