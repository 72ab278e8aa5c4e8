/*
 * Declares the service-orchestration operations exposed through the ApiService and ApiMethod
 * annotations, in the same shape as the data-dictionary service: save, state update, update, get,
 * delete, paged query and a cache call. Reads return the SfFlow bean; the write calls declare
 * ApiException while getFlow, queryFlowPage and queryFlowCache do not.
 */
package com.talvibex.laser.service.serviceflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.serviceflow.domain.SfFlowDomain;
import com.talvibex.laser.service.serviceflow.model.SfFlow;

import java.util.Map;

@ApiService(id = "flowService", name = "服务编排管理", description = "服务编排管理")
public interface FlowService extends BaseService {

	@ApiMethod(code = "sf.serviceflow.saveFlow", name = "服务编排新增", paramStr = "sfFlowDomain", description = "")
	public void saveFlow(SfFlowDomain sfFlowDomain) throws ApiException;

	/**
	 * Takes the new dataState and an oldDataState, matching the unchecked Integer dataState field
	 * on SfFlow.
	 */
	@ApiMethod(code = "sf.serviceflow.updateFlowState", name = "服务编排状态更新", paramStr = "flowId,dataState,oldDataState", description = "")
	public void updateFlowState(Integer flowId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "sf.serviceflow.updateFlow", name = "服务编排修改", paramStr = "sfFlowDomain", description = "")
	public void updateFlow(SfFlowDomain sfFlowDomain) throws ApiException;

	@ApiMethod(code = "sf.serviceflow.getFlow", name = "根据ID获取服务编排", paramStr = "flowId", description = "")
	public SfFlow getFlow(Integer flowId);

	@ApiMethod(code = "sf.serviceflow.deleteFlow", name = "根据ID删除服务编排", paramStr = "flowId", description = "")
	public void deleteFlow(Integer flowId) throws ApiException;

	@ApiMethod(code = "sf.serviceflow.queryFlowPage", name = "服务编排分页查询", paramStr = "map", description = "服务编排分页查询")
	public QueryResult<SfFlow> queryFlowPage(Map<String, Object> map);

	/**
	 * Takes no parameters and returns nothing, so its paramStr is empty; any effect happens on the
	 * implementing side.
	 */
	@ApiMethod(code = "sf.serviceflow.queryFlowCache", name = "服务编排缓存", paramStr = "", description = "服务编排缓存")
	public void queryFlowCache();

}
