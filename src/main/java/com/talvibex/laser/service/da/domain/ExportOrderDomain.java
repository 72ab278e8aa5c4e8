/*
 * Holds one flattened export record for an order, combining brand, contract numbers, buyer, guide,
 * store, achievement, timing, money, payment, discount, consignee, goods and logistics data in a
 * single bean. Nearly every value, amounts and timestamps included, is kept as preformatted text,
 * so nothing here parses, validates or computes; goodsNum is the only numeric field and
 * logisticsList the only nested collection. Lombok generates the accessors, so callers fill the
 * fields through setters and read them back through getters.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

import lombok.Data;

@Data
public class ExportOrderDomain {

    /**
     * 品牌
     */
    private String brandName;

    /**
     * 微信退款编号
     */
    private String wxRefundCode;

    /**
     * 图片链接
     */
    private String dataPic;

    /**
     * 合同类型
     */
    private String contractType;

    /**
     * 电子合同状态
     */
    private String contractState;

    /**
     * 销售合同编号
     */
    private String contractBillcode;

    /**
     * 押金合同编号
     */
    private String contractBbillcode;

    /**
     * 赔偿合同编号
     */
    private String contractNbillcode;

    /**
     * 差额合同编号
     */
    private String refundContractBillcode;


    /**
     * 购买会员名称
     */
    private String memberName;

    /**
     * 购买会员卡号
     */
    private String memberCardCode;

    /**
     * 购买会员手机号
     */
    private String memberPhone;

    /**
     * 导购名称
     */
    private String guideName;

    /**
     * 导购卡号
     */
    private String guideCardCode;

    /**
     * 导购手机号
     */
    private String guidePhone;


    /**
     * 导购门店编码
     */
    private String storeCardCode;

    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 业绩人卡号
     */
    private String achievementCardCode;

    /**
     * 业绩人姓名
     */
    private String achievementName;

    /**
     * 业绩大区
     */
    private String achievementRegionName;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 支付或退款时间
     */
    private String payOrRefundTime;

    /**
     * 发货时间
     */
    private String deliverGoodsTime;

    /**
     * 完成时间
     */
    private String completeGoodsTime;

    /**
     * 订单总金额
     */
    private String orderTotalMoney;

    /**
     * 付款退款金额
     */
    private String orderPayOrRefundMoney;

    /**
     * 实付金额
     */
    private String payMoney;

    /**
     * 退款金额
     */
    private String refundMoney;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 运费
     */
    private String freight;

    /**
     * 标记1（参加活动的活动ID）
     */
    private String eventOffers;

    /**
     * 标记1（参加活动的活动优惠券编号）
     */
    private String eventOffersCode;

    /**
     * 标记1（参加活动的活动说明）
     */
    private String eventOffersDescribe;

    /**
     * 标记2(会员优惠)
     */
    private String memberOffers;

    /**
     * 标记3（参加优惠券的优惠券ID）
     */
    private String couponOffers;

    /**
     * 标记3（参加优惠券的优惠券编号）
     */
    private String couponOffersCode;

    /**
     * 标记3（参加优惠券的优惠券说明）
     */
    private String couponOffersDescribe;

    /**
     * 收件人
     */
    private String consignee;

    /**
     * 联系电话
     */
    private String consigneePhone;

    /**
     * 收货地址
     */
    private String consigneeAddress;

    /**
     * 订单备注
     */
    private String remark;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * SPU编码
     */
    private String spuCode;

    /**
     * SKU编码
     */
    private String skuCode;

    /**
     * 商品SKU名称
     */
    private String skuName;

    /**
     * 商品价格
     */
    private String goodsPrice;

    /**
     * 商品数量
     */
    private Integer goodsNum;

    /**
     * 物流方式
     */
    private String logisticsCompany;

    /**
     *物流编号
     */
    private String logisticsCode;

    /**
     * 业务单号
     */
    private String businessOrderCode;

    /**
     * 微信支付编号
     */
    private String wxPayCode;

    /**
     * 收货时间
     */
    private String completeTime;

    /**
     * 商品实付金额
     */
    private String goodsPayPrice;
    /**
     * 满减后分摊金额
     */
    private String goodsMeetPayPrice;

    /**
     * 物流信息
     */
    List<LogisticsDomain> logisticsList;

    /**
     * 视频合同编号
     */
    private String videoContractBillcode;

    /**
     * 视频退款合同编号
     */
    private String videoRefundContractBillcode;

    /**
     * 业务编码
     */
    private String businessCode;
}
