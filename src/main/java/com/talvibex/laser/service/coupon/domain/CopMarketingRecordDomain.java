/*
 * Holds a marketingRecordCode with the marketingCode, couponCode and memberCode it names and the
 * tenant in a Serializable bean; accessors read and write fields directly, with no checks.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * CopMarketingRecordDomain
 */
public class CopMarketingRecordDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version id for this type; changing it breaks reading data serialized earlier.
	 */
	private static final long serialVersionUID = 285630093747433431L;

	/**
	 * Boxed, null until set.
	 */
	private Integer marketingRecordId;
	private String marketingRecordCode;
	/**
	 * marketingCode, couponCode and memberCode are bare strings; nothing here confirms that they
	 * refer to an existing marketing, coupon or member.
	 */
	private String marketingCode;
	private String couponCode;
	private String memberCode;
	private String tenantCode;

	public Integer getMarketingRecordId() {
		return marketingRecordId;
	}

	public void setMarketingRecordId(Integer marketingRecordId) {
		this.marketingRecordId = marketingRecordId;
	}

	public String getMarketingRecordCode() {
		return marketingRecordCode;
	}

	public void setMarketingRecordCode(String marketingRecordCode) {
		this.marketingRecordCode = marketingRecordCode;
	}

	public String getMarketingCode() {
		return marketingCode;
	}

	public void setMarketingCode(String marketingCode) {
		this.marketingCode = marketingCode;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
