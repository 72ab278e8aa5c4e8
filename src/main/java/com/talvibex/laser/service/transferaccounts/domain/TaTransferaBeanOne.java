/*
 * Holds the same header fields as TaTransferaBean, but instead of a line list it carries one
 * line's phone, transferaListFtype and transferaListUcode inline beside them. It has no per-line
 * amount or remark, so transferaMoney is the only amount it holds. Like the other beans, it is a
 * mutable Serializable holder whose accessors read and write their fields directly and accept null
 * for every field.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class TaTransferaBeanOne implements Serializable {

	/**
	 * Fixed at 1; objects serialized under this value deserialize only while it stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;
	private String channelName;
	private String fundType;
	private String goodsClass;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	/**
	 * Set independently of userCode and userinfoCode; nothing here looks one up from another.
	 */
	private String phone;
	private String tenantCode;
	/**
	 * Distinct from fundType: each has its own field, and setting one leaves the other as it was.
	 */
	private String transferaListFtype;
	/**
	 * Same name as the TaTransferaListBean field of that name, but held beside userCode here; the
	 * two are independent.
	 */
	private String transferaListUcode;
	/**
	 * Stored as given with its scale; compare with compareTo when 2.5 and 2.50 should count as
	 * equal.
	 */
	private BigDecimal transferaMoney;
	private String transferaName;
	private String transferaOpcode;
	private String transferaRemark;
	private String transferaType;
	private String userCode;
	private String userName;
	private String userinfoCode;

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

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTransferaListFtype() {
		return transferaListFtype;
	}

	public void setTransferaListFtype(String transferaListFtype) {
		this.transferaListFtype = transferaListFtype;
	}

	public String getTransferaListUcode() {
		return transferaListUcode;
	}

	public void setTransferaListUcode(String transferaListUcode) {
		this.transferaListUcode = transferaListUcode;
	}

	public BigDecimal getTransferaMoney() {
		return transferaMoney;
	}

	/**
	 * No range check: null, zero and negative values are all kept.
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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
}
