/*
 * Stores OAuth token rows through a mapper and keeps the distributed cache entry
 * "OsOAuthToken-oauthserver" in step with them; that entry is a JSON map from "token-appKey" to
 * lists of cached tokens. Single-row save, update, state change and delete write the database
 * first and then call refreshCache, which reads the map, edits one entry and writes the map back.
 * queryOauthTokenCache rebuilds the map from all rows with data state 1, and queryOauthTokenClean
 * loops without end over another cache hash, passing expired tokens to a shared, lazily built
 * TokenService. The batch methods forward lists to the mappers and log failures instead of
 * throwing.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.OauthToken;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oauthserver.dao.OsOAuthTokenHistoryMapper;
import com.talvibex.laser.service.oauthserver.dao.OsOAuthTokenMapper;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthRightsReDomainBean;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthTokenReDomainBean;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.model.OsOAuthTokenHistory;
import com.talvibex.laser.service.oauthserver.service.OsOAuthLoginService;
import com.talvibex.laser.service.oauthserver.service.OsOAuthRightsService;
import com.talvibex.laser.service.oauthserver.service.OsOAuthTokenService;
import com.talvibex.laser.service.oauthserver.token.process.TokenService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**   
 *
 * description:平台的接口认证码的服务实现
 * 
 */
public class OsOAuthTokenServiceImpl extends BaseServiceImpl implements OsOAuthTokenService{
	/**
	 * Prefixes the log keys and ApiException codes raised in this class.
	 */
	public static final String SYS_CODE = "os.OAUTHSERVER.OsOAuthTokenServiceImpl";
	private OsOAuthTokenMapper osOAuthTokenMapper;
    private OsOAuthTokenHistoryMapper osOAuthTokenHistoryMapper;
   	
