/*
 * Holds one return order and its goods lines as a plain mutable bean; setters store values as
 * given, getters hand them back, and every field stays null until set. Nothing here validates a
 * field or derives one from another, so a filled bean is only as complete as the code that filled
 * it.
 */
package com.talvibex.laser.service.adapter.oms.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** A return (refund) order sent to the warehouse system (oms.dm.sendrefund.*). */
public class OcRefundDomain {

	private String tenantCode;
	private String refundCode;
	private String contractBillcode;
	private String contractRemark;
	private String memberBcode;
	private String memberCname;
	/**
	 * Date is mutable and the getter returns the stored object itself, so a caller calling setTime
	 * on it changes this order too; the same holds for gmtCreate.
	 */
	private Date refundCreate;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	/**
	 * The goodsReceipt fields and the refund fields form two separate person, phone and address
	 * triples; nothing here copies one into the other when one is missing.
	 */
	private String goodsReceiptArrdess;
	private String refundMem;
	private String refundPhone;
	private String refundArrdess;
	/**
	 * The list is kept by reference: adding lines through the getter changes this order, and a
	 * bean never given a list answers null rather than an empty list.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	private String memberBname;
	/**
	 * refundMoney is not summed from the lines: lines of 2 x 10.00 and 1 x 5.00 leave it null
	 * until 25.00, or any other value, is set explicitly.
	 */
	private BigDecimal refundMoney;
	/**
	 * goodsLogmoney is likewise a separate amount with no link to refundMoney.
	 */
	private BigDecimal goodsLogmoney;
	private Date gmtCreate;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public Date getRefundCreate() {
		return refundCreate;
	}

	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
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

	public String getRefundMem() {
		return refundMem;
	}

	public void setRefundMem(String refundMem) {
		this.refundMem = refundMem;
	}

	public String getRefundPhone() {
		return refundPhone;
	}

	public void setRefundPhone(String refundPhone) {
		this.refundPhone = refundPhone;
	}

	public String getRefundArrdess() {
		return refundArrdess;
	}

	public void setRefundArrdess(String refundArrdess) {
		this.refundArrdess = refundArrdess;
	}

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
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

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
