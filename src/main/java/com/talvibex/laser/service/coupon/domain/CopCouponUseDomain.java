/*
 * Holds a couponUseCode together with the couponCode and couponHoldCode it names, the member, an
 * opBillno and opType pair, a BigDecimal amount and the tenant in a Serializable bean. Accessors
 * read and write fields directly, with no checks.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * CopCouponUseDomain
 */
public class CopCouponUseDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version id for this type; keep it stable so stored instances still
	 * deserialize.
	 */
	private static final long serialVersionUID = 852596451638318920L;

	/**
	 * Boxed id, null until set.
	 */
	private Integer couponUseId;
	private String couponUseCode;
	private String couponCode;
	private String couponHoldCode;
	private String memberCode;
	/**
	 * opBillno and opType are plain strings with no allowed values checked here; a field of the
	 * same name opBillno also sits on CopCouponRuleDomain.
	 */
	private String opBillno;
	private String opType;
	/**
	 * couponUseAmount is a BigDecimal that may be null and is not checked against any coupon or
	 * rule amount here.
	 */
	private BigDecimal couponUseAmount;
	private String tenantCode;

	public Integer getCouponUseId() {
		return couponUseId;
	}

	public void setCouponUseId(Integer couponUseId) {
		this.couponUseId = couponUseId;
	}

	public String getCouponUseCode() {
		return couponUseCode;
	}

	public void setCouponUseCode(String couponUseCode) {
		this.couponUseCode = couponUseCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getOpType() {
		return opType;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}

	public BigDecimal getCouponUseAmount() {
		return couponUseAmount;
	}

	public void setCouponUseAmount(BigDecimal couponUseAmount) {
		this.couponUseAmount = couponUseAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
