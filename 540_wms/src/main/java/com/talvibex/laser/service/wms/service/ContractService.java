/*
 * Declares the order-related operations, each published through @ApiMethod under a "jbsWms.order."
 * code whose paramStr names its single parameter. The three send methods take a domain object:
 * SgSendgoodsDomain for shipments, and OcRefundDomain for cancellations and returns. The three
 * receive methods take the incoming payload as a raw dataStr. Every method returns a String. Only
 * receiveChargebackReceiving declares throws Exception.
 */
package com.talvibex.laser.service.wms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.wms.domain.OcRefundDomain;
import com.talvibex.laser.service.wms.domain.SgSendgoodsDomain;

/**
 * Registered as "contractService". Unlike JbsWmsWarehouseService, this interface does not extend
 * BaseService.
 */
@ApiService(id = "contractService", name = "订单", description = "订单数据")
public interface ContractService {

    /**
     * 推送EC订单发货单数据
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code = "jbsWms.order.sendSgSendgoods", name = "推送EC订单发货单数据", paramStr = "sgSendgoodsDomain", description = "推送EC订单发货单数据")
    String sendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 推送EC订单取消发货单数据
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "jbsWms.order.sendCancelShipment", name = "推送EC订单取消发货单数据", paramStr = "ocRefundDomain", description = "推送EC订单取消发货单数据")
    String sendCancelShipment(OcRefundDomain ocRefundDomain);

    /**
     * 推送EC退货数据
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "jbsWms.order.sendChargeback", name = "推送EC退货数据", paramStr = "ocRefundDomain", description = "推送EC退货数据")
    String sendChargeback(OcRefundDomain ocRefundDomain);

    /**
     * 接收EC订单发货数据
     * @param dataStr
     * @return
     */
    @ApiMethod(code = "jbsWms.order.receiveOrderShip", name = "接收EC订单发货数据", paramStr = "dataStr", description = "接收EC订单发货数据")
    String receiveOrderShip(String dataStr);

    /**
     * 接收EC退单收货数据
     * @param dataStr
     * @return
     */
    @ApiMethod(code = "jbsWms.order.receiveChargebackReceiving", name = "接收EC退单收货数据", paramStr = "dataStr", description = "接收EC退单收货数据")
    String receiveChargebackReceiving(String dataStr) throws Exception;

    /**
     * 接收一键发货
     * @param dataStr
     * @return
     */
    @ApiMethod(code = "jbsWms.order.receiveOneClickDelivery", name = "接收一键发货", paramStr = "dataStr", description = "接收一键发货")
    String receiveOneClickDelivery(String dataStr);
}
