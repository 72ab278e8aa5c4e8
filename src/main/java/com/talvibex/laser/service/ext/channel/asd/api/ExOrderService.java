/*
 * Declares the order execution API under service id exOrder. Push methods hand single orders,
 * refunds, deliveries, delivery packages and logistics logs to the other side and return a String.
 * queryContractsChange and queryExRefund pull records in pages as SupQueryResult, driven by a time
 * window, a page index and size, an optional bill code and a tenant code. State sync methods take
 * a bill code, channel, tenant, a type string and a loose Map. The query methods take only a Map
 * and return a String. Only queryExRefund declares ApiException.
 */
package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

/**
 * 
 * 
 *  Type interface
 *   类名称  {@link ExOrderService}
 */                                                    
@ApiService(id="exOrder",name="订单执行",description="")
public interface ExOrderService {

    /**
     * 样例：用户订单新增
     * 
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendSaveExOrder", name="用户订单新增", paramStr = "ocContractDomain", description = "")
    String sendSaveExOrder(OcContractDomain ocContractDomain);

    /**
     * 拉取发货单
     * 
     * @param childFlag
     * @param brandChannelCode
     * @param dwStartTime
     * @param dwEndTime
     * @param pageIndex
     * @param pageSize
     * @param orderStatus
     * @param contractBillcode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code= "asd.exOrder.queryContractsChange", name="拉取发货单", paramStr = "childFlag,brandChannelCode,dwStartTime,dwEndTime,pageIndex,pageSize,orderStatus,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取正常已付款的订单信息")
    SupQueryResult<SgSendgoodsReDomain> queryContractsChange(boolean childFlag, String brandChannelCode, String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, Integer orderStatus, String contractBillcode, String tenantCode);

    /**
     * Takes one package domain object and returns a String, like the other push methods. Only the
     * two paged pulls return SupQueryResult instead.
     */
    @ApiMethod(code= "asd.exOrder.sendSaveExSgSendgoodsPackage", name="发货信息新增", paramStr = "sendgoodsPackageDomain", description = "发货信息新增")
    String sendSaveExSgSendgoodsPackage(SgSendgoodsPackageDomain sendgoodsPackageDomain);
    
    /**
     * 拉取售后单
     * 
     * @return
     */
    @ApiMethod(code= "asd.exOrder.queryExRefund", name="拉取售后单", paramStr = "dwStartTime,dwEndTime,pageIndex,pageSize,refundGoodsType,contractBillcode,tenantCode", description = "第三方手动或者定时从中台抓取售后单")
    SupQueryResult<OcRefundReDomain> queryExRefund(String dwStartTime, String dwEndTime, Integer pageIndex, Integer pageSize, String refundGoodsType, String contractBillcode, String tenantCode) throws ApiException;

    
    /**
     * 更新发货单，
     * @param sendgoodsCode
     * @param expressName
     * @param expressCode
     * @param packageBillno
     * @param sendgoodsGetdate
     * @return
     */
    @ApiMethod(code= "asd.exOrder.updateExSendgoods", name="更新发货单", paramStr = "sendgoodsCode,expressName,expressCode,packageBillno,sendgoodsGetdate", description = "更新发货单")
    String updateExSendgoods(String sendgoodsCode, String expressName, String expressCode, String packageBillno,String sendgoodsGetdate);

