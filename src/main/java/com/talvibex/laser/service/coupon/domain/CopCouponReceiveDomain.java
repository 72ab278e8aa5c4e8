/*
 * Holds a couponReceiveCode along with a couponCode, couponHoldCode, couponExcode, memberCode, a
 * couponChannel string and the tenant in a Serializable bean; each accessor reads or writes its
 * field directly, with no validation.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * CopCouponReceiveDomain
 */
public class CopCouponReceiveDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version id; changing it makes earlier serialized instances fail to read
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 288396139070221977L;

	/**
	 * Boxed, so an unassigned id is null.
	 */
	private Integer couponReceiveId;
	private String couponReceiveCode;
	private String couponCode;
	/**
	 * couponHoldCode and couponExcode are plain strings; nothing here checks that they match a
	 * CopCouponHoldDomain with the same values.
	 */
	private String couponHoldCode;
	private String couponExcode;
	private String memberCode;
	/**
	 * couponChannel is free text; no set of allowed values is enforced.
	 */
	private String couponChannel;
	private String tenantCode;

	public Integer getCouponReceiveId() {
		return couponReceiveId;
	}

	public void setCouponReceiveId(Integer couponReceiveId) {
		this.couponReceiveId = couponReceiveId;
	}

	public String getCouponReceiveCode() {
		return couponReceiveCode;
	}

	public void setCouponReceiveCode(String couponReceiveCode) {
		this.couponReceiveCode = couponReceiveCode;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getCouponHoldCode() {
		return couponHoldCode;
	}

	public void setCouponHoldCode(String couponHoldCode) {
		this.couponHoldCode = couponHoldCode;
	}

	public String getCouponExcode() {
		return couponExcode;
	}

	public void setCouponExcode(String couponExcode) {
		this.couponExcode = couponExcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getCouponChannel() {
		return couponChannel;
	}

	public void setCouponChannel(String couponChannel) {
		this.couponChannel = couponChannel;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
