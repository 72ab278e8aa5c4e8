/*
 * Serializable contract model holding bill codes, several member code and name pairs, receipt
 * contact fields, and quantities, weights and amounts as BigDecimal. It also holds invoice text,
 * state and date, a refund flag and amount, payment and channel fields, tenant code, data state
 * and timestamps. It is a plain bean: no method derives one value from another, so related fields
 * such as goods amounts and refund amounts stay only as consistent as callers keep them.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidContract: the properties its callers get and set.
 */
public class MidContract implements Serializable {

	/**
	 * Fixed at 1L; changing it makes previously serialized contracts fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed id, null until assigned; unboxing it without a check throws NullPointerException.
	 */
	private Integer contractId;
	private String contractBillcode;
	private String memberCode;
	private String memberName;
	private String memberBcode;
	private String memberBname;
	private String goodsReceiptPhone;
	private String goodsReceiptArrdess;
	private String goodsReceiptMem;
	private String contractType;
	/**
	 * BigDecimal equality counts scale: new BigDecimal("10.0").equals(new BigDecimal("10.00")) is
	 * false while compareTo returns 0, so comparisons on this and the other amount fields should
	 * use compareTo.
	 */
	private BigDecimal goodsLogmoney;
	/**
	 * A BigDecimal rather than an integer, so a fractional quantity such as 1.5 can be stored;
	 * nothing here rounds it.
	 */
	private BigDecimal goodsNum;
	private BigDecimal dataBnum;
	private BigDecimal dataBmoney;
	private String contractInvoice;
	/**
	 * Kept separately from the String contractInvoice; setting one never updates the other.
	 */
	private Integer contractInvstate;
	private String goodsClass;
	private String fchannelCode;
	private String faccountName;
	/**
	 * Independent of refundMoney: the flag may be set while refundMoney is still null, so readers
	 * should check both.
	 */
	private Integer refundFlag;
	private BigDecimal refundMoney;
	private BigDecimal pricesetRefrice;
	/**
	 * Date is mutable and this field is stored and returned by reference, so a caller that changes
	 * the Date also changes the contract.
	 */
	private Date contractInvoicedate;
	private BigDecimal goodsPmoney;
	private String goodsPmbillno;
	private String contractPumode;
	private String ptradeSeqno;
	/**
	 * Null until set, so arithmetic such as contractSendnum.add(x) throws NullPointerException
	 * before a value is assigned.
	 */
	private BigDecimal contractSendnum;
	private BigDecimal contractSendweight;
	private String tenantCode;
	private String contractNbillcode;
	private String channelCode;
	private String memberCcode;
	private String memberCname;
	/**
	 * paymentCreate and deliveryCreate are Strings, so any text is accepted; no parsing into flags
	 * happens here.
	 */
	private String paymentCreate;
	private String deliveryCreate;
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	/**
	 * BigDecimal is immutable, so returning the field reference lets callers read the amount but
	 * not change it in place.
	 */
	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	/**
	 * Accepts negative values and any scale; for example, setRefundMoney(new BigDecimal("-5.000"))
	 * stores exactly that value.
	 */
	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public Date getContractInvoicedate() {
		return contractInvoicedate;
	}

	public void setContractInvoicedate(Date contractInvoicedate) {
		this.contractInvoicedate = contractInvoicedate;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}

	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getPaymentCreate() {
		return paymentCreate;
	}

	public void setPaymentCreate(String paymentCreate) {
		this.paymentCreate = paymentCreate;
	}

	public String getDeliveryCreate() {
		return deliveryCreate;
	}

	public void setDeliveryCreate(String deliveryCreate) {
		this.deliveryCreate = deliveryCreate;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored creation Date itself rather than a copy.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Stores the caller's Date reference without copying it.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
