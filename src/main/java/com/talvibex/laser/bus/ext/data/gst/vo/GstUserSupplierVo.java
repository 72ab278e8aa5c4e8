/*
 * Holds one supplier account as plain strings (id, account, supplier name, phone and status), with
 * a getter and setter per field, and is Serializable so instances can be written out and read
 * back.
 */
package com.talvibex.laser.bus.ext.data.gst.vo;

import java.io.Serializable;

/**
 * A supplier account of the toll-road app.
 */
public class GstUserSupplierVo implements Serializable {

	/**
	 * Fixed at 1 so serialized copies stay readable after the class is recompiled with the same
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String account;
	private String supplierName;
	private String phone;
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
