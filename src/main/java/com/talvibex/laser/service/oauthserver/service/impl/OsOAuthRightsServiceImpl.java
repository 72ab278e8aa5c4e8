/*
 * Manages stored OAuth rights records through the mapper and keeps a shared cache entry
 * "OsOAuthRights-oauthserver" in step with them. The cache holds a JSON map from a
 * "tokenId-foreignId-type" key to a list of OauthRights. Save, update, state change and delete
 * first write to the database, then call refreshCache. refreshCache reads the whole map, adds or
 * removes one record, and writes the whole map back. queryOauthRightsCache rebuilds the entry from
 * scratch using only rows with dataState 1.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.OauthRights;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.dao.OsOAuthRightsMapper;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthRightsDomainBean;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthRightsReDomainBean;
import com.talvibex.laser.service.oauthserver.model.OsOAuthRights;
import com.talvibex.laser.service.oauthserver.service.OsOAuthRightsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态数据权限表: 服务实现<br>
 */

public class OsOAuthRightsServiceImpl extends BaseServiceImpl  implements OsOAuthRightsService {
	/**
	 * Prefix for every log tag and ApiException code raised in this class.
	 */
	public static final String SYS_CODE = "os.OAUTHSERVER.OsOAuthRightsServiceImpl";
  
    /**
     * Set through the setter below; every database read and write in this class goes through it.
     */
    private OsOAuthRightsMapper osOAuthRightsMapper;
    public void setOsOAuthRightsMapper(OsOAuthRightsMapper osOAuthRightsMapper) {
        this.osOAuthRightsMapper = osOAuthRightsMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM clock; on any failure this logs and
     * returns null, so gmtCreate or gmtModified may end up null.
     */
    private Date getSysDate(){
    	try{
    		return this.osOAuthRightsMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * The only check is for a null bean; any non-null bean yields an empty message, which callers
     * treat as valid through isNotBlank.
     */
    private String checkOAuthRights(OsOAuthRightsDomainBean osOAuthRightsDomainBean){
    	if(null == osOAuthRightsDomainBean){
    		return "参数为空";
    	}
    	String msg = "";
    	
    	return msg;
    }
    
    /**
     * dataState defaults to 0 and gmtCreate is filled only when missing, while gmtModified is
     * always overwritten; each timestamp is a separate database call.
     */
    private void setOAuthRightsDefault(OsOAuthRights osOAuthRights){
    	if(null == osOAuthRights){
    		return;
    	}    			
    	if(null == osOAuthRights.getDataState()){
    		osOAuthRights.setDataState(0);
    	}
    	if(null == osOAuthRights.getGmtCreate()){
    		osOAuthRights.setGmtCreate(this.getSysDate());
    	}    	
    	osOAuthRights.setGmtModified(this.getSysDate());
    }
    
    private void setOAuthRightsUpdataDefault(OsOAuthRights osOAuthRights){
    	if(null == osOAuthRights){
    		return;
    	}
    	osOAuthRights.setGmtModified(this.getSysDate());
    }
    
    /**
     * The new row is added to the cache with refreshCache(...,1) whatever its dataState, and the
     * id is read back from the model after the insert; any failure, including the cache write,
     * becomes an ApiException.
     */
    private Integer saveOAuthRightsModel(OsOAuthRights osOAuthRights)  throws ApiException  {
    	if(null == osOAuthRights){
    		return null;
    	}
    	try{
    		osOAuthRightsMapper.insert(osOAuthRights);
    		this.refreshCache(osOAuthRights,1);
    		return osOAuthRights.getOauthRightsId();
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
    	}
    }

    /**
     * A null id, a missing row and a mapper failure all return null, so callers cannot tell them
     * apart.
     */
    private OsOAuthRights getOAuthRightsModelById(Integer oauthRightsId) {
    	if(null == oauthRightsId){
    		return null;
    	}
    	try{
    		return osOAuthRightsMapper.selectByPrimaryKey(oauthRightsId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getOAuthRightsModelById", e);
    		return null;
    	}
    }

    /**
     * The record is loaded before the delete so its cache key is still known afterwards; if it
     * cannot be loaded, deleteCache skips it and only the row is removed.
     */
    private void deleteOAuthRightsModel(Integer oauthRightsId)  throws ApiException{
    	if(null == oauthRightsId){
    		return;
    	}
    	int i = 0;
    	try{
    		OsOAuthRights osOAuthRights = getOAuthRights(oauthRightsId);
    	 	i = osOAuthRightsMapper.deleteByPrimaryKey(oauthRightsId);
    	 	if(i>0){
    	 		// remove the deleted record from the cache
    	 		this.refreshCache(osOAuthRights,0);
    	 	}
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteOAuthRightsModel.ex");
    	}
    	// Checked outside the try so that zero rows deleted gives the ".num" code rather than
    	// ".ex".
    	if(1 != i){
    		throw new ApiException(SYS_CODE+".deleteOAuthRightsModel.num");
    	}
    }

    /**
     * oldRights carries the key fields as they were before the merge, because the merged record
     * may now belong under a different cache key.
     */
    private void updateOAuthRightsModel(OsOAuthRights osOAuthRights,OsOAuthRights oldRights) throws ApiException  {
    	if(null == osOAuthRights){
    		return;
    	}
    	try{
    		osOAuthRightsMapper.updateByPrimaryKeySelective(osOAuthRights);
    		// A dataState of 0 after the merge removes the entry from the cache, and a dataState of 1
    		// replaces the entry stored under the old key; other states leave the cache as it was. A
    		// null dataState throws on unboxing and is reported as an update failure.
    		if(osOAuthRights.getDataState()==0){
    			this.refreshCache(osOAuthRights,0);
    		}
    		if(osOAuthRights.getDataState()==1){
    			this.refreshCache(oldRights,0);
    			this.refreshCache(osOAuthRights,1);
    		}
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateOAuthRightsModel.ex");
    	}
    }
    
    /**
     * A null id or new state returns silently. The cache changes only on a move into or out of
     * state 0. For example, old 1 to new 0 removes the entry, old 0 to new 1 adds it, and old 1 to
     * new 2 leaves it unchanged. A null oldDataState fails on unboxing and is reported as ".ex".
     */
    private void updateStateOAuthRightsModel(Integer oauthRightsId,Integer dataState,Integer oldDataState) throws ApiException  {
    	if(null == oauthRightsId || null == dataState ){
    		return;
    	}
    	Map<String,Object> map = new HashMap<String, Object>();
		map.put("oauthRightsId", oauthRightsId);
		map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	int i = 0;
    	try{
    		i = osOAuthRightsMapper.updateStateByPrimaryKey(map);
    		if(i>0){
	    		if(oldDataState != 0 && dataState == 0 ){
	    			// The row is reloaded after the update so the cache gets its current fields
	    			// and key.
	    			this.refreshCache(getOAuthRights(oauthRightsId),0);
	    		}
	    		if(i>0 && oldDataState == 0 && dataState != 0){
	    			this.refreshCache(getOAuthRights(oauthRightsId),1);
	    		}
    		}
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateOAuthRightsModel.ex");
    	}
    	// Zero updated rows is reported here, after the try, with the ".null" code.
    	if(i <= 0 ){
    		throw new ApiException(SYS_CODE+".updateStateOAuthRightsModel.null");
    	}
    }
    
    /**
     * Copies the bean's properties onto the loaded model in place, so the returned object is the
     * same instance as oldOsOAuthRights when one is given; a copy failure is only logged and the
     * partly filled model is still returned.
     */
    private OsOAuthRights makeOAuthRights(OsOAuthRightsDomainBean osOAuthRightsDomainBean,OsOAuthRights oldOsOAuthRights){
    	if(null == osOAuthRightsDomainBean){
    		return null;
    	}
    	if(null == oldOsOAuthRights){
    		oldOsOAuthRights = new OsOAuthRights();
    	}
    	try{
    		BeanUtils.copyAllPropertys(oldOsOAuthRights,osOAuthRightsDomainBean);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeOAuthRights", e);
    	}    	
    	return oldOsOAuthRights;
    }
    
    /**
     * The map goes straight to the mapper with no paging of its own; a failure returns null
     * instead of throwing.
     */
    private List<OsOAuthRights> queryOAuthRightsModelPage(Map<String, Object> map) {
    	try{
    		return osOAuthRightsMapper.query(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".queryOAuthRightsModel", e);
    		return null;
    	}
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countOAuthRights(Map<String, Object> map) {
    	int count = 0;
    	try{
    		count = osOAuthRightsMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".countOAuthRights", e);
    	}
		return count;
    }
    
	@Override
	public Integer saveOAuthRights(OsOAuthRightsReDomainBean osOAuthRightsReDomainBean) throws ApiException {    	
    	String msg = this.checkOAuthRights(osOAuthRightsReDomainBean);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".saveOAuthRights.checkOAuthRights", msg);
    	}
    	OsOAuthRights osOAuthRights = this.makeOAuthRights(osOAuthRightsReDomainBean, null);
    	this.setOAuthRightsDefault(osOAuthRights);
		return this.saveOAuthRightsModel(osOAuthRights);
	}
	@Override
	public void updateOAuthRightsState(Integer oauthRightsId, Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStateOAuthRightsModel(oauthRightsId, dataState,oldDataState);
	}	

    @Override
    public void updateOAuthRights(OsOAuthRightsDomainBean osOAuthRightsDomainBean)  throws ApiException{    	
    	String msg = this.checkOAuthRights(osOAuthRightsDomainBean);
    	if(StringUtils.isNotBlank(msg)){
    		throw new ApiException(SYS_CODE+".updateOAuthRights.checkOAuthRights", msg);
    	}    	
    	// A bean without an id makes the lookup return null, so it also ends in the "数据为空"
    	// exception.
    	OsOAuthRights oldOsOAuthRights = this.getOAuthRightsModelById(osOAuthRightsDomainBean.getOauthRightsId());
    	if(null == oldOsOAuthRights){
    		throw new ApiException(SYS_CODE+".updateOAuthRights.null", "数据为空");
    	}
    	// A copy taken before the merge keeps the old cache key.
    	OsOAuthRights oldRights = (OsOAuthRights) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(oldOsOAuthRights), OsOAuthRights.class);
    	// osOAuthRights is the merged record that updateByPrimaryKeySelective writes back, while
    	// oldRights stays untouched.
    	OsOAuthRights osOAuthRights = this.makeOAuthRights(osOAuthRightsDomainBean, oldOsOAuthRights);
    	this.setOAuthRightsUpdataDefault(osOAuthRights);
    	this.updateOAuthRightsModel(osOAuthRights, oldRights);
    }
    
    @Override
    public OsOAuthRights getOAuthRights(Integer oauthRightsId) {
    	return this.getOAuthRightsModelById(oauthRightsId);
    }

	@Override
	public void deleteOAuthRights(Integer oauthRightsId) throws ApiException {
		this.deleteOAuthRightsModel(oauthRightsId);
	}   

	@Override
	public QueryResult<OsOAuthRights> queryOAuthRightsPage(Map<String, Object> map) {
		List<OsOAuthRights> list = this.queryOAuthRightsModelPage(map);
		QueryResult<OsOAuthRights> result = new QueryResult<OsOAuthRights>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countOAuthRights(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public List<OsOAuthRights> queryOAuthRightsList(Map<String, Object> map) throws ApiException {
		return this.queryOAuthRightsModelPage(map);
	}
	
	@Override
	public void queryOauthRightsCache(){
		info(SYS_CODE+".queryOauthRightsCache", "=======queryOauthRightsCache调度start=======");
		List<OsOAuthRights> osRightsList = this.queryOAuthRightsList(getQueryParamMap("dataState", 1));
		if(osRightsList == null || osRightsList.isEmpty()){
			DisUtil.delVer("OsOAuthRights-oauthserver");
			info(SYS_CODE+".queryOauthRightsCache", "=======queryOauthRightsCache调度end-del=======");
			return;
		}
		Map<String,List<OauthRights>> smap=new HashMap<>();
		for (OsOAuthRights osRights : osRightsList) {
			saveCache(osRights,smap);
		}
		DisUtil.setVer("OsOAuthRights-oauthserver", JsonUtil.buildNormalBinder().toJson(smap));
		info(SYS_CODE+".queryOauthRightsCache", "=======queryOauthRightsCache调度end=======");
	}
	
	/**
	 * Converts a stored record into the OauthRights form kept in the cache; a failed copy is
	 * logged and yields a partly filled object.
	 */
	private OauthRights makeOauthRights(OsOAuthRights osRights){
		if(null == osRights){
			return null;
		}
		OauthRights rights = new OauthRights();
		try {
			BeanUtils.copyAllPropertys(rights, osRights);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeOauthRights", e);
		} 
		return rights;
	}
	
	/**
	 * A dataState of 1 adds or replaces the record; any other value removes it. If the stored JSON
	 * parses to null, a new empty map is used, so the write below starts the entry afresh.
	 */
	private void refreshCache(OsOAuthRights osRights,Integer dataState){
		boolean addflag = dataState == 1;
		String json = DisUtil.get("OsOAuthRights-oauthserver");
		Map<String,List<OauthRights>> map = JsonUtil.buildNormalBinder().getJsonToMapByList(json, String.class, OauthRights.class);
		if(map == null){
			map=new HashMap<>();
		}
		if(addflag){
			saveCache(osRights,map);
		}else{
			deleteCache(osRights,map);
		}
		
		// The whole map is written back even when the add or remove changed nothing.
		DisUtil.setVer("OsOAuthRights-oauthserver", JsonUtil.buildNormalBinder().toJson(map));
	}
	
	private void deleteCache(OsOAuthRights osRights,Map<String,List<OauthRights>> map){
		if(osRights == null || map == null){
			return;
		}
		// Null parts print as "null"; tokenId 7, foreign id 12 and type 3 give the key "7-12-3".
		String key =  osRights.getOauthTokenId()+"-"+osRights.getOauthRightsForeignId()+"-"+osRights.getOauthRightsType();
		List<OauthRights> list = map.get(key);
		if(list == null || list.isEmpty()){
			return;
		}
		Integer index = null;
		// Only the first entry with the same oauthRightsId is removed, and an emptied list stays
		// in the map under its key.
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getOauthRightsId().equals(osRights.getOauthRightsId())){
				index = i;
				break;
			}
		}
		if(index != null){
			// The cast selects List.remove(int index); passing the Integer would call
			// remove(Object) and look for an equal element instead.
			list.remove((int) index);
		}
	}
	
	/**
	 * Works as an upsert by oauthRightsId within one key's list, creating the list on first use. A
	 * record whose key fields changed is not removed from its old list here, which is why the
	 * update path deletes under oldRights first.
	 */
	private void saveCache(OsOAuthRights osRights,Map<String,List<OauthRights>> map){
		if(osRights == null || map == null){
			return;
		}
		OauthRights rights = this.makeOauthRights(osRights);
		String key =  osRights.getOauthTokenId()+"-"+osRights.getOauthRightsForeignId()+"-"+osRights.getOauthRightsType();
		List<OauthRights> list = map.get(key);
		if(list == null){
			list = new ArrayList<OauthRights>();
			map.put(key, list);
		}
		Integer index = null;
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getOauthRightsId().equals(osRights.getOauthRightsId())){
				index = i;
				break;
			}
		}
		if(index != null){
			list.set(index, rights);
		}else{
			list.add(rights);
		}
	}
	@Override
	public void deleteByTokenId(Integer oAuthTokenId) {
		if(null == oAuthTokenId){
    		return;
    	}
    	try{
    		Map<String, Object> map = new HashMap<>();
    		map.put("oauthTokenId",oAuthTokenId);
    		List<OsOAuthRights> list = this.queryOAuthRightsModelPage(map);
    		if(list!= null){
    			for (OsOAuthRights osOAuthRights : list) {
    				deleteOAuthRightsModel(osOAuthRights.getOauthRightsId());
    			}
    		}
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".deleteOAuthRightsModel.ex");
    	}
	}

}
