/*
 * Holds one configuration entry of a goods class as a mutable, serializable bean. The entry has
 * its name, type and value together with the class, tenant and member codes, and the accessors
 * store and return each field unchanged.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsClassconfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsClassCode;
	private String tenantCode;
	private String memberCode;
	/**
	 * Boxed and null until set; unboxing it into an int on a new bean throws NullPointerException.
	 */
	private Integer goodsClassconfId;

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Integer getGoodsClassconfId() {
		return goodsClassconfId;
	}

	public void setGoodsClassconfId(Integer goodsClassconfId) {
		this.goodsClassconfId = goodsClassconfId;
	}

	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	private String goodsClassconfName;
	private String goodsClassconfType;
	/**
	 * Kept as a String whatever goodsClassconfType holds. Nothing here parses the value or checks
	 * it against the type, so callers must convert it themselves.
	 */
	private String goodsClassconfValue;

	public String getGoodsClassconfName() {
		return goodsClassconfName;
	}

	public void setGoodsClassconfName(String goodsClassconfName) {
		this.goodsClassconfName = goodsClassconfName;
	}

	public String getGoodsClassconfType() {
		return goodsClassconfType;
	}

	public void setGoodsClassconfType(String goodsClassconfType) {
		this.goodsClassconfType = goodsClassconfType;
	}

	public String getGoodsClassconfValue() {
		return goodsClassconfValue;
	}

	public void setGoodsClassconfValue(String goodsClassconfValue) {
		this.goodsClassconfValue = goodsClassconfValue;
	}
}
