/*
 * Holds seventeen properties: channel and member codes and names, an Integer id and dataState,
 * three BigDecimal values (contractlogNo, contractlogNum and contractlogPage), three text fields
 * and two Dates. Every setter stores its argument unchanged and every getter returns it. No field
 * is derived from another, so each one has to be set on its own.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractlog {
	private String channelApiCode;
	private String channelCode;
	private String channelName;
	private String contractlogCode;
	private Integer contractlogId;
	/**
	 * The value is stored as a BigDecimal, so a whole number may arrive as 3 or as 3.0. These two
	 * are not equal under equals but are equal under compareTo. Calling intValue() drops any
	 * fraction, so 2.7 becomes 2.
	 */
	private BigDecimal contractlogNo;
	private BigDecimal contractlogNum;
	private BigDecimal contractlogPage;
	/**
	 * This is free text with no length or format check, so any string, including null or an empty
	 * one, is returned exactly as set.
	 */
	private String contractlogParam;
	private String contractlogRestate;
	private String contractlogRestext;
	/**
	 * Because dataState is an Integer, comparing it with an int constant using == unboxes it,
	 * which throws a NullPointerException while it is still null.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String tenantCode;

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

	public String getContractlogCode() {
		return contractlogCode;
	}

	public void setContractlogCode(String contractlogCode) {
		this.contractlogCode = contractlogCode;
	}

	public Integer getContractlogId() {
		return contractlogId;
	}

	public void setContractlogId(Integer contractlogId) {
		this.contractlogId = contractlogId;
	}

	public BigDecimal getContractlogNo() {
		return contractlogNo;
	}

	public void setContractlogNo(BigDecimal contractlogNo) {
		this.contractlogNo = contractlogNo;
	}

	public BigDecimal getContractlogNum() {
		return contractlogNum;
	}

	public void setContractlogNum(BigDecimal contractlogNum) {
		this.contractlogNum = contractlogNum;
	}

	public BigDecimal getContractlogPage() {
		return contractlogPage;
	}

	public void setContractlogPage(BigDecimal contractlogPage) {
		this.contractlogPage = contractlogPage;
	}

	public String getContractlogParam() {
		return contractlogParam;
	}

	public void setContractlogParam(String contractlogParam) {
		this.contractlogParam = contractlogParam;
	}

	public String getContractlogRestate() {
		return contractlogRestate;
	}

	public void setContractlogRestate(String contractlogRestate) {
		this.contractlogRestate = contractlogRestate;
	}

	public String getContractlogRestext() {
		return contractlogRestext;
	}

	public void setContractlogRestext(String contractlogRestext) {
		this.contractlogRestext = contractlogRestext;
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

	/**
	 * The Date passed in is kept by reference and getGmtCreate returns that same object, so a
	 * later setTime on it by either side moves this record's creation time.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
