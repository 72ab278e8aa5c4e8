/*
 * Publishes the online transaction monitor operations as an ApiService with the id
 * onlineTransMonitorService, in the same shape as the error transaction service: add, change
 * state, edit, fetch by id, delete by id and paged query. Each ApiMethod code is the name by which
 * a call reaches its method, and paramStr names the arguments in signature order, so renaming a
 * parameter means changing paramStr to match. Writes take PosOnlineTransMonitorDomain and may
 * throw ApiException. Reads return the PosOnlineTransMonitor entity and declare no checked
 * exception.
 */
package com.talvibex.laser.service.pos.statistics.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.statistics.domain.PosOnlineTransMonitorDomain;
import com.talvibex.laser.service.pos.statistics.model.PosOnlineTransMonitor;

import java.util.Map;

@ApiService(id = "onlineTransMonitorService", name = "联机交易监控管理", description = "联机交易监控管理")
public interface OnlineTransMonitorService extends BaseService {

	@ApiMethod(code = "poss.statistics.saveOnlineTransMonitor", name = "联机交易监控新增", paramStr = "posOnlineTransMonitorDomain", description = "")
	public void saveOnlineTransMonitor(PosOnlineTransMonitorDomain posOnlineTransMonitorDomain) throws ApiException;

	/**
	 * Takes the row id, the new state and the state the caller expects the row to hold now, in
	 * that order, matching paramStr.
	 */
	@ApiMethod(code = "poss.statistics.updateOnlineTransMonitorState", name = "联机交易监控状态更新", paramStr = "onlineTransMonitorId,dataState,oldDataState", description = "")
	public void updateOnlineTransMonitorState(Integer onlineTransMonitorId, Integer dataState, Integer oldDataState)
			throws ApiException;

	@ApiMethod(code = "poss.statistics.updateOnlineTransMonitor", name = "联机交易监控修改", paramStr = "posOnlineTransMonitorDomain", description = "")
	public void updateOnlineTransMonitor(PosOnlineTransMonitorDomain posOnlineTransMonitorDomain) throws ApiException;

	@ApiMethod(code = "poss.statistics.getOnlineTransMonitor", name = "根据ID获取联机交易监控", paramStr = "onlineTransMonitorId", description = "")
	public PosOnlineTransMonitor getOnlineTransMonitor(Integer onlineTransMonitorId);

	@ApiMethod(code = "poss.statistics.deleteOnlineTransMonitor", name = "根据ID删除联机交易监控", paramStr = "onlineTransMonitorId", description = "")
	public void deleteOnlineTransMonitor(Integer onlineTransMonitorId) throws ApiException;

	/**
	 * The map is the filter for both the page of rows and the total count that fills the
	 * QueryResult.
	 */
	@ApiMethod(code = "poss.statistics.queryOnlineTransMonitorPage", name = "联机交易监控分页查询", paramStr = "map", description = "联机交易监控分页查询")
	public QueryResult<PosOnlineTransMonitor> queryOnlineTransMonitorPage(Map<String, Object> map);
}
