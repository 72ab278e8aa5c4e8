/*
 * Carries one summary record between callers as a plain mutable bean, holding a list of
 * DaCashSumListReDomain entries and a list of DaSalesSumListReDomain entries alongside its scalar
 * fields. Each getter and setter reads or writes its field directly, with no validation, copying
 * or derived values, and every field, the lists included, starts null. The single transactionDate
 * is a Date while the range bounds are strings, so nothing here checks that the date falls inside
 * that range or that start precedes end.
 */
package com.talvibex.laser.service.data.model;

import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;

import com.talvibex.laser.service.data.domain.DaCashSumListReDomain;

import java.util.List;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaSalesSum {

    private Integer salesSumId;

    private String salesSumCode;

    /**
     * Boxed Integer stored as given; no set of allowed values is checked, and unboxing it while
     * null throws NullPointerException.
     */
    private Integer dataType;

    /**
     * Mutable Date shared by reference with the caller through both accessors.
     */
    private Date transactionDate;

    private String belegwaers;

    private String memberCode;

    private String memberName;

    private String transactionType;

    /**
     * Held as text, so the format is set by the caller and no parsing happens here.
     */
    private String transactionStartDate;

    private String transactionEndDate;

    private String appmanageIcode;

    private String tenantCode;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Null until set, not an empty list, so callers must check for null before iterating.
     */
    private List<DaCashSumListReDomain> daCashSumListReDomainList;

    private List<DaSalesSumListReDomain> daSalesSumListReDomainList;

    public Integer getSalesSumId() {
        return salesSumId;
    }

    public void setSalesSumId(Integer salesSumId) {
        this.salesSumId = salesSumId;
    }

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBelegwaers() {
        return belegwaers;
    }

    public void setBelegwaers(String belegwaers) {
        this.belegwaers = belegwaers;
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

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionStartDate() {
        return transactionStartDate;
    }

    public void setTransactionStartDate(String transactionStartDate) {
        this.transactionStartDate = transactionStartDate;
    }

    public String getTransactionEndDate() {
        return transactionEndDate;
    }

    public void setTransactionEndDate(String transactionEndDate) {
        this.transactionEndDate = transactionEndDate;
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

    public List<DaCashSumListReDomain> getDaCashSumListReDomainList() {
        return daCashSumListReDomainList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so adding or removing entries through
     * either reference changes what getDaCashSumListReDomainList returns.
     */
    public void setDaCashSumListReDomainList(List<DaCashSumListReDomain> daCashSumListReDomainList) {
        this.daCashSumListReDomainList = daCashSumListReDomainList;
    }

    public List<DaSalesSumListReDomain> getDaSalesSumListReDomainList() {
        return daSalesSumListReDomainList;
    }

    /**
     * Stores the given list reference, so later changes to that list are seen through the getter;
     * passing null clears it.
     */
    public void setDaSalesSumListReDomainList(List<DaSalesSumListReDomain> daSalesSumListReDomainList) {
        this.daSalesSumListReDomainList = daSalesSumListReDomainList;
    }
}