    private OsOAuthRightsService oauthRightsService;
    public OsOAuthTokenHistoryMapper getOsOAuthTokenHistoryMapper() {
        return osOAuthTokenHistoryMapper;
    }
    public void setOsOAuthTokenHistoryMapper(OsOAuthTokenHistoryMapper osOAuthTokenHistoryMapper) {
        this.osOAuthTokenHistoryMapper = osOAuthTokenHistoryMapper;
    }
    public void setOsOAuthTokenMapper(OsOAuthTokenMapper osOAuthTokenMapper) {
		this.osOAuthTokenMapper = osOAuthTokenMapper;
	}
    public void setOauthRightsService(OsOAuthRightsService oauthRightsService) {
		this.oauthRightsService = oauthRightsService;
	}
    /**
     * Takes the time from the database through the mapper, not from the local clock; on any
     * failure it logs and returns null, so the timestamps set by the default helpers can end up
     * null.
     */
    private Date getSysDate(){
    	try{
    		return osOAuthTokenMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

	/**
	 * Gives a non-blank message only for a null bean; any non-null bean yields the empty string,
	 * which callers treat as valid through StringUtils.isNotBlank.
	 */
	private String checkOAuthToken(OsOAuthTokenReDomainBean osOAuthTokenReDomainBean) {
		if (null == osOAuthTokenReDomainBean) {
			return "参数为空";
		}
		String msg = "";

		return msg;
	}
    /**
     * Defaults for a new row: data state 0 when unset, creation time only when absent, and
     * modification time on every call.
     */
    private void setOAuthTokenDefault(OsOAuthToken osOAuthToken) {
    	if(null == osOAuthToken){
    		return ;
    	}
           if(null==osOAuthToken.getDataState()){
        	   osOAuthToken.setDataState(0);
           }
           if(null == osOAuthToken.getGmtCreate()){
    		   osOAuthToken.setGmtCreate(getSysDate());
    	   }
           osOAuthToken.setGmtModified(getSysDate());
    }
    
    /**
     * The update path only refreshes the modification time; creation time and data state keep
     * whatever the copied bean carried.
     */
    private void setOAuthTokenUpdataDefault(OsOAuthToken osOAuthToken) {
    	if(null == osOAuthToken){
    		return ;
    	}
           osOAuthToken.setGmtModified(getSysDate());
    }
    
    /**
     * After the insert, only rows with data state 1 are added to the cache. The returned id is
     * whatever the model holds after the mapper call. A null data state fails inside the try and
     * surfaces as the ".ex" ApiException.
     */
    private Integer saveOAuthTokenModel(OsOAuthToken osOAuthToken) throws ApiException {
    	if (null == osOAuthToken) {
			return null ;
		}
    	try{
    		osOAuthTokenMapper.insert(osOAuthToken);
    		if(osOAuthToken.getDataState().intValue() == 1){
    			refreshCache(osOAuthToken,1);
    		}
			return osOAuthToken.getOauthTokenId();
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".saveOAuthTokenModel.ex", e);
    	}
    }
    
    /**
     * A null id and a failed lookup both give null, so callers cannot tell a missing row from a
     * database error.
     */
    private OsOAuthToken getOAuthTokenModelById(Integer oAuthTokenId) {
    	if(null == oAuthTokenId){
			return null ;
		}
		try{
			return osOAuthTokenMapper.selectByPrimaryKey(oAuthTokenId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getOAuthTokenModelById", e);
			return null;
		}
    }
    
    private void deleteOAuthTokenModel(Integer oAuthTokenId) throws ApiException {
    	if(null == oAuthTokenId){
			return ;
		}
    	int i=0;
		try{
			// The row is loaded before the delete so refreshCache can still find its cache entry
			// by token and app key once the row is gone.
			OsOAuthToken osOAuthToken = getOAuthTokenModelById(oAuthTokenId);
			i = osOAuthTokenMapper.deleteByPrimaryKey(oAuthTokenId);
			if(i>0){
				refreshCache(osOAuthToken,0);
			}
		}catch(Exception e){
			// Any failure here, including one inside refreshCache, becomes ".ex"; a delete count
			// other than 1 is reported separately as ".num".
			throw new ApiException(SYS_CODE+".deleteOAuthTokenModel.ex");
		}
		if(1!=i){
			throw new ApiException(SYS_CODE+".deleteOAuthTokenModel.num");
		}
    }
    
    private void updateOAuthTokenModel(OsOAuthToken osOAuthToken) throws ApiException {
    	if (null == osOAuthToken) {
			return ;
		}
        try{
        	osOAuthTokenMapper.updateByPrimaryKeySelective(osOAuthToken);
        	// Only a resulting data state of 0 touches the cache here, removing the token; a state
        	// of 1 does not add it.
        	if(osOAuthToken.getDataState().intValue() == 0){
    			refreshCache(osOAuthToken,0);
    		}
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateOAuthTokenModel.ex");
        }
    }

    /**
     * The mapper gets the id, the new state and the old state in one map. The cache follows the
     * transition: old 1 to new 0 removes the token, old 0 to new 2 adds it, because refreshCache
     * is passed 1 explicitly; old 1 to new 2 leaves the cache alone. A null oldDataState fails on
     * unboxing and is wrapped as ".ex".
     */
    private void updateStateOAuthTokenModel(Integer oAuthTokenId, Integer dataState, Integer oldDataState) throws ApiException {
    	if(null == oAuthTokenId || null == dataState){
			return ;
		}
    	Map<String, Object> map = new HashMap<String, Object>();
		map.put("oAuthTokenId", oAuthTokenId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try{
			i = osOAuthTokenMapper.updateStateByPrimaryKey(map);
			if(i>0 && oldDataState != 0 && dataState == 0){
				refreshCache(getOAuthToken(oAuthTokenId),0);
			}
			if(i>0 && oldDataState == 0 && dataState != 0){
				refreshCache(getOAuthToken(oAuthTokenId),1);
			}
		}catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateOAuthTokenModel.ex",e);
		}
		// No affected row, for example because the stored state no longer matched, is reported as
		// ".null".
		if(i<=0){
			throw new ApiException(SYS_CODE+".updateStateOAuthTokenModel.null");
		}
    }
    
    /**
     * Copies every bean property onto the target, creating one when none is given; a copy failure
     * is only logged and the partly filled object is still returned.
     */
    private OsOAuthToken makeOAuthToken(OsOAuthTokenReDomainBean osOAuthTokenReDomainBean, OsOAuthToken osOAuthToken) {
    	if (null == osOAuthTokenReDomainBean){
    		return null;
    	}
    	if(null == osOAuthToken){
    		osOAuthToken = new OsOAuthToken();
    	}
    	try{
    		BeanUtils.copyAllPropertys(osOAuthToken, osOAuthTokenReDomainBean);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".makeOAuthToken", e);
    	}
    	return osOAuthToken;
    }
    
    /**
     * Mapper errors become a null list rather than an exception.
     */
    private List<OsOAuthToken> queryOAuthTokenModelPage(Map<String, Object> parammap) {
        try {
			return osOAuthTokenMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".queryOAuthTokenModel", e);
			return null;
		}
    }
    
