/*
 * Holds one PeProtClearag record as a mutable bean with an id, code, name, type, condition, level,
 * tenant code, timestamps, memo and data state, each set and read through plain accessors. Every
 * String setter trims its argument and keeps null as null. The Integer and Date setters store the
 * value unchanged.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PeProtClearag { 
    private Integer protClearagId;

    private String protClearagCode;

    private String protClearagName;

    private String protClearagType;

    private String protClearagTid;

    /**
     * The condition is kept as an opaque trimmed string; nothing here parses or evaluates it.
     */
    private String protClearagCondition;

    /**
     * The level is a String, so any ordering by level is left to callers. Compared as strings,
     * "10" sorts before "9".
     */
    private String protClearagLevel;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

	/**
	 * Neither trimmed nor checked; null means no state has been set.
	 */
	private Integer dataState;

    public Integer getProtClearagId() {
        return protClearagId;
    }

    public void setProtClearagId(Integer protClearagId) {
        this.protClearagId = protClearagId;
    }

    public String getProtClearagCode() {
        return protClearagCode;
    }

    public void setProtClearagCode(String protClearagCode) {
        this.protClearagCode = protClearagCode == null ? null : protClearagCode.trim();
    }

    public String getProtClearagName() {
        return protClearagName;
    }

    public void setProtClearagName(String protClearagName) {
        this.protClearagName = protClearagName == null ? null : protClearagName.trim();
    }

    public String getProtClearagType() {
        return protClearagType;
    }

    public void setProtClearagType(String protClearagType) {
        this.protClearagType = protClearagType == null ? null : protClearagType.trim();
    }

    public String getProtClearagTid() {
        return protClearagTid;
    }

    public void setProtClearagTid(String protClearagTid) {
        this.protClearagTid = protClearagTid == null ? null : protClearagTid.trim();
    }

    public String getProtClearagCondition() {
        return protClearagCondition;
    }

    public void setProtClearagCondition(String protClearagCondition) {
        this.protClearagCondition = protClearagCondition == null ? null : protClearagCondition.trim();
    }

    public String getProtClearagLevel() {
        return protClearagLevel;
    }

    public void setProtClearagLevel(String protClearagLevel) {
        this.protClearagLevel = protClearagLevel == null ? null : protClearagLevel.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date is stored by reference, so mutating it afterwards changes this record.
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

}
