/*
 * Holds one flat record of nullable fields behind a public getter and setter pair each, with no
 * logic beyond storing and returning values. String setters trim surrounding whitespace and pass
 * null through, while the Integer, BigDecimal and Date setters keep their argument as given. There
 * is no shared state and no required call order, and a new instance starts with all fields null.
 */
package com.talvibex.laser.service.salesplan.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * equals and hashCode are inherited from Object, so instances compare by identity only, not by
 * scontractproId or any other field.
 */
public class SpScontractpro {
    private Integer scontractproId;

    private String scontractproBillcode;

    /**
     * This and the next three bill code fields are independent Strings; setting one never fills,
     * checks or clears the others.
     */
    private String scontractBillcode;

    private String scontractBbillcode;

    private String scontractNbillcode;

    private String scontractNbbillcode;

    private String scontractproType;

    private String scontractproKey;

    private String scontractproName;

    /**
     * scontractproValue and scontractproValue1 are plain Strings with no parsing, so a
     * numeric-looking value such as " 12 " is stored as the text "12", not as a number.
     */
    private String scontractproValue;

    private String scontractproValue1;

    /**
     * The two Num and two Refrice fields are BigDecimal values kept with the caller's scale. Since
     * BigDecimal is immutable, sharing the passed reference cannot let the caller alter the stored
     * value.
     */
    private BigDecimal scontractproNum;

    private BigDecimal scontractproNum1;

    private BigDecimal scontractproRefrice;

    private BigDecimal scontractproRefrice1;

    /**
     * Unlike the BigDecimal fields, these Dates are mutable and stored by reference, so a caller
     * changing its Date after setGmtCreate also changes what getGmtCreate returns.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Reads back null until set; unboxing it to int before then throws NullPointerException.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getScontractproId() {
        return scontractproId;
    }

    public void setScontractproId(Integer scontractproId) {
        this.scontractproId = scontractproId;
    }

    public String getScontractproBillcode() {
        return scontractproBillcode;
    }

    public void setScontractproBillcode(String scontractproBillcode) {
        // " B100 " becomes "B100", and whitespace-only input becomes an empty string, not null.
        this.scontractproBillcode = scontractproBillcode == null ? null : scontractproBillcode.trim();
    }

    public String getScontractBillcode() {
        return scontractBillcode;
    }

    public void setScontractBillcode(String scontractBillcode) {
        this.scontractBillcode = scontractBillcode == null ? null : scontractBillcode.trim();
    }

    public String getScontractBbillcode() {
        return scontractBbillcode;
    }

    public void setScontractBbillcode(String scontractBbillcode) {
        this.scontractBbillcode = scontractBbillcode == null ? null : scontractBbillcode.trim();
    }

    public String getScontractNbillcode() {
        return scontractNbillcode;
    }

    public void setScontractNbillcode(String scontractNbillcode) {
        this.scontractNbillcode = scontractNbillcode == null ? null : scontractNbillcode.trim();
    }

    public String getScontractNbbillcode() {
        return scontractNbbillcode;
    }

    public void setScontractNbbillcode(String scontractNbbillcode) {
        this.scontractNbbillcode = scontractNbbillcode == null ? null : scontractNbbillcode.trim();
    }

    public String getScontractproType() {
        return scontractproType;
    }

    public void setScontractproType(String scontractproType) {
        this.scontractproType = scontractproType == null ? null : scontractproType.trim();
    }

    public String getScontractproKey() {
        return scontractproKey;
    }

    public void setScontractproKey(String scontractproKey) {
        this.scontractproKey = scontractproKey == null ? null : scontractproKey.trim();
    }

    public String getScontractproName() {
        return scontractproName;
    }

    public void setScontractproName(String scontractproName) {
        this.scontractproName = scontractproName == null ? null : scontractproName.trim();
    }

    public String getScontractproValue() {
        return scontractproValue;
    }

    public void setScontractproValue(String scontractproValue) {
        this.scontractproValue = scontractproValue == null ? null : scontractproValue.trim();
    }

    public String getScontractproValue1() {
        return scontractproValue1;
    }

    public void setScontractproValue1(String scontractproValue1) {
        this.scontractproValue1 = scontractproValue1 == null ? null : scontractproValue1.trim();
    }

    public BigDecimal getScontractproNum() {
        return scontractproNum;
    }

    public void setScontractproNum(BigDecimal scontractproNum) {
        this.scontractproNum = scontractproNum;
    }

    public BigDecimal getScontractproNum1() {
        return scontractproNum1;
    }

    public void setScontractproNum1(BigDecimal scontractproNum1) {
        this.scontractproNum1 = scontractproNum1;
    }

    public BigDecimal getScontractproRefrice() {
        return scontractproRefrice;
    }

    public void setScontractproRefrice(BigDecimal scontractproRefrice) {
        this.scontractproRefrice = scontractproRefrice;
    }

    public BigDecimal getScontractproRefrice1() {
        return scontractproRefrice1;
    }

    public void setScontractproRefrice1(BigDecimal scontractproRefrice1) {
        this.scontractproRefrice1 = scontractproRefrice1;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // No check on the value: null or any Integer is stored, and nothing here ties dataState to
        // gmtModified.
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

    public void setTenantCode(String tenantCode) {
        // Trimming applies to tenantCode too, so " t1 " and "t1" read back identical, while null
        // stays null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
