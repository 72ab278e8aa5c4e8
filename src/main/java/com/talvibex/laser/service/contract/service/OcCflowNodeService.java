package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcCflowNodeDomain;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 流程节点定义表服务接口
 */
@ApiService(id = "ocCflowNodeService", name = "流程节点定义表", description = "流程节点定义表服务")
public interface OcCflowNodeService extends BaseService {
    /**
     * 流程节点定义表新增
     *
     * @param ocCflowNodeDomain 流程节点定义表域对象
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.saveCflowNode", name = "流程节点定义表新增", paramStr = "ocCflowNodeDomain", description = "流程节点定义表新增")
    String saveCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException;

    /**
     * 流程节点定义表批量新增
     * @param ocCflowNodeDomainList 流程节点定义表域对象集合
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.saveCflowNodeBatch", name = "流程节点定义表批量新增", paramStr = "ocCflowNodeDomainList", description = "流程节点定义表批量新增")
    String saveCflowNodeBatch(List<OcCflowNodeDomain> ocCflowNodeDomainList) throws ApiException;

    /**
     * 流程节点定义表状态更新ID
     *
     * @param cflowNodeId 主键ID
     * @param dataState   状态
     * @param oldDataState 老状态
     * @param map 扩展信息
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.updateCflowNodeState", name = "流程节点定义表状态更新ID", paramStr = "cflowNodeId,dataState,oldDataState,map", description = "流程节点定义表状态更新ID")
    void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 流程节点定义表状态更新CODE
     *
     * @param tenantCode 租戶code
     * @param cflowNodeCode 唯一code
     * @param dataState   状态
     * @param oldDataState 老状态
     * @param map 扩展信息
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.updateCflowNodeStateByCode", name = "流程节点定义表状态更新CODE", paramStr = "tenantCode,cflowNodeCode,dataState,oldDataState,map", description = "流程节点定义表状态更新CODE")
    void updateCflowNodeStateByCode(String tenantCode, String cflowNodeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 流程节点定义表修改
     *
     * @param ocCflowNodeDomain 流程节点定义表域对象
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.updateCflowNode", name = "流程节点定义表修改", paramStr = "ocCflowNodeDomain", description = "流程节点定义表修改")
    void updateCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException;

    /**
     * 根据ID获取流程节点定义表
     *
     * @param cflowNodeId 主键ID
     * @return
     */
    @ApiMethod(code = "oc.CflowNode.getCflowNode", name = "根据ID获取流程节点定义表", paramStr = "cflowNodeId", description = "根据ID获取流程节点定义表")
    OcCflowNode getCflowNode(Integer cflowNodeId);

    /**
     * 根据ID删除流程节点定义表
     *
     * @param cflowNodeId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.deleteCflowNode", name = "根据ID删除流程节点定义表", paramStr = "cflowNodeId", description = "根据ID删除流程节点定义表")
    void deleteCflowNode(Integer cflowNodeId) throws ApiException;

    /**
     * 流程节点定义表分页查询
     *
     * @param map 参数
     * @return 返回分页查询结果
     */
    @ApiMethod(code = "oc.CflowNode.queryCflowNodePage", name = "流程节点定义表分页查询", paramStr = "map", description = "流程节点定义表分页查询")
    QueryResult<OcCflowNode> queryCflowNodePage(Map<String, Object> map);

    /**
     * 根据code获取流程节点定义表
     *
     * @param tenantCode tenantCode
     * @param cflowNodeCode 唯一code
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.getCflowNodeByCode", name = "根据code获取流程节点定义表", paramStr = "tenantCode,cflowNodeCode", description = "根据code获取流程节点定义表")
    OcCflowNode getCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException;

    /**
     * 根据code删除流程节点定义表
     *
     * @param tenantCode tenantCode
     * @param cflowNodeCode 唯一code
     * @throws ApiException
     */
    @ApiMethod(code = "oc.CflowNode.deleteCflowNodeByCode", name = "根据code删除流程节点定义表", paramStr = "tenantCode,cflowNodeCode", description = "根据code删除流程节点定义表")
    void deleteCflowNodeByCode(String tenantCode, String cflowNodeCode) throws ApiException;
}
