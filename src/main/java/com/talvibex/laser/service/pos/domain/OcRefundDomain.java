/*
 * Holds one OcRefund record's values as plain mutable state with no logic: each private field has
 * a getter returning it as stored and a setter assigning it, without validation or defaults. Many
 * fields mirror OcContractDomain, such as the member codes, contractPmode, goods number and
 * weight, and the receipt fields. Nothing here copies them from a contract, so each is set
 * independently. The line items travel in ocRefundGoodsDomainList.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The OcRefund fields as a service call passes them. */
public class OcRefundDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String memberBname;
	/**
	 * refundType is a String, as is refundUsertype below, and no set of allowed values is enforced
	 * for either.
	 */
	private String refundType;

	private String refundCode;
	private String tenantCode;
	/**
	 * Stored as given; nothing here checks it against a contract.
	 */
	private String contractBillcode;
	/**
	 * refundDate is separate from gmtCreate and gmtModified, and none of them is filled
	 * automatically; each getter returns the stored Date instance itself.
	 */
	private Date refundDate;
	private String refundUsertype;
	private String memberCode;
	private String memberBcode;
	private String contractPmode;
	/**
	 * goodsNum and goodsWeight are stored independently of the line items; nothing sums the line
	 * quantities into them.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String goodsReceiptPhone;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Typed List<Object>, so the compiler accepts elements of any type and readers must cast each
	 * one; the setter keeps the caller's list reference rather than a copy.
	 */
	private List<Object> ocRefundGoodsDomainList;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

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

	public Date getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}

	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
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

	public List<Object> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<Object> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}
	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

}
