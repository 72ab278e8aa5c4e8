/*
 * Holds one random-code configuration record as a serializable bean of boxed values and dates,
 * with one private field per column and a plain getter and setter for each. Every String setter
 * trims its argument and keeps null as null, while Integer and Date setters store the value
 * unchanged. No setter checks ranges or needs any order of calls.
 */
package com.talvibex.laser.service.random.model;

import java.io.Serializable;
import java.util.Date;

public class RdRandomConfig implements Serializable {
	/**
	 * Fixed serial version that serialization compares when reading instances back; while it stays
	 * the same, older serialized forms are still accepted, so an incompatible change to the fields
	 * needs this value revised.
	 */
	private static final long serialVersionUID = 1064552420708029839L;
	private Integer randomconfigId;
    private String randomconfigCode;
    private String randomconfigName;
    private String randomconfigBustype;
    private String randomconfigBusname;
    /**
     * The Integer fields are boxed and start as null, so a getter can return null, and unboxing
     * its result into an int without a check throws NullPointerException.
     */
    private Integer randomconfigHosttype;
    private Integer randomconfigGentype;
    private Integer randomconfigLength;
    private Integer randomconfigValid;
    private Integer randomconfigTime;
    private Integer randomconfigEncrypt;
    /**
     * The Date fields keep and return the very object passed in, so a caller that mutates a Date
     * after setting or getting it changes this record too.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;
    private String mnsconfigBustype;
    private String mnsconfigBusname;
    private String tenantCode;

    public Integer getRandomconfigId() {
        return randomconfigId;
    }

    public void setRandomconfigId(Integer randomconfigId) {
        this.randomconfigId = randomconfigId;
    }

    public String getRandomconfigCode() {
        return randomconfigCode;
    }

    public void setRandomconfigCode(String randomconfigCode) {
        // Trimming removes leading and trailing whitespace: " SMS01 " is stored as "SMS01", null
        // stays null, and a value of only spaces becomes an empty string rather than null.
        this.randomconfigCode = randomconfigCode == null ? null : randomconfigCode.trim();
    }

    public String getRandomconfigName() {
        return randomconfigName;
    }

    public void setRandomconfigName(String randomconfigName) {
        this.randomconfigName = randomconfigName == null ? null : randomconfigName.trim();
    }

    public String getRandomconfigBustype() {
        return randomconfigBustype;
    }

    public void setRandomconfigBustype(String randomconfigBustype) {
        this.randomconfigBustype = randomconfigBustype == null ? null : randomconfigBustype.trim();
    }

    public String getRandomconfigBusname() {
        return randomconfigBusname;
    }

    public void setRandomconfigBusname(String randomconfigBusname) {
        this.randomconfigBusname = randomconfigBusname == null ? null : randomconfigBusname.trim();
    }

    public Integer getRandomconfigHosttype() {
        return randomconfigHosttype;
    }

    public void setRandomconfigHosttype(Integer randomconfigHosttype) {
        this.randomconfigHosttype = randomconfigHosttype;
    }

    public Integer getRandomconfigGentype() {
        return randomconfigGentype;
    }

    public void setRandomconfigGentype(Integer randomconfigGentype) {
        this.randomconfigGentype = randomconfigGentype;
    }

    public Integer getRandomconfigLength() {
        return randomconfigLength;
    }

    public void setRandomconfigLength(Integer randomconfigLength) {
        this.randomconfigLength = randomconfigLength;
    }

    public Integer getRandomconfigValid() {
        return randomconfigValid;
    }

    public void setRandomconfigValid(Integer randomconfigValid) {
        this.randomconfigValid = randomconfigValid;
    }

    public Integer getRandomconfigTime() {
        return randomconfigTime;
    }

    public void setRandomconfigTime(Integer randomconfigTime) {
        this.randomconfigTime = randomconfigTime;
    }

    public Integer getRandomconfigEncrypt() {
        return randomconfigEncrypt;
    }

    public void setRandomconfigEncrypt(Integer randomconfigEncrypt) {
        this.randomconfigEncrypt = randomconfigEncrypt;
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
        // Same trimming as the other String setters, so a memo of only whitespace is kept as an
        // empty string, not null.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored without any range check, so any Integer, including null, is accepted here.
        this.dataState = dataState;
    }

    public String getMnsconfigBustype() {
        return mnsconfigBustype;
    }

    public void setMnsconfigBustype(String mnsconfigBustype) {
        this.mnsconfigBustype = mnsconfigBustype == null ? null : mnsconfigBustype.trim();
    }

    public String getMnsconfigBusname() {
        return mnsconfigBusname;
    }

    public void setMnsconfigBusname(String mnsconfigBusname) {
        this.mnsconfigBusname = mnsconfigBusname == null ? null : mnsconfigBusname.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Tenant code is trimmed like the other strings, so " t1" and "t1" are stored as equal
        // values once set through this method.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
