/*
 * Holds twenty-one mutable properties (fifteen Strings, two BigDecimals, two Integers and two
 * Dates) behind pass-through getter and setter pairs. It holds no reference to any other model
 * object; every link to other records is a plain String field that no code here checks.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaOpsumList {

    /**
     * The Integer id and the String opsumListCode are separate fields, and neither is generated
     * here, so both read null until set.
     */
    private Integer opsumListId;

    private String opsumListCode;

    private String opsumCode;

    /**
     * Held as text beside the Date-typed gmtCreate and gmtModified, and the two kinds are never
     * converted into each other here.
     */
    private String opsumDate;

    private String opsetType;

    private String opsetName;

    private String opsumDimname;

    /**
     * The numbered dimension pairs are independent of each other and of opsumDimcode and
     * opsumDimname, which are declared apart from them. Setting one field leaves all the others
     * unchanged.
     */
    private String opsumDimcode1;

    private String opsumDimname1;

    private String opsumDimcode2;

    private String opsumDimname2;

    private String opsumDimcode;

    /**
     * opsumListNum and opsumListNumSum are independent and no setter updates the other. If a
     * caller records amounts of 2 and 3 on two rows, the sum field stays null until 5 is set
     * explicitly.
     */
    private BigDecimal opsumListNum;

    private BigDecimal opsumListNumSum;

    private String appmanageIcode;

    private String tenantCode;

    private String channelCode;

    private String channelName;

    /**
     * A nullable Integer, so callers unboxing it must check for null first.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getOpsumListId() {
        return opsumListId;
    }

    public void setOpsumListId(Integer opsumListId) {
        this.opsumListId = opsumListId;
    }

    public String getOpsumListCode() {
        return opsumListCode;
    }

    public void setOpsumListCode(String opsumListCode) {
        this.opsumListCode = opsumListCode;
    }

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }

    public String getOpsumDate() {
        return opsumDate;
    }

    public void setOpsumDate(String opsumDate) {
        this.opsumDate = opsumDate;
    }

    public String getOpsetType() {
        return opsetType;
    }

    public void setOpsetType(String opsetType) {
        this.opsetType = opsetType;
    }

    public String getOpsetName() {
        return opsetName;
    }

    public void setOpsetName(String opsetName) {
        this.opsetName = opsetName;
    }

    public String getOpsumDimname() {
        return opsumDimname;
    }

    public void setOpsumDimname(String opsumDimname) {
        this.opsumDimname = opsumDimname;
    }

    public String getOpsumDimcode1() {
        return opsumDimcode1;
    }

    public void setOpsumDimcode1(String opsumDimcode1) {
        this.opsumDimcode1 = opsumDimcode1;
    }

    public String getOpsumDimname1() {
        return opsumDimname1;
    }

    public void setOpsumDimname1(String opsumDimname1) {
        this.opsumDimname1 = opsumDimname1;
    }

    public String getOpsumDimcode2() {
        return opsumDimcode2;
    }

    public void setOpsumDimcode2(String opsumDimcode2) {
        this.opsumDimcode2 = opsumDimcode2;
    }

    public String getOpsumDimname2() {
        return opsumDimname2;
    }

    public void setOpsumDimname2(String opsumDimname2) {
        this.opsumDimname2 = opsumDimname2;
    }

    public String getOpsumDimcode() {
        return opsumDimcode;
    }

    public void setOpsumDimcode(String opsumDimcode) {
        this.opsumDimcode = opsumDimcode;
    }

    /**
     * Returns the stored BigDecimal. BigDecimal has no mutating methods, so sharing this
     * reference, unlike sharing the Date fields, cannot change the stored amount.
     */
    public BigDecimal getOpsumListNum() {
        return opsumListNum;
    }

    public void setOpsumListNum(BigDecimal opsumListNum) {
        this.opsumListNum = opsumListNum;
    }

    /**
     * Returns null on a fresh instance, so getOpsumListNumSum().add(x) throws NullPointerException
     * until a value is set. BigDecimal.equals also weighs scale, so 5.0 and 5.00 are unequal,
     * while compareTo returns 0 for them.
     */
    public BigDecimal getOpsumListNumSum() {
        return opsumListNumSum;
    }

    public void setOpsumListNumSum(BigDecimal opsumListNumSum) {
        this.opsumListNumSum = opsumListNumSum;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference, so a later setTime by the caller changes this record's
     * creation time too.
     */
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