    /**
     * Mapper errors leave the count at 0.
     */
    private int countOAuthToken(Map<String, Object> map) {
       int count=0;
        try {
        	count = osOAuthTokenMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countOAuthToken", e);
		}
        return count;
    }
    
    @Override
    public Integer saveOAuthToken(OsOAuthTokenReDomainBean osOAuthTokenReDomainBean) throws ApiException {
		String msg = checkOAuthToken(osOAuthTokenReDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveOAuthToken.checkOAuthToken",msg);
		}			
		OsOAuthToken osOAuthToken  = makeOAuthToken(osOAuthTokenReDomainBean, null);
		setOAuthTokenDefault(osOAuthToken);
    	return saveOAuthTokenModel(osOAuthToken);
    }

	/**
	 * The token is saved first so its generated id can be set on each rights bean before that bean
	 * is saved; a null list fails in the loop after the token already exists.
	 */
	@Override
	public void saveOAuthRightsList(
			OsOAuthTokenReDomainBean osOAuthTokenReDomainBean,
			List<OsOAuthRightsReDomainBean> osOAuthRightsReDomainBeanList)throws ApiException {
		Integer token_id=saveOAuthToken(osOAuthTokenReDomainBean);
		for(OsOAuthRightsReDomainBean osOAuthRightsReDomainBean:osOAuthRightsReDomainBeanList){
			osOAuthRightsReDomainBean.setOauthTokenId(token_id);
			oauthRightsService.saveOAuthRights(osOAuthRightsReDomainBean);
		}
		
	}
	/**
	 * Replaces the token's rights: all existing rights for the id are deleted, then each bean in
	 * the list is saved under that id.
	 */
	@Override
	public void saveOAuthRightsListByTokenId(Integer oAuthTokenId,
			List<OsOAuthRightsReDomainBean> osOAuthRightsReDomainBeanList) {
		oauthRightsService.deleteByTokenId(oAuthTokenId);
		for(OsOAuthRightsReDomainBean osOAuthRightsReDomainBean:osOAuthRightsReDomainBeanList){
			osOAuthRightsReDomainBean.setOauthTokenId(oAuthTokenId);
			oauthRightsService.saveOAuthRights(osOAuthRightsReDomainBean);
		}
		
	}
    
    @Override
    public void updateOAuthTokenState(Integer oAuthTokenId, Integer dataState, Integer oldDataState) throws ApiException {
    	 updateStateOAuthTokenModel(oAuthTokenId, dataState,oldDataState);
    }

    @Override
    public void updateOAuthToken(OsOAuthTokenReDomainBean osOAuthTokenReDomainBean) throws ApiException {
    	String msg = checkOAuthToken(osOAuthTokenReDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateOAuthToken.checkOAuthToken", msg);
		}
		// A null bean has already been rejected by checkOAuthToken, so reading its id here is
		// reached only for non-null input.
		OsOAuthToken oldOsOAuthToken = getOAuthTokenModelById(osOAuthTokenReDomainBean.getOauthTokenId());
		if(null == oldOsOAuthToken){
			throw new ApiException(SYS_CODE+".updateOAuthToken.null", "数据为空");
		}
		
		// The bean is copied over the stored row, so the update starts from the current values.
		OsOAuthToken osOAuthToken = makeOAuthToken( osOAuthTokenReDomainBean, oldOsOAuthToken);
		setOAuthTokenUpdataDefault(osOAuthToken);
        updateOAuthTokenModel(osOAuthToken);
    }

