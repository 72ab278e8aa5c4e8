/*
 * Declares the remote service contract for contract-owner (订单业绩归属) records. It covers creating one
 * or many records, changing state, full update, fetch, delete and a paged query. Records are
 * addressed in two ways: by the Integer ownerId key, or by the pair tenantCode plus ownerCode.
 * Each method is exposed under the code given in its @ApiMethod, and paramStr repeats the
 * parameter names in declared order. State changes take the new dataState, the oldDataState and an
 * extra map of parameters.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractOwnerDomain;
import com.talvibex.laser.service.contract.model.OcContractOwner;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "ocContractOwnerService", name = "订单业绩归属", description = "订单业绩归属服务")
public interface OcContractOwnerService extends BaseService {

    /**
     * 订单业绩归属新增
     * @param ocContractOwnerDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.saveContractOwner", name = "订单业绩归属新增", paramStr = "ocContractOwnerDomain", description = "订单业绩归属新增")
    public String saveContractOwner(OcContractOwnerDomain ocContractOwnerDomain) throws ApiException;

    /**
     * 订单业绩归属批量新增
     * @param ocContractOwnerDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.saveContractOwnerBatch", name = "订单业绩归属批量新增", paramStr = "ocContractOwnerDomainList", description = "订单业绩归属批量新增")
    public String saveContractOwnerBatch(List<OcContractOwnerDomain> ocContractOwnerDomainList) throws ApiException;

    /**
     * 订单业绩归属状态更新ID
     * @param ownerId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.updateContractOwnerState", name = "订单业绩归属状态更新ID", paramStr = "ownerId,dataState,oldDataState,map", description = "订单业绩归属状态更新ID")
    public void updateContractOwnerState(Integer ownerId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单业绩归属状态更新CODE
     * @param tenantCode
     * @param ownerCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.updateContractOwnerStateByCode", name = "订单业绩归属状态更新CODE", paramStr = "tenantCode,ownerCode,dataState,oldDataState,map", description = "订单业绩归属状态更新CODE")
    public void updateContractOwnerStateByCode(String tenantCode, String ownerCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订单业绩归属修改
     * @param ocContractOwnerDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.updateContractOwner", name = "订单业绩归属修改", paramStr = "ocContractOwnerDomain", description = "订单业绩归属修改")
    public void updateContractOwner(OcContractOwnerDomain ocContractOwnerDomain) throws ApiException;

    /**
     * 根据ID获取订单业绩归属
     * @param ownerId
     * @return
     */
    @ApiMethod(code = "oc.contractOwner.getContractOwner", name = "根据ID获取订单业绩归属", paramStr = "ownerId", description = "根据ID获取订单业绩归属")
    public OcContractOwner getContractOwner(Integer ownerId);

    /**
     * 根据ID删除订单业绩归属
     * @param ownerId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.deleteContractOwner", name = "根据ID删除订单业绩归属", paramStr = "ownerId", description = "根据ID删除订单业绩归属")
    public void deleteContractOwner(Integer ownerId) throws ApiException;

    /**
     * 订单业绩归属分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.contractOwner.queryContractOwnerPage", name = "订单业绩归属分页查询", paramStr = "map", description = "订单业绩归属分页查询")
    public QueryResult<OcContractOwner> queryContractOwnerPage(Map<String, Object> map);

    /**
     * 根据code获取订单业绩归属
     * @param tenantCode
     * @param ownerCode
     * @return
     */
    @ApiMethod(code = "oc.contractOwner.getContractOwnerByCode", name = "根据code获取订单业绩归属", paramStr = "tenantCode,ownerCode", description = "根据code获取订单业绩归属")
    public OcContractOwner getContractOwnerByCode(String tenantCode, String ownerCode) throws ApiException;

    /**
     * 根据code删除订单业绩归属
     * @param tenantCode
     * @param ownerCode
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.deleteContractOwnerByCode", name = "根据code删除订单业绩归属", paramStr = "tenantCode,ownerCode", description = "根据code删除订单业绩归属")
    public void deleteContractOwnerByCode(String tenantCode, String ownerCode) throws ApiException;

    /**
     * 根据map删除订单业绩归属
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "oc.contractOwner.delByMap", name = "根据map删除订单业绩归属", paramStr = "map", description = "根据map删除订单业绩归属")
    public void delByMap(Map<String, Object> map) throws ApiException;
}
