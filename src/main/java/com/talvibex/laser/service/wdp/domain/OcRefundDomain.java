/*
 * Carries one OcRefund as a BaseDomain subclass: refund header fields plus
 * ocRefundGoodsDomainList, its OcRefundGoodsDomain lines, and OcRefundReDomain extends it without
 * adding fields. Nothing here checks refundMoney against contractMoney or sums the goods lines.
 * The list is neither created nor copied, so it stays null until set and shares its elements with
 * whoever set it. refundType is plain text, and this class holds no list of allowed values for it.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The OcRefund fields as a service call passes them. */
public class OcRefundDomain extends BaseDomain implements Serializable {

	/**
	 * OcRefundReDomain serializes these fields under this class's descriptor, so changing this
	 * value breaks reading stored instances of both classes.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * contractMoney and refundMoney are separate BigDecimal values, and equals also compares
	 * scale, so compare them with compareTo: 10.0 against 10.00 gives 0.
	 */
	private BigDecimal contractMoney;
	private String contractBillcode;
	private String refundCode;
	private String refundType;
	/**
	 * packageBillno and packageName are free strings with no link to OcPackageDomain in this
	 * class.
	 */
	private String packageBillno;
	private String packageName;
	private String memberBname;
	private BigDecimal refundMoney;
	private String refundEx;
	private String refundMeo;
	/**
	 * A boxed Integer that may be null, so unboxing an unset value throws NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * The Date getters return the stored object, so a caller that changes it alters this refund as
	 * well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}
}
