/*
 * Declares the remote API for send-goods flows and their nodes, registered as sgCflowService with
 * every method code under sg.cflow. Flows and nodes each get the same set of operations: save one
 * at a time or in a batch, and update. Both can also be state-changed, read and deleted by integer
 * id or by tenant code plus flow or node code, and paged by a condition map. One argument-free
 * cache query covers the whole service. Every method declares ApiException.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgCflowDomain;
import com.talvibex.laser.service.sendgoods.domain.SgCflowNodeDomain;
import com.talvibex.laser.service.sendgoods.model.SgCflow;
import com.talvibex.laser.service.sendgoods.model.SgCflowNode;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 发货单流程: the interface of SgCflowServiceImpl, which is in 490_sendgoods (no part holds the interface).
 */
@ApiService(id = "sgCflowService", name = "发货单流程", description = "发货单流程服务")
public interface SgCflowService extends BaseService {

	/**
	 * Flow saves take SgCflowDomain and answer a String; the batch form's list is named
	 * sgCflowDomainList in paramStr.
	 */
	@ApiMethod(code = "sg.cflow.saveCflow", name = "saveCflow", paramStr = "sgCflowDomain", description = "saveCflow")
	String saveCflow(SgCflowDomain sgCflowDomain) throws ApiException;

	@ApiMethod(code = "sg.cflow.saveCflowBatch", name = "saveCflowBatch", paramStr = "sgCflowDomainList", description = "saveCflowBatch")
	String saveCflowBatch(List<SgCflowDomain> sgCflowDomainList) throws ApiException;

	/**
	 * A state change takes the new state, an old state and an extra map after the id, in that
	 * order, with API names cflowId, dataState, oldDataState and map.
	 */
	@ApiMethod(code = "sg.cflow.updateCflowState", name = "updateCflowState", paramStr = "cflowId,dataState,oldDataState,map", description = "updateCflowState")
	void updateCflowState(Integer cflowId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The by-code variant leads with tenantCode and then cflowCode, the same order the read and
	 * delete by code use.
	 */
	@ApiMethod(code = "sg.cflow.updateCflowStateByCode", name = "updateCflowStateByCode", paramStr = "tenantCode,cflowCode,dataState,oldDataState,map", description = "updateCflowStateByCode")
	void updateCflowStateByCode(String tenantCode, String cflowCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "sg.cflow.updateCflow", name = "updateCflow", paramStr = "sgCflowDomain", description = "updateCflow")
	void updateCflow(SgCflowDomain sgCflowDomain) throws ApiException;

	/**
	 * Flow reads answer the SgCflow model rather than the domain class used on save and update.
	 */
	@ApiMethod(code = "sg.cflow.getCflow", name = "getCflow", paramStr = "cflowId", description = "getCflow")
	SgCflow getCflow(Integer cflowId) throws ApiException;

	@ApiMethod(code = "sg.cflow.deleteCflow", name = "deleteCflow", paramStr = "cflowId", description = "deleteCflow")
	void deleteCflow(Integer cflowId) throws ApiException;

	/**
	 * Paging takes the whole condition map as one argument and answers a QueryResult of SgCflow.
	 */
	@ApiMethod(code = "sg.cflow.queryCflowPage", name = "queryCflowPage", paramStr = "map", description = "queryCflowPage")
	QueryResult<SgCflow> queryCflowPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "sg.cflow.getCflowByCode", name = "getCflowByCode", paramStr = "tenantCode,cflowCode", description = "getCflowByCode")
	SgCflow getCflowByCode(String tenantCode, String cflowCode) throws ApiException;

	@ApiMethod(code = "sg.cflow.deleteCflowByCode", name = "deleteCflowByCode", paramStr = "tenantCode,cflowCode", description = "deleteCflowByCode")
	void deleteCflowByCode(String tenantCode, String cflowCode) throws ApiException;

	/**
	 * Node methods mirror the flow ones with node types and cflowNode names in paramStr, under
	 * codes such as sg.cflow.saveCflowNode; nodes are served here rather than by a service of
	 * their own.
	 */
	@ApiMethod(code = "sg.cflow.saveCflowNode", name = "saveCflowNode", paramStr = "sgCflowNodeDomain", description = "saveCflowNode")
	String saveCflowNode(SgCflowNodeDomain sgCflowNodeDomain) throws ApiException;

	@ApiMethod(code = "sg.cflow.saveCflowNodeBatch", name = "saveCflowNodeBatch", paramStr = "sgCflowNodeDomainList", description = "saveCflowNodeBatch")
	String saveCflowNodeBatch(List<SgCflowNodeDomain> sgCflowNodeDomainList) throws ApiException;

	/**
	 * Node state change by id follows the flow form: cflowNodeId, dataState, oldDataState, map.
	 */
	@ApiMethod(code = "sg.cflow.updateCflowNodeState", name = "updateCflowNodeState", paramStr = "cflowNodeId,dataState,oldDataState,map", description = "updateCflowNodeState")
	void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The node by-code form takes tenantCode first, as the flow form does.
	 */
	@ApiMethod(code = "sg.cflow.updateCflowNodeStateByCode", name = "updateCflowNodeStateByCode", paramStr = "tenantCode,cflowNodeCode,dataState,oldDataState,map", description = "updateCflowNodeStateByCode")
	void updateCflowNodeStateByCode(String tenantCode, String cflowNodeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "sg.cflow.updateCflowNode", name = "updateCflowNode", paramStr = "sgCflowNodeDomain", description = "updateCflowNode")
	void updateCflowNode(SgCflowNodeDomain sgCflowNodeDomain) throws ApiException;

	/**
	 * Node reads answer the SgCflowNode model.
	 */
	@ApiMethod(code = "sg.cflow.getCflowNode", name = "getCflowNode", paramStr = "cflowNodeId", description = "getCflowNode")
	SgCflowNode getCflowNode(Integer cflowNodeId) throws ApiException;

	@ApiMethod(code = "sg.cflow.deleteCflowNode", name = "deleteCflowNode", paramStr = "cflowNodeId", description = "deleteCflowNode")
	void deleteCflowNode(Integer cflowNodeId) throws ApiException;

	/**
	 * Node paging answers a QueryResult of SgCflowNode for one condition map.
	 */
	@ApiMethod(code = "sg.cflow.queryCflowNodePage", name = "queryCflowNodePage", paramStr = "map", description = "queryCflowNodePage")
	QueryResult<SgCflowNode> queryCflowNodePage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "sg.cflow.getCflowNodeByCode", name = "getCflowNodeByCode", paramStr = "tenantCode,cflowNodeCode", description = "getCflowNodeByCode")
	SgCflowNode getCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException;

	@ApiMethod(code = "sg.cflow.deleteCflowNodeByCode", name = "deleteCflowNodeByCode", paramStr = "tenantCode,cflowNodeCode", description = "deleteCflowNodeByCode")
	void deleteCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException;

	/**
	 * The service's only cache query, with an empty paramStr and no answer.
	 */
	@ApiMethod(code = "sg.cflow.queryCflowCache", name = "queryCflowCache", paramStr = "", description = "queryCflowCache")
	void queryCflowCache() throws ApiException;

}
