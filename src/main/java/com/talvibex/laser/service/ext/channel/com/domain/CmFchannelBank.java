/*
 * Plain holder of one cached channel account. It keeps the codes that tie it to a fchannel, bank,
 * channel, app and member, plus its area, weight and config list. Every numeric field is a boxed
 * Integer, so a missing value reads as null, not 0, and unboxing it throws.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

import java.util.List;

/**
 * A channel account as channel management caches it under "Fchannel_bank" (with its area rules).
 */
public class CmFchannelBank {

	private Integer fchannelBankId;
	/**
	 * A code beside the numeric fchannelBankId. The two are set apart, and nothing keeps them in
	 * step.
	 */
	private String fchannelBankCode;
	private String fchannelCode;
	private String bankCode;
	private String channelCode;
	private String channelName;
	private String proappCode;
	private String memberCode;
	private String memberName;
	/**
	 * Any value other than "all" is stored as given, and nothing here parses it.
	 */
	private String fchannelBankArea; //all: 全部
	/**
	 * Null when not set, so reading it as an int throws.
	 */
	private Integer bankWeight;
	/**
	 * The getter returns the stored list itself, so adding to it changes this account. It may be
	 * null.
	 */
	private List<CmFchannelBankconfig> cmFchannelBankconfigList;
	private String tenantCode;
	/**
	 * An Integer state code that is null when not set.
	 */
	private Integer dataState;
	private String memo;

	public Integer getFchannelBankId() {
		return fchannelBankId;
	}

	public void setFchannelBankId(Integer fchannelBankId) {
		this.fchannelBankId = fchannelBankId;
	}

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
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

	public String getFchannelBankArea() {
		return fchannelBankArea;
	}

	public void setFchannelBankArea(String fchannelBankArea) {
		this.fchannelBankArea = fchannelBankArea;
	}

	public Integer getBankWeight() {
		return bankWeight;
	}

	public void setBankWeight(Integer bankWeight) {
		this.bankWeight = bankWeight;
	}

	public List<CmFchannelBankconfig> getCmFchannelBankconfigList() {
		return cmFchannelBankconfigList;
	}

	public void setCmFchannelBankconfigList(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		this.cmFchannelBankconfigList = cmFchannelBankconfigList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
