/*
 * Holds one invoice request as eleven string fields and a list of order details, filled through
 * the setters and read through the getters with no checks or defaults.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;
import java.util.List;

/**
 * An invoice as the toll-road app's invoice api takes it.
 */
public class Invoice implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every scalar field is a string, so any number or code is carried in whatever text form the
	 * caller writes, with no format checks.
	 */
	private String bz;
	private String email;
	private String fplxdm;
	private String ghdwdzdh;
	private String ghdwmc;
	private String ghdwsbh;
	private String ghdwyhzh;
	/**
	 * orderNo and sysNo are independent strings; nothing here checks that they match an order.
	 */
	private String orderNo;
	private String sysNo;
	private String titleType;
	private String xhdwsbh;
	/**
	 * Null until set; each element is one OrderDetail line.
	 */
	private List<OrderDetail> orderDetails;

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFplxdm() {
		return fplxdm;
	}

	public void setFplxdm(String fplxdm) {
		this.fplxdm = fplxdm;
	}

	public String getGhdwdzdh() {
		return ghdwdzdh;
	}

	public void setGhdwdzdh(String ghdwdzdh) {
		this.ghdwdzdh = ghdwdzdh;
	}

	public String getGhdwmc() {
		return ghdwmc;
	}

	public void setGhdwmc(String ghdwmc) {
		this.ghdwmc = ghdwmc;
	}

	public String getGhdwsbh() {
		return ghdwsbh;
	}

	public void setGhdwsbh(String ghdwsbh) {
		this.ghdwsbh = ghdwsbh;
	}

	public String getGhdwyhzh() {
		return ghdwyhzh;
	}

	public void setGhdwyhzh(String ghdwyhzh) {
		this.ghdwyhzh = ghdwyhzh;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getSysNo() {
		return sysNo;
	}

	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}

	public String getTitleType() {
		return titleType;
	}

	public void setTitleType(String titleType) {
		this.titleType = titleType;
	}

	public String getXhdwsbh() {
		return xhdwsbh;
	}

	public void setXhdwsbh(String xhdwsbh) {
		this.xhdwsbh = xhdwsbh;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this invoice.
	 */
	public List<OrderDetail> getOrderDetails() {
		return orderDetails;
	}

	public void setOrderDetails(List<OrderDetail> orderDetails) {
		this.orderDetails = orderDetails;
	}

}
