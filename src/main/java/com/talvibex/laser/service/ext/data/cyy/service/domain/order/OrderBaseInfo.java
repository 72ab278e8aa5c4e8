package com.talvibex.laser.service.ext.data.cyy.service.domain.order;

import lombok.Data;
import lombok.ToString;

/**
 * The base part of the meal platform's order detail (order.detail.query): its type (4 take-out,
 * 20 groceries) and shop.
 */
@Data
@ToString
public class OrderBaseInfo {

    /**
     * 平台订单ID
     */
    private Long sqtBizOrderId;

    /**
     * 平台类型
     */
    private Integer sqtType;

    /**
     * 门店名
     */
    private String shopName;

    /**
     * 门店电话
     */
    private String shopPhone;
}
