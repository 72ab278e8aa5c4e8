/*
 * Carries a set of string values, one Integer state and a list of SgSendgoodsGoodsDomain items
 * between callers through paired getters and setters, with no validation, defaults or derived
 * values. Every field stays null until its setter is called, and no accessor depends on another,
 * so they may be set in any order. The item list is held by reference, so this object and whoever
 * passed the list share the same elements.
 */
package com.talvibex.laser.service.data.domain;

import java.util.List;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class SgSendgoodsReDomain {

    private String packageName;

    private String packageMode;

    private String packageBillno;

    /**
     * Holds the list exactly as passed in: null stays null, an empty list stays empty, and
     * duplicate entries are kept, since nothing here checks or copies it.
     */
    private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

    private String memberCode;

    private String memberName;

    private String employeeCode;

    private String employeeName;

    private String tenantCode;

    /**
     * A boxed Integer, so it can be null; a caller that unboxes it to int before it has been set
     * gets a NullPointerException.
     */
    private Integer dataState;

    private String contractBillcode;

    private String memberBcode;

    private String memo;

    private String channelCode;

    private String memberBname;

    private String channelName;

    private String appmanageIcode;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes what this object holds.
     */
    public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
        return sgSendgoodsGoodsDomainList;
    }

    /**
     * Replaces the whole list reference; later changes the caller makes to that same list are seen
     * through the getter.
     */
    public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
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

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns null when setDataState was never called or was given null.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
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
}
