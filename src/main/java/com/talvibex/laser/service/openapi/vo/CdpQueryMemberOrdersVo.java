package com.talvibex.laser.service.openapi.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>描述：[类型描述]查询会员对应的订单列表</p>
 * @ClassName CdpQueryMemberOrdersVo
 * @Description [查询会员对应的订单列表]
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class CdpQueryMemberOrdersVo {
    /**
     * 订单编码
     */
    private String orderCode;
    /**
     * 下单时间
     */
    private String orderTime;
    /**
     * 商品数量
     */
    private int goodsCount;
    /**
     * 订单金额
     */
    private double orderMoney;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 订单渠道
     */
    private String orderChannel;
    /**
     * 门店名称
     */
    private String orderShopName;
}
