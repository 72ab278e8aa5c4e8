/*
 * Declares warehouse operations that each take one PoolSkubean: confirming purchase receipts,
 * transfer issues, shipment issues and sales-return receipts, syncing commodity inventory, and
 * querying after-sale orders to update their modification time.
 */
package com.talvibex.laser.service.ext.channel.jdoms.warehouse.service;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;

/**
 * Every method returns void, so callers get no result value back from these operations.
 */
public interface warehouseService {

    /**
     * 采购回单确认
     */
    void receiptConfirmation(PoolSkubean poolSkubean);

    /**
     * 调拨出库单确认
     */
    void receiptTransferIssue(PoolSkubean poolSkubean);

    /**
     * 出库单确认
     */
    void receiptShipmentDocIssue(PoolSkubean poolSkubean);

    /**
     * 销退入库确认
     */
    void RefundWarehousingConfirmation(PoolSkubean poolSkubean);

    /**
     * 同步京东商品库存
     */
    void querySynchronizeCommodityInventory(PoolSkubean poolSkubean);

    /**
     * 查询售后单并更新修改时间
     */
    void  queryOcRefundUpdateDate(PoolSkubean poolSkubean);
}
