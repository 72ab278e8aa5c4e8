/*
 * Serializable holder for one return shipment: carrier code, tracking number, receiver and sender
 * address ids, a nested receiver address detail object, and an update time kept as a string.
 */
package com.talvibex.laser.service.ext.channel.fxg.po;

import java.io.Serializable;

public class ReturnAfterSaleLogisticsPo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 物流公司
     */
    private String companyCode;
    /**
     * 物流单号
     */
    private String logisticsCode;
    /**
     * 退货收件地址
     */
    private Long receiverAddressId;
    /**
     * 退货寄件地址
     */
    private Long senderAddressId;
    /**
     * 退货收件地址详情
     */
    private ReturnAfterSaleLogisticsAddressDetailPo afterSaleAddressDetail;
    /**
     * 更新时间
     */
    private String updateTime;
}
