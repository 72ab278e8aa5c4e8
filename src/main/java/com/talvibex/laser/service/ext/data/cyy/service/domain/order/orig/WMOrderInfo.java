/*
 * Holds one takeaway order as plain data: status codes, money amounts kept as strings, recipient
 * contact details, integer coordinates, Long times and a list of goods items. Lombok generates all
 * accessors, so the class has no logic of its own.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import com.talvibex.laser.service.ext.data.cyy.service.adapter.impl.WmGoodsInfo;
import lombok.Data;

import java.util.List;

@Data
public class WMOrderInfo {

    // 订单状态
    private Integer orderStatus;

    // 配送状态
    private Integer logisticsStatus;

    // 餐盒总价
    private String boxTotalPrice;

    // 订单原始总价
    private String originalPrice;

    // 收货地址
    private String recipientAddress;

    // 备注
    private String remark;

    // 总运费（废弃）
    @Deprecated
    private int shippingFee;

    // 总运费
    private String strShippingFee;

    // 订单实付总价
    private String total;

    // 商品列表
    private List<WmGoodsInfo> foodList;

    // 客户名称
    private String recipientName;

    // 联系电话
    private String recipientPhone;

    // 配送地址经度
    private Integer addressLongitude;

    // 配送地址纬度
    private Integer addressLatitude;

    // 预计送达时间
    private Long estimateArrivalTime;

    // 配送时间
    private Long deliverTime;

    /**
     * Describes one food line; boxNum and count are primitives, so an unset value reads as 0
     * rather than null.
     */
    @Data
    public static class Food {

        // 餐盒个数
        private int boxNum;

        // 餐盒单价
        private String boxPrice;

        // 数量
        private int count;

        // 名称
        private String name;

        // 原价
        private String originPrice;

        // 实际售价
        private String price;
    }
}
