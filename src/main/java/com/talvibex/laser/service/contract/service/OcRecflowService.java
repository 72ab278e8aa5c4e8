/*
 * Declares the configuration service for flows and their nodes, registered as ocRecflowService,
 * with create, state update, edit, lookup, delete and paged query for each. A flow is fetched
 * either by numeric id, returning the OcRecflow model, or by dicPaypdCode and tenant, returning an
 * OcRecflowReDomain. Nodes carry a parent code, and queryRecflowNodeNext lists the nodes under a
 * given parent within one flow code and tenant. Further calls fill a cache, seed flows for one
 * tenant and save a list of flows in one call. The single-record write methods declare
 * ApiException; the reads, paged queries, cache, init and list-save methods do not.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRecflowDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowReDomain;
import com.talvibex.laser.service.contract.model.OcRecflow;
import com.talvibex.laser.service.contract.model.OcRecflowNode;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "ocRecflowService", name = "退单引擎", description = "退单引擎")
public interface OcRecflowService extends BaseService {

    /**
     * 保存流程设置对象 接口说明
     *
     * @param ocRecflowDomain 流程设置对象信息
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.saveRecflow", name = "流程设置新增", paramStr = "ocRecflowDomain", description = "")
    void saveRecflow(OcRecflowDomain ocRecflowDomain) throws ApiException;

    /**
     * * 更新流程设置状态接口
     *
     * @param recflowId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.updateRecflowState", name = "流程设置状态更新", paramStr = "recflowId,dataState,oldDataState", description = "")
    void updateRecflowState(Integer recflowId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 修改流程设置 接口说明
     *
     * @param ocRecflowDomain 流程设置对象信息
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.updateRecflow", name = "流程设置修改", paramStr = "ocRecflowDomain", description = "")
    void updateRecflow(OcRecflowDomain ocRecflowDomain) throws ApiException;

    /**
     * 根据ID获取流程设置
     *
     * @param recflowId
     */
    @ApiMethod(code = "oc.recflow.getRecflow", name = "根据ID获取流程设置", paramStr = "recflowId", description = "")
    OcRecflow getRecflow(Integer recflowId);


    /**
     * 根据退单产品代码获取流程配置
     * @param dicPaypdCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "oc.recflow.getRecflowByPaypdCode", name = "根据退单产品代码获取流程配置", paramStr = "dicPaypdCode,tenantCode", description = "")
    public OcRecflowReDomain getRecflowByPaypdCode(String dicPaypdCode,String tenantCode);


    /**
     * 根据父代码获取流程配置明细
     * @param recflowCode
     * @param recflowNodeParentcode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "oc.recflow.queryRecflowNodeNext", name = "根据父代码获取流程配置明细", paramStr = "recflowCode,recflowNodeParentcode,tenantCode", description = "")
    public List<OcRecflowNodeReDomain> queryRecflowNodeNext(String recflowCode,String recflowNodeParentcode,String tenantCode);

    /**
     * 通过ID删除流程设置
     *
     * @param recflowId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.deleteRecflow", name = "根据ID删除流程设置", paramStr = "recflowId", description = "")
    void deleteRecflow(Integer recflowId) throws ApiException;

    /**
     * 查询流程设置
     *
     * @param map
     */
    @ApiMethod(code = "oc.recflow.queryRecflowPage", name = "流程设置分页查询", paramStr = "map", description = "流程设置分页查询")
    QueryResult<OcRecflow> queryRecflowPage(Map<String, Object> map);

    /**
     * 保存节点设置对象 接口说明
     *
     * @param ocRecflowNodeDomain 节点设置对象信息
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.saveRecflowNode", name = "节点设置新增", paramStr = "ocRecflowNodeDomain", description = "")
    void saveRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException;

    /**
     * * 更新节点设置状态接口
     *
     * @param recflowNodeId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.updateRecflowNodeState", name = "节点设置状态更新", paramStr = "recflowNodeId,dataState,oldDataState", description = "")
    void updateRecflowNodeState(Integer recflowNodeId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 修改节点设置 接口说明
     *
     * @param ocRecflowNodeDomain 节点设置对象信息
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.updateRecflowNode", name = "节点设置修改", paramStr = "ocRecflowNodeDomain", description = "")
    void updateRecflowNode(OcRecflowNodeDomain ocRecflowNodeDomain) throws ApiException;

    /**
     * 根据ID获取节点设置
     *
     * @param recflowNodeId
     */
    @ApiMethod(code = "oc.recflow.getRecflowNode", name = "根据ID获取节点设置", paramStr = "recflowNodeId", description = "")
    OcRecflowNode getRecflowNode(Integer recflowNodeId);

    /**
     * 根据代码获取节点设置
     *
     * @param recflowNodeCode
     * @param tenantCode
     */
    @ApiMethod(code = "oc.recflow.getRecflowNodeByCode", name = "根据ID获取节点设置", paramStr = "recflowNodeCode,tenantCode", description = "")
    OcRecflowNode getRecflowNodeByCode(String recflowNodeCode,String tenantCode);

    /**
     * 通过ID删除节点设置
     *
     * @param recflowNodeId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.recflow.deleteRecflowNode", name = "根据ID删除节点设置", paramStr = "recflowNodeId", description = "")
    void deleteRecflowNode(Integer recflowNodeId) throws ApiException;

    /**
     * 查询节点设置
     *
     * @param map
     */
    @ApiMethod(code = "oc.recflow.queryRecflowNodePage", name = "节点设置分页查询", paramStr = "map", description = "节点设置分页查询")
    QueryResult<OcRecflowNode> queryRecflowNodePage(Map<String, Object> map);


    /**
     * 加载缓存
     */
    @ApiMethod(code = "oc.recflow.queryRecflowCache", name = "加载CACHE", paramStr = "", description = "规则加载缓存")
    public void queryRecflowCache();


    /**
     * 初始化流程设置
     * @param tenantCode
     */
    @ApiMethod(code = "oc.recflow.saveRecflowInit", name = "初始化流程设置", paramStr = "tenantCode", description = "节点设置分页查询")
    public void saveRecflowInit(String tenantCode);

    /**
     * Takes a list of OcRecflow models rather than domain objects. Unlike saveRecflow it declares
     * no ApiException, so any failure it throws to the caller is unchecked. The signature places
     * no limit on an empty list or on duplicate flows, so the implementation decides how to handle
     * them. Its paramStr is the single name list, matching the one argument.
     */
    @ApiMethod(code = "oc.recflow.saveRecflowByList", name = "保存流程设置", paramStr = "list", description = "规则加载缓存")
    public void saveRecflowByList(List<OcRecflow> list);
}
