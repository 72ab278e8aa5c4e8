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

/**
 * api注册管理，接口
 */
@ApiService(id = "appapiService", name = "api注册管理", description = "api新增、修改、删除，查询")
public interface AppapiService extends BaseService {

	/**
	 * 新增API
	 */
	@ApiMethod(code = "am.appmanage.saveAppapi", name = "API新增", paramStr = "amAppapi", description = "")
	void saveAppapi(AmAppapiDomain amAppapi) throws ApiException;

	/**
	 * 新增参数
	 */
	@ApiMethod(code = "am.appmanage.saveAppapiParam", name = "API参数新增", paramStr = "amAppapiParam", description = "")
	void saveAppapiParam(AmAppapiParamDomain amAppapiParam) throws ApiException;

	/**
	 * 新增路由
	 */
	@ApiMethod(code = "am.appmanage.saveAppapiRouter", name = "API路由新增", paramStr = "amAppapiRouter", description = "")
	void saveAppapiRouter(AmAppapiRouterDomain amAppapiRouter) throws ApiException;

	/**
	 * 新增错误代码
	 */
	@ApiMethod(code = "am.appmanage.saveAppapiError", name = "API错误代码新增", paramStr = "amAppapiError", description = "")
	void saveAppapiError(AmAppapiErrorDomain amAppapiError) throws ApiException;
	
	
	/**
	 * API和路由缓存加载
	 */
	@ApiMethod(code = "am.appmanage.queryApiLoadCache", name = "API和路由缓存加载", paramStr = "", description = "")
	void queryApiLoadCache();
	/**
	 * API缓存加载
	 */
	@ApiMethod(code = "am.appmanage.queryApiCache", name = "AP缓存加载", paramStr = "", description = "")
	void queryApiCache();
	
	/**
	 * 路由缓存加载
	 */
	@ApiMethod(code = "am.appmanage.queryApiRouterCache", name = "APIRouter缓存加载", paramStr = "", description = "")
	void queryApiRouterCache();
	/**
	 * 错误代码缓存加载
	 */
	@ApiMethod(code = "am.appmanage.queryApiErrorCache", name = "APIError缓存加载", paramStr = "", description = "")
	void queryApiErrorCache();
	
	
	/**
	 * API查询
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiPage", name = "API查询", paramStr = "map", description = "")
	QueryResult<AmAppapi> queryAppapiPage(Map<String, Object> param);
	
	/**
	 * 查询api信息
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiPageFuzzy", name = "API搜索查询", paramStr = "map", description = "")
	QueryResult<AmAppapi> queryAppapiPageFuzzy(Map<String, Object> param);

	/**
	 * 查询参数
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiParamPage", name = "API参数查询", paramStr = "map", description = "")
	QueryResult<AmAppapiParam> queryAppapiParamPage(Map<String, Object> param);
	
	/**
	 * 根据Code及版本号API参数列表查询
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiParamList", name = "根据Code及版本号API参数列表查询", paramStr = "map", description = "")
	List<AmAppapiParamReDomain> queryAppapiParamList(Map<String, Object> map);

	/**
	 * 查询api列表(不同版本的api)
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiList", name = "查询api列表(不同版本的api)", paramStr = "map", description = "")
	List<AmAppapiParam> queryAppapiList(Map<String, Object> map);

	/**
	 * 查询路由
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiRouterPage", name = "API路由查询", paramStr = "map", description = "")
	QueryResult<AmAppapiRouter> queryAppapiRouterPage(Map<String, Object> param);

	/**
	 * 查询错误
	 */
	@ApiMethod(code = "am.appmanage.queryAppapiErrorPage", name = "API错误查询", paramStr = "map", description = "")
	QueryResult<AmAppapiError> queryAppapiErrorPage(Map<String, Object> param);

