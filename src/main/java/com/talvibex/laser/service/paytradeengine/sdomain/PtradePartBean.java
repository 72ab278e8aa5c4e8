/*
 * Carries the values of one payment trade detail row as a mutable bean with twelve private fields
 * and no other logic. Each field is labelled with ColumnName and has a getter that returns it and
 * a setter that replaces it. Setters keep strings exactly as given, without trimming, and accept
 * null, so an unset field reads back as null.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

/** 
 * 功能：支付交易详细
 */
public class PtradePartBean {

    /**
     * A fresh instance has no default here, so this reads null until setPtradeInfoCode runs, and
     * no format or existence check is made.
     */
    @ColumnName("代码")
    private String ptradeInfoCode;

    @ColumnName("用户代码")
    private String opuserCode;

    @ColumnName("参与角色")
    private String dicActorCode;

    /**
     * The setter accepts any string or null, so the restriction in the label is kept by callers,
     * not by this class.
     */
    @ColumnName("参与账户类型(先固只能是账号)")
    private String faccountIdType;

    @ColumnName("参与账户ID")
    private String faccountId;

    @ColumnName("支付渠道编码")
    private String fchannelCode;

    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;

    @ColumnName("资金属性")
    private String fundType;

    /**
     * Amount, portion and price are independent: nothing here derives one from another or checks
     * that, for example, portion 2 at price 5 gives amount 10, so a caller needing them consistent
     * sets all three.
     */
    @ColumnName("金额")
    private BigDecimal orderAmount;

    @ColumnName("份额")
    private BigDecimal orderPortion;

    @ColumnName("单价")
    private BigDecimal orderPrice;

    @ColumnName("币种")
    private String orderCurrency;

    public String getPtradeInfoCode() {
        return ptradeInfoCode;
    }

    public void setPtradeInfoCode(String ptradeInfoCode) {
        this.ptradeInfoCode = ptradeInfoCode;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getFaccountIdType() {
        return faccountIdType;
    }

    public void setFaccountIdType(String faccountIdType) {
        this.faccountIdType = faccountIdType;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference is harmless; null is also stored.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

}
