/*
 * Carries one goods line of an order total: quantities and prices as BigDecimal, codes and names
 * as String, status and timestamps, and an optional link to an order total bean. Its 40 properties
 * are independent private fields with plain getter and setter pairs, so nothing here keeps
 * amounts, counts or codes consistent with each other. Every field starts as null, including the
 * linked order total.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaOrderTotalGoodsDomain {

    private String skuShowno;

    private String goodsName;

    /**
     * Quantity as BigDecimal; compare amounts with compareTo, not equals, because equals also
     * checks scale. For example, new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false
     * while compareTo returns 0.
     */
    private BigDecimal goodsNum;

    /**
     * May be null when unset, so arithmetic such as refundGoodsPrice.multiply(goodsNum) needs a
     * null check on both operands first.
     */
    private BigDecimal refundGoodsPrice;

    private BigDecimal pricesetNprice;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String orderTotalGoodsCode;

    private String tenantCode;

    /**
     * Kept as its own string, separate from daOrderTotalDomain; setting the linked bean does not
     * fill this code, and the two can disagree.
     */
    private String orderTotalCode;

    /**
     * Stored as given, not computed from contractGoodsPrice and a quantity; setting the price does
     * not update this total.
     */
    private BigDecimal contractGoodsMoney;

    private String skuNo;

    private String skuName;

    private String memberCcode;

    /**
     * Like the other BigDecimal fields, stays null until set. BigDecimal is immutable, so the
     * caller cannot change the stored value through its own reference.
     */
    private BigDecimal sendgoodsGoodsCamount;

    private BigDecimal contractGoodsPrice;

    /**
     * insuranceOpcode, insuranceOpcode1 and insuranceOpcode2 are three independent strings; none
     * is derived from another.
     */
    private String insuranceOpcode2;

    private String orderTotalType;

    private String orderTotalOrdertype;

    private String insuranceOpcode;

    private String insuranceOpcode1;

    /**
     * The numbered totals orderTotalNum through orderTotalNum5 are separate fields with no shared
     * logic. They are declared out of order, with 4 before the others, which does not affect
     * behaviour.
     */
    private BigDecimal orderTotalNum4;

    /**
     * Typed as String, so it holds one text value rather than a collection of beans.
     */
    private String orderTotalGoodsDomainList;

    private BigDecimal orderTotalNum;

    private BigDecimal orderTotalNum1;

    private BigDecimal orderTotalNum2;

    private BigDecimal orderTotalNum3;

    private BigDecimal orderTotalNum5;

    private String skuCode;

    private String goodsClass;

    private String goodsType;

    private String goodsPro;

    /**
     * memberBcode/memberBname and memberCode/memberName are set separately, so a code can be
     * present with a null name and the reverse.
     */
    private String memberBcode;

    private String memberBname;

    private String memberCode;

    private String memberName;

    private String memberMcode;

    /**
     * Integer id that is null until set; compare two ids with equals, since == on Integer objects
     * above 127 may compare different objects holding the same value.
     */
    private Integer orderTotalGoodsId;

    /**
     * Typed as the DaOrderTotalReDomain subclass, so only instances of that class or its
     * subclasses can be stored, not a plain DaOrderTotalDomain.
     */
    private DaOrderTotalReDomain daOrderTotalDomain;

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getRefundGoodsPrice() {
        return refundGoodsPrice;
    }

    public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
        this.refundGoodsPrice = refundGoodsPrice;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Accepts null, since dataState is an Integer; unboxing getDataState() into an int throws
     * NullPointerException when it is unset.
     */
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

    /**
     * Does not stamp the time itself; whoever changes the bean must set gmtModified explicitly.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getOrderTotalGoodsCode() {
        return orderTotalGoodsCode;
    }

    public void setOrderTotalGoodsCode(String orderTotalGoodsCode) {
        this.orderTotalGoodsCode = orderTotalGoodsCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOrderTotalCode() {
        return orderTotalCode;
    }

    public void setOrderTotalCode(String orderTotalCode) {
        this.orderTotalCode = orderTotalCode;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public String getInsuranceOpcode2() {
        return insuranceOpcode2;
    }

    public void setInsuranceOpcode2(String insuranceOpcode2) {
        this.insuranceOpcode2 = insuranceOpcode2;
    }

    public String getOrderTotalType() {
        return orderTotalType;
    }

    public void setOrderTotalType(String orderTotalType) {
        this.orderTotalType = orderTotalType;
    }

    public String getOrderTotalOrdertype() {
        return orderTotalOrdertype;
    }

    public void setOrderTotalOrdertype(String orderTotalOrdertype) {
        this.orderTotalOrdertype = orderTotalOrdertype;
    }

    public String getInsuranceOpcode() {
        return insuranceOpcode;
    }

    public void setInsuranceOpcode(String insuranceOpcode) {
        this.insuranceOpcode = insuranceOpcode;
    }

    public String getInsuranceOpcode1() {
        return insuranceOpcode1;
    }

    public void setInsuranceOpcode1(String insuranceOpcode1) {
        this.insuranceOpcode1 = insuranceOpcode1;
    }

    public BigDecimal getOrderTotalNum4() {
        return orderTotalNum4;
    }

    public void setOrderTotalNum4(BigDecimal orderTotalNum4) {
        this.orderTotalNum4 = orderTotalNum4;
    }

    public String getOrderTotalGoodsDomainList() {
        return orderTotalGoodsDomainList;
    }

    public void setOrderTotalGoodsDomainList(String orderTotalGoodsDomainList) {
        this.orderTotalGoodsDomainList = orderTotalGoodsDomainList;
    }

    public BigDecimal getOrderTotalNum() {
        return orderTotalNum;
    }

    public void setOrderTotalNum(BigDecimal orderTotalNum) {
        this.orderTotalNum = orderTotalNum;
    }

    public BigDecimal getOrderTotalNum1() {
        return orderTotalNum1;
    }

    public void setOrderTotalNum1(BigDecimal orderTotalNum1) {
        this.orderTotalNum1 = orderTotalNum1;
    }

    public BigDecimal getOrderTotalNum2() {
        return orderTotalNum2;
    }

    public void setOrderTotalNum2(BigDecimal orderTotalNum2) {
        this.orderTotalNum2 = orderTotalNum2;
    }

    public BigDecimal getOrderTotalNum3() {
        return orderTotalNum3;
    }

    public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
        this.orderTotalNum3 = orderTotalNum3;
    }

    public BigDecimal getOrderTotalNum5() {
        return orderTotalNum5;
    }

    public void setOrderTotalNum5(BigDecimal orderTotalNum5) {
        this.orderTotalNum5 = orderTotalNum5;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public Integer getOrderTotalGoodsId() {
        return orderTotalGoodsId;
    }

    public void setOrderTotalGoodsId(Integer orderTotalGoodsId) {
        this.orderTotalGoodsId = orderTotalGoodsId;
    }

    /**
     * Returns the linked bean itself, not a copy, so changes made through the result also change
     * the object this bean refers to. Returns null when none was set.
     */
    public DaOrderTotalReDomain getDaOrderTotalDomain() {
        return daOrderTotalDomain;
    }

    /**
     * Keeps the caller's object; the link is one way, and nothing here sets a back reference from
     * the order total to this goods line.
     */
    public void setDaOrderTotalDomain(DaOrderTotalReDomain daOrderTotalDomain) {
        this.daOrderTotalDomain = daOrderTotalDomain;
    }
}
