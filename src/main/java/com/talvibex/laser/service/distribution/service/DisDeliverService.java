/*
 * Declares the remote contract for external order delivery records (外订单配送信息), with each method
 * bound by @ApiMethod to a code under "dis.deliver" and its paramStr naming the arguments in
 * order. A record is addressed either by the numeric deliverId or by tenantCode plus deliverCode,
 * and both forms cover state update, get and delete. Single and batch saves take DisDeliverDomain
 * objects and return a String. Reads and paged queries return the DisDeliver model, and paged
 * queries wrap it in QueryResult. getDeliver and queryDeliverPage are the only methods that do not
 * declare ApiException.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDeliverDomain;
import com.talvibex.laser.service.distribution.model.DisDeliver;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 外订单配送信息服务接口
 */
@ApiService(id = "disDeliverService", name = "外订单配送信息", description = "外订单配送信息服务")
public interface DisDeliverService extends BaseService {

    /**
     * 外订单配送信息新增
     *
     * @param disDeliverDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.deliver.saveDeliver", name = "外订单配送信息新增", paramStr = "disDeliverDomain", description = "外订单配送信息新增")
    String saveDeliver(DisDeliverDomain disDeliverDomain) throws ApiException;

    /**
     * 外订单配送信息批量新增
     *
     * @param disDeliverDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.deliver.saveDeliverBatch", name = "外订单配送信息批量新增", paramStr = "disDeliverDomainList", description = "外订单配送信息批量新增")
    String saveDeliverBatch(List<DisDeliverDomain> disDeliverDomainList) throws ApiException;

    /**
     * 外订单配送信息状态更新ID
     *
     * @param deliverId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "dis.deliver.updateDeliverState", name = "外订单配送信息状态更新ID", paramStr = "deliverId,dataState,oldDataState,map", description = "外订单配送信息状态更新ID")
    void updateDeliverState(Integer deliverId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * By-code form of updateDeliverState: tenantCode and deliverCode pick the delivery record in
     * place of deliverId. The new dataState, the old state and the extra map are passed as in the
     * ID version. The five paramStr names follow the Java parameter order, so changes to the
     * signature must be mirrored there.
     */
    @ApiMethod(code = "dis.deliver.updateDeliverStateByCode", name = "外订单配送信息状态更新CODE", paramStr = "tenantCode,deliverCode,dataState,oldDataState,map", description = "外订单配送信息状态更新CODE")
    void updateDeliverStateByCode(String tenantCode, String deliverCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 外订单配送信息修改
     *
     * @param disDeliverDomain
     * @throws ApiException
     */
    @ApiMethod(code = "dis.deliver.updateDeliver", name = "外订单配送信息修改", paramStr = "disDeliverDomain", description = "外订单配送信息修改")
    void updateDeliver(DisDeliverDomain disDeliverDomain) throws ApiException;

    /**
     * 根据ID获取外订单配送信息
     *
     * @param deliverId
     * @return
     */
    @ApiMethod(code = "dis.deliver.getDeliver", name = "根据ID获取外订单配送信息", paramStr = "deliverId", description = "根据ID获取外订单配送信息")
    DisDeliver getDeliver(Integer deliverId);

    /**
     * 根据ID删除外订单配送信息
     *
     * @param deliverId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.deliver.deleteDeliver", name = "根据ID删除外订单配送信息", paramStr = "deliverId", description = "根据ID删除外订单配送信息")
    void deleteDeliver(Integer deliverId) throws ApiException;

    /**
     * 外订单配送信息分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "dis.deliver.queryDeliverPage", name = "外订单配送信息分页查询", paramStr = "map", description = "外订单配送信息分页查询")
    QueryResult<DisDeliver> queryDeliverPage(Map<String, Object> map);

    /**
     * 根据code获取外订单配送信息
     *
     * @param tenantCode
     * @param deliverCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.deliver.getDeliverByCode", name = "根据code获取外订单配送信息", paramStr = "tenantCode,deliverCode", description = "根据code获取外订单配送信息")
    DisDeliver getDeliverByCode(String tenantCode, String deliverCode) throws ApiException;

    /**
     * 根据code删除外订单配送信息
     *
     * @param tenantCode
     * @param deliverCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.deliver.deleteDeliverByCode", name = "根据code删除外订单配送信息", paramStr = "tenantCode,deliverCode", description = "根据code删除外订单配送信息")
    void deleteDeliverByCode(String tenantCode, String deliverCode) throws ApiException;

}
