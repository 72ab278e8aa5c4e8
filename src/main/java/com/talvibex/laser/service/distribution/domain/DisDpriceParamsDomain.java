/*
 * Holds one price-parameter record: its id and code, buyer, trade mode, goods category and channel
 * as code/name pairs, four BigDecimal rates, two spare text fields, and tenant and app codes. Each
 * field carries a @ColumnName label, mostly echoing its Javadoc. The accessors only read and
 * assign, with no defaults or checks, so every field is null until set.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable without an explicit serialVersionUID, so the JVM computes one from the class
 * structure. Adding, removing or retyping a field changes it, and earlier serialized instances
 * then fail to deserialize with InvalidClassException.
 */
public class DisDpriceParamsDomain extends BaseDomain implements Serializable{
    /**
     * 自增列
     */
    @ColumnName("自增列")
    private Integer dpriceParamsId;

    /**
     * 代码:分授价格参数代码
     */
    @ColumnName("代码")
    private String dpriceParamsCode;

    /**
     * 买家代码:客户级别
     */
    @ColumnName("买家代码:客户级别")
    private String memberBcode;

    /**
     * 买家名称
     */
    @ColumnName("买家名称")
    private String memberBname;

    /**
     * 贸易方式:CODE
     */
    @ColumnName("贸易方式:CODE")
    private String tradeCode;

    /**
     * 贸易方式：名称
     */
    @ColumnName("贸易方式：名称")
    private String tradeName;

    /**
     * 商品分类code：商品一级分类
     */
    @ColumnName("商品分类code：商品一级分类")
    private String goodsTypeCode;

    /**
     * 商品名称
     */
    @ColumnName("商品名称")
    private String goodsTypeName;

    /**
     * 关税
     */
    @ColumnName("关税")
    private BigDecimal priceRateTariff;

    /**
     * 运费
     */
    @ColumnName("运费")
    private BigDecimal priceRateFreight;

    /**
     * 返点
     */
    @ColumnName("返点")
    private BigDecimal priceRateReturn;

    /**
     * 汇率:人民币对美元，欧元等的汇率
     */
    @ColumnName("汇率:人民币对美元，欧元等的汇率")
    private BigDecimal priceRateForeign;

    /**
     * 渠道代码:客户级别
     */
    @ColumnName("渠道代码:客户级别")
    private String channelCode;

    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
    private String channelName;

    /**
     * 临时字段
     */
    @ColumnName("临时字段")
    private String tempFieild1;

    /**
     * 临时字段
     */
    @ColumnName("临时字段")
    private String tempFieild2;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * Boxed Integer, so an unsaved record returns null here rather than 0; callers unboxing it
     * must check first.
     */
    public Integer getDpriceParamsId() {
        return dpriceParamsId;
    }

    public void setDpriceParamsId(Integer dpriceParamsId) {
        this.dpriceParamsId = dpriceParamsId;
    }

    public String getDpriceParamsCode() {
        return dpriceParamsCode;
    }

    public void setDpriceParamsCode(String dpriceParamsCode) {
        this.dpriceParamsCode = dpriceParamsCode;
    }

    /**
     * Buyer, trade, goods category and channel each come as a code/name pair, and nothing here
     * keeps a name in step with its code; set both together.
     */
    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    /**
     * The rates are BigDecimal with no default, so arithmetic on an unset rate throws
     * NullPointerException; scale is whatever the caller supplied.
     */
    public BigDecimal getPriceRateTariff() {
        return priceRateTariff;
    }

    public void setPriceRateTariff(BigDecimal priceRateTariff) {
        this.priceRateTariff = priceRateTariff;
    }

    public BigDecimal getPriceRateFreight() {
        return priceRateFreight;
    }

    public void setPriceRateFreight(BigDecimal priceRateFreight) {
        this.priceRateFreight = priceRateFreight;
    }

    public BigDecimal getPriceRateReturn() {
        return priceRateReturn;
    }

    public void setPriceRateReturn(BigDecimal priceRateReturn) {
        this.priceRateReturn = priceRateReturn;
    }

    public BigDecimal getPriceRateForeign() {
        return priceRateForeign;
    }

    public void setPriceRateForeign(BigDecimal priceRateForeign) {
        this.priceRateForeign = priceRateForeign;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * tempFieild1 and tempFieild2 carry the identical label, so only the field name tells them
     * apart.
     */
    public String getTempFieild1() {
        return tempFieild1;
    }

    public void setTempFieild1(String tempFieild1) {
        this.tempFieild1 = tempFieild1;
    }

    public String getTempFieild2() {
        return tempFieild2;
    }

    public void setTempFieild2(String tempFieild2) {
        this.tempFieild2 = tempFieild2;
    }

    /**
     * A String despite its label naming an ID; values are stored as given, without trimming or
     * format checks.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * appmanageIcode is the field behind the appcode label; its getter and setter follow the field
     * name, not the label.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
}
