/*
 * Carries a tenant, a rule code, a merchant, two BigDecimal amounts, a Date, a
 * CopCouponHoldReDomain and an open String-keyed map in one Serializable bean. The accessors only
 * read and write fields directly, with nothing checked or derived.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * CheckAllow
 */
public class CheckAllow extends BaseDomain implements Serializable {

	/**
	 * Fixed stream version id: Java serialization rejects a stored instance whose id differs from
	 * this one, so changing it breaks reading data serialized earlier.
	 */
	private static final long serialVersionUID = 390173233641977769L;

	private String tenantCode;
	private String coponRuleCode;
	private String merchantCode;
	private String ptreeCode;
	/**
	 * orderAmount and couponAmount are BigDecimal and may be null; compare them with compareTo,
	 * since equals also checks scale, so 2.0 and 2.00 are unequal by equals but equal by
	 * compareTo.
	 */
	private BigDecimal orderAmount;
	private BigDecimal couponAmount;
	private Date nowDate;
	private CopCouponHoldReDomain copCouponHoldReDomain;
	/**
	 * Values are typed Object; for Java serialization of this bean to succeed, the map and each
	 * value put into it must be serializable, or writeObject throws NotSerializableException.
	 */
	private Map<String,Object> expansion;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCoponRuleCode() {
		return coponRuleCode;
	}

	public void setCoponRuleCode(String coponRuleCode) {
		this.coponRuleCode = coponRuleCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getPtreeCode() {
		return ptreeCode;
	}

	public void setPtreeCode(String ptreeCode) {
		this.ptreeCode = ptreeCode;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(BigDecimal couponAmount) {
		this.couponAmount = couponAmount;
	}

	public Date getNowDate() {
		return nowDate;
	}

	public void setNowDate(Date nowDate) {
		this.nowDate = nowDate;
	}

	public CopCouponHoldReDomain getCopCouponHoldReDomain() {
		return copCouponHoldReDomain;
	}

	public void setCopCouponHoldReDomain(CopCouponHoldReDomain copCouponHoldReDomain) {
		this.copCouponHoldReDomain = copCouponHoldReDomain;
	}

	public Map<String,Object> getExpansion() {
		return expansion;
	}

	public void setExpansion(Map<String,Object> expansion) {
		this.expansion = expansion;
	}

}
