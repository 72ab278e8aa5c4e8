/*
 * Groups a sub-order's main order id and product type with five lists of OrderDetailCoupons. All
 * five lists share that one element type, so the list that holds a detail is the only thing that
 * marks its kind. Every list starts null and is stored by reference, so each getter hands back the
 * same list that was set.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.util.List;

/**
 * A sub-order of a CRM card-coupon order (RefundDataVo): its main order, product type and the details of each type.
 */
public class RefundDataInfoVo {

	private String mainOrderId;

	private String productType;

	/**
	 * This list and the four after it are independent, and a detail may appear in more than one of
	 * them.
	 */
	private List<OrderDetailCoupons> orderDetailCoupons;

	private List<OrderDetailCoupons> benefitsCoupons;

	private List<OrderDetailCoupons> orderDetailCouponUpgrades;

	private List<OrderDetailCoupons> orderDetailCouponRefunds;

	private List<OrderDetailCoupons> odrOrderDetailCouponDeductDtos;

	public String getMainOrderId() {
		return mainOrderId;
	}

	public void setMainOrderId(String mainOrderId) {
		this.mainOrderId = mainOrderId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * Returns null when the list was never set, so a caller that loops over it must check for null
	 * first. The same holds for the four getters below.
	 */
	public List<OrderDetailCoupons> getOrderDetailCoupons() {
		return orderDetailCoupons;
	}

	/**
	 * Keeps the caller's list, not a copy, so later changes to that list show up here. The other
	 * list setters behave the same way.
	 */
	public void setOrderDetailCoupons(List<OrderDetailCoupons> orderDetailCoupons) {
		this.orderDetailCoupons = orderDetailCoupons;
	}

	public List<OrderDetailCoupons> getBenefitsCoupons() {
		return benefitsCoupons;
	}

	public void setBenefitsCoupons(List<OrderDetailCoupons> benefitsCoupons) {
		this.benefitsCoupons = benefitsCoupons;
	}

	public List<OrderDetailCoupons> getOrderDetailCouponUpgrades() {
		return orderDetailCouponUpgrades;
	}

	public void setOrderDetailCouponUpgrades(List<OrderDetailCoupons> orderDetailCouponUpgrades) {
		this.orderDetailCouponUpgrades = orderDetailCouponUpgrades;
	}

	public List<OrderDetailCoupons> getOrderDetailCouponRefunds() {
		return orderDetailCouponRefunds;
	}

	public void setOrderDetailCouponRefunds(List<OrderDetailCoupons> orderDetailCouponRefunds) {
		this.orderDetailCouponRefunds = orderDetailCouponRefunds;
	}

	public List<OrderDetailCoupons> getOdrOrderDetailCouponDeductDtos() {
		return odrOrderDetailCouponDeductDtos;
	}

	public void setOdrOrderDetailCouponDeductDtos(List<OrderDetailCoupons> odrOrderDetailCouponDeductDtos) {
		this.odrOrderDetailCouponDeductDtos = odrOrderDetailCouponDeductDtos;
	}
}
