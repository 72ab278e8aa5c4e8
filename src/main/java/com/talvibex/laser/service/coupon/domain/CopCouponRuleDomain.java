/*
 * Describes a coupon rule in a Serializable bean by code, name, type, an opBillno string, a
 * BigDecimal ruleUamount, a couponRuleCon string and the tenant; accessors only read and write
 * fields.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * CopCouponRuleDomain
 */
public class CopCouponRuleDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version id; it must stay fixed for rules serialized earlier to deserialize.
	 */
	private static final long serialVersionUID = 688066530292768487L;

	private Integer couponRuleId;
	private String couponRuleCode;
	private String couponRuleName;
	private String couponRuleType;
	private String opBillno;
	/**
	 * ruleUamount keeps whatever scale it was given, so compare it with compareTo rather than
	 * equals: 100 and 100.00 are equal by compareTo but not by equals.
	 */
	private BigDecimal ruleUamount;
	/**
	 * couponRuleCon is held as an opaque string; nothing here parses or checks it.
	 */
	private String couponRuleCon;
	private String tenantCode;

	public Integer getCouponRuleId() {
		return couponRuleId;
	}

	public void setCouponRuleId(Integer couponRuleId) {
		this.couponRuleId = couponRuleId;
	}

	public String getCouponRuleCode() {
		return couponRuleCode;
	}

	public void setCouponRuleCode(String couponRuleCode) {
		this.couponRuleCode = couponRuleCode;
	}

	public String getCouponRuleName() {
		return couponRuleName;
	}

	public void setCouponRuleName(String couponRuleName) {
		this.couponRuleName = couponRuleName;
	}

	public String getCouponRuleType() {
		return couponRuleType;
	}

	public void setCouponRuleType(String couponRuleType) {
		this.couponRuleType = couponRuleType;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public BigDecimal getRuleUamount() {
		return ruleUamount;
	}

	public void setRuleUamount(BigDecimal ruleUamount) {
		this.ruleUamount = ruleUamount;
	}

	public String getCouponRuleCon() {
		return couponRuleCon;
	}

	public void setCouponRuleCon(String couponRuleCon) {
		this.couponRuleCon = couponRuleCon;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
