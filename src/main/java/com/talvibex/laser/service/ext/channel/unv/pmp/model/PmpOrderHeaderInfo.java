/*
 * Holds one order header as written by PmpDeliverMapper.insertPmpOrderHeaderInfo and read back by
 * getPmpOrderHeaderInfoList. That lookup goes by orderNumber and returns a list, so callers must
 * handle none or several headers for one number. Every field is a String with no validation,
 * covering sales staff, customer, contact, billing party and tax details.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.model;

public class PmpOrderHeaderInfo {

	/**
	 * The lookup key; the mapper's order-number queries, including the delivery ones, take this
	 * same value.
	 */
	private String orderNumber;// 客户订单号
	private String customerSalesrep;// 销售代表
	private String salesNo;// 销售人员工号
	private String salesName;// 销售人员姓名
	/**
	 * Stored as text, so no rounding or currency handling happens here; code that computes with it
	 * must parse it and cope with empty or malformed values.
	 */
	private String payAmount;// 金额
	private String proformaInvoice;// 形式发票
	private String purchaseOrder;// 客户采购订单
	private String auditName;// 审核人
	private String address;// 客户地址
	private String customerName;// 客户名称
	private String contactName;// 联系人
	/**
	 * Kept as raw text, which preserves leading zeros, '+' prefixes and separators as entered.
	 */
	private String rawPhoneNumber;// 联系电话
	private String tradeTerms;// 价格条款
	private String projectName;// 项目名称
	/**
	 * The billto fields describe the billing party separately from customerName, address and
	 * contactName, so the two sets can differ for one order.
	 */
	private String billto;// 账单抬头
	private String billtoAddress;// 账单地址
	private String billtoContact;// 账单联系人
	private String billtoTel;// 账单电话
	/**
	 * Text rather than a number, so letters and leading zeros in a tax id survive.
	 */
	private String vatNumber;// 增值税号

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getCustomerSalesrep() {
		return customerSalesrep;
	}

	public void setCustomerSalesrep(String customerSalesrep) {
		this.customerSalesrep = customerSalesrep;
	}

	public String getSalesNo() {
		return salesNo;
	}

	public void setSalesNo(String salesNo) {
		this.salesNo = salesNo;
	}

	public String getSalesName() {
		return salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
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

	public String getPurchaseOrder() {
		return purchaseOrder;
	}

	public void setPurchaseOrder(String purchaseOrder) {
		this.purchaseOrder = purchaseOrder;
	}

	public String getAuditName() {
		return auditName;
	}

	public void setAuditName(String auditName) {
		this.auditName = auditName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getRawPhoneNumber() {
		return rawPhoneNumber;
	}

	public void setRawPhoneNumber(String rawPhoneNumber) {
		this.rawPhoneNumber = rawPhoneNumber;
	}

	public String getTradeTerms() {
		return tradeTerms;
	}

	public void setTradeTerms(String tradeTerms) {
		this.tradeTerms = tradeTerms;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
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

	public String getVatNumber() {
		return vatNumber;
	}

	public void setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
	}
}
