/*
 * Holds one order as a plain bean: its id and bill code, tenant, amount, members, channels, goods
 * class, type and package list. OcContractMapper.updateByPrimaryKeySelective takes this type as
 * its record. Every field is set and read through its own accessor pair with no checks, so any
 * field may be null.
 */
package com.talvibex.laser.service.cdp.domain;

import java.util.List;

import java.math.BigDecimal;

public class OcContractDomain {
	/**
	 * Boxed Integer, so an unset id reads as null, not 0.
	 */
	private Integer contractId;
	private String custrelCode;
	private String tenantCode;
	/**
	 * BigDecimal keeps the amount's decimal digits exact; for example, 0.10 plus 0.20 gives 0.30
	 * with no binary rounding.
	 */
	private BigDecimal dataBmoney;
	private String memberMcode;
	private String memberBcode;
	/**
	 * The setter keeps the list passed in, not a copy, so adding to that list later also changes
	 * this order's packages.
	 */
	private List<OcPackageDomain> packageList;
	private String contractBillcode;
	private String goodsClass;
	private String memberCcode;
	private String channelCode;
	private String mschannelCode;
	private String memberMname;
	private String memberName;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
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
	/**
	 * Declared after the other accessors, but it is an ordinary field like the rest and starts as
	 * null.
	 */
	private String contractType;

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
}
