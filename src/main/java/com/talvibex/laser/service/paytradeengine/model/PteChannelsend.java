/*
 * Holds one record's values as private fields behind plain getter and setter pairs, with no logic
 * beyond storing and returning what it is given. Every field starts as null and stays null until
 * its setter is called, so readers must handle null. No setter validates, trims or copies its
 * argument, and the setters can be called in any order.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.util.Date;

public class PteChannelsend {
    /**
     * Boxed Integer, so it can be null; unboxing an unset value, as in int s = getDataState(),
     * throws NullPointerException.
     */
    private Integer dataState;
    /**
     * Date is mutable and the setter keeps the caller's instance, so changing that Date later also
     * changes what getGmtCreate returns.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String channelsendCode;
    private String tenantCode;
    private String channelsendType;
    private String channelsendDir;
    private String channelsendTxt;
    private String ptradeSeqno;
    private Integer channelsendId;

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

    public String getChannelsendCode() {
        return channelsendCode;
    }

    public void setChannelsendCode(String channelsendCode) {
        this.channelsendCode = channelsendCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelsendType() {
        return channelsendType;
    }

    public void setChannelsendType(String channelsendType) {
        this.channelsendType = channelsendType;
    }

    public String getChannelsendDir() {
        return channelsendDir;
    }

    public void setChannelsendDir(String channelsendDir) {
        this.channelsendDir = channelsendDir;
    }

    public String getChannelsendTxt() {
        return channelsendTxt;
    }

    public void setChannelsendTxt(String channelsendTxt) {
        this.channelsendTxt = channelsendTxt;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public Integer getChannelsendId() {
        return channelsendId;
    }

    public void setChannelsendId(Integer channelsendId) {
        this.channelsendId = channelsendId;
    }

	/**
	 * Declared after the accessors but behaves like every other field: null until setPtePtradeCode
	 * is called.
	 */
	private String ptePtradeCode;

	public String getPtePtradeCode() {
		return ptePtradeCode;
	}

	public void setPtePtradeCode(String ptePtradeCode) {
		this.ptePtradeCode = ptePtradeCode;
	}
}
