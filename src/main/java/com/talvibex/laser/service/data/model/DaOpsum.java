/*
 * Holds nineteen mutable properties (fifteen Strings, two Integers and two Dates), each behind a
 * getter and setter that pass the value straight through. The class computes nothing and ties no
 * field to another, so related fields stay consistent only if callers set them together.
 */
package com.talvibex.laser.service.data.model;

import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaOpsum {

    private Integer opsumId;

    private String opsumCode;

    private String opsumName;

    private String opsumType;

    /**
     * opsumDate is a String, not a Date, so the setter does no parsing or format check and the
     * getter returns exactly the text it was given. If callers compare these values, they compare
     * as text, where "10" sorts before "9" under String.compareTo.
     */
    private String opsumDate;

    /**
     * opsumDimcode and opsumDimname form a pair that the class never checks against each other.
     * After setOpsumDimcode alone, getOpsumDimname still returns the earlier name.
     */
    private String opsumDimcode;

    private String opsumDimname;

    private String opsumLogo;

    private String appmanageIcode;

    private String tenantCode;

    private String channelCode;

    private String channelName;

    /**
     * The suffixed pairs 1 and 2 are separate fields from the unsuffixed pair, so writing
     * opsumDimcode1 changes neither opsumDimcode nor opsumDimcode2.
     */
    private String opsumDimcode1;

    private String opsumDimname1;

    private String opsumDimcode2;

    private String opsumDimname2;

    /**
     * dataState is a nullable Integer, so compare it with equals after a null check. == on two
     * Integer objects compares references: it matches for values from -128 to 127, which
     * Integer.valueOf caches, but two separately boxed 128s compare unequal.
     */
    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * The methods follow JavaBeans get and set naming, so a bean introspector derives property
     * names such as opsumId and opsumDimcode1 directly from these method names.
     */
    public Integer getOpsumId() {
        return opsumId;
    }

    public void setOpsumId(Integer opsumId) {
        this.opsumId = opsumId;
    }

    public String getOpsumCode() {
        return opsumCode;
    }

    public void setOpsumCode(String opsumCode) {
        this.opsumCode = opsumCode;
    }

    public String getOpsumName() {
        return opsumName;
    }

    public void setOpsumName(String opsumName) {
        this.opsumName = opsumName;
    }

    public String getOpsumType() {
        return opsumType;
    }

    public void setOpsumType(String opsumType) {
        this.opsumType = opsumType;
    }

    public String getOpsumDate() {
        return opsumDate;
    }

    public void setOpsumDate(String opsumDate) {
        this.opsumDate = opsumDate;
    }

    public String getOpsumDimcode() {
        return opsumDimcode;
    }

    public void setOpsumDimcode(String opsumDimcode) {
        this.opsumDimcode = opsumDimcode;
    }

    public String getOpsumDimname() {
        return opsumDimname;
    }

    public void setOpsumDimname(String opsumDimname) {
        this.opsumDimname = opsumDimname;
    }

    public String getOpsumLogo() {
        return opsumLogo;
    }

    public void setOpsumLogo(String opsumLogo) {
        this.opsumLogo = opsumLogo;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Hands back the same Date instance that was stored, not a copy, so mutating it alters this
     * record's creation time as well.
     */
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
