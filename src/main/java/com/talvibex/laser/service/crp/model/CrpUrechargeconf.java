/*
 * Holds one record of named codes, values and bookkeeping fields as a mutable bean, which
 * CrpUrechargeconfService returns from its get and paged query methods. Each String setter trims
 * surrounding whitespace and keeps null as null, so any value read back has no leading or trailing
 * blanks. The Date and Integer setters store their argument unchanged. No constructor or
 * validation is declared, so every field starts as null until it is set.
 */
package com.talvibex.laser.service.crp.model;

import java.util.Date;

/**
 * Declares only getters and setters, with no equals, hashCode or toString, so two instances
 * compare by identity.
 */
public class CrpUrechargeconf {
    /**
     * Integer key that the service's by-ID get, delete and state-update methods take as
     * urechargeConfId.
     */
    private Integer urechargeConfId;

    /**
     * The service's by-code get, delete and state-update methods always take this together with
     * tenantCode; none looks it up by this code alone.
     */
    private String urechargeConfCode;

    private String urechargeCode;

    private String userinfoCode;

    private String userinfoName;

    /**
     * The four numbered name fields, like the three value fields below, are separate columns
     * handled the same way: each setter trims its own value, and none is derived from another.
     */
    private String rechargeName1;

    private String rechargeName2;

    private String rechargeName3;

    private String rechargeName4;

    private String urechargeConfType;

    private String urechargeConfTerm;

    /**
     * Example of the shared setter rule: setUrechargeConfValue("  10 ") stores "10",
     * setUrechargeConfValue(null) stores null, and a blank-only "   " becomes the empty string
     * rather than null.
     */
    private String urechargeConfValue;

    private String urechargeConfValue1;

    private String urechargeConfValuen;

    private String urechargeConfDes;

    private String urechargeConfValuename;

    /**
     * The two Date fields are neither trimmed nor copied: the setter keeps the caller's Date
     * object itself, so later changes made to that object through another reference show up here.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer state whose values the service's state-update methods pass as dataState and
     * oldDataState; the setter stores it without range checks.
     */
    private Integer dataState;

    /**
     * Tenant scope that every by-code service method uses with urechargeConfCode; it is trimmed
     * like the other strings, so " t1 " and "t1" end up equal.
     */
    private String tenantCode;

    public Integer getUrechargeConfId() {
        return urechargeConfId;
    }

    public void setUrechargeConfId(Integer urechargeConfId) {
        this.urechargeConfId = urechargeConfId;
    }

    public String getUrechargeConfCode() {
        return urechargeConfCode;
    }

    public void setUrechargeConfCode(String urechargeConfCode) {
        this.urechargeConfCode = urechargeConfCode == null ? null : urechargeConfCode.trim();
    }

    public String getUrechargeCode() {
        return urechargeCode;
    }

    public void setUrechargeCode(String urechargeCode) {
        this.urechargeCode = urechargeCode == null ? null : urechargeCode.trim();
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName == null ? null : userinfoName.trim();
    }

    public String getRechargeName1() {
        return rechargeName1;
    }

    public void setRechargeName1(String rechargeName1) {
        this.rechargeName1 = rechargeName1 == null ? null : rechargeName1.trim();
    }

    public String getRechargeName2() {
        return rechargeName2;
    }

    public void setRechargeName2(String rechargeName2) {
        this.rechargeName2 = rechargeName2 == null ? null : rechargeName2.trim();
    }

    public String getRechargeName3() {
        return rechargeName3;
    }

    public void setRechargeName3(String rechargeName3) {
        this.rechargeName3 = rechargeName3 == null ? null : rechargeName3.trim();
    }

    public String getRechargeName4() {
        return rechargeName4;
    }

    public void setRechargeName4(String rechargeName4) {
        this.rechargeName4 = rechargeName4 == null ? null : rechargeName4.trim();
    }

    public String getUrechargeConfType() {
        return urechargeConfType;
    }

    public void setUrechargeConfType(String urechargeConfType) {
        this.urechargeConfType = urechargeConfType == null ? null : urechargeConfType.trim();
    }

    public String getUrechargeConfTerm() {
        return urechargeConfTerm;
    }

    public void setUrechargeConfTerm(String urechargeConfTerm) {
        this.urechargeConfTerm = urechargeConfTerm == null ? null : urechargeConfTerm.trim();
    }

    public String getUrechargeConfValue() {
        return urechargeConfValue;
    }

    public void setUrechargeConfValue(String urechargeConfValue) {
        this.urechargeConfValue = urechargeConfValue == null ? null : urechargeConfValue.trim();
    }

    public String getUrechargeConfValue1() {
        return urechargeConfValue1;
    }

    public void setUrechargeConfValue1(String urechargeConfValue1) {
        this.urechargeConfValue1 = urechargeConfValue1 == null ? null : urechargeConfValue1.trim();
    }

    public String getUrechargeConfValuen() {
        return urechargeConfValuen;
    }

    public void setUrechargeConfValuen(String urechargeConfValuen) {
        this.urechargeConfValuen = urechargeConfValuen == null ? null : urechargeConfValuen.trim();
    }

    public String getUrechargeConfDes() {
		return urechargeConfDes;
	}

	public void setUrechargeConfDes(String urechargeConfDes) {
		this.urechargeConfDes = urechargeConfDes == null ? null : urechargeConfDes.trim();
	}

	public String getUrechargeConfValuename() {
        return urechargeConfValuename;
    }

    public void setUrechargeConfValuename(String urechargeConfValuename) {
        this.urechargeConfValuename = urechargeConfValuename == null ? null : urechargeConfValuename.trim();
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
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