    @Override
    public OsOAuthToken getOAuthToken(Integer oAuthTokenId) {
        return getOAuthTokenModelById(oAuthTokenId);
    }

    @Override
    public void deleteOAuthToken(Integer oAuthTokenId) throws ApiException {
        deleteOAuthTokenModel(oAuthTokenId);
    }

    /**
     * The list and the count use the same parameter map; PageTools receives only the record count.
     */
    @Override
    public QueryResult<OsOAuthToken> queryOAuthTokenPage(Map<String, Object> map) {
    	List<OsOAuthToken> osOAuthTokenList = queryOAuthTokenModelPage(map);
        QueryResult<OsOAuthToken> queryResult = new QueryResult<OsOAuthToken>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOAuthToken(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(osOAuthTokenList);
        return queryResult;
    }

    @Override
    public List<OsOAuthToken> queryOAuthTokenList(Map<String, Object> map) throws ApiException {
        return   queryOAuthTokenModelPage(map);  
    }
	/**
	 * Rebuilds the whole cache map from rows with data state 1, replacing the stored value; with
	 * no such rows the key is deleted instead. The getTokenService call only ensures the shared
	 * service exists.
	 */
	@Override
	public void queryOauthTokenCache() {
		info( SYS_CODE+".queryOauthTokenCache", "=======queryOauthTokenCache调度start=======");
		List<OsOAuthToken> osTokenList = queryOAuthTokenList(getQueryParamMap("dataState", 1));		
		if(osTokenList!=null && !osTokenList.isEmpty()){
			Map<String, List<OauthToken>> smap = new HashMap<String, List<OauthToken>>();
			for(OsOAuthToken osToken:osTokenList){
				saveCache(osToken,smap);
			}
			DisUtil.setVer("OsOAuthToken-oauthserver", JsonUtil.buildNormalBinder().toJson(smap));
			info(SYS_CODE+".queryOauthTokenCache","=======queryOauthTokenCache调度end=======");
			getTokenService();
		}else{
			DisUtil.delVer("OsOAuthToken-oauthserver");
			info(SYS_CODE+".queryOauthTokenCache","=======queryOauthTokenCache调度end-del=======");
		}
	}
	/**
	 * Returns true while the token is still valid. A null token, a null update time or a null date
	 * gives false; a null or 0 expire-in means it never expires. Example: update time 10:00:00,
	 * expire-in 3600, date 10:30:00 gives elapsed 1,800,000 ms and timeout 3,600,000 − 1,800,000 >
	 * 0, so true; at 11:00:00 the timeout is 0, so false.
	 */
	public boolean checkExpireTime(OsOAuthToken token,Date date){
		boolean flag = false;
		if(token==null){
			return flag;
		}
		Date expireDate = token.getOauthTokenUpdateTime();
		if(expireDate==null){
			return flag;
		}else if(token.getOauthTokenExpireIn()==null || (token.getOauthTokenExpireIn()!=null && token.getOauthTokenExpireIn()==0)){
			return !flag;
		}else{
			if(date==null){
				return flag;
			}
			long time = date.getTime() - token.getOauthTokenUpdateTime().getTime();
			long timeout = Long.valueOf(token.getOauthTokenExpireIn().toString())*1000 - time;
			if(timeout>0){
				return !flag;
			}
		}
		return flag;
	}
	/**
	 * Never returns: each pass reads the whole hash under "OsOauthToken-pro" and hands every
	 * expired token to doStart. An empty or missing hash restarts the loop at once with no pause.
	 * Errors are logged per entry, so one bad value does not stop the others.
	 */
	public void queryOauthTokenClean() {
		while(true){
			try{
				String cachekey="OsOauthToken-pro";
				Map<String, String> map=DisUtil.getMapAll(cachekey);
				if(null==map||map.isEmpty()) continue;
				OsOAuthToken osOAuthToken=null;
				for (String key : map.keySet()){
					try{
						String str = map.get(key);				 
						if(StringUtils.isNotBlank(str)){
							osOAuthToken=(OsOAuthToken)JsonUtil.buildNormalBinder().getJsonToObject(str, OsOAuthToken.class);
							if(!checkExpireTime(osOAuthToken,new Date())){
								getTokenService().doStart(osOAuthToken);
							}
						}
					}catch(Exception e){
						logger.error(SYS_CODE+".queryOauthTokenClean."+key, e);
					}
				}
			}catch(Exception e){
				logger.error(SYS_CODE+".queryOauthTokenClean", e);
			}
		
		}
		
	}
	
	/**
	 * Static, so one TokenService is shared by every instance of this class.
	 */
	private static TokenService tokenService;

	private static Object lock = new Object(); 
	/**
	 * The static lock ensures only one TokenService is constructed; the osOAuthLoginService bean
	 * is looked up on first use.
	 */
	public TokenService getTokenService(){
		synchronized (lock) { 
			if(null==tokenService){
				tokenService = new TokenService( (OsOAuthLoginService)SpringApplicationContextUtil.getBean("osOAuthLoginService"));
			}
			return tokenService;
		}
	}		
	/**
	 * Converts the stored model into the cache type; a copy failure is logged and the partly
	 * filled token is still returned.
	 */
	private  OauthToken makeOauthToken( OsOAuthToken osToken){
		if(null == osToken){
			return null;
		}
		OauthToken token = new OauthToken();		
		try{
			BeanUtils.copyAllPropertys(token, osToken);		
		}catch(Exception e){
			logger.error(SYS_CODE+".makeOauthToken", e);
		}
		return token;
	}
	/**
	 * Read-modify-write of the whole JSON map: a dataState of 1 adds or replaces the token, any
	 * other value removes it, and the full map is then written back with setVer.
	 */
	private void refreshCache(OsOAuthToken osToken, Integer dataState){
		boolean addflag = (dataState==1);
		//读取缓存
		String json = DisUtil.get("OsOAuthToken-oauthserver");
		Map<String, List<OauthToken>> map = JsonUtil.buildNormalBinder().getJsonToMapByList(json,String.class, OauthToken.class);	
		if(map == null){
			map = new HashMap<String, List<OauthToken>>();
		}
		//刷新缓存信息数据
		if(addflag){
			saveCache(osToken,map);
		}else {
			deleteCache(osToken,map);
		}
		DisUtil.setVer("OsOAuthToken-oauthserver", JsonUtil.buildNormalBinder().toJson(map));
	}
	private void deleteCache(OsOAuthToken osToken, Map<String, List<OauthToken>> map){
		if(osToken==null||map==null){
			return;
		}
		// The key joins token and app key, so token "abc" with app key "k1" maps to "abc-k1".
		String key = osToken.getOauthTokenToken()+"-"+osToken.getOauthTokenAppKey();
		List<OauthToken> list = map.get(key);
		if(list==null||list.isEmpty()){
			return;
		}
		Integer index = null;
		for(int i=0;i<list.size();i++){
			if(list.get(i).getOauthTokenId().equals(osToken.getOauthTokenId())){
				index = i;
				break;
			}
		}
		// Only the first entry with a matching id is removed; an emptied list stays in the map
		// under its key.
		if(index!=null){
			list.remove(index.intValue());
		}
	}
	private void saveCache(OsOAuthToken osToken, Map<String, List<OauthToken>> map){
		if(osToken==null||map==null){
			return;
		}
		OauthToken token = makeOauthToken(osToken);		
		String key = osToken.getOauthTokenToken()+"-"+osToken.getOauthTokenAppKey();
		List<OauthToken> list = map.get(key);
		if(list==null){
			list = new ArrayList<OauthToken>();
			map.put(key, list);
		}
		// An existing entry with the same id is replaced in place, otherwise the token is
		// appended, so each id appears at most once in a key's list.
		Integer index = null;
		for(int i=0;i<list.size();i++){
			if(list.get(i).getOauthTokenId().equals(osToken.getOauthTokenId())){
				index = i;
				break;
			}
		}
		if(index!=null){
			list.set(index, token);
		} else {
			list.add(token);
		}
	}
	/**
	 * Logs start and end around the mapper call; the batch methods do not touch the token cache.
	 */
	@Override
	public void insertBatch(List<OsOAuthToken> list) {
		info( SYS_CODE+".insertBatch", "=======insertBatch调度start=======");
		insertBatchModel(list);
		info( SYS_CODE+".insertBatch", "=======insertBatch调度end=======");		
	}
	/**
	 * Mapper failures are logged and swallowed, so callers of the batch methods see no error.
	 */
	private void insertBatchModel(List<OsOAuthToken> list){
		
		try {
			osOAuthTokenMapper.insertBatch(list);
		} catch (Exception e) {
			error(SYS_CODE,".insertBatchModel.error",e);
		}
	}
	@Override
	public void backUpBatch(List<OsOAuthTokenHistory> bac_list) {
		info( SYS_CODE+".backUpBatch", "=======backUpBatch调度start=======");
		backUpBatchModel(bac_list);
		info( SYS_CODE+".backUpBatch", "=======backUpBatch调度end=======");		
	}
	private void backUpBatchModel(List<OsOAuthTokenHistory> list) {
		
		try {
			osOAuthTokenHistoryMapper.insertBatch(list);
		} catch (Exception e) {
			error(SYS_CODE,".backUpBatchModel.error",e);
		}
		
	}
	@Override
	public void delBatch(List<OsOAuthToken> del_list) {
		info( SYS_CODE+".delBatch", "=======delBatch调度start=======");
		delBatchModel(del_list);
		info( SYS_CODE+".delBatch", "=======delBatch调度end=======");		
	}
	private void delBatchModel(List<OsOAuthToken> list){
		
		try {
			osOAuthTokenMapper.deleteBatch(list);
		} catch (Exception e) {
			error(SYS_CODE,".delBatchModel.error",e);
		}
	}
	@Override
	public void deleteByTokenBatch(List<OsOAuthToken> list) {
		info(SYS_CODE+".deleteByTokenBatch","=======deleteByTokenBatch调度start=======");
		deleteByTokenBatchModel(list);
		info(SYS_CODE+".deleteByTokenBatch","=======deleteByTokenBatch调度end=======");
	}
	private void deleteByTokenBatchModel(List<OsOAuthToken> list) {
		
		try {
			osOAuthTokenMapper.deleteByTokenBatch(list);
		} catch (Exception e) {
			error(SYS_CODE,".backUpBatchModel.error",e);
		}
		
	}
	/**
	 * Removes the two fixed cache keys that hold login data.
	 */
	@Override
	public void delUserSessionCache() {
		// 删除缓存的用户登陆信息
		String UserSession="UserSession_key";
		DisUtil.del(UserSession);
		String TokenLogin="TokenLogin_pk";
		DisUtil.del(TokenLogin);
	}
	/**
	 * Upserts by token and tenant code: with no match the token is saved as new, otherwise the
	 * first match's id is set and that row is updated. Copy failures are ignored without logging.
	 * An ApiException from saving or updating reaches the caller.
	 */
	@Override
	public void saveUpdate(OsOAuthToken osOAuthToken) {
		if (null == osOAuthToken) {
			return ;
		}
		Map<String, Object> parammap=new HashMap<String,Object>();
		parammap.put("oauthTokenToken", osOAuthToken.getOauthTokenToken());
		parammap.put("tenantCode", osOAuthToken.getTenantCode());
		List<OsOAuthToken> list=queryOAuthTokenModelPage(parammap);
		OsOAuthTokenReDomainBean osOAuthTokenReDomainBean=new OsOAuthTokenReDomainBean();
        try {
    		BeanUtils.copyAllPropertys(osOAuthTokenReDomainBean, osOAuthToken);
    	}catch(Exception e){
    		
        }
		if(ListUtil.isEmpty(list))
			saveOAuthToken(osOAuthTokenReDomainBean);
		else {
			osOAuthTokenReDomainBean.setOauthTokenId(list.get(0).getOauthTokenId());
			this.updateOAuthToken(osOAuthTokenReDomainBean);
		}
	}
	
	
}
