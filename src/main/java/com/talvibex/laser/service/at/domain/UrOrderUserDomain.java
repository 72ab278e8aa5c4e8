/*
 * Pairs a user code and a tenant code with a BigDecimal discountPrice in a plain bean with no
 * logic. All three start null and are stored as given.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class UrOrderUserDomain extends BaseDomain {
	/**
	 * For value checks use compareTo, since equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal discountPrice;
	private String tenantCode;
	private String userCode;

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
