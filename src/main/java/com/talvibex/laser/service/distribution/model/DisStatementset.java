/*
 * Stores one statement-set configuration as independent fields with plain get and set pairs that
 * keep and return values unchanged. The class performs no checks and derives nothing. Each field,
 * including the timing ones, is interpreted only by whatever code reads it, and unset fields read
 * null.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatementset {
	/**
	 * channelCode, channelSort and channelType are all Strings; if channelSort is compared as
	 * text, "10" comes before "9" because it is not a number.
	 */
	private String channelCode;
	private String channelSort;
	private String channelType;
	/**
	 * Boxed Integer that starts null; unboxing it before it is set throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * getGmtCreate and getGmtModified return the same Date objects their setters received.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Three member code/name pairs are kept: memberCcode/memberCname, memberCode/memberName and
	 * memberMcode/memberMname. Each field is set alone, and the bean does not keep a code and its
	 * name in step.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * statementsetApicode is a String with no format constraint here.
	 */
	private String statementsetApicode;
	private String statementsetCode;
	private String statementsetDbuy;
	/**
	 * Integer id kept next to the String statementsetCode; the bean requires neither.
	 */
	private Integer statementsetId;
	/**
	 * The class sets no range, so a zero or negative value is stored as given, and null is
	 * allowed.
	 */
	private Integer statementsetNum;
	/**
	 * statementsetTime is a String, while statementsetTimenum and statementsetTimetype are
	 * Integers; the bean does not parse the text or relate the three values to each other.
	 */
	private String statementsetTime;
	private Integer statementsetTimenum;
	private Integer statementsetTimetype;
	/**
	 * statementsetType, statementsetDbuy and statementsetUp are Strings; this class enforces no
	 * list of allowed values for them.
	 */
	private String statementsetType;
	private String statementsetUp;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getStatementsetApicode() {
		return statementsetApicode;
	}

	public void setStatementsetApicode(String statementsetApicode) {
		this.statementsetApicode = statementsetApicode;
	}

	public String getStatementsetCode() {
		return statementsetCode;
	}

	public void setStatementsetCode(String statementsetCode) {
		this.statementsetCode = statementsetCode;
	}

	public String getStatementsetDbuy() {
		return statementsetDbuy;
	}

	public void setStatementsetDbuy(String statementsetDbuy) {
		this.statementsetDbuy = statementsetDbuy;
	}

	public Integer getStatementsetId() {
		return statementsetId;
	}

	public void setStatementsetId(Integer statementsetId) {
		this.statementsetId = statementsetId;
	}

	public Integer getStatementsetNum() {
		return statementsetNum;
	}

	public void setStatementsetNum(Integer statementsetNum) {
		this.statementsetNum = statementsetNum;
	}

	public String getStatementsetTime() {
		return statementsetTime;
	}

	public void setStatementsetTime(String statementsetTime) {
		this.statementsetTime = statementsetTime;
	}

	public Integer getStatementsetTimenum() {
		return statementsetTimenum;
	}

	public void setStatementsetTimenum(Integer statementsetTimenum) {
		this.statementsetTimenum = statementsetTimenum;
	}

	public Integer getStatementsetTimetype() {
		return statementsetTimetype;
	}

	public void setStatementsetTimetype(Integer statementsetTimetype) {
		this.statementsetTimetype = statementsetTimetype;
	}

	public String getStatementsetType() {
		return statementsetType;
	}

	public void setStatementsetType(String statementsetType) {
		this.statementsetType = statementsetType;
	}

	public String getStatementsetUp() {
		return statementsetUp;
	}

	public void setStatementsetUp(String statementsetUp) {
		this.statementsetUp = statementsetUp;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
