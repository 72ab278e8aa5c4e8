/*
 * Carries one record of values between callers as a plain mutable bean. Each private field is read
 * and written only through its getter and setter, which pass values straight through with no
 * validation, conversion or computed results. All fields are object types, so a fresh instance is
 * null throughout until set. Counts are boxed Integers while two of the averages are BigDecimal,
 * and nothing here keeps the counters consistent with one another.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaPickStatistics {

    private Integer pistId;

    private String pistCode;

    /**
     * The date is held as a String, unlike the Date timestamps below, so its format is whatever
     * the caller supplies and no parsing or validation happens here.
     */
    private String pistDate;

    private String userCode;

    private String userName;

    /**
     * Each Integer counter stays null until set; unboxing one into int arithmetic before that
     * throws NullPointerException.
     */
    private Integer outputList;

    private Integer recoGroup;

    private Integer recoSku;

    /**
     * avgPrice is an Integer, so any fractional part is gone before the value reaches this bean,
     * whereas the two averages below keep their scale as BigDecimal.
     */
    private Integer avgPrice;

    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal by equals; use
     * compareTo when checking these values for numeric equality.
     */
    private BigDecimal avgInsideprice;

    private BigDecimal avgSaleprice;

    private Integer groupSku;

    private Integer modifySku;

    /**
     * labelPass and labelFail are independent fields; nothing here derives a total from them or
     * checks them against any other counter.
     */
    private Integer labelPass;

    private Integer labelFail;

    /**
     * Five numbered free-text fields with no format or meaning enforced by this class.
     */
    private String pistField1;

    private String pistField2;

    private String pistField3;

    private String pistField4;

    private String pistField5;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Boxed Integer stored as given; this class gives its values no meaning.
     */
    private Integer dataState;

    private Date gmtCreate;

    /**
     * Neither timestamp is set automatically; both stay null until a caller assigns them.
     */
    private Date gmtModified;

    public Integer getPistId() {
        return pistId;
    }

    public void setPistId(Integer pistId) {
        this.pistId = pistId;
    }

    public String getPistCode() {
        return pistCode;
    }

    public void setPistCode(String pistCode) {
        this.pistCode = pistCode;
    }

    public String getPistDate() {
        return pistDate;
    }

    /**
     * Stores the string as passed, including null or an empty value; there is no trimming or
     * format check.
     */
    public void setPistDate(String pistDate) {
        this.pistDate = pistDate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getOutputList() {
        return outputList;
    }

    public void setOutputList(Integer outputList) {
        this.outputList = outputList;
    }

    public Integer getRecoGroup() {
        return recoGroup;
    }

    public void setRecoGroup(Integer recoGroup) {
        this.recoGroup = recoGroup;
    }

    public Integer getRecoSku() {
        return recoSku;
    }

    public void setRecoSku(Integer recoSku) {
        this.recoSku = recoSku;
    }

    public Integer getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(Integer avgPrice) {
        this.avgPrice = avgPrice;
    }

    public BigDecimal getAvgInsideprice() {
        return avgInsideprice;
    }

    public void setAvgInsideprice(BigDecimal avgInsideprice) {
        this.avgInsideprice = avgInsideprice;
    }

    public BigDecimal getAvgSaleprice() {
        return avgSaleprice;
    }

    public void setAvgSaleprice(BigDecimal avgSaleprice) {
        this.avgSaleprice = avgSaleprice;
    }

    public Integer getGroupSku() {
        return groupSku;
    }

    public void setGroupSku(Integer groupSku) {
        this.groupSku = groupSku;
    }

    public Integer getModifySku() {
        return modifySku;
    }

    public void setModifySku(Integer modifySku) {
        this.modifySku = modifySku;
    }

    public Integer getLabelPass() {
        return labelPass;
    }

    public void setLabelPass(Integer labelPass) {
        this.labelPass = labelPass;
    }

    public Integer getLabelFail() {
        return labelFail;
    }

    public void setLabelFail(Integer labelFail) {
        this.labelFail = labelFail;
    }

    public String getPistField1() {
        return pistField1;
    }

    public void setPistField1(String pistField1) {
        this.pistField1 = pistField1;
    }

    public String getPistField2() {
        return pistField2;
    }

    public void setPistField2(String pistField2) {
        this.pistField2 = pistField2;
    }

    public String getPistField3() {
        return pistField3;
    }

    public void setPistField3(String pistField3) {
        this.pistField3 = pistField3;
    }

    public String getPistField4() {
        return pistField4;
    }

    public void setPistField4(String pistField4) {
        this.pistField4 = pistField4;
    }

    public String getPistField5() {
        return pistField5;
    }

    public void setPistField5(String pistField5) {
        this.pistField5 = pistField5;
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
