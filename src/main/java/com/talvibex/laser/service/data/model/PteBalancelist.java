/*
 * Holds one balance list row as a mutable bean of three BigDecimal amounts and nine String codes
 * and names, each with a plain getter and setter. Unlike the other models here it has no Date or
 * audit fields, and no member computes or checks one amount against another. Every field is null
 * after the implicit no-arg constructor and stays null until its setter runs.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;

/**
 * Statistics model; the properties its callers get and set.
 */
public class PteBalancelist {

    /**
     * The three amounts are kept as given; nothing here ties balanceopAmount to orderOamount or
     * orderPrice, and null or negative values pass through.
     */
    private BigDecimal balanceopAmount;

    private BigDecimal orderOamount;

    private BigDecimal orderPrice;

    /**
     * businessOrder and businessOrderno are two separate Strings; nothing keeps them in step.
     */
    private String businessOrder;

    private String businessOrderno;

    private String memberBcode;

    private String memberBname;

    private String memberCode;

    private String memberName;

    private String opuserCode;

    private String tenantCode;

    /**
     * balanceType is a String rather than a numeric code, so callers must compare it with equals,
     * not ==.
     */
    private String balanceType;

    public BigDecimal getBalanceopAmount() {
        return balanceopAmount;
    }

    public void setBalanceopAmount(BigDecimal balanceopAmount) {
        this.balanceopAmount = balanceopAmount;
    }

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }
}
