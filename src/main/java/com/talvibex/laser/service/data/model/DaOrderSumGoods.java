/*
 * Holds thirty-three mutable properties (fourteen Strings, ten BigDecimals, five Integers and four
 * Dates) behind getter and setter pairs that pass values straight through. None is derived: the
 * amount, tax and net-income fields are stored exactly as set, and nothing is computed from the
 * others.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaOrderSumGoods {

    /**
     * The Integer id and the String orderSumGoodsCode, declared last, are separate identifiers.
     * Neither is generated here, and both stay null until set.
     */
    private Integer orderSumGoodsId;

    private String orderCode;

    private String orderNo;

    private Integer orderStatus;

    /**
     * orderCreattime and orderShippeddate are stored and returned by reference, and no ordering
     * between them is checked, so a shipped date earlier than the creation time is accepted.
     */
    private Date orderCreattime;

    private Date orderShippeddate;

    private String goodsDesc;

    private String goodsNo;

    private Integer goodsType;

    /**
     * goodsNum is a BigDecimal, so a fractional quantity such as 1.5 is kept exactly instead of
     * being truncated as an integer type would be.
     */
    private BigDecimal goodsNum;

    /**
     * Price, paid amounts and tax are independent. With goodsNum 2 and goodsSrp 10.00,
     * orderPaymoney stays whatever was last set (null on a new instance), not 20.00.
     */
    private BigDecimal goodsSrp;

    private BigDecimal orderPaymoney;

    private BigDecimal orderTpaymoney;

    private BigDecimal orderTax;

    private String orderSettlementNo;

    private String orderOldno;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Five free-form String slots. Each is set and read alone, with no type, length or format
     * check.
     */
    private String sumGoodsValue1;

    private String sumGoodsValue2;

    private String sumGoodsValue3;

    private String sumGoodsValue4;

    private String sumGoodsValue5;

    /**
     * The three SAP amounts and the two net-income fields are separate BigDecimals. Setting
     * sapAmount does not update sapTax or netIncome, and any of them may be null.
     */
    private BigDecimal sapPeice;

    private BigDecimal sapAmount;

    private BigDecimal sapTax;

    private BigDecimal netIncome;

    private BigDecimal netIncomeTax;

    /**
     * orderType is an Integer here but an int in DaOrderLog. Passing this value to
     * DaOrderLog.setOrderType unboxes it and throws NullPointerException when it is null.
     */
    private Integer orderType;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String orderSumGoodsCode;

    public Integer getOrderSumGoodsId() {
        return orderSumGoodsId;
    }

    public void setOrderSumGoodsId(Integer orderSumGoodsId) {
        this.orderSumGoodsId = orderSumGoodsId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the stored Date object, so a caller's setTime on it changes this record's order
     * time.
     */
    public Date getOrderCreattime() {
        return orderCreattime;
    }

    public void setOrderCreattime(Date orderCreattime) {
        this.orderCreattime = orderCreattime;
    }

    public Date getOrderShippeddate() {
        return orderShippeddate;
    }

    public void setOrderShippeddate(Date orderShippeddate) {
        this.orderShippeddate = orderShippeddate;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * BigDecimal.equals compares scale as well as value, so 10.5 and 10.50 are unequal under
     * equals but equal under compareTo; choose compareTo when matching amounts.
     */
    public BigDecimal getGoodsSrp() {
        return goodsSrp;
    }

    public void setGoodsSrp(BigDecimal goodsSrp) {
        this.goodsSrp = goodsSrp;
    }

    public BigDecimal getOrderPaymoney() {
        return orderPaymoney;
    }

    public void setOrderPaymoney(BigDecimal orderPaymoney) {
        this.orderPaymoney = orderPaymoney;
    }

    public BigDecimal getOrderTpaymoney() {
        return orderTpaymoney;
    }

    public void setOrderTpaymoney(BigDecimal orderTpaymoney) {
        this.orderTpaymoney = orderTpaymoney;
    }

    public BigDecimal getOrderTax() {
        return orderTax;
    }

    public void setOrderTax(BigDecimal orderTax) {
        this.orderTax = orderTax;
    }

    public String getOrderSettlementNo() {
        return orderSettlementNo;
    }

    public void setOrderSettlementNo(String orderSettlementNo) {
        this.orderSettlementNo = orderSettlementNo;
    }

    public String getOrderOldno() {
        return orderOldno;
    }

    public void setOrderOldno(String orderOldno) {
        this.orderOldno = orderOldno;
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

    public String getSumGoodsValue1() {
        return sumGoodsValue1;
    }

    public void setSumGoodsValue1(String sumGoodsValue1) {
        this.sumGoodsValue1 = sumGoodsValue1;
    }

    public String getSumGoodsValue2() {
        return sumGoodsValue2;
    }

    public void setSumGoodsValue2(String sumGoodsValue2) {
        this.sumGoodsValue2 = sumGoodsValue2;
    }

    public String getSumGoodsValue3() {
        return sumGoodsValue3;
    }

    public void setSumGoodsValue3(String sumGoodsValue3) {
        this.sumGoodsValue3 = sumGoodsValue3;
    }

    public String getSumGoodsValue4() {
        return sumGoodsValue4;
    }

    public void setSumGoodsValue4(String sumGoodsValue4) {
        this.sumGoodsValue4 = sumGoodsValue4;
    }

    public String getSumGoodsValue5() {
        return sumGoodsValue5;
    }

    public void setSumGoodsValue5(String sumGoodsValue5) {
        this.sumGoodsValue5 = sumGoodsValue5;
    }

    public BigDecimal getSapPeice() {
        return sapPeice;
    }

    public void setSapPeice(BigDecimal sapPeice) {
        this.sapPeice = sapPeice;
    }

    public BigDecimal getSapAmount() {
        return sapAmount;
    }

    public void setSapAmount(BigDecimal sapAmount) {
        this.sapAmount = sapAmount;
    }

    public BigDecimal getSapTax() {
        return sapTax;
    }

    public void setSapTax(BigDecimal sapTax) {
        this.sapTax = sapTax;
    }

    public BigDecimal getNetIncome() {
        return netIncome;
    }

    public void setNetIncome(BigDecimal netIncome) {
        this.netIncome = netIncome;
    }

    public BigDecimal getNetIncomeTax() {
        return netIncomeTax;
    }

    public void setNetIncomeTax(BigDecimal netIncomeTax) {
        this.netIncomeTax = netIncomeTax;
    }

    /**
     * May return null, unlike the int getter of the same name in DaOrderLog.
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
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

    public String getOrderSumGoodsCode() {
        return orderSumGoodsCode;
    }

    public void setOrderSumGoodsCode(String orderSumGoodsCode) {
        this.orderSumGoodsCode = orderSumGoodsCode;
    }
}
