/*
 * A plain mutable bean: sixteen String fields plus one list of detail lines, filled through
 * setters and read back unchanged, with no defaults, derived values or checks. Because every field
 * is a reference type, anything not set stays null in the object handed on for JSON encoding.
 */
package com.talvibex.laser.service.ext.skshu.domain.inv;

import java.util.List;

/**
 * The order of an invoice request (BusInvoiceServiceImpl.sendInvoice), sent as JSON inside its
 * Content: buyer, seller, order number, date, clerk, push mode and the invoice lines (InvoiceDetail).
 */
public class Order {

	/**
	 * Buyer fields are all free text. Nothing here checks that buyerTaxNum, buyerTel or buyerPhone
	 * has any particular format.
	 */
	private String buyerName;

	private String buyerTaxNum;

	private String buyerAccount;

	private String buyerAddress;

	private String buyerTel;

	/**
	 * Seller details cover only tax number, phone and address; there is no seller name field in
	 * this class.
	 */
	private String salerTaxNum;

	private String salerTel;

	private String salerAddress;

	private String orderNo;

	/**
	 * invoiceDate is a String, so the caller must produce whatever date format the receiver
	 * expects before setting it.
	 */
	private String invoiceDate;

	private String clerk;

	private String buyerPhone;

	private String email;

	private String invoiceType;

	private String terminalNumber;

	/**
	 * pushMode is free text, and no allowed values are checked here.
	 */
	private String pushMode;

	/**
	 * The list is held by reference and is null until set. Adding to the list returned by
	 * getInvoiceDetail changes the lines this order carries.
	 */
	private List<InvoiceDetail> invoiceDetail;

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

	public String getBuyerAccount() {
		return buyerAccount;
	}

	public void setBuyerAccount(String buyerAccount) {
		this.buyerAccount = buyerAccount;
	}

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	public String getBuyerTel() {
		return buyerTel;
	}

	public void setBuyerTel(String buyerTel) {
		this.buyerTel = buyerTel;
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

	public String getPushMode() {
		return pushMode;
	}

	public void setPushMode(String pushMode) {
		this.pushMode = pushMode;
	}

	public List<InvoiceDetail> getInvoiceDetail() {
		return invoiceDetail;
	}

	public void setInvoiceDetail(List<InvoiceDetail> invoiceDetail) {
		this.invoiceDetail = invoiceDetail;
	}
}
