/*
 * Declares order-side operations: pushing sales orders and receipts, each as a parameterless
 * variant and a variant taking a time String, plus order sourcing for a contract, a check of
 * send-back results across several send-goods documents, and a compensating sales-order push
 * driven by a parameter map. All of them return a String.
 */
package com.talvibex.laser.service.erp.service.erp;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="orderService", name="订单", description="订单")
public interface OrderService {

    /**
     * 订单推送节点
     * @return
     */
    @ApiMethod(code = "axErp.order.sendAxOrder", name = "销售订单推送", paramStr = "", description = "销售订单推送")
    String sendAxOrder();

    /**
     * The time is passed as a plain String; this interface defines no format for it.
     */
    @ApiMethod(code = "axErp.order.sendAxOrderByTime", name = "销售订单推送", paramStr = "time", description = "销售订单推送")
    String sendAxOrderByTime(String time);

    @ApiMethod(code = "axErp.order.sendAxReceipt", name = "收款单推送", paramStr = "", description = "收款单推送")
    String sendAxReceipt();

    /**
     * Receipt counterpart of sendAxOrderByTime, also taking the time as a String.
     */
    @ApiMethod(code = "axErp.order.sendAxReceiptByTime", name = "收款单推送", paramStr = "time", description = "收款单推送")
    String sendAxReceiptByTime(String time);

    @ApiMethod(code = "axErp.order.orderSourcing", name = "订单寻源", paramStr = "ocContractDomain", description = "订单寻源")
    String orderSourcing(OcContractReDomain ocContractDomain);

    /**
     * Takes one SgSendgoodsDomain, even though the name describes checking several send-goods
     * documents.
     */
    @ApiMethod(code = "axErp.order.checksgSendgoodSourcing", name = "检验多个发货单发货回写", paramStr = "sgSendgoodsDomain", description = "检验多个发货单发货回写")
    String checksgSendgoodSourcing(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * The params map is untyped, and its expected keys are not declared here.
     */
    @ApiMethod(code = "axErp.order.sendAxOrderByTimeCompensate", name = "销售订单推送补偿", paramStr = "params", description = "销售订单推送补偿")
    String sendAxOrderByTimeCompensate(Map<String,Object> params);
}
