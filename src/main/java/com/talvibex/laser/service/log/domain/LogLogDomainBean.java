/*
 * Carries one operation log entry as private fields with getters and setters: user, permission and
 * permission list, bill number, IP, host, user agent, server, and channel and member details. Only
 * the eight fields from channelCode to memberMname carry @ColumnName labels. Every setter stores
 * its argument unchanged except setTenantCode, which trims. The class extends BaseDomain and is
 * Serializable.
 */
package com.talvibex.laser.service.log.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class LogLogDomainBean extends BaseDomain implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds, provided that
	 * field changes stay compatible.
	 */
	private static final long serialVersionUID = -7448414879675232722L;
	
	/**
	 * Integer rather than int, so an unset id reads as null.
	 */
	private Integer logId;

    private String logCode;

    private String appmanageIcode;

    private String userCode;

    private String logModel;

    private String logType;

    /**
     * The permission name and code and the permission-list code and name are four independent
     * strings. Nothing here keeps them consistent with each other.
     */
    private String logPermisName;

    private String logPermisCode;

    private String logPermislistCode;

    private String logPermislistName;

    private String logBillno;

    private String logIp;

    private String logHostname;

    private String logUseragent;

    private String logServername;

    private String userName;
    
    @ColumnName("渠道代码")
    private String channelCode;
    
    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("代码")
    private String proappCode;
    
    @ColumnName("资源类别")
    private String goodsClass;
    
    @ColumnName("渠道运营用户代码")
    private String memberCode;
    
    @ColumnName("渠道运营用户名称")
    private String memberName;
    
    /**
     * Per its label, this holds the code of the user who manages the channel, its superior.
     * memberMname below holds that user's name.
     */
    @ColumnName("渠道管理的用户代码（渠道上级）")
    private String memberMcode;
    
    @ColumnName("渠道管理的用户名称")
    private String memberMname;

    private String logMessage;

    private String tenantCode;

	public Integer getLogId() {
		return logId;
	}

	public void setLogId(Integer logId) {
		this.logId = logId;
	}

	public String getLogCode() {
		return logCode;
	}

	public void setLogCode(String logCode) {
		this.logCode = logCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getLogModel() {
		return logModel;
	}

	public void setLogModel(String logModel) {
		this.logModel = logModel;
	}

	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public String getLogPermisName() {
		return logPermisName;
	}

	public void setLogPermisName(String logPermisName) {
		this.logPermisName = logPermisName;
	}

	public String getLogPermisCode() {
		return logPermisCode;
	}

	public void setLogPermisCode(String logPermisCode) {
		this.logPermisCode = logPermisCode;
	}

	public String getLogPermislistCode() {
		return logPermislistCode;
	}

	public void setLogPermislistCode(String logPermislistCode) {
		this.logPermislistCode = logPermislistCode;
	}

	public String getLogPermislistName() {
		return logPermislistName;
	}

	public void setLogPermislistName(String logPermislistName) {
		this.logPermislistName = logPermislistName;
	}

	public String getLogBillno() {
		return logBillno;
	}

	public void setLogBillno(String logBillno) {
		this.logBillno = logBillno;
	}

	public String getLogIp() {
		return logIp;
	}

	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}

	public String getLogHostname() {
		return logHostname;
	}

	public void setLogHostname(String logHostname) {
		this.logHostname = logHostname;
	}

	public String getLogUseragent() {
		return logUseragent;
	}

	public void setLogUseragent(String logUseragent) {
		this.logUseragent = logUseragent;
	}

	public String getLogServername() {
		return logServername;
	}

	public void setLogServername(String logServername) {
		this.logServername = logServername;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLogMessage() {
		return logMessage;
	}

	/**
	 * Stored as given. Unlike tenantCode, surrounding whitespace is kept.
	 */
	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Trims surrounding whitespace before storing, so " T01 " is kept as "T01". A null argument
	 * stays null instead of throwing. No other setter in this class trims, so tenantCode alone is
	 * normalised.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	/**
	 * The channel and member accessors follow tenantCode here, although their fields are declared
	 * before logMessage and tenantCode.
	 */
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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	/**
	 * Last accessor pair. None of the setters in this class check values or reject null.
	 */
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
    
    
	
}
