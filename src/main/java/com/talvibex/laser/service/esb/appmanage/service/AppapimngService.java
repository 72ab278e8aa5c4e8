/*
 * Declares the staging-API operations as an ApiService, each published under its @ApiMethod code
 * with arguments named by paramStr in signature order. Two record kinds are handled side by side:
 * the API itself (AmAppapimng, found by appapiId or by appapiCode plus appapiVersion) and its
 * parameters (AmAppapimngParam, found by appapiParamId). State changes come in single-id, batch
 * and check forms. Reads return one model, a full AmAppapimngReDomain, a plain list or a
 * QueryResult page built from a filter map.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapimngDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapimngParamDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapimngReDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiError;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiRouter;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimng;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapimngParam;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * API发布管理服务，注册为 appapimngService：待发布的API及其参数（AmAppapimng、AmAppapimngParam），
 * 发布时由 appUpdateService 同步到正式的API（appapiService.updateReleaseSyncApi）。
 */
@ApiService(id = "appapimngService", name = "api发布管理", description = "待发布api新增、修改、删除，查询")
public interface AppapimngService extends BaseService {

	@ApiMethod(code = "am.appmanage.saveAppapimng", name = "发布API新增", paramStr = "amAppapimng", description = "")
	void saveAppapimng(AmAppapimng amAppapimng) throws ApiException;

	/**
	 * Parameters can be saved one at a time through this call. saveAppapimngAll is the one call
	 * that takes APIs and parameters together.
	 */
	@ApiMethod(code = "am.appmanage.saveAppapimngParam", name = "发布API参数新增", paramStr = "amAppapimngParam", description = "")
	void saveAppapimngParam(AmAppapimngParam amAppapimngParam) throws ApiException;

	/**
	 * Takes no arguments, so its paramStr is empty. It returns nothing to the caller.
	 */
	@ApiMethod(code = "am.appmanage.queryApimngLoadCache", name = "发布API缓存加载", paramStr = "", description = "")
	void queryApimngLoadCache();

	@ApiMethod(code = "am.appmanage.queryAppapimngPage", name = "发布API查询", paramStr = "map", description = "")
	QueryResult<AmAppapimng> queryAppapimngPage(Map<String, Object> map);

	/**
	 * The paged and unpaged parameter reads take the same kind of filter map. The page form wraps
	 * rows in QueryResult, and the list form returns them bare.
	 */
	@ApiMethod(code = "am.appmanage.queryAppapimngParamPage", name = "发布API参数查询", paramStr = "map", description = "")
	QueryResult<AmAppapimngParam> queryAppapimngParamPage(Map<String, Object> map);

	@ApiMethod(code = "am.appmanage.queryAppapimngParamList", name = "发布API参数列表查询", paramStr = "map", description = "")
	List<AmAppapimngParam> queryAppapimngParamList(Map<String, Object> map);

	@ApiMethod(code = "am.appmanage.queryAppapimngList", name = "发布API列表查询", paramStr = "map", description = "")
	List<AmAppapimngParam> queryAppapimngList(Map<String, Object> map);

