/*
 * Declares the ESB operations for routing-log records, registered as logRouterlogService with
 * codes under the log.logRouterlog prefix. Records are addressed either by integer routerlogId or
 * by tenantCode plus RouterlogCode, and can be saved singly or as a list, fully updated,
 * state-changed, fetched, deleted and paged through a criteria map.
 */
package com.talvibex.laser.service.log.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.log.model.LogRouterlog;

import java.util.List;
import java.util.Map;

@ApiService(id = "logRouterlogService", name = "路由日志", description = "路由日志")
public interface LogRouterlogService extends BaseService {
	/**
	 * Returns a String rather than void, unlike the other write operations here.
	 */
	@ApiMethod(code = "log.logRouterlog.saveRouterlog", name = "路由日志新增", paramStr = "logRouterlogDomain", description = "路由日志新增")
	public String saveRouterlog(LogRouterlogDomain logRouterlogDomain) throws ApiException;

	/**
	 * Takes a whole list of domain objects in one call and returns a single String for the batch.
	 */
	@ApiMethod(code = "log.logRouterlog.saveRouterlogBatch", name = "路由日志批量新增", paramStr = "logRouterlogDomainList", description = "路由日志批量新增")
	public String saveRouterlogBatch(List<LogRouterlogDomain> logRouterlogDomainList) throws ApiException;

	/**
	 * Besides the new dataState and oldDataState, takes a map of extra parameters for the state
	 * change.
	 */
	@ApiMethod(code = "log.logRouterlog.updateRouterlogState", name = "路由日志状态更新ID", paramStr = "RouterlogId,dataState,oldDataState,map", description = "路由日志状态更新ID")
	public void updateRouterlogState(Integer routerlogId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * Same state change as updateRouterlogState, but the record is named by tenantCode and
	 * routerlogCode instead of by id.
	 */
	@ApiMethod(code = "log.logRouterlog.updateRouterlogStateByCode", name = "路由日志状态更新CODE", paramStr = "tenantCode,RouterlogCode,dataState,oldDataState,map", description = "路由日志状态更新CODE")
	public void updateRouterlogStateByCode(String tenantCode, String routerlogCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "log.logRouterlog.updateRouterlog", name = "路由日志修改", paramStr = "logRouterlogDomain", description = "路由日志修改")
	public void updateRouterlog(LogRouterlogDomain logRouterlogDomain) throws ApiException;

	/**
	 * Declares no ApiException, while the by-code getter below does.
	 */
	@ApiMethod(code = "log.logRouterlog.getRouterlog", name = "根据ID获取路由日志", paramStr = "RouterlogId", description = "根据ID获取路由日志")
	public LogRouterlog getRouterlog(Integer routerlogId);

	@ApiMethod(code = "log.logRouterlog.deleteRouterlog", name = "根据ID删除路由日志", paramStr = "RouterlogId", description = "根据ID删除路由日志")
	public void deleteRouterlog(Integer routerlogId) throws ApiException;

	/**
	 * Criteria and paging come from the map, and results arrive wrapped in QueryResult of
	 * LogRouterlog.
	 */
	@ApiMethod(code = "log.logRouterlog.queryRouterlogPage", name = "路由日志分页查询", paramStr = "map", description = "路由日志分页查询")
	public QueryResult<LogRouterlog> queryRouterlogPage(Map<String, Object> map);

	/**
	 * Both tenantCode and RouterlogCode are needed to name the record.
	 */
	@ApiMethod(code = "log.logRouterlog.getRouterlogByCode", name = "根据code获取路由日志", paramStr = "tenantCode,RouterlogCode", description = "根据code获取路由日志")
	public LogRouterlog getRouterlogByCode(String tenantCode,String RouterlogCode)  throws ApiException;

	/**
	 * Deletes by the same tenantCode and RouterlogCode pair that getRouterlogByCode uses for
	 * lookup.
	 */
	@ApiMethod(code = "log.logRouterlog.deleteRouterlogByCode", name = "根据code删除路由日志", paramStr = "tenantCode,RouterlogCode", description = "根据code删除路由日志")
	public void deleteRouterlogByCode(String tenantCode,String RouterlogCode) throws ApiException;

}
