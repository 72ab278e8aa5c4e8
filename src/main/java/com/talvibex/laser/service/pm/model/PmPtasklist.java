/*
 * Holds one task-list record as a mutable bean: one private field per column, each with a public
 * getter and setter, and no other behaviour. Every String setter trims surrounding whitespace
 * before storing and passes null through as null. Integer, BigDecimal and Date setters store the
 * argument unchanged. No setter validates or cross-checks another field, so any combination of
 * values, including all nulls, is a state the class accepts.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Declares no equals, hashCode or toString, so two instances holding identical values compare
 * unequal under equals and print as the default object identity.
 */
public class PmPtasklist {
    /**
     * Integer rather than int, so an unset id reads as null instead of 0; callers must null-check
     * before unboxing or arithmetic.
     */
    private Integer ptasklistId;

    private String ptasklistCode;

    private String ptaskCode;

    private String pbCode;

    private String promotionCode;

    private String promotionName;

    private String couponBatchCode;

    private String promotionType;

    /**
     * Kept as an Integer, unlike its String neighbours, so it is never trimmed and null stays
     * null.
     */
    private Integer promotionOrgin;

    private String memberMcode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private String userCode;

    private String userName;

    private String proappCode;

    private String channelCode;

    private String channelName;

    private String memberBcode;

    private String memberBname;

    private String ptaskLevel;

    private String ptaskGroup;

    private String ptaskSort;

    private String ptaskName;

    private String ptaskRemark;

    private String ptaskType;

    private String ptaskCon;

    /**
     * The numbered operator code, name and number fields are independent; setting one never
     * touches another with the same suffix. Declaration order also differs between groups: Opcode
     * runs plain, 1, 2, 3, while Opname and Num run plain, 2, 3, 1.
     */
    private String ptasklistOpcode;

    private String ptasklistOpcode1;

    private String ptasklistOpcode2;

    private String ptasklistOpcode3;

    private String ptasklistOpname;

    private String ptasklistOpname2;

    private String ptasklistOpname3;

    private String ptasklistOpname1;

    /**
     * Held as a java.util.Date reference; the setter keeps the caller's object, so a later change
     * to that object shows through the getter.
     */
    private Date ptasklistOpdate;

    /**
     * BigDecimal keeps the scale it was given. For example, 1.0 and 1.00 stored here stay unequal
     * under equals even though compareTo returns 0 for them.
     */
    private BigDecimal ptasklistNum;

    private BigDecimal ptasklistNum2;

    private BigDecimal ptasklistNum3;

    private BigDecimal ptasklistNum1;

    /**
     * Nothing in this class fills either timestamp; both stay null until a caller sets them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * No range is enforced here, and null means the state was never set.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getPtasklistId() {
        return ptasklistId;
    }

    /**
     * No validation: null, zero and negative ids are stored exactly as given.
     */
    public void setPtasklistId(Integer ptasklistId) {
        this.ptasklistId = ptasklistId;
    }

    public String getPtasklistCode() {
        return ptasklistCode;
    }

    /**
     * Trims before storing, so "  PT01 " becomes "PT01". A whitespace-only argument becomes the
     * empty string rather than null. String.trim strips only characters up to U+0020, so a
     * full-width space survives.
     */
    public void setPtasklistCode(String ptasklistCode) {
        this.ptasklistCode = ptasklistCode == null ? null : ptasklistCode.trim();
    }

    public String getPtaskCode() {
        return ptaskCode;
    }

    public void setPtaskCode(String ptaskCode) {
        this.ptaskCode = ptaskCode == null ? null : ptaskCode.trim();
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode == null ? null : pbCode.trim();
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode == null ? null : promotionCode.trim();
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName == null ? null : promotionName.trim();
    }

