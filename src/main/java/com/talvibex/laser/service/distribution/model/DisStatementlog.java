/*
 * Records one statement-log entry as independent fields, each exposed through a get and set pair
 * that stores and returns the value as is. Nothing is validated or derived, so an entry can be
 * partly filled, and every unset field reads null.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatementlog {
	/**
	 * appmanageIcode and channelApiCode are plain Strings with no format rule in this class.
	 */
	private String appmanageIcode;
	private String channelApiCode;
	private String channelCode;
	private String channelName;
	/**
	 * Boxed Integer, so it can be null; compare it with equals or check it for null rather than
	 * unboxing it.
	 */
	private Integer dataState;
	/**
	 * getGmtCreate returns the same Date object the setter received, so later changes to that
	 * object show through this bean; gmtModified behaves the same.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * There are two separate member pairs, memberCcode/memberCname and memberCode/memberName; each
	 * of the four fields is set on its own and none is copied from another.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String statementlogCode;
	/**
	 * Integer id kept alongside statementlogCode; the bean requires neither of them.
	 */
	private Integer statementlogId;
	/**
	 * statementlogNo, statementlogNum and statementlogPage are BigDecimal rather than Integer, so
	 * 2 and 2.0 differ under equals but compareTo treats them as equal.
	 */
	private BigDecimal statementlogNo;
	private BigDecimal statementlogNum;
	private BigDecimal statementlogPage;
	/**
	 * Free-form String; the bean applies no length or content limit.
	 */
	private String statementlogParam;
	/**
	 * statementlogRestate is a String, unlike the Integer dataState, so values from the two fields
	 * cannot be compared directly.
	 */
	private String statementlogRestate;
	private String statementlogRestext;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getStatementlogCode() {
		return statementlogCode;
	}

	public void setStatementlogCode(String statementlogCode) {
		this.statementlogCode = statementlogCode;
	}

	public Integer getStatementlogId() {
		return statementlogId;
	}

	public void setStatementlogId(Integer statementlogId) {
		this.statementlogId = statementlogId;
	}

	public BigDecimal getStatementlogNo() {
		return statementlogNo;
	}

	public void setStatementlogNo(BigDecimal statementlogNo) {
		this.statementlogNo = statementlogNo;
	}

	public BigDecimal getStatementlogNum() {
		return statementlogNum;
	}

	public void setStatementlogNum(BigDecimal statementlogNum) {
		this.statementlogNum = statementlogNum;
	}

	public BigDecimal getStatementlogPage() {
		return statementlogPage;
	}

	public void setStatementlogPage(BigDecimal statementlogPage) {
		this.statementlogPage = statementlogPage;
	}

	public String getStatementlogParam() {
		return statementlogParam;
	}

	public void setStatementlogParam(String statementlogParam) {
		this.statementlogParam = statementlogParam;
	}

	public String getStatementlogRestate() {
		return statementlogRestate;
	}

	public void setStatementlogRestate(String statementlogRestate) {
		this.statementlogRestate = statementlogRestate;
	}

	public String getStatementlogRestext() {
		return statementlogRestext;
	}

	public void setStatementlogRestext(String statementlogRestext) {
		this.statementlogRestext = statementlogRestext;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
