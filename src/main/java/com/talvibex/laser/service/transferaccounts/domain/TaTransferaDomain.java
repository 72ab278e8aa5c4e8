/*
 * Holds a transfer record. It has the header fields of TaTransferaBean other than userCode, and
 * adds userinfoName, transferaId, transferaCode, two contract bill codes, faccountId,
 * fchannelPmodeCode, category, mode, dataState, create and modified dates, and a list of
 * TaTransferaListDomain lines. It extends BaseDomain and declares no serialVersionUID of its own.
 * Every accessor reads or writes its field directly with no checks, so the list, the dates, the
 * money and the two Integer fields all start null.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class TaTransferaDomain extends BaseDomain {

	private String channelCode;
	private String channelName;
	/**
	 * Independent of contractBillcode below, though the names differ by one letter; each setter
	 * changes only its own field.
	 */
	private String contractBbillcode;
	private String contractBillcode;
	/**
	 * Integer, not int, so it starts null; unboxing getDataState() into an int while unset throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String faccountId;
	private String fchannelPmodeCode;
	private String fundType;
	/**
	 * java.util.Date is mutable and the getter returns this same instance, so a caller that
	 * changes the returned Date changes this record.
	 */
	private Date gmtCreate;
	/**
	 * Not updated by any other setter here; it changes only when setGmtModified is called.
	 */
	private Date gmtModified;
	private String goodsClass;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * Null until set; the getter returns the stored list itself, so lines added through it become
	 * part of this record.
	 */
	private List<TaTransferaListDomain> taTransferaListDomainList;
	private String tenantCode;
	/**
	 * Category and mode are free strings; no set of allowed values is checked here.
	 */
	private String transferaCategory;
	private String transferaCode;
	/**
	 * Null until set, like dataState; code that unboxes it must handle the unset case.
	 */
	private Integer transferaId;
	private String transferaMode;
	/**
	 * Kept with whatever scale it was given, and nothing relates it to the lines'
	 * transferaListMoney values.
	 */
	private BigDecimal transferaMoney;
	private String transferaName;
	private String transferaOpcode;
	private String transferaRemark;
	private String transferaType;
	private String userName;
	private String userinfoCode;
	private String userinfoName;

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

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the given Date reference, so later changes the caller makes to it show through this
	 * record.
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

	public List<TaTransferaListDomain> getTaTransferaListDomainList() {
		return taTransferaListDomainList;
	}

	/**
	 * Stores the caller's list without copying; passing null clears the lines.
	 */
	public void setTaTransferaListDomainList(List<TaTransferaListDomain> taTransferaListDomainList) {
		this.taTransferaListDomainList = taTransferaListDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTransferaCategory() {
		return transferaCategory;
	}

	public void setTransferaCategory(String transferaCategory) {
		this.transferaCategory = transferaCategory;
	}

	public String getTransferaCode() {
		return transferaCode;
	}

	public void setTransferaCode(String transferaCode) {
		this.transferaCode = transferaCode;
	}

	public Integer getTransferaId() {
		return transferaId;
	}

	public void setTransferaId(Integer transferaId) {
		this.transferaId = transferaId;
	}

	public String getTransferaMode() {
		return transferaMode;
	}

	public void setTransferaMode(String transferaMode) {
		this.transferaMode = transferaMode;
	}

	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}

	/**
	 * Accepts null, zero or negative values; no range check is made.
	 */
	public void setTransferaMoney(BigDecimal transferaMoney) {
		this.transferaMoney = transferaMoney;
	}

	public String getTransferaName() {
		return transferaName;
	}

	public void setTransferaName(String transferaName) {
		this.transferaName = transferaName;
	}

	public String getTransferaOpcode() {
		return transferaOpcode;
	}

	public void setTransferaOpcode(String transferaOpcode) {
		this.transferaOpcode = transferaOpcode;
	}

	public String getTransferaRemark() {
		return transferaRemark;
	}

	public void setTransferaRemark(String transferaRemark) {
		this.transferaRemark = transferaRemark;
	}

	public String getTransferaType() {
		return transferaType;
	}

	public void setTransferaType(String transferaType) {
		this.transferaType = transferaType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}
}
