/*
 * Carries one detail record between callers as a plain mutable bean. Each private field is read
 * and written only through its getter and setter, with no validation, parsing or derived values.
 * All fields are object types, so a new instance is null throughout until set. Monetary amounts
 * are BigDecimal, while handleAmountRate and the reference numbers are plain strings whose formats
 * are whatever the caller supplies. Nothing here computes any amount from others, such as a net
 * figure from order and refund amounts.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaSalesSettleDetails {

    /**
     * Boxed Integer stored as given; unboxing it while null throws NullPointerException.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Stored as a plain string; no format, length or uniqueness check is applied here.
     */
    private String salesSettleDetailsCode;

    private String tenantCode;

    private String goodsName;

    /**
     * BigDecimal keeps its scale, so equals treats 10.0 and 10.00 as different; compareTo gives
     * the numeric comparison.
     */
    private BigDecimal orderAmount;

    private BigDecimal refundAmonut;

    /**
     * A String here, while DaSalesSettle holds its salesSettleId as an Integer, so linking the two
     * needs a conversion by the caller; no lookup happens in this class.
     */
    private String salesSettleId;

    /**
     * A mutable Date shared by reference with the caller through both accessors.
     */
    private Date tradingTime;

    /**
     * State and type fields are free text; no set of allowed values is checked here.
     */
    private String tradeState;

    /**
     * Order, refund and merchant reference numbers are independent strings; none is derived from
     * another or validated.
     */
    private String merchantOrderNo;

    private String merchantRefundNo;

    private String officalId;

    private String merchantNo;

    private String speMerchantNo;

    private String deviceNo;

    /**
     * wechatOrderNo and wechatRefundNo are kept as the strings given; nothing here ties a refund
     * number to its order number.
     */
    private String wechatOrderNo;

    private String userId;

    private String tradeType;

    private String paymentBank;

    /**
     * The currency is a plain string, not applied to any amount; each BigDecimal below is stored
     * without conversion or rounding.
     */
    private String currency;

    /**
     * Due, voucher and refund-request amounts are stored independently; nothing here checks that
     * they add up to orderAmount or refundAmonut.
     */
    private BigDecimal orderAmonutDue;

    private BigDecimal vouAmonut;

    private String wechatRefundNo;

    private BigDecimal refundVouAmonut;

    private String refundType;

    private String refundState;

    /**
     * Free text stored as given, with no parsing or length check.
     */
    private String merchantDataPac;

    private BigDecimal handleAmount;

    /**
     * A String, unlike handleAmount, so it is never parsed as a number here and can hold any text;
     * handleAmount is not computed from it.
     */
    private String handleAmountRate;

    private BigDecimal refundReqAmonut;

    private String rateMemo;

    /**
     * Boxed Integer identifier, null on a new instance until set.
     */
    private Integer salesSettleDetailsId;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getSalesSettleDetailsCode() {
        return salesSettleDetailsCode;
    }

    public void setSalesSettleDetailsCode(String salesSettleDetailsCode) {
        this.salesSettleDetailsCode = salesSettleDetailsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getRefundAmonut() {
        return refundAmonut;
    }

    public void setRefundAmonut(BigDecimal refundAmonut) {
        this.refundAmonut = refundAmonut;
    }

    public String getSalesSettleId() {
        return salesSettleId;
    }

    /**
     * Takes text, so a numeric id must be turned into a String by the caller before setting it.
     */
    public void setSalesSettleId(String salesSettleId) {
        this.salesSettleId = salesSettleId;
    }

    public Date getTradingTime() {
        return tradingTime;
    }

    public void setTradingTime(Date tradingTime) {
        this.tradingTime = tradingTime;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getMerchantRefundNo() {
        return merchantRefundNo;
    }

    public void setMerchantRefundNo(String merchantRefundNo) {
        this.merchantRefundNo = merchantRefundNo;
    }

    public String getOfficalId() {
        return officalId;
    }

    public void setOfficalId(String officalId) {
        this.officalId = officalId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getSpeMerchantNo() {
        return speMerchantNo;
    }

    public void setSpeMerchantNo(String speMerchantNo) {
        this.speMerchantNo = speMerchantNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getWechatOrderNo() {
        return wechatOrderNo;
    }

    public void setWechatOrderNo(String wechatOrderNo) {
        this.wechatOrderNo = wechatOrderNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getPaymentBank() {
        return paymentBank;
    }

    public void setPaymentBank(String paymentBank) {
        this.paymentBank = paymentBank;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getOrderAmonutDue() {
        return orderAmonutDue;
    }

    public void setOrderAmonutDue(BigDecimal orderAmonutDue) {
        this.orderAmonutDue = orderAmonutDue;
    }

    public BigDecimal getVouAmonut() {
        return vouAmonut;
    }

    public void setVouAmonut(BigDecimal vouAmonut) {
        this.vouAmonut = vouAmonut;
    }

    public String getWechatRefundNo() {
        return wechatRefundNo;
    }

    public void setWechatRefundNo(String wechatRefundNo) {
        this.wechatRefundNo = wechatRefundNo;
    }

    public BigDecimal getRefundVouAmonut() {
        return refundVouAmonut;
    }

    public void setRefundVouAmonut(BigDecimal refundVouAmonut) {
        this.refundVouAmonut = refundVouAmonut;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundState() {
        return refundState;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public String getMerchantDataPac() {
        return merchantDataPac;
    }

    public void setMerchantDataPac(String merchantDataPac) {
        this.merchantDataPac = merchantDataPac;
    }

    public BigDecimal getHandleAmount() {
        return handleAmount;
    }

    public void setHandleAmount(BigDecimal handleAmount) {
        this.handleAmount = handleAmount;
    }

    public String getHandleAmountRate() {
        return handleAmountRate;
    }

    public void setHandleAmountRate(String handleAmountRate) {
        this.handleAmountRate = handleAmountRate;
    }

    public BigDecimal getRefundReqAmonut() {
        return refundReqAmonut;
    }

    public void setRefundReqAmonut(BigDecimal refundReqAmonut) {
        this.refundReqAmonut = refundReqAmonut;
    }

    public String getRateMemo() {
        return rateMemo;
    }

    public void setRateMemo(String rateMemo) {
        this.rateMemo = rateMemo;
    }

    public Integer getSalesSettleDetailsId() {
        return salesSettleDetailsId;
    }

    public void setSalesSettleDetailsId(Integer salesSettleDetailsId) {
        this.salesSettleDetailsId = salesSettleDetailsId;
    }
}
