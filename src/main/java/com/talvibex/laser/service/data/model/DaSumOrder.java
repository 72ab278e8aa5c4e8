/*
 * Holds one summary order as a mutable bean: identifiers, an Integer status, two dates, three
 * BigDecimal amounts, tenant and app codes, ten free String slots, audit fields and a list of
 * DaSumOrderDea line items. Callers fill it through the setters and read it back through the
 * getters, and no member computes, validates or links any value. It declares no constructor, so
 * the implicit no-arg one leaves every field null until it is set. It does not override equals or
 * hashCode, so two instances holding the same values stay unequal and each counts separately in a
 * set.
 */
package com.talvibex.laser.service.data.model;

import java.util.List;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaSumOrder {

    /**
     * Integer id, null until set; there is no primitive zero to fall back on, so unboxing it while
     * it is unset throws a NullPointerException.
     */
    private Integer sumOrderId;

    private String sumOrderCode;

    /**
     * Status is a bare Integer; this class defines no allowed values or transitions, so any
     * number, including null, is accepted.
     */
    private Integer sumOrderStatus;

    private Date sumCreatTime;

    private Date sumSendTime;

    /**
     * The three amounts are BigDecimal, so they keep their exact decimal scale; nothing here sums
     * them or ties one to another, and each is stored exactly as passed.
     */
    private BigDecimal sumOrderMoney;

    private BigDecimal sumOrderInmoney;

    private BigDecimal sumOrderTax;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * The ten sumOrderValue slots are untyped Strings with no meaning given in this class; each
     * has its own getter and setter, and no other member reads any of them.
     */
    private String sumOrderValue1;

    private String sumOrderValue2;

    private String sumOrderValue3;

    private String sumOrderValue4;

    private String sumOrderValue5;

    private String sumOrderValue6;

    private String sumOrderValue7;

    private String sumOrderValue8;

    private String sumOrderValue9;

    private String sumOrderValue10;

    /**
     * dataState, gmtCreate and gmtModified have the same names and types in the sibling models;
     * nothing in this class updates gmtModified when another setter runs.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Line items for this order, null until set; a sumOrderCode field on DaSumOrderDea is the only
     * visible tie to the header, and this class never checks it.
     */
    private List<DaSumOrderDea> daSumOrderDeaList;

    public Integer getSumOrderId() {
        return sumOrderId;
    }

    public void setSumOrderId(Integer sumOrderId) {
        this.sumOrderId = sumOrderId;
    }

    public String getSumOrderCode() {
        return sumOrderCode;
    }

    public void setSumOrderCode(String sumOrderCode) {
        this.sumOrderCode = sumOrderCode;
    }

    public Integer getSumOrderStatus() {
        return sumOrderStatus;
    }

    public void setSumOrderStatus(Integer sumOrderStatus) {
        this.sumOrderStatus = sumOrderStatus;
    }

    public Date getSumCreatTime() {
        return sumCreatTime;
    }

    public void setSumCreatTime(Date sumCreatTime) {
        this.sumCreatTime = sumCreatTime;
    }

    public Date getSumSendTime() {
        return sumSendTime;
    }

    public void setSumSendTime(Date sumSendTime) {
        this.sumSendTime = sumSendTime;
    }

    public BigDecimal getSumOrderMoney() {
        return sumOrderMoney;
    }

    public void setSumOrderMoney(BigDecimal sumOrderMoney) {
        this.sumOrderMoney = sumOrderMoney;
    }

    public BigDecimal getSumOrderInmoney() {
        return sumOrderInmoney;
    }

    public void setSumOrderInmoney(BigDecimal sumOrderInmoney) {
        this.sumOrderInmoney = sumOrderInmoney;
    }

    public BigDecimal getSumOrderTax() {
        return sumOrderTax;
    }

    public void setSumOrderTax(BigDecimal sumOrderTax) {
        this.sumOrderTax = sumOrderTax;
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

    public String getSumOrderValue1() {
        return sumOrderValue1;
    }

    public void setSumOrderValue1(String sumOrderValue1) {
        this.sumOrderValue1 = sumOrderValue1;
    }

    public String getSumOrderValue2() {
        return sumOrderValue2;
    }

    public void setSumOrderValue2(String sumOrderValue2) {
        this.sumOrderValue2 = sumOrderValue2;
    }

    public String getSumOrderValue3() {
        return sumOrderValue3;
    }

    public void setSumOrderValue3(String sumOrderValue3) {
        this.sumOrderValue3 = sumOrderValue3;
    }

    public String getSumOrderValue4() {
        return sumOrderValue4;
    }

    public void setSumOrderValue4(String sumOrderValue4) {
        this.sumOrderValue4 = sumOrderValue4;
    }

    public String getSumOrderValue5() {
        return sumOrderValue5;
    }

    public void setSumOrderValue5(String sumOrderValue5) {
        this.sumOrderValue5 = sumOrderValue5;
    }

    public String getSumOrderValue6() {
        return sumOrderValue6;
    }

    public void setSumOrderValue6(String sumOrderValue6) {
        this.sumOrderValue6 = sumOrderValue6;
    }

    public String getSumOrderValue7() {
        return sumOrderValue7;
    }

    public void setSumOrderValue7(String sumOrderValue7) {
        this.sumOrderValue7 = sumOrderValue7;
    }

    public String getSumOrderValue8() {
        return sumOrderValue8;
    }

    public void setSumOrderValue8(String sumOrderValue8) {
        this.sumOrderValue8 = sumOrderValue8;
    }

    public String getSumOrderValue9() {
        return sumOrderValue9;
    }

    public void setSumOrderValue9(String sumOrderValue9) {
        this.sumOrderValue9 = sumOrderValue9;
    }

    public String getSumOrderValue10() {
        return sumOrderValue10;
    }

    public void setSumOrderValue10(String sumOrderValue10) {
        this.sumOrderValue10 = sumOrderValue10;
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

    public List<DaSumOrderDea> getDaSumOrderDeaList() {
        return daSumOrderDeaList;
    }

    /**
     * Stores the caller's list reference as is, with no copy, so later adds or removes on that
     * list, or on the list returned by the getter, show up in this object.
     */
    public void setDaSumOrderDeaList(List<DaSumOrderDea> daSumOrderDeaList) {
        this.daSumOrderDeaList = daSumOrderDeaList;
    }
}
