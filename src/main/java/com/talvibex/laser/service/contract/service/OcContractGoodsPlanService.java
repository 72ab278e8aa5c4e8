/*
 * Declares the order goods plan (scheduling) service as an annotated API interface, with single
 * and batch saving, state updates by ID or by code, modification, lookup and deletion by ID or by
 * code, and a paged query. Each method carries an @ApiMethod code that names the operation, and
 * its paramStr lists the argument names in the same order as the Java parameters. Lookups and
 * deletions by code take the tenant code first, so a plan code is addressed within a tenant. The
 * interface holds no state; all behaviour lives in its implementation.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsPlanDomain;
import com.talvibex.laser.service.contract.model.OcContractGoodsPlan;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * @ClassName: OcContractGoodsPlanService
 * @Description: 订单商品计划（排产）
 */
@ApiService(id="ocContractGoodsPlanService", name="订单商品计划（排产）", description="订单商品计划（排产）服务")
public interface OcContractGoodsPlanService extends BaseService {

    /**
    * 订单商品计划（排产）新增
    * @param ocContractGoodsPlanDomain
    * @throws ApiException
    */
    @ApiMethod(code = "oc.contractGoodsPlan.saveContractGoodsPlan", name = "订单商品计划（排产）新增", paramStr = "ocContractGoodsPlanDomain", description = "订单商品计划（排产）新增")
    String saveContractGoodsPlan(OcContractGoodsPlanDomain ocContractGoodsPlanDomain) throws ApiException;

    /**
     * Batch form of saveContractGoodsPlan, taking a list of plan domains under the single
     * parameter name ocContractGoodsPlanDomainList and returning one String for the whole call
     * rather than one per element.
     */
    @ApiMethod(code = "oc.contractGoodsPlan.saveContractGoodsPlanBatch", name = "订单商品计划（排产）批量新增", paramStr = "ocContractGoodsPlanDomainList", description = "订单商品计划（排产）批量新增")
    String saveContractGoodsPlanBatch(List<OcContractGoodsPlanDomain> ocContractGoodsPlanDomainList) throws ApiException;

    /**
    * 订单商品计划（排产）状态更新ID
    * @param contractGoodsId
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException
    */
    @ApiMethod(code = "oc.contractGoodsPlan.updateContractGoodsPlanState", name = "订单商品计划（排产）状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "订单商品计划（排产）状态更新ID")
    void updateContractGoodsPlanState(Integer contractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 订单商品计划（排产）状态更新CODE
    * @param contractGoodsCode
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException
    */
    @ApiMethod(code = "oc.contractGoodsPlan.updateContractGoodsPlanStateByCode", name = "订单商品计划（排产）状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "订单商品计划（排产）状态更新CODE")
    void updateContractGoodsPlanStateByCode(String tenantCode,String contractGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
    * 订单商品计划（排产）修改
    * @param ocContractGoodsPlanDomain
    * @throws ApiException
    */
    @ApiMethod(code = "oc.contractGoodsPlan.updateContractGoodsPlan", name = "订单商品计划（排产）修改", paramStr = "ocContractGoodsPlanDomain", description = "订单商品计划（排产）修改")
    void updateContractGoodsPlan(OcContractGoodsPlanDomain ocContractGoodsPlanDomain) throws ApiException;

    /**
    * 根据ID获取订单商品计划（排产）
    * @param contractGoodsId
    */
    @ApiMethod(code = "oc.contractGoodsPlan.getContractGoodsPlan", name = "根据ID获取订单商品计划（排产）", paramStr = "contractGoodsId", description = "根据ID获取订单商品计划（排产）")
    OcContractGoodsPlan getContractGoodsPlan(Integer contractGoodsId);

    /**
    * 根据ID删除订单商品计划（排产）
    * @param contractGoodsId
    */
    @ApiMethod(code = "oc.contractGoodsPlan.deleteContractGoodsPlan", name = "根据ID删除订单商品计划（排产）", paramStr = "contractGoodsId", description = "根据ID删除订单商品计划（排产）")
    void deleteContractGoodsPlan(Integer contractGoodsId)throws ApiException;

     /**
    * 订单商品计划（排产）分页查询
    * @param map
    */
    @ApiMethod(code = "oc.contractGoodsPlan.queryContractGoodsPlanPage", name = "订单商品计划（排产）分页查询", paramStr = "map", description = "订单商品计划（排产）分页查询")
    QueryResult<OcContractGoodsPlan> queryContractGoodsPlanPage(Map<String, Object> map);

    /**
     * Reads a single plan by its code within a tenant, the code-based counterpart of
     * getContractGoodsPlan, and unlike that method it declares ApiException.
     */
    @ApiMethod(code = "oc.contractGoodsPlan.getContractGoodsPlanByCode", name = "根据code获取订单商品计划（排产）", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取订单商品计划（排产）")
    OcContractGoodsPlan getContractGoodsPlanByCode(String tenantCode,String contractGoodsCode)throws ApiException;

    /**
     * Deletes a plan addressed by tenant code and plan code, the code-based counterpart of
     * deleteContractGoodsPlan, which takes the numeric ID instead.
     */
    @ApiMethod(code = "oc.contractGoodsPlan.deleteContractGoodsPlanByCode", name = "根据code删除订单商品计划（排产）", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除订单商品计划（排产）")
    void deleteContractGoodsPlanByCode(String tenantCode,String contractGoodsCode)throws ApiException;

}
