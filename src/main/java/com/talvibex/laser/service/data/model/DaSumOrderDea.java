/*
 * Holds one line of a summary order as a mutable bean: its own id and code, the parent order code,
 * a goods number and count, several BigDecimal money and tax figures, tenant and app codes, five
 * String slots and audit fields. Values go in through the setters and come back unchanged through
 * the getters, and no member derives one amount from another. Every field starts null under the
 * implicit no-arg constructor. equals and hashCode are not overridden, so identity decides
 * equality.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaSumOrderDea {

    /**
     * Integer id of this line, null until set; unboxing it to int while it is unset throws a
     * NullPointerException.
     */
    private Integer sumOrderDeaId;

    private String sumOrderDeaCode;

    /**
     * Same name and type as DaSumOrder.sumOrderCode; this is the only field that could tie a line
     * to its header, and nothing here checks that the two agree.
     */
    private String sumOrderCode;

    private String sumOrderGoodsNo;

    /**
     * The count is a whole-number Integer while the amounts below are BigDecimal, so arithmetic
     * that mixes them needs the caller to convert, for example with BigDecimal.valueOf.
     */
    private Integer sumOrderGoodsNum;

    /**
     * Each money and tax field from here down to the net income pair is stored as given; no scale,
     * rounding or sign rule is applied, so zero, negative and null values all pass through.
     */
    private BigDecimal sumOrderGoodsTaxmoney;

    private BigDecimal sumOrderGoodsMoney;

    private String sumOrderGoodsOcode;

    /**
     * These three fields and the two net income fields after them are independent values; the
     * class does not compute net income from the price, refund or tax.
     */
    private BigDecimal sumOrderSapPrice;

    private BigDecimal sumOrderSapRefundMoney;

    private BigDecimal sumOrderSapTax;

    private BigDecimal sumOrderNetIncome;

    private BigDecimal sumOrderNetIncomeTax;

    /**
     * appmanageIcode and tenantCode repeat the header's fields of the same names; nothing copies
     * them from a parent DaSumOrder.
     */
    private String appmanageIcode;

    private String tenantCode;

    /**
     * Five free String slots, half as many as DaSumOrder has; no other member reads any of them.
     */
    private String sumOrderDeaValue1;

    private String sumOrderDeaValue2;

    private String sumOrderDeaValue3;

    private String sumOrderDeaValue4;

    private String sumOrderDeaValue5;

    /**
     * Audit fields matching the header bean; setting any other field does not touch gmtModified.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getSumOrderDeaId() {
        return sumOrderDeaId;
    }

    public void setSumOrderDeaId(Integer sumOrderDeaId) {
        this.sumOrderDeaId = sumOrderDeaId;
    }

    public String getSumOrderDeaCode() {
        return sumOrderDeaCode;
    }

    public void setSumOrderDeaCode(String sumOrderDeaCode) {
        this.sumOrderDeaCode = sumOrderDeaCode;
    }

    public String getSumOrderCode() {
        return sumOrderCode;
    }

    public void setSumOrderCode(String sumOrderCode) {
        this.sumOrderCode = sumOrderCode;
    }

    public String getSumOrderGoodsNo() {
        return sumOrderGoodsNo;
    }

    public void setSumOrderGoodsNo(String sumOrderGoodsNo) {
        this.sumOrderGoodsNo = sumOrderGoodsNo;
    }

    public Integer getSumOrderGoodsNum() {
        return sumOrderGoodsNum;
    }

    public void setSumOrderGoodsNum(Integer sumOrderGoodsNum) {
        this.sumOrderGoodsNum = sumOrderGoodsNum;
    }

    public BigDecimal getSumOrderGoodsTaxmoney() {
        return sumOrderGoodsTaxmoney;
    }

    public void setSumOrderGoodsTaxmoney(BigDecimal sumOrderGoodsTaxmoney) {
        this.sumOrderGoodsTaxmoney = sumOrderGoodsTaxmoney;
    }

    public BigDecimal getSumOrderGoodsMoney() {
        return sumOrderGoodsMoney;
    }

    public void setSumOrderGoodsMoney(BigDecimal sumOrderGoodsMoney) {
        this.sumOrderGoodsMoney = sumOrderGoodsMoney;
    }

    public String getSumOrderGoodsOcode() {
        return sumOrderGoodsOcode;
    }

    public void setSumOrderGoodsOcode(String sumOrderGoodsOcode) {
        this.sumOrderGoodsOcode = sumOrderGoodsOcode;
    }

    public BigDecimal getSumOrderSapPrice() {
        return sumOrderSapPrice;
    }

    public void setSumOrderSapPrice(BigDecimal sumOrderSapPrice) {
        this.sumOrderSapPrice = sumOrderSapPrice;
    }

    public BigDecimal getSumOrderSapRefundMoney() {
        return sumOrderSapRefundMoney;
    }

    public void setSumOrderSapRefundMoney(BigDecimal sumOrderSapRefundMoney) {
        this.sumOrderSapRefundMoney = sumOrderSapRefundMoney;
    }

    public BigDecimal getSumOrderSapTax() {
        return sumOrderSapTax;
    }

    public void setSumOrderSapTax(BigDecimal sumOrderSapTax) {
        this.sumOrderSapTax = sumOrderSapTax;
    }

    public BigDecimal getSumOrderNetIncome() {
        return sumOrderNetIncome;
    }

    public void setSumOrderNetIncome(BigDecimal sumOrderNetIncome) {
        this.sumOrderNetIncome = sumOrderNetIncome;
    }

    public BigDecimal getSumOrderNetIncomeTax() {
        return sumOrderNetIncomeTax;
    }

    public void setSumOrderNetIncomeTax(BigDecimal sumOrderNetIncomeTax) {
        this.sumOrderNetIncomeTax = sumOrderNetIncomeTax;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSumOrderDeaValue1() {
        return sumOrderDeaValue1;
    }

    public void setSumOrderDeaValue1(String sumOrderDeaValue1) {
        this.sumOrderDeaValue1 = sumOrderDeaValue1;
    }

    public String getSumOrderDeaValue2() {
        return sumOrderDeaValue2;
    }

    public void setSumOrderDeaValue2(String sumOrderDeaValue2) {
        this.sumOrderDeaValue2 = sumOrderDeaValue2;
    }

    public String getSumOrderDeaValue3() {
        return sumOrderDeaValue3;
    }

    public void setSumOrderDeaValue3(String sumOrderDeaValue3) {
        this.sumOrderDeaValue3 = sumOrderDeaValue3;
    }

    public String getSumOrderDeaValue4() {
        return sumOrderDeaValue4;
    }

    public void setSumOrderDeaValue4(String sumOrderDeaValue4) {
        this.sumOrderDeaValue4 = sumOrderDeaValue4;
    }

    public String getSumOrderDeaValue5() {
        return sumOrderDeaValue5;
    }

    public void setSumOrderDeaValue5(String sumOrderDeaValue5) {
        this.sumOrderDeaValue5 = sumOrderDeaValue5;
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
}
