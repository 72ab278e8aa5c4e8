package com.talvibex.laser.service.ext.bus.jushuitan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;

import java.util.List;

/**
 *
 * 类功能 订单对接
 *
 */
@ApiService(id = "orderService", name = "订单对接", description = "")
public interface OrderService {


    
    /**
     * 下单（订单对接）
     *
     * @param ocContract   订单对象
     */
    @ApiMethod(code = "jst.order.saveOrder", name = "上传订单", paramStr = "ocContractDomain", description = "上传订单")
	public String saveOrder(OcContractReDomain ocContract);



    /**
     * 上传订单
     * @param ocContracts   订单对象列表
     */
    @ApiMethod(code = "jst.order.saveOrderBatch", name = "上传订单(批量)", paramStr = "ocContractDomains", description = "上传订单")
	public String saveOrderBatch(List<OcContractReDomain> ocContracts);



    /**
     * 订单取消(已付款)
     * @param ocContract   订单对象
     */
    @ApiMethod(code = "jst.order.saveOrderCancelAfterPay", name = "订单取消(已付款)", paramStr = "ocContractDomain", description = "上传订单")
	public String saveOrderCancelAfterPay(OcContractReDomain ocContract);


    /**
     * 订单取消(待付款)
     * @param ocContract   订单对象
     */
    @ApiMethod(code = "jst.order.saveOrderCancelBeforePay", name = "订单取消(待付款)", paramStr = "ocContractDomain", description = "上传订单")
	public String saveOrderCancelBeforePay(OcContractReDomain ocContract);


    /**
     * 聚水潭撤销出库单处理
     *
     * @param billcodes   租户代码
     */
    @ApiMethod(code = "jst.order.simpleOrderRe", name = "聚水潭撤销出库单处理", paramStr = "tenantCode", description = "聚水潭撤销出库单处理")
    String simpleOrderRe(String billcodes);


    /**
     * 用户发货单新增
     *
     * @param sgSendgoodsDomain   发货单对象
     */
    @ApiMethod(code = "jst.order.sendSaveMessageSendgoods", name = "用户发货单新增", paramStr = "sgSendgoodsDomain", description = "")
    String sendSaveMessageSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);


}
