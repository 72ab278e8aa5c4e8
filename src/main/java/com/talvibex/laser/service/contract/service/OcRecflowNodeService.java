package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRecflowNodeDomain;
import com.talvibex.laser.service.contract.model.OcRecflowNode;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Remote service contract for flow node definitions, registered under the id ocRecflowNodeService.
 * Each method is exposed through its ApiMethod code, and paramStr lists the argument names in
 * declaration order, so renaming or reordering a parameter means changing paramStr to match. A
 * record can be reached two ways: by its numeric recflowNodeId, or by the pair tenantCode plus
 * recflowNodeCode. The by-code methods need both values to be non-blank. State changes take an
 * oldDataState next to the new dataState, and the map argument carries extra key/value pairs that
 * are merged into the update parameters.
 */
@ApiService(id = "ocRecflowNodeService", name = "流程节点定义表", description = "流程节点定义表服务")
public interface OcRecflowNodeService extends BaseService {
    /**
     * 保存 流程节点定义表信息
     * @param ocRecflowNodeDomain ocRecflowNodeDomain
     * @return String
     * @exception ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.saveRecflowNode", name = "流程节点定义表新增", paramStr = "ocRecflowNodeDomain", description = "流程节点定义表新增")
    public String saveRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException;
    
    /**
     * 保存 流程节点定义表信息(多个)
     * @param ocRecflowNodeDomainList ocRecflowNodeDomainList
     * @return String
     * @exception ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.saveRecflowNodeBatch", name = "流程节点定义表批量新增", paramStr = "ocRecflowNodeDomainList", description = "流程节点定义表批量新增")
    public String saveRecflowNodeBatch(List<OcRecflowNodeDomain> ocRecflowNodeDomainList) throws ApiException;
    
     /**
     * 更新 流程节点定义表状态，修改者等信息
     * @param recflowNodeId recflowNodeId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @throws ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.updateRecflowNodeState", name = "流程节点定义表状态更新ID", paramStr = "recflowNodeId,dataState,oldDataState,map", description = "流程节点定义表状态更新ID")
    public void updateRecflowNodeState(Integer recflowNodeId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 更新 流程节点定义表状态
     * @param tenantCode tenantCode
     * @param recflowNodeCode recflowNodeCode
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @throws ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.updateRecflowNodeStateByCode", name = "流程节点定义表状态更新CODE", paramStr = "tenantCode,recflowNodeCode,dataState,oldDataState,map", description = "流程节点定义表状态更新CODE")
    public void updateRecflowNodeStateByCode(String tenantCode, String recflowNodeCode,Integer dataState,Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 更新 流程节点定义表信息
     * @param ocRecflowNodeDomain ocRecflowNodeDomain
     * @throws ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.updateRecflowNode", name = "流程节点定义表修改", paramStr = "ocRecflowNodeDomain", description = "流程节点定义表修改")
    public void updateRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException;

    /**
     * 根据Id获取 流程节点定义表信息
     * @param recflowNodeId recflowNodeId
     * @return OcRecflowNode ocRecflowNodeDomain
    */
    @ApiMethod(code = "oc.recflowNode.getRecflowNode", name = "根据ID获取流程节点定义表", paramStr = "recflowNodeId", description = "根据ID获取流程节点定义表")
    public OcRecflowNode getRecflowNode(Integer recflowNodeId);
    
     /**
     * 根据ID删除 流程节点定义表信息
     * @param recflowNodeId recflowNodeId
     * @throws ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.deleteRecflowNode", name = "根据ID删除流程节点定义表", paramStr = "recflowNodeId", description = "根据ID删除流程节点定义表")
    public void deleteRecflowNode(Integer recflowNodeId) throws ApiException;
    
    /**
     * 根据条件查询查询流程节点定义表列表
     * @param map map
     * @return QueryResult<OcRecflowNode> QueryResult<OcRecflowNode></>
    */
    @ApiMethod(code = "oc.recflowNode.queryRecflowNodePage", name = "流程节点定义表分页查询", paramStr = "map", description = "流程节点定义表分页查询")
    public QueryResult<OcRecflowNode> queryRecflowNodePage(Map<String, Object> map);
    
    /**
     * 根据code获取 流程节点定义表信息
     * @param tenantCode tenantCode
     * @param recflowNodeCode recflowNodeCode
     * @return OcRecflowNode ocRecflowNodeDomain
     * @exception ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.getRecflowNodeByCode", name = "根据code获取流程节点定义表", paramStr = "tenantCode,recflowNodeCode", description = "根据code获取流程节点定义表")
    public OcRecflowNode getRecflowNodeByCode(String tenantCode, String recflowNodeCode)throws ApiException;

     /**
     * 根据code删除 流程节点定义表信息
     * @param tenantCode tenantCode
     * @param recflowNodeCode recflowNodeCode
     * @throws ApiException ApiException
    */
    @ApiMethod(code = "oc.recflowNode.deleteRecflowNodeByCode", name = "根据code删除流程节点定义表", paramStr = "tenantCode,recflowNodeCode", description = "根据code删除流程节点定义表")
    public void deleteRecflowNodeByCode(String tenantCode, String recflowNodeCode)throws ApiException;
    
}
