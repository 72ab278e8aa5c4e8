/*
 * Mutable holder that ties one goods-level sales record to a goods number and code, a member, a
 * department and a tenant. Each field is read and written through a plain getter and setter with
 * no checks, so any field may be null.
 */
package com.talvibex.laser.service.searchengine.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Goods sales limit of a member: the goods it applies to and the regular quantity.
 */
public class SksGoodsSalesDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed id keeps serialized instances readable after compatible changes such as added
	 * fields. Change it only when the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;

	private String salesCode;
	private String goodsNo;
	private String goodsCode;
	/**
	 * BigDecimal keeps the quantity exact and allows fractions. Nothing here rejects a null, zero
	 * or negative value.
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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
