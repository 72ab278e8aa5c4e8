/*
 * Carries seventeen values for one record, among them a list of CmFchannelBankconfig objects,
 * through getters and setters that store and return each field as given. Nothing here links the
 * list to the other fields: the setter keeps whatever list it receives, and each config in it has
 * its own fchannelBankCode, which is never compared with this object's. The class is Serializable
 * and so is the list's element type, so serializing a CmFchannelBank also writes every config in
 * the list, as long as the List implementation itself is serializable.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * CmFchannelBank: the properties its callers get and set.
 */
public class CmFchannelBank implements Serializable {

	/**
	 * Declared apart from the other fields, ahead of serialVersionUID, with its getter and setter
	 * at the end of the class; field position has no effect on how it is read or written.
	 */
	private String bankCode;

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelBankCode;
	private String tenantCode;
	private List<CmFchannelBankconfig> cmFchannelBankconfigList;
	private String fchannelCode;
	private String channelCode;
	private String proappCode;
	/**
	 * Boxed Integer: null when never set, and no range is enforced, so zero or negative values are
	 * stored as given.
	 */
	private Integer bankWeight;
	private Integer fchannelBankId;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String fchannelBankArea;
	private String memo;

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

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, not a copy; adding to or removing from it changes this
	 * object's list, and the list is null until set.
	 */
	public List<CmFchannelBankconfig> getCmFchannelBankconfigList() {
		return cmFchannelBankconfigList;
	}

	public void setCmFchannelBankconfigList(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		this.cmFchannelBankconfigList = cmFchannelBankconfigList;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public Integer getBankWeight() {
		return bankWeight;
	}

	public void setBankWeight(Integer bankWeight) {
		this.bankWeight = bankWeight;
	}

	public Integer getFchannelBankId() {
		return fchannelBankId;
	}

	public void setFchannelBankId(Integer fchannelBankId) {
		this.fchannelBankId = fchannelBankId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
