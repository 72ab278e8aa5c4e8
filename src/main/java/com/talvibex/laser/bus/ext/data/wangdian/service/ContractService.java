package com.talvibex.laser.bus.ext.data.wangdian.service;

import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 旺店铺售单
 *
 */
@ApiService(id = "contractService", name = "旺店铺售单", description = "旺店铺售单服务")
public interface ContractService {

    /**
     * 以下单未付款
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.sendSaveContract10", name = "以下单未付款", paramStr = "ocContractDomain", description = "以下单未付款")
    public String sendSaveContract10(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 已付款待发货
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.sendSaveContract30", name = "已付款待发货", paramStr = "ocContractDomain", description = "已付款待发货")
    public String sendSaveContract30(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 部分发货
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.sendSaveContract40", name = "部分发货", paramStr = "ocContractDomain", description = "部分发货")
    public String sendSaveContract40(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 已发货
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.sendSaveContract50", name = "已发货", paramStr = "ocContractDomain", description = "已发货")
    public String sendSaveContract50(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 已完成
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.sendSaveContract70", name = "已完成", paramStr = "ocContractDomain", description = "已完成")
    public String sendSaveContract70(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 已退款
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.sendSaveContract80", name = "已退款", paramStr = "ocContractDomain", description = "已退款")
    public String sendSaveContract80(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 已关闭
     *
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.sendSaveContract90", name = "已关闭", paramStr = "ocContractDomain", description = "已完成")
    public String sendSaveContract90(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 回传订单状态
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.returnSaveContract", name = "回传订单状态", paramStr = "ocContractDomain", description = "回传订单状态")
    public String returnSaveContract(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 查询订单管理
     * @param tenantCode
     * @param contractBillcode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "wd.contract.queryContract", name = "查询订单管理", paramStr = "tenantCode,contractBillcode", description = "查询订单管理")
    public String queryContract(String tenantCode,String contractBillcode) throws ApiException;

}
