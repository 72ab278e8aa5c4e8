/*
 * Declares the order-side operations of the busOrder service. These cover saving orders,
 * after-sales refunds, shipments and shipment logistics logs, and pushing sales-outbound creation,
 * cancellation and confirmation and sales-return inbound documents, plus freight, stock and WMS
 * sync queries. Each method carries an ApiMethod code formed from busdata.busOrder and the method
 * name, and a paramStr naming its arguments in order. Order calls take OcContractReDomain, refund
 * calls take OcRefundReDomain, and shipment calls take the SgSendgoods domains.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;

import java.util.List;
import java.util.Map;

@ApiService(id = "busOrder", name = "订单执行", description = "")
public interface BusOrderService {
    @ApiMethod(code = "busdata.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
    public String sendSaveBusOrder(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "busdata.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
    public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);

    @ApiMethod(code = "busdata.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
    public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);

    @ApiMethod(code = "busdata.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
    public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);

    @ApiMethod(code = "busdata.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
    public String sendContractDomainToEsb(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "busdata.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
    public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "busdata.busOrder.sendContractDomainConfirmToEsb", name = "销售出库确认", paramStr = "ocContractDomain", description = "")
    public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain);

    @ApiMethod(code = "busdata.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
    public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain);

    @ApiMethod(code = "busdata.busOrder.sendSaveBusRefundConfirmToEsb", name = "销售退货入库单确认", paramStr = "ocRefundDomain", description = "")
    public String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain);
    /**
     * paramStr names the four positions whGoodsBeanList, areaStr, memberCode and tenantCode, which
     * differ from the Java names whGoodsBean and nowArea, so callers that bind by paramStr use
     * those names in this order. Unlike the save methods, this method and getNewStockById declare
     * ApiException.
     */
    @ApiMethod(code = "busdata.busOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "获取运费")
    public String getFreight(List<WhGoodsBean> whGoodsBean, String nowArea ,String memberCode,String tenantCode) throws ApiException;
    /**
     * Takes the same four arguments as getFreight but returns a list of WhGoodsBean rather than a
     * String.
     */
    @ApiMethod(code = "busdata.busOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "查询是否有货")
    public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBean, String nowArea ,String memberCode,String tenantCode) throws ApiException;
    /**
     * Takes only a tenant code, so the caller does not choose which orders are sent.
     */
    @ApiMethod(code = "busdata.busOrder.saveWmsContract", name = "待发货的订单同步给WMS", paramStr = "tenantCode", description = "待发货的订单同步给WMS")
    public String saveWmsContract(String tenantCode);

    /**
     * 新库存查询
     * @param map
     * @return
     */
    @ApiMethod(code = "busdata.busOrder.queryNewStock", name = "新库存查询", paramStr = "map", description = "新库存查询")
    public String queryNewStock(Map<String, Object> map);
}
