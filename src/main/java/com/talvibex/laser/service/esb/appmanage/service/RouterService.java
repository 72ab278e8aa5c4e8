/*
 * Declares the API contract for routers: the usual create, state change, edit, fetch, delete and
 * paged query, plus two further deletes keyed by something other than a router id. Writes take
 * AmRouterDomain, reads return AmRouter, and each method carries an am.appmanage code with a
 * paramStr naming its parameters.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmRouterDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmRouter;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "routerService", name = "路由管理",description="路由")
public interface RouterService extends BaseService{
	@ApiMethod(code = "am.appmanage.saveRouter", name = "路由新增", paramStr = "amRouterDomain",description="")
	public void saveRouter(AmRouterDomain amRouterDomain)throws ApiException;

	/**
	 * Signature order is oldDataState then dataState; paramStr order is the reverse.
	 */
	@ApiMethod(code = "am.appmanage.updateRouterState", name = "路由状态更新", paramStr = "routerId,dataState,oldDataState",description="")
	public void updateRouterState(Integer routerId,Integer oldDataState,Integer dataState) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateRouter", name = "路由修改", paramStr = "amRouterDomain",description="")
	public void updateRouter(AmRouterDomain amRouterDomain)throws ApiException;

    @ApiMethod(code = "am.appmanage.getRouter", name = "根据ID获取路由", paramStr = "routerId",description="")
	public AmRouter getRouter(Integer routerId);

    @ApiMethod(code = "am.appmanage.deleteRouter", name = "根据ID删除路由", paramStr = "routerId",description="")
	public void deleteRouter(Integer routerId)throws ApiException;

	@ApiMethod(code = "am.appmanage.queryRouterPage", name = "路由分页查询", paramStr = "map", description = "路由分页查询")
	public QueryResult<AmRouter> queryRouterPage(Map<String,Object> param);

	/**
	 * Deletes by routerDire, an Integer named in paramStr, rather than by routerId, although its
	 * display name matches the other deletes.
	 */
	@ApiMethod(code = "am.appmanage.deleteRouterByDire", name = "根据ID删除路由", paramStr = "routerDire",description="")
	public void deleteRouterByDire(Integer routerDire)throws ApiException;

	/**
	 * Keyed by appmanageId, the only operation in this contract whose parameter names a record of
	 * another kind.
	 */
	@ApiMethod(code = "am.appmanage.deleteAppAndRouter", name = "根据ID删除路由", paramStr = "appmanageId",description="")
	public void deleteAppAndRouter(Integer appmanageId) throws  ApiException;
}
