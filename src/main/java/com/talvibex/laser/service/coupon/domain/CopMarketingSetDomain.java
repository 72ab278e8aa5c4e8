/*
 * Pairs a marketingCode with a couponCode under a marketingSetCode, with a start date, an end date
 * and the tenant, in a Serializable bean; accessors read and write fields directly.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CopMarketingSetDomain
 */
public class CopMarketingSetDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version id; keep it fixed so stored instances still deserialize.
	 */
	private static final long serialVersionUID = 904542175831558234L;

	private Integer marketingSetId;
	private String marketingSetCode;
	/**
	 * marketingCode and couponCode are plain strings with no lookup or check.
	 */
	private String marketingCode;
	private String couponCode;
	/**
	 * The two dates are stored by reference and may be null; nothing here checks that the start
	 * comes before the end, and later changes to a passed Date show through the getter.
	 */
	private Date marketingSetSdate;
	private Date marketingSetEdate;
	private String tenantCode;

	public Integer getMarketingSetId() {
		return marketingSetId;
	}

	public void setMarketingSetId(Integer marketingSetId) {
		this.marketingSetId = marketingSetId;
	}

	public String getMarketingSetCode() {
		return marketingSetCode;
	}

	public void setMarketingSetCode(String marketingSetCode) {
		this.marketingSetCode = marketingSetCode;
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

	public Date getMarketingSetSdate() {
		return marketingSetSdate;
	}

	public void setMarketingSetSdate(Date marketingSetSdate) {
		this.marketingSetSdate = marketingSetSdate;
	}

	public Date getMarketingSetEdate() {
		return marketingSetEdate;
	}

	public void setMarketingSetEdate(Date marketingSetEdate) {
		this.marketingSetEdate = marketingSetEdate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
