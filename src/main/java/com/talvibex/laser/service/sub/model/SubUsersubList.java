/*
 * Holds one record's values as private fields behind getter and setter pairs, with no logic
 * linking fields and no required call order. Each String setter trims leading and trailing
 * whitespace before storing and passes null through unchanged, so a String getter returns either
 * null or an already-trimmed value. Integer and Date setters store the argument exactly as given,
 * including null. No setter checks ranges, formats or lengths, so callers must validate values
 * themselves.
 */
package com.talvibex.laser.service.sub.model;

import java.util.Date;

/**
 * Every field is an object type with no initializer, so a freshly built instance returns null from
 * every getter until the matching setter is called.
 */
public class SubUsersubList {
    /**
     * Integer rather than int, so it can be null before a value is assigned; unboxing a null here
     * into an int throws NullPointerException.
     */
    private Integer usersubListId;

    private String usersubListCode;

    private String usersubListRemark;

    private String usersubListMsg;

    private String usersubCode;

    private String usersubRemark;

    private String stitleDesc;

    private Integer stitleType;

    private Integer stitleSort;

    private String stitleCode;

    private String memberMcode;

    private String memberMname;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String usersubConf;

    private String usersubListUrl;

    private String usersubListUrl2;

    private String usersubListTitle;

    private String stoolCode;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String tenantCode;

    private String usersubListContext;

    public Integer getUsersubListId() {
        return usersubListId;
    }

    public void setUsersubListId(Integer usersubListId) {
        this.usersubListId = usersubListId;
    }

    public String getUsersubListCode() {
        return usersubListCode;
    }

    public void setUsersubListCode(String usersubListCode) {
        // Trimming example: "  A01 " is stored as "A01", while an all-blank "   " becomes the
        // empty string rather than null, so blank input still counts as a non-null value.
        this.usersubListCode = usersubListCode == null ? null : usersubListCode.trim();
    }

    public String getUsersubListRemark() {
        return usersubListRemark;
    }

    public void setUsersubListRemark(String usersubListRemark) {
        this.usersubListRemark = usersubListRemark == null ? null : usersubListRemark.trim();
    }

    public String getUsersubListMsg() {
        return usersubListMsg;
    }

    public void setUsersubListMsg(String usersubListMsg) {
        this.usersubListMsg = usersubListMsg == null ? null : usersubListMsg.trim();
    }

    public String getUsersubCode() {
        return usersubCode;
    }

    public void setUsersubCode(String usersubCode) {
        this.usersubCode = usersubCode == null ? null : usersubCode.trim();
    }

    public String getUsersubRemark() {
        return usersubRemark;
    }

    public void setUsersubRemark(String usersubRemark) {
        this.usersubRemark = usersubRemark == null ? null : usersubRemark.trim();
    }

    public String getStitleDesc() {
        return stitleDesc;
    }

    public void setStitleDesc(String stitleDesc) {
        this.stitleDesc = stitleDesc == null ? null : stitleDesc.trim();
    }

    public Integer getStitleType() {
        return stitleType;
    }

    /**
     * Stored without any range check: negative numbers, zero and null are all kept as passed.
     */
    public void setStitleType(Integer stitleType) {
        this.stitleType = stitleType;
    }

    public Integer getStitleSort() {
        return stitleSort;
    }

    public void setStitleSort(Integer stitleSort) {
        // Stored as given, so any ordering use of this value must handle null itself.
        this.stitleSort = stitleSort;
    }

    public String getStitleCode() {
        return stitleCode;
    }

    public void setStitleCode(String stitleCode) {
        this.stitleCode = stitleCode == null ? null : stitleCode.trim();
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

    public String getUsersubConf() {
        return usersubConf;
    }

    public void setUsersubConf(String usersubConf) {
        this.usersubConf = usersubConf == null ? null : usersubConf.trim();
    }

    public String getUsersubListUrl() {
        return usersubListUrl;
    }

    public void setUsersubListUrl(String usersubListUrl) {
        // Only outer whitespace is removed; spaces or other characters inside the string are kept
        // exactly as passed.
        this.usersubListUrl = usersubListUrl == null ? null : usersubListUrl.trim();
    }

    public String getUsersubListUrl2() {
        return usersubListUrl2;
    }

    public void setUsersubListUrl2(String usersubListUrl2) {
        this.usersubListUrl2 = usersubListUrl2 == null ? null : usersubListUrl2.trim();
    }

    public String getUsersubListTitle() {
        return usersubListTitle;
    }

    public void setUsersubListTitle(String usersubListTitle) {
        this.usersubListTitle = usersubListTitle == null ? null : usersubListTitle.trim();
    }

    public String getStoolCode() {
        return stoolCode;
    }

    public void setStoolCode(String stoolCode) {
        this.stoolCode = stoolCode == null ? null : stoolCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Any Integer is accepted, including null; no transition between values is enforced here.
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The Date reference itself is stored, not a copy, so later changes to the caller's Date
        // object also change this record, and the getter hands back that same instance.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // Same reference behaviour as the creation date: mutating the returned Date mutates the
        // stored value.
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getUsersubListContext() {
        return usersubListContext;
    }

    public void setUsersubListContext(String usersubListContext) {
        // Trimming also strips leading and trailing line breaks and tabs from longer text, while
        // whitespace inside the text stays untouched.
        this.usersubListContext = usersubListContext == null ? null : usersubListContext.trim();
    }
}
