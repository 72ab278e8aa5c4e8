/*
 * One order line as a plain bean. It can be built empty and filled through setters, or built in
 * one call with or without the two spec fields. Nothing relates the prices to the count, and every
 * field may be null.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import java.math.BigDecimal;

/**
 * A line of the CRM's card-coupon order (CouponOrderInfoRQ.benefitOrderChildrenDtos): the product, count, unit
 * price, the line's price, the product type and, for a product with specs, the spec's name and number.
 */
public class BenefitOrderChildren {

	private String productCode;

	private Integer count;

	private BigDecimal productUnitPrice;

	private BigDecimal orderPrice;

	private String productType;

	private String specName;

	private String specNo;

	/**
	 * Lets the line be made empty and filled through setters, the form bean and JSON mappers need.
	 */
	public BenefitOrderChildren() {
	}

	/**
	 * Delegates to the full constructor with specName and specNo null, so a line built this way
	 * carries no spec.
	 */
	public BenefitOrderChildren(String productCode, Integer count, BigDecimal productUnitPrice, BigDecimal orderPrice,
			String productType) {
		this(productCode, count, productUnitPrice, orderPrice, productType, null, null);
	}

	/**
	 * Assigns all seven values as given, with no check that they agree. For example, count 2 with
	 * unit price 10.00 does not set orderPrice to 20.00: the line keeps whatever orderPrice the
	 * caller passes.
	 */
	public BenefitOrderChildren(String productCode, Integer count, BigDecimal productUnitPrice, BigDecimal orderPrice,
			String productType, String specName, String specNo) {
		this.productCode = productCode;
		this.count = count;
		this.productUnitPrice = productUnitPrice;
		this.orderPrice = orderPrice;
		this.productType = productType;
		this.specName = specName;
		this.specNo = specNo;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public BigDecimal getProductUnitPrice() {
		return productUnitPrice;
	}

	public void setProductUnitPrice(BigDecimal productUnitPrice) {
		this.productUnitPrice = productUnitPrice;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getSpecNo() {
		return specNo;
	}

	public void setSpecNo(String specNo) {
		// Set independently of specName; nothing keeps the two spec fields paired.
		this.specNo = specNo;
	}
}
