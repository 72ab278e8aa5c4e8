/*
 * Declares the API contract for connection server records: the usual create, state change, edit,
 * fetch, delete and paged query, plus a cache operation. Each method is bound by @ApiMethod to an
 * am.appmanage code and a comma separated paramStr of parameter names; writes take
 * AmConnServerDomain, reads return AmConnServer.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmConnServerDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmConnServer;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "connServerService", name = "连接服务管理",description="连接服务管理")
public interface ConnServerService extends BaseService{
	@ApiMethod(code = "am.appmanage.saveConnServer", name = "连接服务新增", paramStr = "amConnServerDomain",description="")
	public void saveConnServer(AmConnServerDomain amConnServerDomain)throws ApiException;

	/**
	 * As in the other state updates, paramStr names dataState before oldDataState while the
	 * signature puts oldDataState first, so only the names correspond.
	 */
	@ApiMethod(code = "am.appmanage.updateConnServerState", name = "连接服务状态更新", paramStr = "connServerId,dataState,oldDataState",description="")
	public void updateConnServerState(Integer connServerId,Integer oldDataState,Integer dataState) throws ApiException;

	@ApiMethod(code = "am.appmanage.updateConnServer", name = "连接服务修改", paramStr = "amConnServerDomain",description="")
	public void updateConnServer(AmConnServerDomain amConnServerDomain)throws ApiException;

    @ApiMethod(code = "am.appmanage.getConnServer", name = "根据ID获取连接服务", paramStr = "connServerId",description="")
	public AmConnServer getConnServer(Integer connServerId);

    @ApiMethod(code = "am.appmanage.deleteConnServer", name = "根据ID删除连接服务", paramStr = "connServerId",description="")
	public void deleteConnServer(Integer connServerId)throws ApiException;

	@ApiMethod(code = "am.appmanage.queryConnServerPage", name = "连接服务分页查询", paramStr = "map", description = "连接服务分页查询")
	public QueryResult<AmConnServer> queryConnServerPage(Map<String,Object> param);

	/**
	 * Takes no parameters, which the empty paramStr mirrors, and returns nothing, so despite the
	 * query in its name any effect comes from the implementation rather than from a result.
	 */
	@ApiMethod(code = "am.appmanage.queryConnServerCache", name = "连接服务缓存查询", paramStr = "", description = "连接服务缓存查询")
	public void queryConnServerCache();
}