	@ApiMethod(code = "am.appmanage.updateAppapimngState", name = "发布API状态更新", paramStr = "appapiId,dataState,oldDataState", description = "")
	void updateAppapimngState(Integer appapiId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * The batch form takes all ids as one String, appapiIdStrs, rather than a list. This interface
	 * does not fix how the ids are separated.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapimngBatchState", name = "发布API状态批量更新", paramStr = "appapiIdStrs,dataState,oldDataState", description = "")
	void updateAppapimngBatchState(String appapiIdStrs, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * The check adds a memo argument to the state pair. Its batch twin below takes the same ids
	 * String as updateAppapimngBatchState.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapimngCheck", name = "发布API审核", paramStr = "appapiId,dataState,oldDataState,memo", description = "")
	void updateAppapimngCheck(Integer appapiId, Integer dataState, Integer oldDataState, String memo) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateAppapimngBatchCheck", name = "发布API批量审核", paramStr = "appapiIdStrs,dataState,oldDataState,memo", description = "")
	void updateAppapimngBatchCheck(String appapiIdStrs, Integer dataState, Integer oldDataState, String memo) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateAppapimngParamState", name = "发布API参数状态更新", paramStr = "appapiParamId,dataState,oldDataState", description = "")
	void updateAppapimngParamState(Integer appapiParamId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Selects parameters by the API's appapiCode and appapiVersion rather than by a parameter id,
	 * so it reaches parameters through the API version they belong to.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapimngParamStateBatch", name = "批量更新发布API参数状态", paramStr = "appapiCode,appapiVersion,dataState,oldDataState", description = "")
	void updateAppapimngParamStateBatch(String appapiCode, String appapiVersion, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * paramStr says amAppapiDomain, which matches this parameter's own name rather than its type
	 * AmAppapimngDomain.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapimng", name = "发布API修改", paramStr = "amAppapiDomain", description = "")
	void updateAppapimng(AmAppapimngDomain amAppapiDomain) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateAppapimngParam", name = "发布API参数修改", paramStr = "amAppapimngParamDomain", description = "")
	void updateAppapimngParam(AmAppapimngParamDomain amAppapimngParamDomain) throws ApiException;

	@ApiMethod(code = "am.appmanage.deleteAppapimng", name = "发布API删除", paramStr = "appapiId", description = "")
	void deleteAppapimng(Integer appapiId) throws ApiException;

	@ApiMethod(code = "am.appmanage.deleteAppapimngParam", name = "发布API参数删除", paramStr = "appapiParamId", description = "")
	void deleteAppapimngParam(Integer appapiParamId) throws ApiException;

	@ApiMethod(code = "am.appmanage.getAppapimng", name = "发布API获取", paramStr = "appapiId", description = "")
	AmAppapimng getAppapimng(Integer appapiId) throws ApiException;

	/**
	 * Both getAppapimngAll forms share one display name but have distinct codes. One finds the API
	 * by id, the other by code and version, and each returns AmAppapimngReDomain rather than the
	 * bare model.
	 */
	@ApiMethod(code = "am.appmanage.getAppapimngAll", name = "发布API获取所有信息", paramStr = "appapiId", description = "")
	AmAppapimngReDomain getAppapimngAll(Integer appapiId) throws ApiException;

	@ApiMethod(code = "am.appmanage.getAppapimngAllByCode", name = "发布API获取所有信息", paramStr = "appapiCode,appapiVersion", description = "")
	AmAppapimngReDomain getAppapimngAllByCode(String appapiCode, String appapiVersion) throws ApiException;

	@ApiMethod(code = "am.appmanage.getAppapimngParam", name = "发布API参数获取", paramStr = "appapiParamId", description = "")
	AmAppapimngParam getAppapimngParam(Integer appapiParamId) throws ApiException;

	/**
	 * paramStr names the four lists in signature order, so APIs, their parameters, routers and
	 * errors all travel in one call.
	 */
	@ApiMethod(code = "am.appmanage.saveAppapimngAll", name = "发布API批量新增", paramStr = "amAppapiList,amAppapimngParamList,amAppapiRouterList,amAppapiErrorList", description = "")
	void saveAppapimngAll(List<AmAppapimng> amAppapiList, List<AmAppapimngParam> amAppapimngParamList, List<AmAppapiRouter> amAppapiRouterList, List<AmAppapiError> amAppapiErrorList) throws ApiException;

	/**
	 * Takes a generic map, so this signature does not say which keys select the API and which
	 * carry new values.
	 */
	@ApiMethod(code = "am.appmanage.updateAppapimngByCode", name = "根据代码更新发布API", paramStr = "map", description = "")
	void updateAppapimngByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateApiAndParamFlag", name = "清除发布API及参数的更新标记", paramStr = "", description = "")
	void updateApiAndParamFlag();
}
