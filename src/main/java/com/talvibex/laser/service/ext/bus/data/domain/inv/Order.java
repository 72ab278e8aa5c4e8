/*
 * Carries the order that Content's order field holds: buyer and seller details, order number and
 * date, clerk, push targets, invoice kind and terminal, with its lines in the invoiceDetail list
 * of InvoiceDetail. Every field except that list is a String with a plain getter and setter, so
 * the bean does no checking or conversion and passes on values exactly as set.
 */
package com.talvibex.laser.service.ext.bus.data.domain.inv;

import java.util.List;

/**
 * The invoice order the invoice platform issues: buyer, seller, date, clerk and its detail lines.
 */
public class Order {

	private String buyerName;// 购方名称
	private String buyerTaxNum;// 购方税号
	private String buyerTel;// 购方电话
	private String buyerAddress;// 购方地址
	private String buyerAccount;// 购方开户行及账号
	private String salerTaxNum;// 销方税号
	private String salerTel;// 销方电话
	private String salerAddress;// 销方地址
	private String orderNo;// 订单号
	/**
	 * The date is kept as text, so its format is whatever the caller sets; nothing here parses or
	 * validates it.
	 */
	private String invoiceDate;// 订单时间
	private String clerk;// 开票员
	private String buyerPhone;// 推送手机
	private String email;// 推送邮箱
	/**
	 * Stored as text, so the kind must be set as the strings "1" or "2"; any other value is
	 * accepted here without complaint.
	 */
	private String invoiceType;// 1: 蓝票，2：红票
	private String terminalNumber;// 终端号
	/**
	 * The setter stores the given list and the getter returns that same reference, so later
	 * changes to the list show up in the order; null is accepted.
	 */
	private List<InvoiceDetail> invoiceDetail;// 发票明细
	private String extensionNumber;// 分机号
	/**
	 * Free text; nothing here checks it against buyerPhone or email.
	 */
	private String pushMode;// 电子发票推送方式

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getBuyerTaxNum() {
		return buyerTaxNum;
	}

	public void setBuyerTaxNum(String buyerTaxNum) {
		this.buyerTaxNum = buyerTaxNum;
	}

	public String getBuyerTel() {
		return buyerTel;
	}

	public void setBuyerTel(String buyerTel) {
		this.buyerTel = buyerTel;
	}

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	public String getBuyerAccount() {
		return buyerAccount;
	}

	public void setBuyerAccount(String buyerAccount) {
		this.buyerAccount = buyerAccount;
	}

	public String getSalerTaxNum() {
		return salerTaxNum;
	}

	public void setSalerTaxNum(String salerTaxNum) {
		this.salerTaxNum = salerTaxNum;
	}

	public String getSalerTel() {
		return salerTel;
	}

	public void setSalerTel(String salerTel) {
		this.salerTel = salerTel;
	}

	public String getSalerAddress() {
		return salerAddress;
	}

	public void setSalerAddress(String salerAddress) {
		this.salerAddress = salerAddress;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getClerk() {
		return clerk;
	}

	public void setClerk(String clerk) {
		this.clerk = clerk;
	}

	public String getBuyerPhone() {
		return buyerPhone;
	}

	public void setBuyerPhone(String buyerPhone) {
		this.buyerPhone = buyerPhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getTerminalNumber() {
		return terminalNumber;
	}

	public void setTerminalNumber(String terminalNumber) {
		this.terminalNumber = terminalNumber;
	}

	public List<InvoiceDetail> getInvoiceDetail() {
		return invoiceDetail;
	}

	public void setInvoiceDetail(List<InvoiceDetail> invoiceDetail) {
		this.invoiceDetail = invoiceDetail;
	}

	public String getExtensionNumber() {
		return extensionNumber;
	}

	public void setExtensionNumber(String extensionNumber) {
		this.extensionNumber = extensionNumber;
	}

	public String getPushMode() {
		return pushMode;
	}

	public void setPushMode(String pushMode) {
		this.pushMode = pushMode;
	}
}
