/*
 * Holds values as plain properties: Integer and Date fields, a set of strings and a BigDecimal
 * amount, each read and written through its own getter and setter with no checks or conversion.
 * All fields are null until set, and none is derived from another.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaCashSumList {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Boxed Integer, null until set; unboxing it to int before then throws a NullPointerException.
     */
    private Integer cashSumListId;

    private String cashSumListCode;

    private String tenantCode;

    private String salesSumCode;

    /**
     * Stored as a free-form String; nothing here limits which values it may take or ties it to the
     * sign of transactionAmount.
     */
    private String amountSign;

    private String transactionCurrency;

    private String transactionCode;

    /**
     * Kept as BigDecimal so the amount keeps its exact decimal digits and scale; the setter stores
     * the value given, so 10.50 stays at scale 2 rather than becoming 10.5.
     */
    private BigDecimal transactionAmount;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public String getAmountSign() {
        return amountSign;
    }

    public void setAmountSign(String amountSign) {
        this.amountSign = amountSign;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(BigDecimal transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Integer getCashSumListId() {
        return cashSumListId;
    }

    public void setCashSumListId(Integer cashSumListId) {
        this.cashSumListId = cashSumListId;
    }

    public String getCashSumListCode() {
        return cashSumListCode;
    }

    public void setCashSumListCode(String cashSumListCode) {
        this.cashSumListCode = cashSumListCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the same Date object that was set, so changing it through the result changes this
     * record's value too.
     */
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
}
