/*
 * Mutable holder for a sku-level sales record. It carries both a salesCode and a separate
 * skuSalesCode, alongside the sku's number and code and the member, department and tenant the
 * record belongs to. Setters store values as given, with no checks, so any field may be null.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Sku sales limit of a member: the sku it applies to and the regular quantity.
 */
public class SksSkuSalesDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed id keeps serialized instances readable after compatible changes. Change it only when
	 * the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;

	private String salesCode;
	/**
	 * Held apart from salesCode, and nothing in this class keeps the two codes consistent with
	 * each other.
	 */
	private String skuSalesCode;
	private String skuNo;
	private String skuCode;
	/**
	 * Same name and type as the quantity in the goods-level record. It is an exact BigDecimal, and
	 * null, zero or negative values are not rejected here.
	 */
	private BigDecimal regularGoodsNum;
	private String memberCode;
	private String departCode;
	private String tenantCode;

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public String getSkuSalesCode() {
		return skuSalesCode;
	}

	public void setSkuSalesCode(String skuSalesCode) {
		this.skuSalesCode = skuSalesCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getRegularGoodsNum() {
		return regularGoodsNum;
	}

	public void setRegularGoodsNum(BigDecimal regularGoodsNum) {
		this.regularGoodsNum = regularGoodsNum;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
