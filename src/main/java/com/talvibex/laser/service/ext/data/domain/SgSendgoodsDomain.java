/*
 * Carries one shipment record: its sendgoodsCode, a refundCode and contract bill codes, channel,
 * tenant, state, memo and times, two lists of line items, and a second block of receipt and
 * package fields. Every member is a stored field with a plain getter and setter; nothing is
 * computed, checked or defaulted, so each field is null until set and both lists stay null rather
 * than empty.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The platform's SgSendgoodsDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class SgSendgoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * refundCode and contractBillcode are plain strings; nothing here requires either to be
	 * present or links them.
	 */
	private String refundCode;
	private String contractBillcode;
	private String sendgoodsCode;
	private String channelCode;
	/**
	 * Integer wrapper, null until set; unboxing a null state into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * Both Date fields are stored and returned by reference, so a caller that changes a Date after
	 * passing it in changes this shipment's value too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	/**
	 * Declared as a list of Object, so its elements carry no type here; code that reads them must
	 * cast, and a wrong cast fails only at run time with ClassCastException.
	 */
	private List<Object> ocRefundGoodsDomainList;
	/**
	 * Kept by reference, not copied, like the other list, so changes made through the getter show
	 * in this shipment.
	 */
	private List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList;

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

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<Object> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<Object> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public List<SgSendgoodsGoodsDomain> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	/** 308_service's data center pushes (DataOutChuanHangQueryServiceImpl) read these of a shipment */
	private String contractBbillcode;
	/**
	 * memberCname and memberBname are two distinct names held apart; neither is derived from the
	 * other.
	 */
	private String memberCname;
	/**
	 * The goodsReceipt fields are free text with no format check; a mapper that matches by
	 * property name finds the first only as goodsReceiptArrdess.
	 */
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String memberBname;
	/**
	 * packageName and packageBillno are set independently; nothing checks that both are given
	 * together.
	 */
	private String packageName;
	private String packageBillno;

	/**
	 * contractBbillcode is a field apart from contractBillcode; neither is copied into the other,
	 * so reading one gives null when only the other was set.
	 */
	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}
}
