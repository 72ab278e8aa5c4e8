/*
 * Exposes API registration in the app-management module as remote operations under the service id
 * appapiService. It covers an API and three kinds of child records: parameters, routers and error
 * codes. Each kind has its own save, update, state-change, get and delete methods, plus paged
 * queries that take a filter map. Further methods load the API, router and error caches, read or
 * delete an API together with its children, save all four kinds in one batch call, and sync API
 * records from released lists.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiErrorDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiParamDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiParamReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiReDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiRouterDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapi;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiError;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiParam;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiRouter;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimng;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimngParam;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "appapiService", name = "api注册管理", description = "api新增、修改、删除，查询")
public interface AppapiService extends BaseService{
    
	@ApiMethod(code = "am.appmanage.saveAppapi", name = "API新增", paramStr = "amAppapi", description = "")
    public void saveAppapi(AmAppapiDomain amAppapi)
            throws ApiException;
	
	@ApiMethod(code = "am.appmanage.saveAppapiParam", name = "API参数新增", paramStr = "amAppapiParam", description = "")
	public void saveAppapiParam(AmAppapiParamDomain amAppapiParam)
            throws ApiException;
	
	@ApiMethod(code = "am.appmanage.saveAppapiRouter", name = "API路由新增", paramStr = "amAppapiRouter", description = "")
	public void saveAppapiRouter(AmAppapiRouterDomain amAppapiRouter)
            throws ApiException;
	
	@ApiMethod(code = "am.appmanage.saveAppapiError", name = "API错误代码新增", paramStr = "amAppapiError", description = "")
	public void saveAppapiError(AmAppapiErrorDomain amAppapiError)
            throws ApiException;
	
    /**
     * This loader's name covers both APIs and routers. The three loaders that follow are split by
     * kind: APIs, routers and errors. None of the four takes arguments or returns a value.
     */
    @ApiMethod(code = "am.appmanage.queryApiLoadCache", name = "API和路由缓存加载", paramStr = "", description = "")
    void queryApiLoadCache();
    
    @ApiMethod(code = "am.appmanage.queryApiCache", name = "AP缓存加载", paramStr = "", description = "")
    void queryApiCache();
    
    @ApiMethod(code = "am.appmanage.queryApiRouterCache", name = "APIRouter缓存加载", paramStr = "", description = "")
    void queryApiRouterCache();
    
    @ApiMethod(code = "am.appmanage.queryApiErrorCache", name = "APIError缓存加载", paramStr = "", description = "")
    void queryApiErrorCache();
    
	/**
	 * The plain query and the fuzzy search below share the same map argument and the same
	 * QueryResult of AmAppapi. Only the method and its code tell them apart.
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiPage", name = "API查询", paramStr = "map", description = "")
	public QueryResult<AmAppapi> queryAppapiPage(Map<String, Object> param);
	
	@ApiMethod(code = "am.appmanage.queryAppapiPageFuzzy", name = "API搜索查询", paramStr = "map", description = "")
	public QueryResult<AmAppapi> queryAppapiPageFuzzy(Map<String, Object> param);
	
	@ApiMethod(code = "am.appmanage.queryAppapiParamPage", name = "API参数查询", paramStr = "map", description = "")
	public QueryResult<AmAppapiParam> queryAppapiParamPage(Map<String, Object> param);
	/**
	 * Its name says the map is keyed by API code and version. Unlike the paged queries, it returns
	 * AmAppapiParamReDomain objects in a plain List.
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiParamList", name = "根据Code及版本号API参数列表查询", paramStr = "map", description = "")
	public List<AmAppapiParamReDomain> queryAppapiParamList(Map<String, Object> param);

	/**
	 * Its name describes an API list across versions, yet the declared element type is
	 * AmAppapiParam, not AmAppapi.
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiList", name = "查询api列表(不同版本的api)", paramStr = "map", description = "")
	public List<AmAppapiParam> queryAppapiList(Map<String, Object> param);

	@ApiMethod(code = "am.appmanage.queryAppapiRouterPage", name = "API路由查询", paramStr = "map", description = "")
	public QueryResult<AmAppapiRouter> queryAppapiRouterPage(Map<String, Object> param);
	
	@ApiMethod(code = "am.appmanage.queryAppapiErrorPage", name = "API错误查询", paramStr = "map", description = "")
	public QueryResult<AmAppapiError> queryAppapiErrorPage(Map<String, Object> param);
    
    /**
     * All the state-change methods here take a target dataState with an oldDataState, so callers
     * supply the state they expect the record to hold as well as the new one.
     */
    @ApiMethod(code = "am.appmanage.updateAppapiState", name = "API状态更新", paramStr = "appapiId,dataState,oldDataState", description = "")
    public void updateAppapiState(Integer appapiId, Integer dataState, Integer oldDataState)
            throws ApiException;

    /**
     * This variant picks the API by code and version instead of by appapiId.
     */
    @ApiMethod(code = "am.appmanage.updateAppapiStateByCodeVersion", name = "API状态更新", paramStr = "appapiCode,appapiVersion,dataState,oldDataState", description = "")
	public void updateAppapiStateByCodeVersion(String appapiCode,String appapiVersion, Integer dataState, Integer oldDataState)
            throws ApiException; 
    
    /**
     * The batch form receives the ids packed into one string, appapiIdStrs, rather than a list.
     */
    @ApiMethod(code = "am.appmanage.updateAppapiBatchState", name = "API状态批量更新", paramStr = "appapiIdStrs,dataState,oldDataState", description = "")
    public void updateAppapiBatchState(String appapiIdStrs, Integer dataState, Integer oldDataState)
            throws ApiException;

    /**
     * A review carries a memo string along with the state pair. The batch form below takes the
     * same arguments but packs the ids into one string.
     */
    @ApiMethod(code = "am.appmanage.updateAppapiCheck", name = "API审核", paramStr = "appapiId,dataState,oldDataState,memo", description = "")
    public void updateAppapiCheck(Integer appapiId, Integer dataState, Integer oldDataState,String memo)
            throws ApiException; 
    
    @ApiMethod(code = "am.appmanage.updateAppapiBatchCheck", name = "API批量审核", paramStr = "appapiIdStrs,dataState,oldDataState,memo", description = "")
    public void updateAppapiBatchCheck(String appapiIdStrs, Integer dataState, Integer oldDataState,String memo)
            throws ApiException; 
            
	/**
	 * Parameter records have a second state value, dataCstate, that is passed alongside dataState.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiParamState", name = "API参数状态更新", paramStr = "appapiParamId,dataState,dataCstate,oldDataState", description = "")
	public void updateAppapiParamState(Integer appapiParamId, Integer dataState,Integer dataCstate, Integer oldDataState)
            throws ApiException; 
	/**
	 * This variant addresses a single parameter by API code, version, parameter name and direction
	 * instead of by id. Unlike most of its neighbours, it declares no throws clause.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiParamStateByUnique", name = "API参数状态更新", paramStr = "appapiCode,appapiVersion,paramName,paramDire,dataState,dataCstate,oldDataState", description = "")
	public void updateAppapiParamStateByUnique(String appapiCode,String appapiVersion,String paramName,String paramDire,Integer dataState,Integer dataCstate, Integer oldDataState);
	
	/**
	 * The batch call works on every parameter of one API code and version. Its Java signature
	 * takes dataCstate and oldDataState.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiParamStateBatch", name = "批量更新API参数状态", paramStr = "appapiCode,appapiVersion,dataState,oldDataState", description = "")
	public void updateAppapiParamStateBatch(String appapiCode,String appapiVersion,Integer dataCstate, Integer oldDataState)throws ApiException;
	
	@ApiMethod(code = "am.appmanage.updateAppapiRouterState", name = "API路由状态更新", paramStr = "appapiRouterId,dataState,oldDataState", description = "")
	public void updateAppapiRouterState(Integer appapiRouterId, Integer dataState, Integer oldDataState)
            throws ApiException; 
	
	@ApiMethod(code = "am.appmanage.updateAppapiErrorState", name = "API错误代码状态更新", paramStr = "errorId,dataState,oldDataState", description = "")
	public void updateAppapiErrorState(Integer errorId, Integer dataState, Integer oldDataState)
            throws ApiException; 
    
	/**
	 * This returns the same AmAppapi type as getAppapi, also by appapiId, but declares no throws
	 * clause.
	 */
	@ApiMethod(code = "am.appmanage.getApiForSafety", name = "根据APPAPI_ID取API", paramStr = "appapiId", description = "")
	public AmAppapi getApiForSafety(Integer appapiId);

    @ApiMethod(code = "am.appmanage.updateAppapi", name = "API修改", paramStr = "amAppapi", description = "")
    public void updateAppapi(AmAppapiDomain amAppapi)
            throws ApiException;
    
	@ApiMethod(code = "am.appmanage.updateAppapiParam", name = "API参数修改", paramStr = "amAppapiParam", description = "")
	public void updateAppapiParam(AmAppapiParamDomain amAppapiParam)
            throws ApiException;
	
	@ApiMethod(code = "am.appmanage.updateAppapiRouter", name = "API路由修改", paramStr = "amAppapiRouter", description = "")
	public void updateAppapiRouter(AmAppapiRouterDomain amAppapiRouter)
            throws ApiException;
	
	@ApiMethod(code = "am.appmanage.updateAppapiError", name = "API错误代码修改", paramStr = "amAppapiError", description = "")
	public void updateAppapiError(AmAppapiErrorDomain amAppapiError)
            throws ApiException;

    /**
     * Its description says that deleting an API also deletes the API's error, parameter and router
     * records.
     */
    @ApiMethod(code = "am.appmanage.deleteAppapi", name = "API删除", paramStr = "appapiId", description = "同时删除ERROR-PARAM-ROUTER")
    public void deleteAppapi(Integer appapiId)
            throws ApiException;
    
	@ApiMethod(code = "am.appmanage.deleteAppapiParam", name = "API参数删除", paramStr = "appapiParamId", description = "")
	public void deleteAppapiParam(Integer appapiParamId)
            throws ApiException;
	
	@ApiMethod(code = "am.appmanage.deleteAppapiRouter", name = "API路由删除", paramStr = "appapiRouterId", description = "")
	public void deleteAppapiRouter(Integer appapiRouterId)
            throws ApiException;    
	
	/**
	 * Routers can also be removed by their routerDire value instead of by router id.
	 */
	@ApiMethod(code = "am.appmanage.deleteAppapiRouterByDire", name = "API路由删除", paramStr = "routerDire", description = "")
	public void deleteAppapiRouterByDire(Integer routerDire)
			 throws ApiException;    
	
	@ApiMethod(code = "am.appmanage.deleteAppapiError", name = "API错误代码删除", paramStr = "errorId", description = "")
	public void deleteAppapiError(Integer errorId)
            throws ApiException; 
    
	/**
	 * This returns an AmAppapiReDomain that, by its description, holds the API together with its
	 * error, parameter and router records. getAppapiAllByCode gives the same result keyed by code
	 * and version.
	 */
	@ApiMethod(code = "am.appmanage.getAppapiAll", name = "API获取所有信息", paramStr = "appapiId", description = "同时获取ERROR-PARAM-ROUTER")
	AmAppapiReDomain getAppapiAll(Integer appapiId)
            throws ApiException; 
	@ApiMethod(code = "am.appmanage.getAppapiAllByCode", name = "API获取所有信息", paramStr = "appapiCode,appapiVersion", description = "同时获取ERROR-PARAM-ROUTER")
	AmAppapiReDomain getAppapiAllByCode(String appapiCode,String appapiVersion)
			 throws ApiException; 
    
    @ApiMethod(code = "am.appmanage.getAppapi", name = "API获取", paramStr = "appapiId", description = "")
    public AmAppapi getAppapi(Integer appapiId)
            throws ApiException; 
    
	@ApiMethod(code = "am.appmanage.getAppapiParam", name = "API参数获取", paramStr = "appapiParamId", description = "")
	public AmAppapiParam getAppapiParam(Integer appapiParamId)
            throws ApiException; 
	
	@ApiMethod(code = "am.appmanage.getAppapiRouter", name = "API路由获取", paramStr = "appapiRouterId", description = "")
	public AmAppapiRouter getAppapiRouter(Integer appapiRouterId)
            throws ApiException; 
	
	@ApiMethod(code = "am.appmanage.getAppapiError", name = "API错误代码获取", paramStr = "errorId", description = "")
	public AmAppapiError getAppapiError(Integer errorId)
            throws ApiException; 
    
	/**
	 * The four lists are independent arguments, one for each record kind, so a single call can
	 * save APIs, parameters, routers and errors together.
	 */
	@ApiMethod(code = "am.appmanage.saveAppapiAll", name = "API批量新增", paramStr = "amAppapiList,amAppapiParamList,amAppapiRouterList,amAppapiErrorList", description = "")
	void saveAppapiAll(List<AmAppapi> amAppapiList, List<AmAppapiParam> amAppapiParamList,
			List<AmAppapiRouter> amAppapiRouterList, List<AmAppapiError> amAppapiErrorList)throws ApiException;
	
	@ApiMethod(code = "am.appmanage.safetyApiUpdate", name = "开放及协议管理", paramStr = "amAppapiDomain", description = "")
	void safetyApiUpdate(AmAppapiDomain amAppapiDomain) throws ApiException;
	
	/**
	 * This takes AmAppapimng lists rather than AmAppapi lists, and declares no throws clause.
	 */
	@ApiMethod(code = "am.appmanage.updateReleaseSyncApi", name = "更新发布，同步API", paramStr = "amAppapimngList,amAppapimngParamList", description = "")
	void updateReleaseSyncApi(List<AmAppapimng> amAppapimngList, List<AmAppapimngParam> amAppapimngParamList);
	/**
	 * Both by-codes queries read the API codes from the map and return paged results.
	 */
	@ApiMethod(code = "am.appmanage.queryApiByCodes", name = "查询API记录", paramStr = "map", description = "根据APICodes查询符合条件的API记录")
	QueryResult<AmAppapi> queryApiByCodes(Map<String, Object> param);
	
	@ApiMethod(code = "am.appmanage.queryApiParamByCodes", name = "查询API参数", paramStr = "map", description = "根据APICodes查询符合条件的API参数")
	QueryResult<AmAppapiParam> queryApiParamByCodes(Map<String, Object> param);

	/**
	 * The description says apicodeStr holds API codes split by commas. Unlike the argument-free
	 * loaders above, this one returns a String.
	 */
	@ApiMethod(code = "am.appmanage.queryApiBycodeLoadCache", name = "API和路由缓存加载", paramStr = "apicodeStr", description = "用,分割")
	String queryApiBycodeLoadCache(String apicodeStr);
}
