/*
 * Holds a couponHoldCode together with a couponCode, couponExcode, memberCode, validity start and
 * end dates and the tenant in a Serializable bean; each accessor reads or writes its field
 * directly.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CopCouponHoldDomain
 */
public class CopCouponHoldDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version id; CopCouponHoldReDomain subclasses this type and declares its own
	 * id, so the two are versioned separately.
	 */
	private static final long serialVersionUID = 926226410964711159L;

	/**
	 * Boxed Integer, null until set.
	 */
	private Integer couponHoldId;
	private String couponHoldCode;
	private String couponCode;
	private String couponExcode;
	private String memberCode;
	/**
	 * Stored by reference as set; no check here orders the start before the end, and either may be
	 * null.
	 */
	private Date couponVaildSdate;
	private Date couponVaildEdate;
	private String tenantCode;

	public Integer getCouponHoldId() {
		return couponHoldId;
	}

	public void setCouponHoldId(Integer couponHoldId) {
		this.couponHoldId = couponHoldId;
	}

	public String getCouponHoldCode() {
		return couponHoldCode;
	}

	public void setCouponHoldCode(String couponHoldCode) {
		this.couponHoldCode = couponHoldCode;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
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

	public Date getCouponVaildSdate() {
		return couponVaildSdate;
	}

	public void setCouponVaildSdate(Date couponVaildSdate) {
		this.couponVaildSdate = couponVaildSdate;
	}

	public Date getCouponVaildEdate() {
		return couponVaildEdate;
	}

	public void setCouponVaildEdate(Date couponVaildEdate) {
		this.couponVaildEdate = couponVaildEdate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
