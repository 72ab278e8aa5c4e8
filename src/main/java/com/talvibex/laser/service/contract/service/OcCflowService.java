/*
 * Exposes operations on two record kinds, OcCflow flows and OcCflowNode nodes, as the single ESB
 * service "ocCflowService". Every @ApiMethod code is "oc.cflow." followed by the method name, node
 * operations included, and each paramStr lists the parameter names in declaration order. Flows and
 * nodes are each reached by Integer id, by map criteria or by code and tenant. A flow can also be
 * found by dicPaypdCode, and nodes by flow and parent code. Cache, per-tenant init and list-save
 * calls complete the set.
 */
package com.talvibex.laser.service.contract.service;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.dao.OcCflowMapper;
import com.talvibex.laser.service.contract.dao.OcCflowNodeMapper;
import com.talvibex.laser.service.contract.domain.OcCflowDomain;
import com.talvibex.laser.service.contract.domain.OcCflowNodeDomain;
import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcCflow;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;

@ApiService(id = "ocCflowService", name = "OcCflowService", description = "OcCflowService")
public interface OcCflowService extends BaseService {

	/**
	 * Criteria come as an untyped map, so a wrong key is not caught at compile time.
	 */
	@ApiMethod(code = "oc.cflow.getCflowModelByCode", name = "getCflowModelByCode", paramStr = "map", description = "")
	OcCflow getCflowModelByCode(Map<String, Object> map);

	/**
	 * Deletes by map criteria and, unlike deleteCflow, declares no checked exception.
	 */
	@ApiMethod(code = "oc.cflow.delCflowModelByCode", name = "delCflowModelByCode", paramStr = "map", description = "")
	void delCflowModelByCode(Map<String, Object> map);

	/**
	 * Has the same map-based form as getCflowModelByCode, but for a single node.
	 */
	@ApiMethod(code = "oc.cflow.getCflowNodeModelByCode", name = "getCflowNodeModelByCode", paramStr = "map", description = "")
	OcCflowNode getCflowNodeModelByCode(Map<String, Object> map);

	/**
	 * Deletes a node by map criteria and, unlike deleteCflowNode, declares no checked exception.
	 */
	@ApiMethod(code = "oc.cflow.delCflowNodeModelByCode", name = "delCflowNodeModelByCode", paramStr = "map", description = "")
	void delCflowNodeModelByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.cflow.saveCflow", name = "saveCflow", paramStr = "ocCflowDomain", description = "")
	void saveCflow(OcCflowDomain ocCflowDomain) throws ApiException;

	/**
	 * Takes the new and the old data state as separate Integers, in the order that paramStr lists
	 * them.
	 */
	@ApiMethod(code = "oc.cflow.updateCflowState", name = "updateCflowState", paramStr = "cflowId,dataState,oldDataState", description = "")
	void updateCflowState(Integer cflowId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "oc.cflow.updateCflow", name = "updateCflow", paramStr = "ocCflowDomain", description = "")
	void updateCflow(OcCflowDomain ocCflowDomain) throws ApiException;

	@ApiMethod(code = "oc.cflow.getCflow", name = "getCflow", paramStr = "cflowId", description = "")
	OcCflow getCflow(Integer cflowId);

	/**
	 * Looks a flow up by dicPaypdCode and tenant code rather than by its own code, and returns
	 * OcCflowReDomain, not the model.
	 */
	@ApiMethod(code = "oc.cflow.getCflowByPaypdCode", name = "getCflowByPaypdCode", paramStr = "dicPaypdCode,tenantCode", description = "")
	OcCflowReDomain getCflowByPaypdCode(String dicPaypdCode, String tenantCode);

	/**
	 * Returns a list of node result domains filtered by flow code, the cflowNodeParentcode value
	 * and tenant code.
	 */
	@ApiMethod(code = "oc.cflow.queryCflowNodeNext", name = "queryCflowNodeNext", paramStr = "cflowCode,cflowNodeParentcode,tenantCode", description = "")
	List<OcCflowNodeReDomain> queryCflowNodeNext(String cflowCode, String cflowNodeParentcode, String tenantCode);

	/**
	 * Takes the tenant code first and the node list second, returns nothing, and, unlike
	 * saveCflowNode, declares no checked exception.
	 */
	@ApiMethod(code = "oc.cflow.createNodeChildren", name = "createNodeChildren", paramStr = "tenantCode,nodeReList", description = "")
	void createNodeChildren(String tenantCode, List<OcCflowNodeReDomain> nodeReList);

	@ApiMethod(code = "oc.cflow.deleteCflow", name = "deleteCflow", paramStr = "cflowId", description = "")
	void deleteCflow(Integer cflowId) throws ApiException;

	/**
	 * Pages flows only; nodes are paged separately through queryCflowNodePage.
	 */
	@ApiMethod(code = "oc.cflow.queryCflowPage", name = "queryCflowPage", paramStr = "map", description = "")
	QueryResult<OcCflow> queryCflowPage(Map<String, Object> map);

	@ApiMethod(code = "oc.cflow.saveCflowNode", name = "saveCflowNode", paramStr = "ocCflowNodeDomain", description = "")
	void saveCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException;

	/**
	 * Has the same state-triple form as updateCflowState, applied to a node id.
	 */
	@ApiMethod(code = "oc.cflow.updateCflowNodeState", name = "updateCflowNodeState", paramStr = "cflowNodeId,dataState,oldDataState", description = "")
	void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "oc.cflow.updateCflowNode", name = "updateCflowNode", paramStr = "ocCflowNodeDomain", description = "")
	void updateCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException;

	@ApiMethod(code = "oc.cflow.getCflowNode", name = "getCflowNode", paramStr = "cflowNodeId", description = "")
	OcCflowNode getCflowNode(Integer cflowNodeId);

	/**
	 * Returns the OcCflowNode model, whereas getCflowByPaypdCode returns a result domain.
	 */
	@ApiMethod(code = "oc.cflow.getCflowNodeByCode", name = "getCflowNodeByCode", paramStr = "cflowNodeCode,tenantCode", description = "")
	OcCflowNode getCflowNodeByCode(String cflowNodeCode, String tenantCode);

	@ApiMethod(code = "oc.cflow.deleteCflowNode", name = "deleteCflowNode", paramStr = "cflowNodeId", description = "")
	void deleteCflowNode(Integer cflowNodeId) throws ApiException;

	@ApiMethod(code = "oc.cflow.queryCflowNodePage", name = "queryCflowNodePage", paramStr = "map", description = "")
	QueryResult<OcCflowNode> queryCflowNodePage(Map<String, Object> map);

	/**
	 * Takes no arguments, so its paramStr is "", and it returns nothing.
	 */
	@ApiMethod(code = "oc.cflow.queryCflowCache", name = "queryCflowCache", paramStr = "", description = "")
	void queryCflowCache();

	/**
	 * Takes only a tenant code.
	 */
	@ApiMethod(code = "oc.cflow.saveCflowInit", name = "saveCflowInit", paramStr = "tenantCode", description = "")
	void saveCflowInit(String tenantCode);

	/**
	 * Takes model objects rather than domains and, unlike saveCflow and saveCflowNode, declares no
	 * ApiException.
	 */
	@ApiMethod(code = "oc.cflow.saveCflowByList", name = "saveCflowByList", paramStr = "list", description = "")
	void saveCflowByList(List<OcCflow> list);
}
