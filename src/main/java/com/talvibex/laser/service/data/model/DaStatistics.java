/*
 * Groups member codes and names, category, brand and paramDsr codes with their names, and money
 * and quantity figures into one value holder with a plain getter and setter per field. No method
 * reads one field to fill another, so a name is never looked up from its code and paidIn is never
 * worked out from sellingPrice, goodsCost or discountCount. Callers must set each value they need.
 * All fields are reference types and stay null until set, and the class keeps no shared state and
 * needs no call order.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaStatistics {

    /**
     * Integer, so reading it before it is set gives null, and auto-unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer statisticsId;

    /**
     * Each member code field has a matching name field (memberMcode with memberMname, memberCode
     * with memberName and so on), but the two are set separately and nothing keeps them
     * consistent.
     */
    private String memberMcode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String memberBtypeCode;

    private String memberBtypeName;

    private String contractBillCode;

    /**
     * paramCategory and paramCategoryName, like the brand and paramDsr pairs below, are
     * independent Strings; setting one leaves the other unchanged.
     */
    private String paramCategory;

    private String paramCategoryName;

    private String paramBrand;

    private String paramBrandName;

    private String paramDsr;

    private String paramDsrName;

    /**
     * Integer with no range check; pgGoods accepts null or any int value.
     */
    private Integer pgGoods;

    /**
     * The four money fields are independent BigDecimals: with sellingPrice 10.00, goodsCost 6.00,
     * discountCount 1.00 and paidIn never set, getPaidIn still returns null because no arithmetic
     * happens here.
     */
    private BigDecimal sellingPrice;

    private BigDecimal goodsCost;

    private BigDecimal discountCount;

    private BigDecimal paidIn;

    /**
     * createTime is a separate Date from gmtCreate and gmtModified, and none of them is filled in
     * automatically. Each getter hands back the same Date object that was set, so mutating it
     * afterwards changes this model.
     */
    private Date createTime;

    private String tenantCode;

    private String statisticsCode;

    /**
     * goodsNum and refundNum are held apart, and no net figure is derived from them. When
     * comparing these BigDecimals, equals treats 5 and 5.0 as different while compareTo returns 0.
     */
    private BigDecimal goodsNum;

    private BigDecimal refundNum;

    /**
     * Accepts any Integer, null included; the class attaches no meaning to particular values.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getStatisticsId() {
        return statisticsId;
    }

    /**
     * Stores the value as given, null included, with no check for duplicates or range.
     */
    public void setStatisticsId(Integer statisticsId) {
        this.statisticsId = statisticsId;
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

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberBtypeCode() {
        return memberBtypeCode;
    }

    public void setMemberBtypeCode(String memberBtypeCode) {
        this.memberBtypeCode = memberBtypeCode;
    }

    public String getMemberBtypeName() {
        return memberBtypeName;
    }

    public void setMemberBtypeName(String memberBtypeName) {
        this.memberBtypeName = memberBtypeName;
    }

    public String getContractBillCode() {
        return contractBillCode;
    }

    public void setContractBillCode(String contractBillCode) {
        this.contractBillCode = contractBillCode;
    }

    public String getParamCategory() {
        return paramCategory;
    }

    public void setParamCategory(String paramCategory) {
        this.paramCategory = paramCategory;
    }

    public String getParamCategoryName() {
        return paramCategoryName;
    }

    public void setParamCategoryName(String paramCategoryName) {
        this.paramCategoryName = paramCategoryName;
    }

    public String getParamBrand() {
        return paramBrand;
    }

    public void setParamBrand(String paramBrand) {
        this.paramBrand = paramBrand;
    }

    public String getParamBrandName() {
        return paramBrandName;
    }

    public void setParamBrandName(String paramBrandName) {
        this.paramBrandName = paramBrandName;
    }

    public String getParamDsr() {
        return paramDsr;
    }

    public void setParamDsr(String paramDsr) {
        this.paramDsr = paramDsr;
    }

    public String getParamDsrName() {
        return paramDsrName;
    }

    public void setParamDsrName(String paramDsrName) {
        this.paramDsrName = paramDsrName;
    }

    public Integer getPgGoods() {
        return pgGoods;
    }

    public void setPgGoods(Integer pgGoods) {
        this.pgGoods = pgGoods;
    }

    public BigDecimal getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(BigDecimal sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public BigDecimal getGoodsCost() {
        return goodsCost;
    }

    public void setGoodsCost(BigDecimal goodsCost) {
        this.goodsCost = goodsCost;
    }

    public BigDecimal getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(BigDecimal discountCount) {
        this.discountCount = discountCount;
    }

    public BigDecimal getPaidIn() {
        return paidIn;
    }

    public void setPaidIn(BigDecimal paidIn) {
        this.paidIn = paidIn;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getStatisticsCode() {
        return statisticsCode;
    }

    public void setStatisticsCode(String statisticsCode) {
        this.statisticsCode = statisticsCode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(BigDecimal refundNum) {
        this.refundNum = refundNum;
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
