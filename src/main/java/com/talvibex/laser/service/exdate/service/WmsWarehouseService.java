/*
 * Declares the contract of a warehouse-integration service that an ESB layer exposes, and extends
 * BaseService. The @ApiService annotation registers the interface under an id. Each @ApiMethod
 * ties a Java method to a service code, a display name and a paramStr that names its parameters in
 * declaration order. Send methods mostly take a domain object or a string payload, while every
 * receive method takes its incoming payload as one string named dataStr. Every method returns a
 * String and no state is declared here, so behaviour lives entirely in implementations. Most
 * methods declare ApiException, two declare the broader Exception, and the order-related methods
 * from saveSendSgSendgoods onward declare no checked exception.
 */
package com.talvibex.laser.service.exdate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;

import java.util.List;
import java.util.Map;

/**
 * Wms库存对接
 *
 */
@ApiService(id = "wmsWarehouseService", name = "Wms库存对接", description = "Wms库存对接服务")
public interface WmsWarehouseService extends BaseService {

    /**
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.sendPurchaseInwhNoticeBill", name = "采购入库通知单", paramStr = "whOpstoreDomain", description = "")
    String sendPurchaseInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.receivePurchaseInwhConfirmBill", name = "采购入库确认单", paramStr = "dataStr", description = "")
    String receivePurchaseInwhConfirmBill(String dataStr) throws ApiException;

    /**
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.sendPurchaseExwhNoticeBill", name = "采购出库通知单", paramStr = "whOpstoreDomain", description = "")
    String sendPurchaseExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.receivePurchaseExwhConfirmBill", name = "采购出库确认单", paramStr = "dataStr", description = "")
    String receivePurchaseExwhConfirmBill(String dataStr) throws ApiException;

    /**
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.sendAllotExwhNoticeBill", name = "调拨出库通知", paramStr = "whOpstoreDomain", description = "")
    String sendAllotExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws Exception;

    /**
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.receiveAllotExwhConfirmBill", name = "调拨出库确认", paramStr = "dataStr", description = "")
    String receiveAllotExwhConfirmBill(String dataStr) throws ApiException;

    /**
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.sendAllotInwhNoticeBill", name = "调拨入库通知", paramStr = "whOpstoreDomain", description = "")
    String sendAllotInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.receiveAllotInwhConfirmBill", name = "调拨入库确认", paramStr = "dataStr", description = "")
    String receiveAllotInwhConfirmBill(String dataStr) throws ApiException;

    /**
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.receivePALBill", name = "库存状态变更", paramStr = "dataStr", description = "")
    String receivePALBill(String dataStr) throws ApiException;

    /**
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.receiveWhAdjustment", name = "库存调整", paramStr = "dataStr", description = "")
    String receiveWhAdjustment(String dataStr) throws Exception;

    /**
     * @param paramsMap
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.warehouse.sendQueryWhInfo", name = "库存查询", paramStr = "paramsMap,tenantCode,warehouseCode", description = "")
    String sendWhQueryInfo(Map<String, Object> paramsMap,String tenantCode,String warehouseCode) throws ApiException;

    /**
     * Registered under the exterp.vd code prefix rather than the exterp.warehouse prefix of the
     * stock calls above it, so grouping these methods by service code puts it apart from them.
     * Like the receive methods, it takes its whole payload as a single string named dataStr, which
     * is the one name its paramStr lists. It declares ApiException like its neighbours, so callers
     * handle the same checked failure type as for the warehouse notices.
     */
    @ApiMethod(code = "exterp.vd.saveRechargeForm", name = "账户充值", paramStr = "dataStr", description = "")
    String saveRechargeForm(String dataStr) throws ApiException;

