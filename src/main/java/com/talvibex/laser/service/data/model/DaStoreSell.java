/*
 * Collects member codes and names, a date, type and name, a main storeSellNum with nine numbered
 * companions, pgGiv and nonPgGiv amounts, and goods class and channel values, each reachable
 * through a getter and setter. Callers set whatever they need in any order, and no method derives
 * one field from another or checks a value. Every field is a reference type and reads back as null
 * until it is set.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaStoreSell {

    /**
     * Integer, so it is null before setStoreSellId runs, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer storeSellId;

    private String storeSellCode;

    /**
     * Code and name pairs such as memberMcode and memberMname are set separately; nothing here
     * keeps a name in step with its code.
     */
    private String memberMcode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    /**
     * The setter stores the caller's Date object and the getter returns it unchanged, so mutating
     * that Date later alters this record.
     */
    private Date storeSellDate;

    /**
     * storeSellType and storeSellName are free Strings, not checked against any fixed set of
     * values.
     */
    private String storeSellType;

    private String storeSellName;

    /**
     * storeSellNum is not computed from storeSellNum1 to storeSellNum9: with storeSellNum1 set to
     * 3 and storeSellNum2 set to 4, getStoreSellNum still returns whatever was last set, or null.
     */
    private BigDecimal storeSellNum;

    private BigDecimal storeSellNum1;

    private BigDecimal storeSellNum2;

    /**
     * The numbered fields are declared out of order (4 and 5 before 3). This has no effect on the
     * accessors, since each getter and setter names its own field.
     */
    private BigDecimal storeSellNum4;

    private BigDecimal storeSellNum5;

    private BigDecimal storeSellNum3;

    private BigDecimal storeSellNum6;

    private BigDecimal storeSellNum7;

    private BigDecimal storeSellNum8;

    private BigDecimal storeSellNum9;

    /**
     * pgGiv and nonPgGiv are independent BigDecimals. Neither is derived from the other or from
     * the storeSellNum values, and either may be null or negative.
     */
    private BigDecimal pgGiv;

    private BigDecimal nonPgGiv;

    private String goodsClass;

    /**
     * channelCode and channelName are stored separately, with no lookup between them.
     */
    private String channelCode;

    private String channelName;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Any Integer, null included, is accepted.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getStoreSellId() {
        return storeSellId;
    }

    public void setStoreSellId(Integer storeSellId) {
        this.storeSellId = storeSellId;
    }

    public String getStoreSellCode() {
        return storeSellCode;
    }

    public void setStoreSellCode(String storeSellCode) {
        this.storeSellCode = storeSellCode;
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

    public Date getStoreSellDate() {
        return storeSellDate;
    }

    public void setStoreSellDate(Date storeSellDate) {
        this.storeSellDate = storeSellDate;
    }

    public String getStoreSellType() {
        return storeSellType;
    }

    public void setStoreSellType(String storeSellType) {
        this.storeSellType = storeSellType;
    }

    public String getStoreSellName() {
        return storeSellName;
    }

    public void setStoreSellName(String storeSellName) {
        this.storeSellName = storeSellName;
    }

    /**
     * Because BigDecimal.equals counts scale, comparing a value of 3 with one of 3.00 through
     * equals gives false, while compareTo returns 0 for the pair.
     */
    public BigDecimal getStoreSellNum() {
        return storeSellNum;
    }

    public void setStoreSellNum(BigDecimal storeSellNum) {
        this.storeSellNum = storeSellNum;
    }

    public BigDecimal getStoreSellNum1() {
        return storeSellNum1;
    }

    public void setStoreSellNum1(BigDecimal storeSellNum1) {
        this.storeSellNum1 = storeSellNum1;
    }

    public BigDecimal getStoreSellNum2() {
        return storeSellNum2;
    }

    public void setStoreSellNum2(BigDecimal storeSellNum2) {
        this.storeSellNum2 = storeSellNum2;
    }

    public BigDecimal getStoreSellNum4() {
        return storeSellNum4;
    }

    public void setStoreSellNum4(BigDecimal storeSellNum4) {
        this.storeSellNum4 = storeSellNum4;
    }

    public BigDecimal getStoreSellNum5() {
        return storeSellNum5;
    }

    public void setStoreSellNum5(BigDecimal storeSellNum5) {
        this.storeSellNum5 = storeSellNum5;
    }

    public BigDecimal getStoreSellNum3() {
        return storeSellNum3;
    }

    public void setStoreSellNum3(BigDecimal storeSellNum3) {
        this.storeSellNum3 = storeSellNum3;
    }

    public BigDecimal getStoreSellNum6() {
        return storeSellNum6;
    }

    public void setStoreSellNum6(BigDecimal storeSellNum6) {
        this.storeSellNum6 = storeSellNum6;
    }

    public BigDecimal getStoreSellNum7() {
        return storeSellNum7;
    }

    public void setStoreSellNum7(BigDecimal storeSellNum7) {
        this.storeSellNum7 = storeSellNum7;
    }

    public BigDecimal getStoreSellNum8() {
        return storeSellNum8;
    }

    public void setStoreSellNum8(BigDecimal storeSellNum8) {
        this.storeSellNum8 = storeSellNum8;
    }

    public BigDecimal getStoreSellNum9() {
        return storeSellNum9;
    }

    public void setStoreSellNum9(BigDecimal storeSellNum9) {
        this.storeSellNum9 = storeSellNum9;
    }

    public BigDecimal getPgGiv() {
        return pgGiv;
    }

    public void setPgGiv(BigDecimal pgGiv) {
        this.pgGiv = pgGiv;
    }

    public BigDecimal getNonPgGiv() {
        return nonPgGiv;
    }

    public void setNonPgGiv(BigDecimal nonPgGiv) {
        this.nonPgGiv = nonPgGiv;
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
