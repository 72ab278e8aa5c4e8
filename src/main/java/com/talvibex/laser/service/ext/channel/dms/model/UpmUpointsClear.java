/*
 * Holds one points-clear record as a mutable bean: each field is private and reached through a
 * getter and setter pair, with no logic beyond storing values. Every String setter trims
 * surrounding whitespace and keeps null as null, so values read back never carry leading or
 * trailing blanks, while the BigDecimal, Date and Integer setters store exactly what they receive.
 * Nothing is validated, so any field may be null.
 */
package com.talvibex.laser.service.ext.channel.dms.model;

import java.math.BigDecimal;
import java.util.Date;

public class UpmUpointsClear {
    /**
     * Integer rather than int, so an unset identifier reads back as null instead of 0.
     */
    private Integer upointsClearId;

    private String upointsClearCode;

    private String upointsType;

    private String upointsOpType;

    private String memberCode;

    private String memberName;

    private String levelUserqua;

    private String pointsRuleCode;

    private String pointsRuleApi;

    private String memberCcode;

    private String memberCname;

    private String upointsListExcode;

    private String upointsListExname;

    private String upointsClearRemark;

    private String upointsClearOpcode;

    private String upointsClearDirection;

    /**
     * Amount kept as BigDecimal, so exact decimal digits and scale survive; 1.50 and 1.5 remain
     * distinguishable by scale.
     */
    private BigDecimal upointsClearNum;

    private String upointsClearOpmark;

    /**
     * Both timestamps are plain java.util.Date references that nothing in this class fills in;
     * they stay null until set through their setters.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Boxed Integer, so a missing state is null rather than a default number.
     */
    private Integer dataState;

    private String tenantCode;

    public Integer getUpointsClearId() {
        return upointsClearId;
    }

    public void setUpointsClearId(Integer upointsClearId) {
        this.upointsClearId = upointsClearId;
    }

    public String getUpointsClearCode() {
        return upointsClearCode;
    }

    public void setUpointsClearCode(String upointsClearCode) {
        // Trim example: "  C001 " is stored as "C001"; a blank "   " becomes an empty string, not
        // null, because only a null argument skips trim().
        this.upointsClearCode = upointsClearCode == null ? null : upointsClearCode.trim();
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType == null ? null : upointsType.trim();
    }

    public String getUpointsOpType() {
        return upointsOpType;
    }

    public void setUpointsOpType(String upointsOpType) {
        this.upointsOpType = upointsOpType == null ? null : upointsOpType.trim();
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

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua == null ? null : levelUserqua.trim();
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode == null ? null : pointsRuleCode.trim();
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi == null ? null : pointsRuleApi.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode == null ? null : upointsListExcode.trim();
    }

    public String getUpointsListExname() {
        return upointsListExname;
    }

    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname == null ? null : upointsListExname.trim();
    }

    public String getUpointsClearRemark() {
        return upointsClearRemark;
    }

    public void setUpointsClearRemark(String upointsClearRemark) {
        this.upointsClearRemark = upointsClearRemark == null ? null : upointsClearRemark.trim();
    }

    public String getUpointsClearOpcode() {
        return upointsClearOpcode;
    }

    public void setUpointsClearOpcode(String upointsClearOpcode) {
        this.upointsClearOpcode = upointsClearOpcode == null ? null : upointsClearOpcode.trim();
    }

    public String getUpointsClearDirection() {
        return upointsClearDirection;
    }

    public void setUpointsClearDirection(String upointsClearDirection) {
        // Direction is free text here: any trimmed string is accepted, and nothing ties it to the
        // sign of upointsClearNum.
        this.upointsClearDirection = upointsClearDirection == null ? null : upointsClearDirection.trim();
    }

    public BigDecimal getUpointsClearNum() {
        return upointsClearNum;
    }

    public void setUpointsClearNum(BigDecimal upointsClearNum) {
        // Stored untrimmed and unscaled: the same BigDecimal reference is kept, and a null amount
        // is accepted.
        this.upointsClearNum = upointsClearNum;
    }

    public String getUpointsClearOpmark() {
        return upointsClearOpmark;
    }

    public void setUpointsClearOpmark(String upointsClearOpmark) {
        this.upointsClearOpmark = upointsClearOpmark == null ? null : upointsClearOpmark.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The caller's Date instance is kept, not copied, so changing that object later also
        // changes this record's creation time.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Same sharing rule as gmtCreate: the stored Date is the argument object itself.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Whitespace around a memo is dropped, so " note " and "note" read back identically.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // No range check: any Integer, including null or negative values, is stored unchanged.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Tenant code is trimmed like the other codes, so two inputs differing only in surrounding
        // spaces end up as the same stored value.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
