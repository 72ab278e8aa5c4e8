/*
 * Holds one row of balance data: a fee state, fee type and fee, an amount type and amount, a bank,
 * a type, a data state, creation and modification times, and codes for the balance, tenant,
 * channel and member. It also holds a start-end period and a goods class. Each getter returns its
 * field and each setter replaces it with no check, so all fields start null. Nothing here ties
 * balanceStart to balanceEnd or the fee to the amount.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PteBalance {
    /**
     * Integer rather than int, so an unset state reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer balanceFeestate;
    private String balanceFeetype;
    /**
     * balanceFee and balanceAmount are separate BigDecimals; neither is derived from the other,
     * and each keeps the scale the caller gave it.
     */
    private BigDecimal balanceFee;
    private String balanceAmounttype;
    private BigDecimal balanceAmount;
    private String balanceBank;
    private String balanceType;
    /**
     * Also a nullable Integer; callers comparing it with == against another Integer compare
     * references, not values, outside the small cached range.
     */
    private Integer dataState;
    /**
     * Dates are mutable and kept by reference; changing a Date obtained from a getter changes this
     * row too.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String balanceCode;
    private String tenantCode;
    /**
     * balanceStart and balanceEnd are set independently; the class does not check that the start
     * comes before the end or that either is present.
     */
    private Date balanceStart;
    private Date balanceEnd;
    /**
     * channelCode and channelName, like memberMcode and memberMname, are code-name pairs with no
     * link enforced between them.
     */
    private String channelCode;
    private String channelName;
    /**
     * A free String; no set of allowed values is checked here.
     */
    private String goodsClass;
    private String memberMcode;
    private String memberMname;

    public Integer getBalanceFeestate() {
        return balanceFeestate;
    }

    public void setBalanceFeestate(Integer balanceFeestate) {
        this.balanceFeestate = balanceFeestate;
    }

    public String getBalanceFeetype() {
        return balanceFeetype;
    }

    public void setBalanceFeetype(String balanceFeetype) {
        this.balanceFeetype = balanceFeetype;
    }

    public BigDecimal getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(BigDecimal balanceFee) {
        this.balanceFee = balanceFee;
    }

    public String getBalanceAmounttype() {
        return balanceAmounttype;
    }

    public void setBalanceAmounttype(String balanceAmounttype) {
        this.balanceAmounttype = balanceAmounttype;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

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

    public String getBalanceCode() {
        return balanceCode;
    }

    public void setBalanceCode(String balanceCode) {
        this.balanceCode = balanceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getBalanceStart() {
        return balanceStart;
    }

    public void setBalanceStart(Date balanceStart) {
        this.balanceStart = balanceStart;
    }

    public Date getBalanceEnd() {
        return balanceEnd;
    }

    public void setBalanceEnd(Date balanceEnd) {
        this.balanceEnd = balanceEnd;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }
}
