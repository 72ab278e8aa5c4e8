package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * 客户信息 (customer) of the CRM's order request OrderInfoRQ (308_service): mobile, name and CRM id, as the card
 * service's makeOrderCustomerInfo makes it from the CRM's customer (the last two left empty there).
 */
public class OrderCustomerInfo {

	private String mobileNumber;

	private String customerName;

	private String customerId;

	private String email;

	private String certificateNo;

	public OrderCustomerInfo() {
	}

	public OrderCustomerInfo(String mobileNumber, String customerName, String customerId, String email, String certificateNo) {
		this.mobileNumber = mobileNumber;
		this.customerName = customerName;
		this.customerId = customerId;
		this.email = email;
		this.certificateNo = certificateNo;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getEmail() {
		return email;
	}

	public String getCertificateNo() {
		return certificateNo;
	}
}
