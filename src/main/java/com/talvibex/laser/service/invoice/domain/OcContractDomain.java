/*
 * Carries one contract-shaped record of fifteen properties. Thirteen are scalars: codes, names, a
 * tenant code and one BigDecimal amount. Two are child lists, goods and settlement entries. All
 * are set and read through plain accessors that store and return references unchanged, so a list
 * passed to a setter stays shared with the caller. No totals are computed from the lists, and
 * dataBmoney is not checked against them.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain {
	/**
	 * channelCode and channelName are independent. Setting one leaves the other unchanged.
	 */
	private String channelCode;
	private String channelName;
	private String contractBillcode;
	private String contractInvoice;
	private String contractNbbillcode;
	/**
	 * BigDecimal.equals compares scale as well as value, so 1.0 and 1.00 are not equal. compareTo
	 * returns 0 for them.
	 */
	private BigDecimal dataBmoney;
	/**
	 * This is null until set, so iterating getGoodsList() on a fresh bean throws
	 * NullPointerException. The getter returns the stored list itself, so adding to that list
	 * changes this bean's goods.
	 */
	private List<OcContractGoodsDomain> goodsList;
	/**
	 * The memberB, memberG and plain member code and name pairs are six separate fields. No pair
	 * is kept in step with another.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberGcode;
	private String memberGname;
	private String memberName;
	/**
	 * The same list object the setter received is returned, so changes made through either
	 * reference are seen by both. This is null until set.
	 */
	private List<OcContractSettlDomain> ocContractSettlList;
	private String tenantCode;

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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		this.ocContractSettlList = ocContractSettlList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