	/**
	 * 状态更新API
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiState", name = "API状态更新", paramStr = "appapiId,dataState,oldDataState", description = "")
	void updateAppapiState(Integer appapiId, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 状态更新API
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiStateByCodeVersion", name = "API状态更新", paramStr = "appapiCode,appapiVersion,dataState,oldDataState" , description = "")
	void updateAppapiStateByCodeVersion(String appapiCode, String appapiVersion, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 状态批量更新
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiBatchState", name = "API状态批量更新", paramStr = "appapiIdStrs,dataState,oldDataState", description = "")
	void updateAppapiBatchState(String appapiIdStrs, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 审核API
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiCheck", name = "API审核", paramStr = "appapiId,dataState,oldDataState,memo", description = "")
	void updateAppapiCheck(Integer appapiId, Integer dataState, Integer oldDataState, String memo) throws ApiException;

	/**
	 * 批量审核API
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiBatchCheck", name = "API批量审核", paramStr = "appapiIdStrs,dataState,oldDataState,memo", description = "")
	void updateAppapiBatchCheck(String appapiIdStrs, Integer dataState, Integer oldDataState, String memo) throws ApiException;
	
	/**
	 * 状态更新应用API参数
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiParamState", name = "API参数状态更新", paramStr = "appapiParamId,dataState,dataCstate,oldDataState", description = "")
	void updateAppapiParamState(Integer appapiParamId, Integer dataState, Integer dataCstate,Integer oldDataState) throws ApiException;
	
	/**
	 * 状态更新应用API参数
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiParamStateByUnique", name = "API参数状态更新", paramStr = "appapiCode,appapiVersion,paramName,paramDire,dataState,dataCstate,oldDataState", description = "")
	void updateAppapiParamStateByUnique(String appapiCode,String appapiVersion,String paramName,String paramDire,Integer dataState,Integer dataCstate,Integer oldDataState);

	/**
	 * 批量更新API参数状态
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiParamStateBatch", name = "批量更新API参数状态", paramStr = "appapiCode,appapiVersion,dataState,oldDataState", description = "")
	void updateAppapiParamStateBatch(String appapiCode, String appapiVersion, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 状态更新应用API路由
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiRouterState", name = "API路由状态更新", paramStr = "appapiRouterId,dataState,oldDataState", description = "")
	void updateAppapiRouterState(Integer appapiRouterId, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 状态更新应用API错误代码
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiErrorState", name = "API错误代码状态更新", paramStr = "errorId,dataState,oldDataState", description = "")
	void updateAppapiErrorState(Integer errorId, Integer dataState, Integer oldDataState) throws ApiException;
	
	
	/**
	 * 根据APPAPI_ID取API
	 */
	@ApiMethod(code = "am.appmanage.getApiForSafety", name = "根据APPAPI_ID取API", paramStr = "appapiId", description = "")
	AmAppapi getApiForSafety(Integer appapiId);

	/**
	 * 修改API
	 */
	@ApiMethod(code = "am.appmanage.updateAppapi", name = "API修改", paramStr = "amAppapi", description = "")
	void updateAppapi(AmAppapiDomain amAppapi) throws ApiException;

	/**
	 * 修改参数
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiParam", name = "API参数修改", paramStr = "amAppapiParam", description = "")
	void updateAppapiParam(AmAppapiParamDomain amAppapiParam) throws ApiException;

	/**
	 * 修改路由
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiRouter", name = "API路由修改", paramStr = "amAppapiRouter", description = "")
	void updateAppapiRouter(AmAppapiRouterDomain amAppapiRouter) throws ApiException;

	/**
	 * 修改错误代码
	 */
	@ApiMethod(code = "am.appmanage.updateAppapiError", name = "API错误代码修改", paramStr = "amAppapiError", description = "")
	void updateAppapiError(AmAppapiErrorDomain amAppapiError) throws ApiException;

	/**
	 * 删除API
	 */
	@ApiMethod(code = "am.appmanage.deleteAppapi", name = "API删除", paramStr = "appapiId", description = "同时删除ERROR-PARAM-ROUTER")
	void deleteAppapi(Integer appapiId) throws ApiException;

	/**
	 * 删除参数
	 */
	@ApiMethod(code = "am.appmanage.deleteAppapiParam", name = "API参数删除", paramStr = "appapiParamId", description = "")
	void deleteAppapiParam(Integer appapiParamId) throws ApiException;

	/**
	 * 删除路由
	 */
	@ApiMethod(code = "am.appmanage.deleteAppapiRouter", name = "API路由删除", paramStr = "appapiRouterId", description = "")
	void deleteAppapiRouter(Integer appapiRouterId) throws ApiException;