    public String getCouponBatchCode() {
        return couponBatchCode;
    }

    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode == null ? null : couponBatchCode.trim();
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType == null ? null : promotionType.trim();
    }

    public Integer getPromotionOrgin() {
        return promotionOrgin;
    }

    /**
     * Stored as passed, with no null-to-default conversion.
     */
    public void setPromotionOrgin(Integer promotionOrgin) {
        this.promotionOrgin = promotionOrgin;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode == null ? null : proappCode.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getPtaskLevel() {
        return ptaskLevel;
    }

    public void setPtaskLevel(String ptaskLevel) {
        this.ptaskLevel = ptaskLevel == null ? null : ptaskLevel.trim();
    }

    public String getPtaskGroup() {
        return ptaskGroup;
    }

    public void setPtaskGroup(String ptaskGroup) {
        this.ptaskGroup = ptaskGroup == null ? null : ptaskGroup.trim();
    }

    public String getPtaskSort() {
        return ptaskSort;
    }

    public void setPtaskSort(String ptaskSort) {
        this.ptaskSort = ptaskSort == null ? null : ptaskSort.trim();
    }

    public String getPtaskName() {
        return ptaskName;
    }

    public void setPtaskName(String ptaskName) {
        this.ptaskName = ptaskName == null ? null : ptaskName.trim();
    }

    public String getPtaskRemark() {
        return ptaskRemark;
    }

    public void setPtaskRemark(String ptaskRemark) {
        this.ptaskRemark = ptaskRemark == null ? null : ptaskRemark.trim();
    }

    public String getPtaskType() {
        return ptaskType;
    }

    public void setPtaskType(String ptaskType) {
        this.ptaskType = ptaskType == null ? null : ptaskType.trim();
    }

    public String getPtaskCon() {
        return ptaskCon;
    }

    public void setPtaskCon(String ptaskCon) {
        this.ptaskCon = ptaskCon == null ? null : ptaskCon.trim();
    }

    public String getPtasklistOpcode() {
        return ptasklistOpcode;
    }

    public void setPtasklistOpcode(String ptasklistOpcode) {
        this.ptasklistOpcode = ptasklistOpcode == null ? null : ptasklistOpcode.trim();
    }

    public String getPtasklistOpcode1() {
        return ptasklistOpcode1;
    }

    public void setPtasklistOpcode1(String ptasklistOpcode1) {
        this.ptasklistOpcode1 = ptasklistOpcode1 == null ? null : ptasklistOpcode1.trim();
    }

    public String getPtasklistOpcode2() {
        return ptasklistOpcode2;
    }

    public void setPtasklistOpcode2(String ptasklistOpcode2) {
        this.ptasklistOpcode2 = ptasklistOpcode2 == null ? null : ptasklistOpcode2.trim();
    }

    public String getPtasklistOpcode3() {
        return ptasklistOpcode3;
    }

    public void setPtasklistOpcode3(String ptasklistOpcode3) {
        this.ptasklistOpcode3 = ptasklistOpcode3 == null ? null : ptasklistOpcode3.trim();
    }

    public String getPtasklistOpname() {
        return ptasklistOpname;
    }

    public void setPtasklistOpname(String ptasklistOpname) {
        this.ptasklistOpname = ptasklistOpname == null ? null : ptasklistOpname.trim();
    }

    public String getPtasklistOpname2() {
        return ptasklistOpname2;
    }

    public void setPtasklistOpname2(String ptasklistOpname2) {
        this.ptasklistOpname2 = ptasklistOpname2 == null ? null : ptasklistOpname2.trim();
    }

    public String getPtasklistOpname3() {
        return ptasklistOpname3;
    }

    public void setPtasklistOpname3(String ptasklistOpname3) {
        this.ptasklistOpname3 = ptasklistOpname3 == null ? null : ptasklistOpname3.trim();
    }

    public String getPtasklistOpname1() {
        return ptasklistOpname1;
    }

    public void setPtasklistOpname1(String ptasklistOpname1) {
        this.ptasklistOpname1 = ptasklistOpname1 == null ? null : ptasklistOpname1.trim();
    }

    public Date getPtasklistOpdate() {
        return ptasklistOpdate;
    }

    /**
     * Stores the caller's Date object itself rather than a copy.
     */
    public void setPtasklistOpdate(Date ptasklistOpdate) {
        this.ptasklistOpdate = ptasklistOpdate;
    }

    public BigDecimal getPtasklistNum() {
        return ptasklistNum;
    }

    /**
     * No rounding or scale adjustment is applied, so the value keeps whatever precision the caller
     * supplied.
     */
    public void setPtasklistNum(BigDecimal ptasklistNum) {
        this.ptasklistNum = ptasklistNum;
    }

    public BigDecimal getPtasklistNum2() {
        return ptasklistNum2;
    }

    public void setPtasklistNum2(BigDecimal ptasklistNum2) {
        this.ptasklistNum2 = ptasklistNum2;
    }

    public BigDecimal getPtasklistNum3() {
        return ptasklistNum3;
    }

    public void setPtasklistNum3(BigDecimal ptasklistNum3) {
        this.ptasklistNum3 = ptasklistNum3;
    }

    public BigDecimal getPtasklistNum1() {
        return ptasklistNum1;
    }

    public void setPtasklistNum1(BigDecimal ptasklistNum1) {
        this.ptasklistNum1 = ptasklistNum1;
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
     * Independent of gmtCreate; nothing here keeps gmtModified at or after gmtCreate.
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Same trim rule as the other String setters; a null memo stays null and is not turned into an
     * empty string.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Accepts any Integer; the class enforces no set of allowed states.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Trimmed like the other codes, so later comparisons must use trimmed input. Setting " T1" and
     * then testing equals against " T1" returns false, because the stored value is "T1".
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
