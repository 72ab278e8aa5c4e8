/*
 * Carries the supplementary header data that addErpOrder assembles after a successful ERP insert,
 * with every value held as a string. The same instance is sent as JSON to the PMP insert service
 * and written locally by insertUppOrderInfo. Three of its values, orderNumber, customerSalesrep
 * and salesName, are copied into the PODS payload.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * PmpOrderHeaderInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class PmpOrderHeaderInfo {

	private String address;
	/**
	 * Holds the assignee of the last approval task named "国际商务专员", or "" when no such task exists
	 * or the task lookup fails.
	 */
	private String auditName;
	/**
	 * This field, the other bill-to fields and vatNumber stay null unless the sub-order's
	 * contractObillcode holds a JSON object.
	 */
	private String billto;
	private String billtoAddress;
	private String billtoContact;
	private String billtoTel;
	private String contactName;
	private String customerName;
	/**
	 * Built from mschannelName and areaName joined by "-"; it is sent on to PODS as region2Name.
	 */
	private String customerSalesrep;
	private String orderNumber;
	/**
	 * The ERP header's attribute6, the "0.00"-formatted sum of contract money and package fare,
	 * kept here as text.
	 */
	private String payAmount;
	private String proformaInvoice;
	/**
	 * Set to "UPP海外项目_" followed by the parent contract code, the same text the ERP lines carry as
	 * packing instructions.
	 */
	private String projectName;
	private String purchaseOrder;
	private String rawPhoneNumber;
	private String salesName;
	/**
	 * The sub-order's departCode, with its first character dropped when it is six or more
	 * characters long.
	 */
	private String salesNo;
	/**
	 * Taken from the ERP header's fobPointCode, which comes from the trade-term mapping of
	 * contractPmode.
	 */
	private String tradeTerms;
	private String vatNumber;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAuditName() {
		return auditName;
	}

	public void setAuditName(String auditName) {
		this.auditName = auditName;
	}

	public String getBillto() {
		return billto;
	}

	public void setBillto(String billto) {
		this.billto = billto;
	}

	public String getBilltoAddress() {
		return billtoAddress;
	}

	public void setBilltoAddress(String billtoAddress) {
		this.billtoAddress = billtoAddress;
	}

	public String getBilltoContact() {
		return billtoContact;
	}

	public void setBilltoContact(String billtoContact) {
		this.billtoContact = billtoContact;
	}

	public String getBilltoTel() {
		return billtoTel;
	}

	public void setBilltoTel(String billtoTel) {
		this.billtoTel = billtoTel;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerSalesrep() {
		return customerSalesrep;
	}

	public void setCustomerSalesrep(String customerSalesrep) {
		this.customerSalesrep = customerSalesrep;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getProformaInvoice() {
		return proformaInvoice;
	}

	public void setProformaInvoice(String proformaInvoice) {
		this.proformaInvoice = proformaInvoice;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getPurchaseOrder() {
		return purchaseOrder;
	}

	public void setPurchaseOrder(String purchaseOrder) {
		this.purchaseOrder = purchaseOrder;
	}

	public String getRawPhoneNumber() {
		return rawPhoneNumber;
	}

	public void setRawPhoneNumber(String rawPhoneNumber) {
		this.rawPhoneNumber = rawPhoneNumber;
	}

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public String getSalesNo() {
		return salesNo;
	}

	public void setSalesNo(String salesNo) {
		this.salesNo = salesNo;
	}

	public String getTradeTerms() {
		return tradeTerms;
	}

	public void setTradeTerms(String tradeTerms) {
		this.tradeTerms = tradeTerms;
	}

	public String getVatNumber() {
		return vatNumber;
	}

	public void setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
	}
}