    /**
     * 订单状态同步，
     * @param contractNbillcode
     * @param channelCode
     * @param tenantCode
     * @param type
     * @param map
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendContractState", name="订单状态同步", paramStr = "contractNbillcode,channelCode,tenantCode,type,map", description = "订单状态同步")
    String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type,Map<String, Object> map);
    
    /**
     * 售后状态同步，
     * @param refundNbillcode
     * @param channelCode
     * @param tenantCode
     * @param type
     * @param map
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendRefundState", name="售后状态同步", paramStr = "refundNcode,channelCode,tenantCode,type,map", description = "售后状态同步")
    String sendRefundState(String refundNbillcode, String channelCode, String tenantCode, String type,Map<String, Object> map);
    
    /**
     * 样例：售后单新增
     * 
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendSaveExRefund", name="用户售后新增", paramStr = "ocRefundDomain", description = "")
    String sendSaveExRefund(OcRefundDomain ocRefundDomain);

    /**
     * 样例：发货单新增
     * 
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendSaveExSendgoods", name="用户发货单新增", paramStr = "sgSendgoodsDomain", description = "")
    String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 样例：发货物流（状态）信息新增
     * 
     * @param sgSendgoodsLogDomain
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendSaveExSendgoodsLog", name="用户发货物流（状态）信息", paramStr = "sgSendgoodsLogDomain", description = "")
    String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);

    /**
     * 用户售后查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendQueryExRefund", name="用户售后查询", paramStr = "map", description = "")
    String sendQueryExRefund(Map<String, Object> map);
    
    
    /**
     * 用户订单查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendQueryExOcContract", name="用户订单查询", paramStr = "map", description = "")
    String sendQueryExOcContract(Map<String, Object> map);
    
    /**
     * 用户发货单查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendQueryExSgSendgoods", name="用户发货单查询", paramStr = "map", description = "")
    String sendQueryExSgSendgoods(Map<String, Object> map);
    
    /**
     * 用户物流公司查询
     * 
     * @param map
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendQueryExpress", name="用户物流公司查询", paramStr = "map", description = "")
    String sendQueryExpress(Map<String, Object> map);

    /**
     * The annotation code ends in sendContractStateForEsb, while the Java method is named
     * sendSaveBusOrderToEsb. A call traced by its code string leads here, not to a method with a
     * matching name. resStream is a Map, and tenantCode is passed separately from it.
     */
    @ApiMethod(code= "asd.exOrder.sendContractStateForEsb", name="销售出库结果确认（发货）", paramStr = "resStream,tenantCode", description = "")
    String sendSaveBusOrderToEsb(Map<String,Object> resStream,String tenantCode) ;
    /**
     * 销售退货入库确认（审核）
     * 
     * @param resStream
     * @param tenantCode
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendRefundStateForEsb", name="销售退货入库确认（审核）", paramStr = "resStream,tenantCode", description = "")
    String sendRefundStateForEsb(Map<String,Object> resStream,String tenantCode) ;
    
    /**
     * 有赞到中台订单
     * 
     * @param BIZ_CONTENT
     * @param tenantCode
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendSaveBusOrder", name="有赞到中台订单", paramStr = "BIZ_CONTENT,tenantCode", description = "")
    String sendSaveBusOrder(String BIZ_CONTENT,String tenantCode);

    /**
     * 有赞-取消订单
     * 
     * @param BIZ_CONTENT
     * @param tenantCode
     * @return
     */
    @ApiMethod(code= "asd.exOrder.sendCancelOrder", name="有赞-取消订单", paramStr = "BIZ_CONTENT,tenantCode", description = "")
    String sendCancelBusOrder(String BIZ_CONTENT,String tenantCode);
    
    /**
     * Identifies the delivery only by sendgoodsCode and tenant. No domain object or express
     * details are passed, unlike updateExSendgoods.
     */
    @ApiMethod(code= "asd.exOrder.sendOutbound", name="pos出库", paramStr = "sendgoodsCode,tenantCode", description = "")
    String sendOutbound(String sendgoodsCode,String tenantCode);
    
    /**
     * The operation date and the new state arrive as plain strings, fOptDateStr and fState. This
     * signature gives them no typed form, so any parsing happens behind the interface.
     */
    @ApiMethod(code= "asd.exOrder.sendUpdateOrderState", name="有赞到中台订单状态变动", paramStr = "fInnerBillNo,fOptDateStr,fState,tenantCode", description = "")
    String sendUpdateOrderState(String fInnerBillNo, String fOptDateStr, String fState, String tenantCode);
    
    /**
     * Its code sits under asd.RetailExtOrder rather than the asd.exOrder prefix used by every
     * other method here. PageIndex is a String, not the Integer taken by the two paged pulls
     * above.
     */
    @ApiMethod(code = "asd.RetailExtOrder.getMiddleGroundOrderList", name = "获取中台订单列表", paramStr = "tenantCode,biz_Content,PageIndex", description = "")
    String getMiddleGroundOrderList(String tenantCode,String biz_Content,String PageIndex);
}