    /**
     * 采购订单回写
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendUpdatePurchase", name = "采购订单回写", paramStr = "whOpstoreOpDomain", description = "")
    String sendUpdatePurchase(String whOpstoreOpDomain) throws ApiException;

    /**
     *  订单信息
     * @param sgSendgoodsReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendSaveGoods", name = "订单信息", paramStr = "sgSendgoodsReDomain", description = "")
    String sendSaveGoods(String sgSendgoodsReDomain) throws ApiException;

    /**
     *  订单信息(测试mock)
     * @param sgSendgoodsReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendSaveGoodsMock", name = "订单信息(测试mock)", paramStr = "sgSendgoodsReDomain", description = "")
    String sendSaveGoodsMock(String sgSendgoodsReDomain) throws ApiException;

     /**
     * 发货回传库存
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendShipmentQuantity", name = "订单发货回传库存", paramStr = "WhOpstoreOpDomain", description = "")
    String sendShipmentQuantity(String whOpstoreOpDomain) throws ApiException;

    /**
     *  逻辑仓调拨分货仓
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendTransferDistributionWarehouse", name = "逻辑仓调拨分货仓", paramStr = "WhOpstoreOpDomain", description = "")
    String sendTransferDistributionWarehouse(String whOpstoreOpDomain) throws ApiException;

    /**
     *  分货仓释放
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendDistributionStoreReleaseWarehouse", name = "分货仓释放", paramStr = "WhOpstoreOpDomain", description = "")
    String sendDistributionStoreReleaseWarehouse(String whOpstoreOpDomain) throws ApiException;

    /**
     *  调拨入库
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendTransferWarehouse", name = "调拨入库", paramStr = "WhOpstoreOpDomain", description = "")
    String sendTransferWarehouse(String whOpstoreOpDomain) throws ApiException;

    /**
     *  逻辑仓调拨新店仓
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendTransferNewWarehouse", name = "逻辑仓调拨新店仓", paramStr = "WhOpstoreOpDomain", description = "")
    String sendTransferNewWarehouse(String whOpstoreOpDomain) throws ApiException;

    /**
     *  新店仓释放
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendNewStoreReleaseWarehouse", name = "新店仓释放", paramStr = "WhOpstoreOpDomain", description = "")
    String sendNewStoreReleaseWarehouse(String whOpstoreOpDomain) throws ApiException;

    /**
     *  Wms调拨出库回传
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendTransferReturnWarehouse", name = "Wms调拨出库回传", paramStr = "WhOpstoreOpDomain", description = "")
    String sendTransferReturnWarehouse(String whOpstoreOpDomain) throws ApiException;

    /**
     *  采购入库
     * @param whOpstoreOpDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "exterp.sendPurchaseWarehousing", name = "采购入库", paramStr = "WhOpstoreOpDomain", description = "")
    String sendPurchaseWarehousing(String whOpstoreOpDomain) throws ApiException;

    /**
     * 推送AX订单发货单数据
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code = "exterp.order.saveSendSgSendgoods", name = "推送AX订单发货单数据", paramStr = "sgSendgoodsDomain", description = "推送AX订单发货单数据")
    String saveSendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 订单AX发货单数据回传
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code = "exterp.order.sendReturnSgSendgoods", name = "订单AX发货单数据回传", paramStr = "sgSendgoodsDomain", description = "订单AX发货单数据回传")
    String sendReturnSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 回传给ax销售单校验是否有审零单
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code = "exterp.order.sendSgSendgoodsCheck", name = "回传给ax销售单校验是否有审零单", paramStr = "sgSendgoodsDomain", description = "回传给ax销售单校验是否有审零单")
    String sendSgSendgoodsCheck(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * 售后单收款单
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "exterp.order.sendOcRefundReceipt", name = "售后单收款单", paramStr = "ocRefundDomain", description = "回传给ax销售单校验是否有审零单")
    String sendOcRefundReceipt(OcRefundReDomain ocRefundDomain);

    /**
     * The service code ends in updateContractStockNum while the Java method is named
     * updateContractNum, so search for both names when changing or tracing this entry. The whole
     * list of contract goods travels as the single parameter that paramStr names, rather than one
     * call per item. No checked exception is declared, so a failure can reach the caller only
     * through the returned String or an unchecked exception.
     */
    @ApiMethod(code = "exterp.order.updateContractStockNum", name = "订单修改库存处理（直营店）", paramStr = "ocContractGoodsDomainList", description = "订单修改库存处理（直营店）")
    String updateContractNum(List<OcContractGoodsDomain> ocContractGoodsDomainList);


    /**
     * Takes four plain strings whose names paramStr lists comma-separated in the same order as the
     * Java signature, with skuNo first and warehouseCode last. Keep paramStr in step with the
     * signature whenever a parameter is renamed, added or reordered, so the two lists stay
     * aligned. sendWhQueryInfo above follows the same pattern, with a map listed first and then
     * tenantCode and warehouseCode. Like the other order-related methods near the end, this one
     * declares no checked exception.
     */
    @ApiMethod(code = "exterp.resource.sendMakeUpUpdateSkuNum", name = "更新组合商品SKU库存", paramStr = "skuNo,channelCode,tenantCode,warehouseCode", description = "更新组合商品SKU库存")
    String sendMakeUpUpdateSkuNum(String skuNo,String channelCode,String tenantCode,String warehouseCode);

    /**
     * 预售转正式是否有审零单有回退预售转正式的数量
     * @param sgSendgoodsDomain
     * @return
     */
    @ApiMethod(code = "exterp.order.sendPresaleSgSendgoodsBack", name = "预售转正式是否有审零单有回退预售转正式的数量", paramStr = "sgSendgoodsDomain", description = "预售转正式是否有审零单有回退预售转正式的数量")
    String sendPresaleSgSendgoodsBack(SgSendgoodsDomain sgSendgoodsDomain);
}
