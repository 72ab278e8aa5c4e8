/*
 * Carries one operation log record as thirty private fields. They record who acted (user and
 * channel operator codes and names) and what was touched (module, type, permission and
 * permission-detail code and name, bill number). They also record where the request came from (IP,
 * host name, user agent, server name), plus the tenant, message, audit times, memo and state. Each
 * field has a getter that returns it and a setter that stores its argument unchanged. No field is
 * derived from another, so a code and its matching name can disagree if callers set them apart.
 */
package com.talvibex.laser.service.log.model;

import java.util.Date;

/**
 * 操作日志 (table log_log): the properties of LogLogDomainBean plus the audit columns.
 */
public class LogLog {

	// 自增列
	private Integer logId;

	// 流水号
	private String logCode;

	// app内部代码
	private String appmanageIcode;

	// 用户代码
	private String userCode;

	// 模块
	private String logModel;

	// 日志类型
	private String logType;

	// 权限名称
	private String logPermisName;

	// 权限代码
	private String logPermisCode;

	// 权限明细代码
	private String logPermislistCode;

	// 权限明细名称
	private String logPermislistName;

	// 单据号
	private String logBillno;

	// IP
	private String logIp;

	// 主机名
	private String logHostname;

	// 用户代理
	private String logUseragent;

	// 服务名
	private String logServername;

	// 用户名称
	private String userName;

	// 渠道代码
	private String channelCode;

	// 渠道名称
	private String channelName;

	// 代码
	private String proappCode;

	// 资源类别
	private String goodsClass;

	// 渠道运营用户代码
	private String memberCode;

	// 渠道运营用户名称
	private String memberName;

	// 渠道管理的用户代码（渠道上级）
	private String memberMcode;

	// 渠道管理的用户名称
	private String memberMname;

	// 日志信息
	private String logMessage;

	// 租户ID
	private String tenantCode;

	// 创建时间
	private Date gmtCreate;

	// 修改时间
	private Date gmtModified;

	// 备注
	private String memo;

	// 状态
	private Integer dataState;

	/**
	 * Returns null until setLogId runs; callers that unbox it to an int must check for null first.
	 */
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

	/**
	 * Stores the code as given; it is not checked against logPermisName, which is set
	 * independently.
	 */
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

	/**
	 * Keeps the string as passed with no format check, so IPv4 text, IPv6 text or any other string
	 * is stored alike.
	 */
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

	/**
	 * Stores the user agent text whole, with no trimming or length limit.
	 */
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

	/**
	 * Holds the code of the user above the channel operator; it is independent of memberCode, and
	 * the two may be null or equal.
	 */
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getLogMessage() {
		return logMessage;
	}

	/**
	 * Stores the message text unchanged; a null message is kept as null rather than turned into an
	 * empty string.
	 */
	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the held Date reference, not a copy, so mutating the result alters this record's
	 * creation time.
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

	/**
	 * Keeps the caller's Date reference; the modified time is not set automatically when other
	 * setters run.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Takes any Integer including null; no set of allowed states is enforced by this class.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
