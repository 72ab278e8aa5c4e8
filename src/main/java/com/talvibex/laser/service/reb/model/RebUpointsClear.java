package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpointsClear {
	private BigDecimal balanceAmount;
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String pointsRuleApi;
	private String tenantCode;
	private String upointsClearCode;
	private String upointsClearDirection;
	private Integer upointsClearId;
	private BigDecimal upointsClearNum;
	private String upointsClearOpcode;
	private String upointsClearOpmark;
	private String upointsClearRemark;
	private String upointsType;

	public BigDecimal getBalanceAmount() {
		return balanceAmount;
	}

	public void setBalanceAmount(BigDecimal balanceAmount) {
		this.balanceAmount = balanceAmount;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsClearCode() {
		return upointsClearCode;
	}

	public void setUpointsClearCode(String upointsClearCode) {
		this.upointsClearCode = upointsClearCode;
	}

	public String getUpointsClearDirection() {
		return upointsClearDirection;
	}

	public void setUpointsClearDirection(String upointsClearDirection) {
		this.upointsClearDirection = upointsClearDirection;
	}

	public Integer getUpointsClearId() {
		return upointsClearId;
	}

	public void setUpointsClearId(Integer upointsClearId) {
		this.upointsClearId = upointsClearId;
	}

	public BigDecimal getUpointsClearNum() {
		return upointsClearNum;
	}

	public void setUpointsClearNum(BigDecimal upointsClearNum) {
		this.upointsClearNum = upointsClearNum;
	}

	public String getUpointsClearOpcode() {
		return upointsClearOpcode;
	}

	public void setUpointsClearOpcode(String upointsClearOpcode) {
		this.upointsClearOpcode = upointsClearOpcode;
	}

	public String getUpointsClearOpmark() {
		return upointsClearOpmark;
	}

	public void setUpointsClearOpmark(String upointsClearOpmark) {
		this.upointsClearOpmark = upointsClearOpmark;
	}

	public String getUpointsClearRemark() {
		return upointsClearRemark;
	}

	public void setUpointsClearRemark(String upointsClearRemark) {
		this.upointsClearRemark = upointsClearRemark;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
