/*
 * Mutable bean holding one card-coupon order: activity code, the customer's phone and id, channel,
 * product code, package flag, count, order and unit prices, and a list of BenefitOrderChildren
 * lines. Getters and setters pass values through unchanged, with no trimming or validation.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import com.talvibex.laser.service.ext.data.chuanhangcrm.service.request.BenefitOrderChildren;

import java.math.BigDecimal;
import java.util.List;

/**
 * The card-coupon order the CRM's createBenefitOrder takes (308_service's DataInChuanHangCardRollServiceImpl).
 */
public class CouponOrderInfoRQ {

	private String activeCode;

	private String phone;

	private String customerId;

	private String channel;

	private String productCode;

	/**
	 * Integer rather than int, so an unset flag is null and unboxing it throws
	 * NullPointerException.
	 */
	private Integer isPackage;

	private Integer count;

	/**
	 * Nothing here ties orderPrice to productUnitPrice times count; each is set on its own.
	 */
	private BigDecimal orderPrice;

	private BigDecimal productUnitPrice;

	/**
	 * The list reference is stored as given, so later changes made through the getter or by the
	 * caller show up here.
	 */
	private List<BenefitOrderChildren> benefitOrderChildrenDtos;

	public String getActiveCode() {
		return activeCode;
	}

	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Integer getIsPackage() {
		return isPackage;
	}

	public void setIsPackage(Integer isPackage) {
		this.isPackage = isPackage;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public BigDecimal getProductUnitPrice() {
		return productUnitPrice;
	}

	public void setProductUnitPrice(BigDecimal productUnitPrice) {
		this.productUnitPrice = productUnitPrice;
	}

	public List<BenefitOrderChildren> getBenefitOrderChildrenDtos() {
		return benefitOrderChildrenDtos;
	}

	public void setBenefitOrderChildrenDtos(List<BenefitOrderChildren> benefitOrderChildrenDtos) {
		this.benefitOrderChildrenDtos = benefitOrderChildrenDtos;
	}
}
