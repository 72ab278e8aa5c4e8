/*
 * Declares the order-side operations the ESB can route to. Most take an order, refund or
 * send-goods domain object, while the queries take a loose key-value map. Each method's paramStr
 * is the argument name the ESB binds the incoming payload to, so callers must send that name. The
 * interface holds no state and needs no call order. All codes share the zt.busOrder prefix except
 * the one on sendCreateOrder.
 */
package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;

import java.util.Map;

/**
 * Order-side ESB bridge; every method is routed by its annotation code and returns a String
 * result.
 */
@ApiService(id="busOrder", name="订单执行",description="")
public interface BusOrderService{

    /**
     * Order saves take OcContractReDomain under the param name ocContractDomain, and ESB payloads
     * are keyed by that name rather than by the Java parameter name.
     */
    @ApiMethod(code = "zt.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
    String sendSaveBusOrder(OcContractReDomain ocContractDomain);

    /**
     * This refund save and sendSaveBusRefundToEsb take the same OcRefundReDomain under the same
     * param name, so only their codes tell them apart.
     */
    @ApiMethod(code = "zt.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
    String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);

    /**
     * paramStr here is sgSendgoodsDomain although the declared type is SgSendgoodsReDomain, and
     * callers must use the paramStr name.
     */
    @ApiMethod(code = "zt.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
    String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);

    /**
     * Logistics records have their own code and their own param name, sgSendgoodsLogDomain,
     * separate from the send-goods record.
     */
    @ApiMethod(code = "zt.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
    String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);

    /**
     * Several methods take the same OcContractReDomain but map to different codes, so pick the
     * method by its code, not by its parameter type.
     */
    @ApiMethod(code = "zt.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
    String sendContractDomainToEsb(OcContractReDomain ocContractDomain);

    /**
     * Cancel and confirm use the same parameter type and name as sendContractDomainToEsb, so a
     * payload alone cannot choose among the three; the code must.
     */
    @ApiMethod(code = "zt.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
    String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "zt.busOrder.sendContractDomainConfirmToEsb", name = "销售出库确认", paramStr = "ocContractDomain", description = "")
    String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "zt.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
    String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain);

    @ApiMethod(code = "zt.busOrder.sendSaveBusOrderQianjinding", name = "订单仟金顶接口", paramStr = "ocContractDomain", description = "")
    String sendSaveBusOrderQianjinding(OcContractReDomain ocContractDomain);

    /**
     * Unlike the account queries below, which take a map, this payment push takes the whole
     * contract domain.
     */
    @ApiMethod(code = "zt.busOrder.sendSaveBusOrderPayment", name = "订单账户支付接口", paramStr = "ocContractDomain", description = "")
    String sendSaveBusOrderPayment(OcContractReDomain ocContractDomain);

    /**
     * Shares the Java name sendCreateBusOrder with the code on sendCreateOrder below, but the
     * codes differ: zt.busOrder here, zt.Order there.
     */
    @ApiMethod(code = "zt.busOrder.sendCreateBusOrder", name = "创建订单接口", paramStr = "ocContractDomain", description = "")
    String sendCreateBusOrder(OcContractReDomain ocContractDomain);

    /**
     * The map-based queries take untyped key-value input; the keys expected are fixed by the
     * implementation, not by this signature.
     */
    @ApiMethod(code = "zt.busOrder.sendQueryBusOrderAccount", name = "用户订单账户查询", paramStr = "map", description = "")
    String sendQueryBusOrderAccount(Map<String, Object> map);

    @ApiMethod(code = "zt.busOrder.sendOrderPayPercent", name = "订单付款时授信支付比例，返利比例", paramStr = "map", description = "")
    String sendOrderPayPercent(Map<String, Object> map);

    /**
     * This account update sits among the map queries but takes the contract domain under
     * ocContractDomain instead of a map.
     */
    @ApiMethod(code = "zt.busOrder.updateAccountNoMarkUp", name = "更新用户免加价次数", paramStr = "ocContractDomain", description = "")
    String updateAccountNoMarkUp(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "zt.busOrder.sendQueryBusOrderDepartmentAccount", name = "用户事业部账户查询", paramStr = "map", description = "")
    String sendQueryBusOrderDepartmentAccount(Map<String, Object> map);

    @ApiMethod(code = "zt.busOrder.sendQueryCustInfoAction", name = "判断浦发", paramStr = "map", description = "")
    String sendQueryCustInfoAction(Map<String, Object> map);

    /**
     * This line query and sendQueryBusOrderQianjindingProductCodeLine differ only by code, since
     * both accept the same untyped map.
     */
    @ApiMethod(code = "zt.busOrder.sendQueryBusOrderQianjindingLine", name = "用户仟金顶额度查询", paramStr = "map", description = "")
    String sendQueryBusOrderQianjindingLine(Map<String, Object> map);

    @ApiMethod(code = "zt.busOrder.sendQueryBusOrderQianjindingProductCodeLine", name = "用户仟产品金顶额度查询", paramStr = "map", description = "")
    String sendQueryBusOrderQianjindingProductCodeLine(Map<String, Object> map);

    /**
     * sendCreateBusOrderCancel and sendContractDomainEndToEsb take the same parameter type and
     * name but are separate routes with separate codes.
     */
    @ApiMethod(code = "zt.busOrder.sendCreateBusOrderCancel", name = "取消订单接口", paramStr = "ocContractDomain", description = "")
    String sendCreateBusOrderCancel(OcContractReDomain ocContractDomain);

    /**
     * This push and sendSaveBusOrderReturn take the contract domain under the same param name, so
     * the code alone decides which one runs.
     */
    @ApiMethod(code = "zt.busOrder.sendSaveBusOrderStatus", name = "千金顶支付推送OA", paramStr = "ocContractDomain", description = "")
    String sendSaveBusOrderStatus(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "zt.busOrder.sendSaveBusOrderReturn", name = "取消订单推送OA", paramStr = "ocContractDomain", description = "")
    String sendSaveBusOrderReturn(OcContractReDomain ocContractDomain);

    /**
     * The only method here that declares a checked Exception, so callers must handle it, unlike
     * the other order methods.
     */
    @ApiMethod(code = "zt.Order.sendCreateBusOrder", name = "创建订单接口", paramStr = "ocContractDomain", description = "")
    public String sendCreateOrder(OcContractReDomain ocContractDomain) throws Exception;

    /**
     * Takes the contract domain like the order pushes above and, unlike sendCreateOrder, declares
     * no checked exception.
     */
    @ApiMethod(code = "zt.busOrder.sendQueryBusLaunchProcess", name = "渠道销售业务评审发起流程接口调用", paramStr = "ocContractDomain", description = "")
    String sendQueryBusLaunchProcess(OcContractReDomain ocContractDomain);
}
