/*
 * Holds one flat record that combines contract-level data (state, bill codes, member, guide,
 * store, amounts, discounts, consignee) with goods-level data (SPU/SKU, price, quantity,
 * logistics) for the contract–goods relation. It carries no logic: Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString for every field, including the package-private
 * logisticsList. Every scalar field is a String, including amounts and times, so parsing,
 * formatting and rounding are left to whoever fills or reads the object. The numbering in the
 * field comments runs from contract type to goods completion time; nothing in this class enforces
 * that order.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

import lombok.Data;

/**
 * <p>
 * 合同商品关系表数据结构
 * </p>
 *
 */
@Data
public class OcContractReDaDomain {

    /**
     * 品牌名称
     */
    private String brandName;

    /**
     * This field has no documented meaning. It stores any String as is and checks nothing, so
     * callers must agree on what it holds.
     */
    private String dataPic;

    /**
     * 1.合同类型(1-正常销售）
     */
    private String contractType;

    /**
     * 2.合同状态(状态：1-待处理，2-处理中，3-待付款，4-待发货，5-待收货，6-待上门，7-完成服务，8-已完成，9-已注销；)
     */
    private String contractState;

    /**
     * 3.合同单号(合同号，结算单号)
     */
    private String contractBillcode;

    /**
     * 4.父合同单号
     */
    private String contractBbillcode;

    /**
     * 5.退款合同单号
     */
    private String contractNbillcode;

    /**
     * 6.退货退款合同单号
     */
    private String refundContractBillcode;

    /**
     * 7.会员名称
     */
    private String memberName;

    /**
     * 8.会员卡号
     */
    private String memberCardCode;

    /**
     * 9.会员电话
     */
    private String memberPhone;

    /**
     * 10.导购名称
     */
    private String guideName;

    /**
     * 11.导购工号
     */
    private String guideCardCode;

    /**
     * 12.导购电话
     */
    private String guidePhone;

    /**
     * 13.门店编码
     */
    private String storeCardCode;

    /**
     * 14.门店名称
     */
    private String storeName;

    /**
     * 15.归属导购工号
     */
    private String achievementCardCode;

    /**
     * 16.归属导购名称
     */
    private String achievementName;

    /**
     * 17.归属导购所在省份
     */
    private String achievementRegionName;

    /**
     * 18.下单时间
     */
    private String createTime;

    /**
     * 19.付款/退款时间
     */
    private String payOrRefundTime;

    /**
     * 20.发货时间
     */
    private String deliverGoodsTime;

    /**
     * 21.完成时间
     */
    private String completeGoodsTime;

    /**
     * 22.单据总金额
     */
    private String orderTotalMoney;

    /**
     * 23.单据付款/退款金额
     */
    private String orderPayOrRefundMoney;

    /**
     * 24.付款金额合计
     */
    private String payMoney;

    /**
     * 25.退款金额合计
     */
    private String refundMoney;

    /**
     * 26.支付方式
     */
    private String payType;

    /**
     * 27.运费
     */
    private String freight;

    /**
     * 28.活动优惠
     */
    private String eventOffers;

    /**
     * 29.活动编号
     */
    private String eventOffersCode;

    /**
     * 30.活动描述
     */
    private String eventOffersDescribe;

    /**
     * 31.会员权益优惠
     */
    private String memberOffers;

    /**
     * 32.优惠券优惠
     */
    private String couponOffers;

    /**
     * 33.优惠券号码
     */
    private String couponOffersCode;

    /**
     * 34.优惠券描述
     */
    private String couponOffersDescribe;

    /**
     * 35.收货人姓名
     */
    private String consignee;

    /**
     * 36.收货人手机
     */
    private String consigneePhone;

    /**
     * 37.收货人详细地址
     */
    private String consigneeAddress;

    /**
     * 38.备注
     */
    private String remark;

    /**
     * 39.商品名称
     */
    private String goodsName;

    /**
     * 40.SPUCODE
     */
    private String spuCode;

    /**
     * 41.商品编号
     */
    private String skuCode;

    /**
     * 42.商品型号
     */
    private String skuName;

    /**
     * 43.单价
     */
    private String goodsPrice;

    /**
     * 44.购买数量
     */
    private String goodsNum;

    /**
     * 45.物流公司
     */
    private String logisticsCompany;

    /**
     * 46.物流单号
     */
    private String logisticsCode;

    /**
     * 47.业务订单号
     */
    private String businessOrderCode;

    /**
     * 48.微信支付单号
     */
    private String wxPayCode;

    /**
     * 49.商品完成时间
     */
    private String completeTime;

    /**
     * 付款金额
     */
    private String goodsPayPrice;

    /**
     * Nothing here computes or checks this value against goodsPayPrice, payMoney or
     * orderTotalMoney. All of them are Strings that are set independently, so any consistency
     * between the amounts depends on the code that populates this object.
     */
    private String goodsMeetPayPrice;

    /**
     * 物流信息合集
     */
    List<LogisticsDomain> logisticsList;
}
