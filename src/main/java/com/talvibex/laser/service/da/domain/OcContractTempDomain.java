package com.talvibex.laser.service.da.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field below, plus a
 * no-argument constructor and one taking all fields in declaration order. Reordering or inserting
 * fields changes that constructor's parameter list for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OcContractTempDomain implements Serializable {

    private Long id;

    private String memberCname;  //原合同单位名称

    private String memberCcode;  //原合同单位代码

    private String contractBillcode;  //电子合同(云证)邀签编号

    private String contractNbillcode;  //电子合同(云证)合同号

    private String contractVideoBillcode;  //电子合同视频编号

    private String businessOrderCode;  //外部交易号

    private String wxPayCode;  //微信支付交易号

    private Integer dataState;  //当前状态

    private String dataStateName;  //状态名称

    private String payType;  //支付类型

    private String contractType;  //合同类型

    private String goodsClass;  //商品类别

    private String memberBcode;  //入驻企业代码

    private String memberBname;  //入驻企业名称

    private String memberBocode;  //入驻企业对外代码

    private String memberBphone;  //入驻企业电话

    private String memberBsname;  //入驻企业法人姓名

    private String memberBscode;  //入驻企业法人证件号

    private String memberBsocode;  //入驻企业法人对外代码

    private String memberGcode;  //供应商代码

    private String memberGname;  //供应商名称

    private String memberGocode;  //供应商对外代码

    private String memberGphone;  //供应商电话

    private String memberMcode;  //小区物业代码

    private String memberMname;  //小区物业名称

    private String memberMocode;  //小区物业对外代码

    /**
     * Unlike the other dates this one is held as a String, so it is neither parsed nor validated
     * here.
     */
    private String gmtCreate;  //合同创建日期

    private Date payTime;  //支付日期

    private Date receivingTime;  //收货日期

    private Date completeTime;  //完成日期

    /**
     * Generated equals compares BigDecimal amounts by value and scale, so 1.0 and 1.00 make two
     * records unequal.
     */
    private BigDecimal totalMoney;  //合同原总金额

    private BigDecimal freight;  //物流费用

    private BigDecimal discountMoney;  //合同优惠金额(限时优惠)

    private BigDecimal payMoney;  //合同实付金额

    private String consignee;  //收货人姓名

    private String consigneePhone;  //收货人电话

    private String consigneeAddress;  //收货人地址

    private String contractRemark;  //合同备注

    private String goodsName;  //商品名称

    private String skuCode;  //SKU内码

    private String skuName;  //SKU名称

    private String spuCode;  //SPU内码

    private BigDecimal goodsPrice;  //商品原价格

    /**
     * The quantity is a BigDecimal, so it may hold fractional amounts.
     */
    private BigDecimal goodsNum;  //商品数量

    private BigDecimal goodsPayPrice;  //实付金额

    private BigDecimal goodsMeetPayPrice;  //满减金额

    private BigDecimal couponOffers;  //优惠券优惠金额

    private String couponCode;  //优惠券代码

    private String couponName;  //优惠券名称

    private BigDecimal eventOffers;  //销售活动优惠金额

    private BigDecimal memberOffers;  //会员优惠金额

    private Date deliverGoodsTime;  //发货时间

    private String logisticsCompany;  //物流公司名称

    private String logisticsCode;  //物流内码

    private String skuNo;  //sku代码

    private String goodsNo;  //spu代码

    private String goodsCode;  //物品代码

    /**
     * This and dataState are boxed Integers and may be null. Unboxing a null value into an int
     * throws a NullPointerException.
     */
    private Integer isPay;  //是否支付

    private String departRegionCode;  //工厂代码

    private String departRegionName;  //工厂名

    private String memberCode;  //会员代码


    private String memberName;    //会员名称

    private String memberOcode;  //会员对外代码
    private String refundContractBillcode;  //退单编号 (the refund rows of an order)


}
