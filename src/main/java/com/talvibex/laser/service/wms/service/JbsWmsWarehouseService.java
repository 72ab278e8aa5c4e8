package com.talvibex.laser.service.wms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.wms.domain.WhOpstoreDomain;

import java.util.Map;

/**
 *  JBS 对接仓库
 */
@ApiService(id = "jbsWmsWarehouseService", name = "JBS Wms库存对接", description = "JBS Wms库存对接服务")
public interface JbsWmsWarehouseService extends BaseService {
    /**
     * 采购入库通知单
     *
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.sendPurchaseInwhNoticeBill", name = "采购入库通知单", paramStr = "whOpstoreDomain", description = "")
    String sendPurchaseInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * 采购入库确认单
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.receivePurchaseInwhConfirmBill", name = "采购入库确认单", paramStr = "dataStr", description = "")
    String receivePurchaseInwhConfirmBill(String dataStr) throws ApiException;

    /**
     * 采购出库通知单
     *
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.sendPurchaseExwhNoticeBill", name = "采购出库通知单", paramStr = "whOpstoreDomain", description = "")
    String sendPurchaseExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * 采购出库确认单
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.receivePurchaseExwhConfirmBill", name = "采购出库确认单", paramStr = "dataStr", description = "")
    String receivePurchaseExwhConfirmBill(String dataStr) throws ApiException;

    /**
     * 调拨出库通知
     *
     * @param whOpstoreDomain
     * @return
     * @throws Exception
     */
    @ApiMethod(code = "jbsWms.warehouse.sendAllotExwhNoticeBill", name = "调拨出库通知", paramStr = "whOpstoreDomain", description = "")
    String sendAllotExwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws Exception;

    /**
     * 调拨出库确认
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.receiveAllotExwhConfirmBill", name = "调拨出库确认", paramStr = "dataStr", description = "")
    String receiveAllotExwhConfirmBill(String dataStr) throws ApiException;

    /**
     * 调拨入库通知
     *
     * @param whOpstoreDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.sendAllotInwhNoticeBill", name = "调拨入库通知", paramStr = "whOpstoreDomain", description = "")
    String sendAllotInwhNoticeBill(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * 调拨入库确认
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.receiveAllotInwhConfirmBill", name = "调拨入库确认", paramStr = "dataStr", description = "")
    String receiveAllotInwhConfirmBill(String dataStr) throws ApiException;

    /**
     * 库存状态变更
     *
     * @param dataStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.receivePALBill", name = "库存状态变更", paramStr = "dataStr", description = "")
    String receivePALBill(String dataStr) throws ApiException;

    /**
     * 库存调整
     *
     * @param dataStr
     * @return
     * @throws Exception
     */
    @ApiMethod(code = "jbsWms.warehouse.receiveWhAdjustment", name = "库存调整", paramStr = "dataStr", description = "")
    String receiveWhAdjustment(String dataStr) throws Exception;

    /**
     * 库存查询接口
     *
     * @param paramsMap
     * @param tenantCode
     * @param warehouseCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jbsWms.warehouse.sendQueryWhInfo", name = "库存查询", paramStr = "paramsMap,tenantCode,warehouseCode", description = "")
    String sendWhQueryInfo(Map<String, Object> paramsMap, String tenantCode, String warehouseCode) throws ApiException;

}