	/**
	 * 删除路由
	 */
	@ApiMethod(code = "am.appmanage.deleteAppapiRouterByDire", name = "API路由删除", paramStr = "routerDire", description = "")
	void deleteAppapiRouterByDire(Integer routerDire) throws ApiException;

	/**
	 * 删除错误代码
	 */
	@ApiMethod(code = "am.appmanage.deleteAppapiError", name = "API错误代码删除", paramStr = "errorId", description = "")
	void deleteAppapiError(Integer errorId) throws ApiException;

	/**
	 * API获取所有信息
	 */
	@ApiMethod(code = "am.appmanage.getAppapiAll", name = "API获取所有信息", paramStr = "appapiId", description = "同时获取ERROR-PARAM-ROUTER")
	AmAppapiReDomain getAppapiAll(Integer appapiId) throws ApiException;
	
	/**
	 * API获取所有信息
	 */
	@ApiMethod(code = "am.appmanage.getAppapiAllByCode", name = "API获取所有信息", paramStr = "appapiCode,appapiVersion", description = "同时获取ERROR-PARAM-ROUTER")
	AmAppapiReDomain getAppapiAllByCode(String appapiCode,String appapiVersion) throws ApiException;

	/**
	 * API获取
	 */
	@ApiMethod(code = "am.appmanage.getAppapi", name = "API获取", paramStr = "appapiId", description = "")
	AmAppapi getAppapi(Integer appapiId) throws ApiException;

	/**
	 * API参数获取
	 */
	@ApiMethod(code = "am.appmanage.getAppapiParam", name = "API参数获取", paramStr = "appapiParamId", description = "")
	AmAppapiParam getAppapiParam(Integer appapiParamId) throws ApiException;

	/**
	 * API路由获取
	 */
	@ApiMethod(code = "am.appmanage.getAppapiRouter", name = "API路由获取", paramStr = "appapiRouterId", description = "")
	AmAppapiRouter getAppapiRouter(Integer appapiRouterId) throws ApiException;

	/**
	 * API错误代码获取
	 */
	@ApiMethod(code = "am.appmanage.getAppapiError", name = "API错误代码获取", paramStr = "errorId", description = "")
	AmAppapiError getAppapiError(Integer errorId) throws ApiException;

	/**
	 * API批量新增
	 */
	@ApiMethod(code = "am.appmanage.saveAppapiAll", name = "API批量新增", paramStr = "amAppapiList,amAppapiParamList,amAppapiRouterList,amAppapiErrorList", description = "")
	void saveAppapiAll(List<AmAppapi> amAppapiList, List<AmAppapiParam> amAppapiParamList,
			List<AmAppapiRouter> amAppapiRouterList, List<AmAppapiError> amAppapiErrorList) throws ApiException;

	/**
	 * 开放及协议管理
	 */
	@ApiMethod(code = "am.appmanage.safetyApiUpdate", name = "开放及协议管理", paramStr = "amAppapiDomain", description = "")
	void safetyApiUpdate(AmAppapiDomain amAppapiDomain) throws ApiException;
    
	/**
	 * 更新发布，同步API
	 */
	@ApiMethod(code = "am.appmanage.updateReleaseSyncApi", name = "更新发布，同步API", paramStr = "amAppapimngList,amAppapimngParamList", description = "")
	void updateReleaseSyncApi(List<AmAppapimng> amAppapimngList,List<AmAppapimngParam> amAppapimngParamList );
	
	/**
	 * 查询API记录
	 */
	@ApiMethod(code = "am.appmanage.queryApiByCodes", name = "查询API记录", paramStr = "map", description = "根据APICodes查询符合条件的API记录")
	QueryResult<AmAppapi> queryApiByCodes(Map<String, Object> param);
	
	/**
	 * 查询API参数
	 */
	@ApiMethod(code = "am.appmanage.queryApiParamByCodes", name = "查询API参数", paramStr = "map", description = "根据APICodes查询符合条件的API参数")
	QueryResult<AmAppapiParam> queryApiParamByCodes(Map<String, Object> param);
}
