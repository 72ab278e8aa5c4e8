/*
 * Plain bean with five String fields whose getters and setters pass values through untouched.
 * Fields that look numeric, such as redeemMiles and redeemNumber, are held as text, so "0100" and
 * "100" stay distinct.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * One order of the CRM's mileage lock (SaveUpmRequest): its number, miles, quantity, supplier and
 * additional info, all as text.
 */
public class Order {

	private String addtionalInfo;

	private String orderNumber;

	/**
	 * Any text is accepted; no numeric check is made.
	 */
	private String redeemMiles;

	private String redeemNumber;

	private String supplierCode;

	public String getAddtionalInfo() {
		return addtionalInfo;
	}

	public void setAddtionalInfo(String addtionalInfo) {
		this.addtionalInfo = addtionalInfo;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getRedeemMiles() {
		return redeemMiles;
	}

	public void setRedeemMiles(String redeemMiles) {
		this.redeemMiles = redeemMiles;
	}

	public String getRedeemNumber() {
		return redeemNumber;
	}

	public void setRedeemNumber(String redeemNumber) {
		this.redeemNumber = redeemNumber;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}
}
