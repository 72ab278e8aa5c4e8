/*
 * Carries one flat record of nullable fields through a public getter and setter pair per field,
 * with no behaviour beyond storing values. Each String setter trims leading and trailing
 * whitespace and keeps null as null, while the Integer, BigDecimal and Date setters store their
 * argument unchanged. Getters return the stored field as is, so a value read back is exactly what
 * the matching setter last stored after trimming. The class keeps no shared state and requires no
 * call order, and a freshly built instance has every field null.
 */
package com.talvibex.laser.service.salesplan.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, and equals and hashCode come from Object, so
 * two instances holding identical field values are still unequal and hash apart as set members or
 * map keys.
 */
public class SpScontractInnerDt {
    /**
     * Boxed Integer, so it reads back null until set; a caller unboxing it to int at that point
     * gets a NullPointerException.
     */
    private Integer scontractInnerdtId;

    private String scontractInnerdtCode;

    private String scontractInnerdtRemark;

    private String companyOcode;

    private Integer faccountYear;

    private Integer kaccountPeriod;

    /**
     * The Date is kept by reference. If a caller later calls setTime on the object it passed in,
     * getPaccountDate returns the changed time, because neither the setter nor the getter makes a
     * copy.
     */
    private Date paccountDate;

    private String faccountSubject;

    private String faccountSubjecttxt;

    /**
     * Stored with its scale untouched, so 10.5 and 10.50 stay distinct; BigDecimal.equals treats
     * them as unequal while compareTo returns 0.
     */
    private BigDecimal faccountMoney;

    private String faccountInout;

    private String scontractNcode;

    private String scontractScode;

    private String faccountCurrency;

    private String goodsNo;

    private String factoryOcode;

    private BigDecimal goodsNum;

    private String goodsUnit;

    private String projectOcode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String tenantCode;

    private String appmanageIcode;

    private Integer dataState;

    private String scontractCode;

    private String scontractCode1;

    private String scontractCode2;

    private String scontractCode3;

    public Integer getScontractInnerdtId() {
        return scontractInnerdtId;
    }

    public void setScontractInnerdtId(Integer scontractInnerdtId) {
        this.scontractInnerdtId = scontractInnerdtId;
    }

    public String getScontractInnerdtCode() {
        return scontractInnerdtCode;
    }

    public void setScontractInnerdtCode(String scontractInnerdtCode) {
        // Trimming example: " X01 " is stored as "X01", a value of only spaces becomes an empty
        // string rather than null, and inner spaces are kept. Null skips trim, so no
        // NullPointerException is raised. Every String setter in this class follows this rule.
        this.scontractInnerdtCode = scontractInnerdtCode == null ? null : scontractInnerdtCode.trim();
    }

    public String getScontractInnerdtRemark() {
        return scontractInnerdtRemark;
    }

    public void setScontractInnerdtRemark(String scontractInnerdtRemark) {
        this.scontractInnerdtRemark = scontractInnerdtRemark == null ? null : scontractInnerdtRemark.trim();
    }

    public String getCompanyOcode() {
        return companyOcode;
    }

    public void setCompanyOcode(String companyOcode) {
        this.companyOcode = companyOcode == null ? null : companyOcode.trim();
    }

    public Integer getFaccountYear() {
        return faccountYear;
    }

    public void setFaccountYear(Integer faccountYear) {
        // No range check here: null, zero or negative Integers are stored as given.
        this.faccountYear = faccountYear;
    }

    public Integer getKaccountPeriod() {
        return kaccountPeriod;
    }

    public void setKaccountPeriod(Integer kaccountPeriod) {
        this.kaccountPeriod = kaccountPeriod;
    }

    public Date getPaccountDate() {
        return paccountDate;
    }

    public void setPaccountDate(Date paccountDate) {
        this.paccountDate = paccountDate;
    }

    public String getFaccountSubject() {
        return faccountSubject;
    }

    public void setFaccountSubject(String faccountSubject) {
        this.faccountSubject = faccountSubject == null ? null : faccountSubject.trim();
    }

    public String getFaccountSubjecttxt() {
        return faccountSubjecttxt;
    }

    public void setFaccountSubjecttxt(String faccountSubjecttxt) {
        this.faccountSubjecttxt = faccountSubjecttxt == null ? null : faccountSubjecttxt.trim();
    }

    public BigDecimal getFaccountMoney() {
        return faccountMoney;
    }

    public void setFaccountMoney(BigDecimal faccountMoney) {
        this.faccountMoney = faccountMoney;
    }

    public String getFaccountInout() {
        return faccountInout;
    }

    public void setFaccountInout(String faccountInout) {
        this.faccountInout = faccountInout == null ? null : faccountInout.trim();
    }

    public String getScontractNcode() {
        return scontractNcode;
    }

    public void setScontractNcode(String scontractNcode) {
        this.scontractNcode = scontractNcode == null ? null : scontractNcode.trim();
    }

    public String getScontractScode() {
        return scontractScode;
    }

    public void setScontractScode(String scontractScode) {
        this.scontractScode = scontractScode == null ? null : scontractScode.trim();
    }

    public String getFaccountCurrency() {
        return faccountCurrency;
    }

    public void setFaccountCurrency(String faccountCurrency) {
        this.faccountCurrency = faccountCurrency == null ? null : faccountCurrency.trim();
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo == null ? null : goodsNo.trim();
    }

    public String getFactoryOcode() {
        return factoryOcode;
    }

    public void setFactoryOcode(String factoryOcode) {
        this.factoryOcode = factoryOcode == null ? null : factoryOcode.trim();
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * goodsNum takes the same untouched BigDecimal handling as faccountMoney, so no rounding or
     * scale change happens on the way in.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit == null ? null : goodsUnit.trim();
    }

    public String getProjectOcode() {
        return projectOcode;
    }

    public void setProjectOcode(String projectOcode) {
        this.projectOcode = projectOcode == null ? null : projectOcode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Nothing in this class fills gmtCreate or gmtModified on its own. Both stay null unless a
        // caller sets them, and changing other fields never updates gmtModified.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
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

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Any Integer, including null, is accepted; no allowed set of dataState values is enforced
     * here.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getScontractCode() {
        return scontractCode;
    }

    /**
     * scontractCode and the three numbered variants below are independent fields, each trimmed on
     * its own; setting one never copies into or clears another.
     */
    public void setScontractCode(String scontractCode) {
        this.scontractCode = scontractCode == null ? null : scontractCode.trim();
    }

    public String getScontractCode1() {
        return scontractCode1;
    }

    public void setScontractCode1(String scontractCode1) {
        this.scontractCode1 = scontractCode1 == null ? null : scontractCode1.trim();
    }

    public String getScontractCode2() {
        return scontractCode2;
    }

    public void setScontractCode2(String scontractCode2) {
        this.scontractCode2 = scontractCode2 == null ? null : scontractCode2.trim();
    }

    public String getScontractCode3() {
        return scontractCode3;
    }

    public void setScontractCode3(String scontractCode3) {
        this.scontractCode3 = scontractCode3 == null ? null : scontractCode3.trim();
    }
}
