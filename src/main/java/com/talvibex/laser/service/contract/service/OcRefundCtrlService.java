/*
 * Declares the service for refund engine flow records, registered as ocRefundCtrlService. A record
 * can be created, edited, state-changed, fetched, deleted and paged by numeric id. It can also be
 * fetched or deleted by a code passed inside a map, fetched by refundCode and tenant, and have its
 * node updated. saveRefundCtrl returns a String, while loadRefundCtrlProcess takes no arguments.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlDomain;
import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * Every method code starts with oc.refundCtrl.. The numeric key is spelled refundCtrllId in both
 * the signatures and paramStr, so the two must be renamed together. For the state updates the
 * argument order is dataState then oldDataState, in the signature and paramStr alike.
 */
@ApiService(id = "ocRefundCtrlService", name = "退单引擎流水", description = "退单引擎流水服务")
public interface OcRefundCtrlService extends BaseService {
    /**
     * 保存退单引擎流水信息
     *
     * @param ocRefundCtrlDomain 退单引擎流水对象
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refundCtrl.saveRefundCtrl", name = "退单引擎流水新增", paramStr = "ocRefundCtrlDomain", description = "退单引擎流水新增")
    String saveRefundCtrl(OcRefundCtrlDomain ocRefundCtrlDomain) throws ApiException;

    /**
     * 更新退单引擎流水状态
     *
     * @param refundCtrllId 退单引擎流水的ID
     * @param oldDataState  老的状态
     * @param dataState     新的状态
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refundCtrl.updateRefundCtrlState", name = "退单引擎流水状态更新", paramStr = "refundCtrllId,dataState,oldDataState", description = "退单引擎流水状态更新")
    void updateRefundCtrlState(Integer refundCtrllId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改退单引擎流水
     *
     * @param ocRefundCtrlDomain 退单引擎流水对象
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refundCtrl.updateRefundCtrl", name = "退单引擎流水修改", paramStr = "ocRefundCtrlDomain", description = "退单引擎流水修改")
    void updateRefundCtrl(OcRefundCtrlDomain ocRefundCtrlDomain) throws ApiException;

    /**
     * 根据ID获取退单引擎流水
     *
     * @param refundCtrllId
     */
    @ApiMethod(code = "oc.refundCtrl.getRefundCtrl", name = "根据ID获取退单引擎流水", paramStr = "refundCtrllId", description = "根据ID获取退单引擎流水")
    OcRefundCtrl getRefundCtrl(Integer refundCtrllId);

    /**
     * 通过ID删除退单引擎流水
     *
     * @param refundCtrllId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refundCtrl.deleteRefundCtrl", name = "根据ID删除退单引擎流水", paramStr = "refundCtrllId", description = "根据ID删除退单引擎流水")
    void deleteRefundCtrl(Integer refundCtrllId) throws ApiException;

    /**
     * 查询退单引擎流水(分页)
     *
     * @param map
     */
    @ApiMethod(code = "oc.refundCtrl.queryRefundCtrlPage", name = "退单引擎流水分页查询", paramStr = "map", description = "退单引擎流水分页查询")
    QueryResult<OcRefundCtrl> queryRefundCtrlPage(Map<String, Object> map);



    /**
     * 根据code获取退单引擎流水
     *
     * @param map
     */
    @ApiMethod(code = "oc.refundCtrl.getRefundCtrlByCode", name = "根据code获取退单引擎流水", paramStr = "map", description = "根据code获取退单引擎流水")
    OcRefundCtrl getRefundCtrlByCode(Map<String, Object> map);


    /**
     * 根据code删除退单引擎流水
     *
     * @param map
     */
    @ApiMethod(code = "oc.refundCtrl.delRefundCtrlByCode", name = "根据code删除退单引擎流水", paramStr = "map", description = "根据code删除退单引擎流水")
    void delRefundCtrlByCode(Map<String, Object> map);

    /**
     * Takes its own OcRefundCtrlCflowDomain, not OcRefundCtrlDomain, so node updates go through a
     * separate object from updateRefundCtrl, and unlike that method it declares no ApiException.
     * Lookup and delete by code pass their key inside a map whose keys this interface does not
     * fix. getRefundCtrlByRefundCode, by contrast, takes refundCode and tenantCode as named
     * arguments.
     */
    @ApiMethod(code = "oc.refundCtrl.updateRefundCtrlCflow", name = "更新退单引擎流水节点", paramStr = "ocRefundCtrlCflowDomain", description = "更新退单引擎流水节点")
    void updateRefundCtrlCflow(OcRefundCtrlCflowDomain ocRefundCtrlCflowDomain);

    /**
     * 加载db
     */
    @ApiMethod(code = "oc.refundCtrl.loadRefundCtrlProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadRefundCtrlProcess();

    /**
     * 根据退单号码查询
     * @param refundCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "oc.refundCtrl.getRefundCtrlByRefundCode", name = "根据退单号码获取退单引擎流水", paramStr = "refundCode,tenantCode", description = "根据退单号码获取退单引擎流水")
    public OcRefundCtrl getRefundCtrlByRefundCode(String refundCode, String tenantCode);

    /**
     * 更新用户失败信息
     * @param refundCode
     * @param tenantCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "oc.refundCtrl.updateRefundCtrluStateByRefundCode", name = "更新用户失败信息", paramStr = "refundCode,tenantCode,dataState,oldDataState", description = "更新用户失败信息")
    public void updateRefundCtrluStateByRefundCode(String refundCode, String tenantCode, Integer dataState, Integer oldDataState);
}
