/*
 * Serializable bean extending BaseDomain with twelve fields: two Integers, seven Strings, a list
 * of OcRefundGoodsDomain and two BigDecimals. Accessors store and return values unchanged and
 * nothing is derived, so the bean computes no relation between its amounts.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;
import java.math.BigDecimal;

/**
 * OcRefundReDomain
 */
public class OcRefundReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer dataState;
	/**
	 * dataState and refundType are boxed Integers, null until set; unboxing null throws
	 * NullPointerException, and == between two Integer objects outside -128 to 127 compares
	 * references, not values.
	 */
	private Integer refundType;
	private String memberCode;
	private String tenantCode;
	private String memberBcode;
	private String memberBname;
	/**
	 * The list is stored and returned by reference; the caller's later edits show here, and a
	 * non-serializable list object makes serialization of this bean fail.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	private BigDecimal refundMoney;
	/**
	 * To compare refundMoney with contractPaymoney use compareTo: for 50.0 and 50.00 it returns 0,
	 * while equals returns false because the scales differ.
	 */
	private BigDecimal contractPaymoney;
	private String refundEx;
	private String refundCode;
	/**
	 * Same name and String type as contractBillcode in OcContractDomain and OcContractReDomain.
	 */
	private String contractBillcode;


	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getRefundType() {
		return refundType;
	}

	public void setRefundType(Integer refundType) {
		this.refundType = refundType;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}
