/*
 * Carries one record of values between callers as a plain mutable bean. Every private field has a
 * getter and setter that read or write it directly, with no validation, conversion or computed
 * values. All fields are object types, so a new instance is null everywhere until set. The four
 * BigDecimal amounts are stored independently, and nothing here relates the numbered variants to
 * platgoodsSellNum or to each other.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaPlatGoodsSell {

    /**
     * BigDecimal keeps the scale it was given; equals treats 5.0 and 5.00 as different, so
     * compareTo is the numeric comparison to use.
     */
    private BigDecimal platgoodsSellNum;

    /**
     * No relation is enforced between the numbered amounts and the unnumbered one or among
     * themselves; a caller may set any subset and leave the rest null.
     */
    private BigDecimal platgoodsSellNum1;

    private BigDecimal platgoodsSellNum2;

    private BigDecimal platgoodsSellNum3;

    /**
     * Boxed Integer stored as given; unboxing it while null throws NullPointerException.
     */
    private Integer dataState;

    /**
     * Timestamps are not filled in here; both remain null until a caller sets them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Codes are plain strings with no format, length or uniqueness check in this class.
     */
    private String platgoodsSellCode;

    private String tenantCode;

    /**
     * Each code and name pair (member, memberB, pntree, channel) is stored separately, so setting
     * one neither updates nor validates its partner.
     */
    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String pntreeCode;

    private String pntreeName;

    private String classtreeCode;

    private String goodsCode;

    private String goodsName;

    private String goodsClass;

    private String channelCode;

    private String channelName;

    /**
     * skuBarcode, skuNo and goodsNo are independent strings; none is derived from goodsCode or any
     * other field.
     */
    private String skuBarcode;

    private String skuNo;

    private String goodsNo;

    /**
     * A mutable Date whose reference is shared with the caller through both accessors, so edits to
     * that object change this bean's value too.
     */
    private Date platgoodsSellDate;

    /**
     * Type and name are free text; no set of allowed values is checked here.
     */
    private String platgoodsSellType;

    private String platgoodsSellName;

    private String appmanageIcode;

    /**
     * Boxed Integer identifier, null on a new instance until set.
     */
    private Integer platgoodsSellId;

    public BigDecimal getPlatgoodsSellNum() {
        return platgoodsSellNum;
    }

    /**
     * Stores the reference as passed; null is accepted and simply clears the amount.
     */
    public void setPlatgoodsSellNum(BigDecimal platgoodsSellNum) {
        this.platgoodsSellNum = platgoodsSellNum;
    }

    public BigDecimal getPlatgoodsSellNum1() {
        return platgoodsSellNum1;
    }

    public void setPlatgoodsSellNum1(BigDecimal platgoodsSellNum1) {
        this.platgoodsSellNum1 = platgoodsSellNum1;
    }

    public BigDecimal getPlatgoodsSellNum2() {
        return platgoodsSellNum2;
    }

    public void setPlatgoodsSellNum2(BigDecimal platgoodsSellNum2) {
        this.platgoodsSellNum2 = platgoodsSellNum2;
    }

    public BigDecimal getPlatgoodsSellNum3() {
        return platgoodsSellNum3;
    }

    public void setPlatgoodsSellNum3(BigDecimal platgoodsSellNum3) {
        this.platgoodsSellNum3 = platgoodsSellNum3;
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

    public String getPlatgoodsSellCode() {
        return platgoodsSellCode;
    }

    public void setPlatgoodsSellCode(String platgoodsSellCode) {
        this.platgoodsSellCode = platgoodsSellCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public Date getPlatgoodsSellDate() {
        return platgoodsSellDate;
    }

    public void setPlatgoodsSellDate(Date platgoodsSellDate) {
        this.platgoodsSellDate = platgoodsSellDate;
    }

    public String getPlatgoodsSellType() {
        return platgoodsSellType;
    }

    public void setPlatgoodsSellType(String platgoodsSellType) {
        this.platgoodsSellType = platgoodsSellType;
    }

    public String getPlatgoodsSellName() {
        return platgoodsSellName;
    }

    public void setPlatgoodsSellName(String platgoodsSellName) {
        this.platgoodsSellName = platgoodsSellName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getPlatgoodsSellId() {
        return platgoodsSellId;
    }

    public void setPlatgoodsSellId(Integer platgoodsSellId) {
        this.platgoodsSellId = platgoodsSellId;
    }

}
