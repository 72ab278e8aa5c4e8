/*
 * Declares the remote service contract for app assignment records (UpApp) and their operation
 * records (UpAppOp), with no logic of its own. Each method is bound by @ApiMethod to a
 * "up.permis.*" call code, and its paramStr lists the argument names in parameter order. The two
 * record kinds get parallel sets of calls: save from a domain object returning a String, a state
 * change taking the new and old dataState, a full update, and get or delete by integer id. Paged
 * queries and lookups or deletes by code take a loosely typed Map instead of fixed parameters, so
 * the keys the caller must supply are not part of this signature.
 */
package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.domain.UpAppDomain;
import com.talvibex.laser.service.permis.domain.UpAppOpDomain;
import com.talvibex.laser.service.permis.model.UpApp;
import com.talvibex.laser.service.permis.model.UpAppOp;

import java.util.Map;

/**
 * 应用分配服务
 * 
 */
@ApiService(id = "upAppService", name = "应用分配", description = "应用分配")
public interface UpAppService extends BaseService {

	/**
	 * @param upAppDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "up.permis.saveApp", name = "应用分配新增", paramStr = "upAppDomain", description = "")
	String saveApp(UpAppDomain upAppDomain) throws ApiException;

	/**
	 * 应用分配状态更新
	 * 
	 * @param appId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "up.permis.updateAppState", name = "应用分配状态更新", paramStr = "appId,dataState,oldDataState", description = "")
	void updateAppState(Integer appId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 应用分配修改
	 * 
	 * @param upAppDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "up.permis.updateApp", name = "应用分配修改", paramStr = "upAppDomain", description = "")
	void updateApp(UpAppDomain upAppDomain) throws ApiException;

	/**
	 * 根据ID获取应用分配
	 * 
	 * @param appId
	 * @return
	 */
	@ApiMethod(code = "up.permis.getApp", name = "根据ID获取应用分配", paramStr = "appId", description = "")
	UpApp getApp(Integer appId);

	/**
	 * Removes one app assignment by its integer id; the paramStr "appId" must keep matching the
	 * parameter name. Unlike getApp, it declares ApiException, so callers must handle failure. To
	 * delete by code instead, use delAppByCode, which takes its criteria in a map.
	 */
	@ApiMethod(code = "up.permis.deleteApp", name = "根据ID删除应用分配", paramStr = "appId", description = "")
	void deleteApp(Integer appId) throws ApiException;

	/**
	 * 应用分配分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "up.permis.queryAppPage", name = "应用分配分页查询", paramStr = "map", description = "应用分配分页查询")
	QueryResult<UpApp> queryAppPage(Map<String, Object> map);

	/**
	 * 根据code获取应用分配
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "up.permis.getAppByCode", name = "根据code获取应用分配", paramStr = "map", description = "根据code获取应用分配")
	UpApp getAppByCode(Map<String, Object> map);

	/**
	 * 根据code删除应用分配
	 * 
	 * @param map
	 */
	@ApiMethod(code = "up.permis.delAppByCode", name = "根据code删除应用分配", paramStr = "map", description = "根据code删除应用分配")
	void delAppByCode(Map<String, Object> map);

	/**
	 * @param upAppOpDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "up.permis.saveAppOp", name = "应用分配新增", paramStr = "upAppOpDomain", description = "")
	String saveAppOp(UpAppOpDomain upAppOpDomain) throws ApiException;

	/**
	 * 应用分配状态更新
	 * 
	 * @param appOpId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "up.permis.updateAppOpState", name = "应用分配状态更新", paramStr = "appOpId,dataState,oldDataState", description = "")
	void updateAppOpState(Integer appOpId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 应用分配修改
	 * 
	 * @param upAppOpDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "up.permis.updateAppOp", name = "应用分配修改", paramStr = "upAppOpDomain", description = "")
	void updateAppOp(UpAppOpDomain upAppOpDomain) throws ApiException;

	/**
	 * 根据ID获取应用分配
	 * 
	 * @param appOpId
	 * @return
	 */
	@ApiMethod(code = "up.permis.getAppOp", name = "根据ID获取应用分配", paramStr = "appOpId", description = "")
	UpAppOp getAppOp(Integer appOpId);

	/**
	 * UpAppOp counterpart of deleteApp, keyed by appOpId and exposed as "up.permis.deleteAppOp".
	 * It declares ApiException, while getAppOp and delAppOpByCode do not.
	 */
	@ApiMethod(code = "up.permis.deleteAppOp", name = "根据ID删除应用分配", paramStr = "appOpId", description = "")
	void deleteAppOp(Integer appOpId) throws ApiException;

	/**
	 * 应用分配分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "up.permis.queryAppOpPage", name = "应用分配分页查询", paramStr = "map", description = "应用分配分页查询")
	QueryResult<UpAppOp> queryAppOpPage(Map<String, Object> map);

	/**
	 * 根据code获取应用分配
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "up.permis.getAppOpByCode", name = "根据code获取应用分配", paramStr = "map", description = "根据code获取应用分配")
	UpAppOp getAppOpByCode(Map<String, Object> map);

	/**
	 * 根据code删除应用分配
	 * 
	 * @param map
	 */
	@ApiMethod(code = "up.permis.delAppOpByCode", name = "根据code删除应用分配", paramStr = "map", description = "根据code删除应用分配")
	void delAppOpByCode(Map<String, Object> map);

	/**
	 * Looks up a user's app permissions from the criteria in the map. It returns a plain Map
	 * rather than a model object or QueryResult, so the result keys, like the input keys, are not
	 * fixed by this interface. It declares no ApiException.
	 */
	@ApiMethod(code = "up.permis.queryAppPermission", name = "根据传入的map查询用户应用权限", paramStr = "map", description = "根据传入的map查询用户应用权限")
	Map<String,Object> queryAppPermission(Map<String, Object> map);
}
