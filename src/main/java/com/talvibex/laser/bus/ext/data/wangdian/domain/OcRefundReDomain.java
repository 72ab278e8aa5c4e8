/*
 * Holds one refund record as a mutable bean: each setter stores its argument and each getter
 * returns it unchanged, with no validation, defaults or derived values. The goods lines hang off
 * the header in a list whose reference is stored and returned as given, so the header and its
 * caller share one list object. Because the class is Serializable, serializing it also serializes
 * a non-null list, so that list's elements must be serializable too.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

/**
 * A platform refund as the Wangdian bridge reads it (wd.sendrefund.*, oc.refund.getRefundByCode): its order, type (B01 money only, B02 goods back), the
 * parcel sent back, buyer, money, reason, state and goods lines.
 */
public class OcRefundReDomain implements Serializable {

	/**
	 * Fixed version id, so streams written earlier stay readable only while the field set stays
	 * compatible; change fields with care.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String contractBillcode;
	private String refundCode;
	/**
	 * Held as a free String; nothing here checks it against the known type codes, so any value, or
	 * null, is accepted.
	 */
	private String refundType;
	private String packageBillno;
	private String packageName;
	private String memberBname;
	/**
	 * BigDecimal keeps the scale it was given, so 10.0 and 10.00 are unequal under equals but
	 * equal under compareTo; compare money with compareTo.
	 */
	private BigDecimal refundMoney;
	private String refundEx;
	private String refundMeo;
	/**
	 * Boxed Integer that is null until set; unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Null until set; the setter keeps the caller's list reference, so later edits to that list
	 * show through this object.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	public String getRefundMeo() {
		return refundMeo;
	}

	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

}
