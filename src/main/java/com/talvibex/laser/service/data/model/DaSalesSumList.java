/*
 * Carries a flat set of identifier, quantity, cost and tax values plus a nested list of
 * DaSalesRateSumListReDomain entries, with no behaviour beyond a getter and setter per field.
 * Callers fill it through the setters in any order and read it back through the getters. Nothing
 * is computed or checked, and no call order is required. Every field starts as null, including the
 * numeric and date ones, because all of them are reference types.
 */
package com.talvibex.laser.service.data.model;

import com.talvibex.laser.service.data.domain.DaSalesRateSumListReDomain;

import java.util.List;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaSalesSumList {

    /**
     * Integer rather than int, so an unset id reads back as null, and unboxing it into an int
     * before it is set throws NullPointerException.
     */
    private Integer salesSumListId;

    private String salesSumListCode;

    private String salesSumCode;

    private String matnr;

    private String barCode;

    private String batch;

    private String issWerks;

    private String issLgort;

    /**
     * Kept as its own String beside cnt; nothing in this class combines the two, so any sign
     * handling happens wherever callers read both.
     */
    private String cntSign;

    /**
     * BigDecimal equality depends on scale: 2.0 and 2.00 are not equal under equals but compare as
     * 0 under compareTo, which matters when matching counts taken from different sources.
     */
    private BigDecimal cnt;

    private String salesUom;

    /**
     * Like cntSign, stored apart from originalCost, with no link between the two enforced here.
     */
    private String originalCostSign;

    private BigDecimal originalCost;

    private String taxAmtType;

    private String taxAmtCode;

    private String taxAmtSign;

    /**
     * taxAmt is independent of originalCost and the tax type, code and sign strings; no tax figure
     * is worked out here, so it stays null until set.
     */
    private BigDecimal taxAmt;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Integer with no range check; the setter accepts any value, including null.
     */
    private Integer dataState;

    /**
     * The Date setters and getters pass the same Date object in and out, so changing a Date after
     * handing it over or after reading it also changes what this model holds.
     */
    private Date gmtCreate;

    private Date gmtModified;

    /**
     * Null until setDaSalesRateSumListReDomainList is called; the class never creates an empty
     * list on its own.
     */
    private List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList;

    public Integer getSalesSumListId() {
        return salesSumListId;
    }

    public void setSalesSumListId(Integer salesSumListId) {
        this.salesSumListId = salesSumListId;
    }

    public String getSalesSumListCode() {
        return salesSumListCode;
    }

    public void setSalesSumListCode(String salesSumListCode) {
        this.salesSumListCode = salesSumListCode;
    }

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getIssWerks() {
        return issWerks;
    }

    public void setIssWerks(String issWerks) {
        this.issWerks = issWerks;
    }

    public String getIssLgort() {
        return issLgort;
    }

    public void setIssLgort(String issLgort) {
        this.issLgort = issLgort;
    }

    public String getCntSign() {
        return cntSign;
    }

    public void setCntSign(String cntSign) {
        this.cntSign = cntSign;
    }

    public BigDecimal getCnt() {
        return cnt;
    }

    public void setCnt(BigDecimal cnt) {
        this.cnt = cnt;
    }

    public String getSalesUom() {
        return salesUom;
    }

    public void setSalesUom(String salesUom) {
        this.salesUom = salesUom;
    }

    public String getOriginalCostSign() {
        return originalCostSign;
    }

    public void setOriginalCostSign(String originalCostSign) {
        this.originalCostSign = originalCostSign;
    }

    public BigDecimal getOriginalCost() {
        return originalCost;
    }

    public void setOriginalCost(BigDecimal originalCost) {
        this.originalCost = originalCost;
    }

    public String getTaxAmtType() {
        return taxAmtType;
    }

    public void setTaxAmtType(String taxAmtType) {
        this.taxAmtType = taxAmtType;
    }

    public String getTaxAmtCode() {
        return taxAmtCode;
    }

    public void setTaxAmtCode(String taxAmtCode) {
        this.taxAmtCode = taxAmtCode;
    }

    public String getTaxAmtSign() {
        return taxAmtSign;
    }

    public void setTaxAmtSign(String taxAmtSign) {
        this.taxAmtSign = taxAmtSign;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * edits this model's list.
     */
    public List<DaSalesRateSumListReDomain> getDaSalesRateSumListReDomainList() {
        return daSalesRateSumListReDomainList;
    }

    /**
     * Stores the caller's list reference as given, including null; later changes the caller makes
     * to that list show up here.
     */
    public void setDaSalesRateSumListReDomainList(List<DaSalesRateSumListReDomain> daSalesRateSumListReDomainList) {
        this.daSalesRateSumListReDomainList = daSalesRateSumListReDomainList;
    }
}
