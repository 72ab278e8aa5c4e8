/*
 * Carries five properties through plain accessors with no validation: an apply code, a Long id, a
 * tenant code and two BigDecimal amounts.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebAdApplyCancelDomain extends BaseDomain {
	private String adApplyCode;
	/**
	 * Boxed Long: compare with equals, because == compares references and is only reliable for
	 * cached values from -128 to 127. For example, two Long values of 1000 may be different
	 * objects.
	 */
	private Long adCancelId;
	private String tenantCode;
	private BigDecimal toverifyAmount;
	private BigDecimal yearCompleteAmount;

	public String getAdApplyCode() {
		return adApplyCode;
	}

	public void setAdApplyCode(String adApplyCode) {
		this.adApplyCode = adApplyCode;
	}

	public Long getAdCancelId() {
		return adCancelId;
	}

	public void setAdCancelId(Long adCancelId) {
		this.adCancelId = adCancelId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The bean property name is toverifyAmount with a lower-case v, unlike toVerifyAmount in
	 * RebAdApplyDomain. Name-based property matching therefore treats them as different
	 * properties.
	 */
	public BigDecimal getToverifyAmount() {
		return toverifyAmount;
	}

	public void setToverifyAmount(BigDecimal toverifyAmount) {
		this.toverifyAmount = toverifyAmount;
	}

	public BigDecimal getYearCompleteAmount() {
		return yearCompleteAmount;
	}

	public void setYearCompleteAmount(BigDecimal yearCompleteAmount) {
		this.yearCompleteAmount = yearCompleteAmount;
	}
}
