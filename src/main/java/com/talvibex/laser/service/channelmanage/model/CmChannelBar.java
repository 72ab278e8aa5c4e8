/*
 * Holds one downloaded channel bill record: request sequence number, channel flag, bill date, file
 * code, name and path, bill type, tenant, audit timestamps, memo and data state. String setters
 * trim their input and keep null, while Integer and Date setters store values unchanged. Unlike
 * CmChannelApi, the class does not implement Serializable.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.util.Date;

public class CmChannelBar {

	/**
	 * Integer key, null until it is set.
	 */
	private Integer channelBarId;
	/**
	 * 请求流水号
	 */
	private String channelBarSeqno;
	/**
	 * 渠道标识
	 */
	private String fchannelType;
	/**
	 * 账单日期
	 */
	private String channelBarDate;
	/**
	 * 文件编码
	 */
	private String channelBarFilecode;
	/**
	 * 文件名称
	 */
	private String channelBarFilename;
	/**
	 * 文件路径
	 */
	private String channelBarFilepath;
	/**
	 * 账单类型
	 */
	private String channelBarType;

	private String tenantCode;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private Integer dataState;

    public Integer getChannelBarId() {
        return channelBarId;
    }

    public void setChannelBarId(Integer channelBarId) {
        this.channelBarId = channelBarId;
    }

    public String getChannelBarSeqno() {
        return channelBarSeqno;
    }

    /**
     * Trimmed so that a sequence number with stray spaces matches its stored form; an all-space
     * value becomes an empty string, not null.
     */
    public void setChannelBarSeqno(String channelBarSeqno) {
        this.channelBarSeqno = channelBarSeqno == null ? null : channelBarSeqno.trim();
    }

    public String getFchannelType() {
        return fchannelType;
    }

    public void setFchannelType(String fchannelType) {
        this.fchannelType = fchannelType == null ? null : fchannelType.trim();
    }

    public String getChannelBarDate() {
        return channelBarDate;
    }

    /**
     * The bill date is kept as trimmed text and its format is not parsed or checked here, so any
     * sorting by this field is string sorting.
     */
    public void setChannelBarDate(String channelBarDate) {
        this.channelBarDate = channelBarDate == null ? null : channelBarDate.trim();
    }

    public String getChannelBarFilecode() {
        return channelBarFilecode;
    }

    public void setChannelBarFilecode(String channelBarFilecode) {
        this.channelBarFilecode = channelBarFilecode == null ? null : channelBarFilecode.trim();
    }

    public String getChannelBarFilename() {
        return channelBarFilename;
    }

    public void setChannelBarFilename(String channelBarFilename) {
        this.channelBarFilename = channelBarFilename == null ? null : channelBarFilename.trim();
    }

    public String getChannelBarFilepath() {
        return channelBarFilepath;
    }

    /**
     * The path and the file name are separate fields, each trimmed on its own; nothing here joins
     * them into one location.
     */
    public void setChannelBarFilepath(String channelBarFilepath) {
        this.channelBarFilepath = channelBarFilepath == null ? null : channelBarFilepath.trim();
    }

    public String getChannelBarType() {
        return channelBarType;
    }

    public void setChannelBarType(String channelBarType) {
        this.channelBarType = channelBarType == null ? null : channelBarType.trim();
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

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the passed Date reference itself, so a later change to that Date changes this
        // record.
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
        // Stored without any check, so any Integer, including null, is accepted.
        this.dataState = dataState;
    }
}
