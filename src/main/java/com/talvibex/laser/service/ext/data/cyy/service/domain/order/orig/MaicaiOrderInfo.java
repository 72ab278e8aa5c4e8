/*
 * Holds the data of one order in plain fields: status, amounts, recipient details, delivery
 * location, and lists of goods, promotions, coupons and refunds, with nested row types for items
 * and promotions. Lombok's @Data generates getters, setters, equals, hashCode and toString, so the
 * class has no logic or call order of its own, and any field stays null until it is set.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import com.talvibex.laser.service.ext.data.cyy.service.adapter.impl.MaicaiGoodsInfo;
import lombok.Data;

import java.util.List;

@Data
public class MaicaiOrderInfo {
    private Integer orderStatus;//订单状态
    private Integer originalPrice;//原始金额
    private Integer totalAmount;//实际支付金额
    private Integer packingBoxPrice;//餐盒费用
    private Integer frozenPackagePrice;//冷冻包装费用
    private Integer packingBagPrice;//包装费用
    private String recipientPhone;//收货人手机
    private String recipientName;//收货人
    private String recipientAddress;//收货人地址
    private Integer deliveryPrice;//运费
    /**
     * Coordinates are whole numbers here, so a fractional degree value cannot be stored as is.
     */
    private Integer addressLongitude;//收货地址经度
    private Integer addressLatitude;//收货地址纬度
    private List<MaicaiGoodsInfo> maicaiItemList;//商品信息列表
    private List<CookingService> cookingServiceList;//加工服务信息
    private List<TradingItem> tradingItemList;//交易商品信息
    private List<PromotionItem> orderPromotionList;//订单优惠信息
    private GroupBuyInfo groupBuyInfo;//团购信息
    private List<CouponInfo> couponInfo;//优惠券信息
    private List<RefundInfo> refundInfo;//退款信息
    private String remark;//备注

    public static class CookingService {

    }
    @Data
    public static class MaicaiItem {
        private Long skuId;//SKU ID
        private Integer price;//售价
        private Integer originalPrice;//原价
        private Integer quantity;//购买数量
        private Integer productType;//商品类型
        private Integer packingBoxPrice;//餐盒费用
        private Integer frozenPackagePrice;//冷冻包装费用
        private String skuName;//SKU名字
        private String unit;//单位
        private String picUrl;//SKU图
        private Long spuId;//SPU ID
    }

    public static class TradingItem {

    }

    public static class GroupBuyInfo {

    }

    public static class RefundInfo {

    }

    @Data
    public static class PromotionItem {
        private String promotionName;//优惠活动名字
        private Integer discount;//优惠金额
        private Integer promotionQuantity;//参与活动商品数量
        private Integer giftQuantity;//赠送商品数量
        private Integer suitCount;//活动套数
        List<Long> mainSkuIdList;//参与活动skuid
    }


    public static class CouponInfo {

    }

}
