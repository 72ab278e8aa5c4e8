/*
 * Declares the warehouse-bill operations of a service registered with the ESB under the id
 * diswarehouseService. Each method is bound to an @ApiMethod code, and its paramStr names the Java
 * parameters in the same order as the signature. The send methods take a WhOpstoreDomain plus
 * member and tenant codes. The receive methods, and querySynchronizeCommodityInventory, take only
 * memberCode and tenantCode; all of these return a String. getNewStockById takes a list of
 * WhGoodsBean and returns a list of the same type, and every method may throw ApiException.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;

import java.util.List;

@ApiService(id = "diswarehouseService", name = "订单", description = "")
public interface WmsWarehouseService {
    /**
     * The paramStr order whOpstoreDomain, memberCode, tenantCode matches the parameter order; if
     * the signature changes, paramStr must change with it so that named arguments still line up.
     */
    @ApiMethod(code = "cmc.diswarehouse.sendPurchaseInwhNoticeBill", name = "采购入库通知单", paramStr = "whOpstoreDomain,memberCode,tenantCode", description = "采购入库通知单")
    String sendPurchaseInwhNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode) throws ApiException;

    @ApiMethod(code = "cmc.diswarehouse.receivePurchaseInwhConfirmBill", name = "采购入库确认单", paramStr = "memberCode,tenantCode", description = "采购入库确认单")
    String receivePurchaseInwhConfirmBill(String memberCode, String tenantCode) throws ApiException;

    /**
     * The ESB code here is cmc.diswarehouse.sendPurchasewhNoticeBill, not the method name, so a
     * caller that addresses it by code must use that exact string.
     */
    @ApiMethod(code = "cmc.diswarehouse.sendPurchasewhNoticeBill", name = "采购出库通知单", paramStr = "whOpstoreDomain,memberCode,tenantCode", description = "")
    String sendPurchaseExwhNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode) throws ApiException;

    @ApiMethod(code = "cmc.diswarehouse.receivePurchaseExwhConfirmBill", name = "采购出库确认单", paramStr = "memberCode,tenantCode", description = "")
    String receivePurchaseExwhConfirmBill(String memberCode, String tenantCode) throws ApiException;

    /**
     * Named for allocation in its code and method, and takes the same three arguments as the other
     * send operations.
     */
    @ApiMethod(code = "cmc.diswarehouse.sendPurchasewhAllocationNoticeBill", name = "调拨出库通知", paramStr = "whOpstoreDomain,memberCode,tenantCode", description = "")
    String sendPurchasewhAllocationNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode) throws ApiException;

    @ApiMethod(code = "cmc.diswarehouse.receiveAllotExwhConfirmBill", name = "调拨出库确认", paramStr = "memberCode,tenantCode", description = "")
    String receiveAllotExwhConfirmBill(String memberCode, String tenantCode) throws ApiException;

    /**
     * The code cmc.diswarehouse.sendPurchasewhWarehousingNoticeBill differs from the Java name
     * sendAllotInwhNoticeBill, so routing goes by the annotation string, not the method name.
     */
    @ApiMethod(code = "cmc.diswarehouse.sendPurchasewhWarehousingNoticeBill", name = "调拨入库通知", paramStr = "whOpstoreDomain,memberCode,tenantCode", description = "")
    String sendAllotInwhNoticeBill(WhOpstoreDomain whOpstoreDomain, String memberCode, String tenantCode) throws ApiException;

    @ApiMethod(code = "cmc.diswarehouse.receiveAllotInwhConfirmBill", name = "调拨入库确认", paramStr = "memberCode,tenantCode", description = "")
    String receiveAllotInwhConfirmBill(String memberCode, String tenantCode) throws ApiException;

    @ApiMethod(code = "cmc.diswarehouse.receivePurchaseRefundConfirmBill", name = "退货入库确认单", paramStr = "memberCode,tenantCode", description = "")
    String receivePurchaseRefundConfirmBill(String memberCode, String tenantCode) throws ApiException;
    /**
     * WhGoodsBean is used both as the element type of the request list and of the returned list.
     */
    @ApiMethod(code = "cmc.diswarehouse.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,memberCode,tenantCode", description = "查询是否有货")
    List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList, String memberCode, String tenantCode) throws ApiException;
    /**
     * Like the receive operations, this one takes only memberCode and tenantCode and returns a
     * String.
     */
    @ApiMethod(code = "cmc.diswarehouse.querySynchronizeCommodityInventory", name = "同步库存规则", paramStr = "memberCode,tenantCode", description = "同步库存规则")
    String querySynchronizeCommodityInventory(String memberCode, String tenantCode) throws ApiException;
}
