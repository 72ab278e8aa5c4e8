/*
 * Holds the four identifiers of one coupon detail as plain strings, with no checks and no links to
 * other objects.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * A detail (one coupon) of a CRM card-coupon sub-order.
 */
public class OrderDetailCoupons {

	private String id;

	private String orderDetailId;

	/**
	 * mainOrderNo and orderNo are separate fields, and nothing here ties one to the other.
	 */
	private String mainOrderNo;

	private String orderNo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderDetailId() {
		return orderDetailId;
	}

	public void setOrderDetailId(String orderDetailId) {
		this.orderDetailId = orderDetailId;
	}

	public String getMainOrderNo() {
		return mainOrderNo;
	}

	public void setMainOrderNo(String mainOrderNo) {
		this.mainOrderNo = mainOrderNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
