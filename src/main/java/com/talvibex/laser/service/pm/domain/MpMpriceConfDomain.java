/*
 * Holds five properties in a bean that extends BaseDomain: one BigDecimal price and four Strings.
 * Each getter returns what its setter stored, or null before any set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class MpMpriceConfDomain extends BaseDomain {
	/**
	 * Immutable BigDecimal; compare with compareTo rather than equals to ignore scale, since 5.0
	 * and 5.00 are not equal.
	 */
	private BigDecimal mpriceConfPrice;
	private String mpriceConfPro;
	private String mpriceConfTerm;
	private String mpriceConfType;
	/**
	 * Kept as a String; any numeric use needs parsing by the caller.
	 */
	private String mpriceConfValue;

	public BigDecimal getMpriceConfPrice() {
		return mpriceConfPrice;
	}

	public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
		this.mpriceConfPrice = mpriceConfPrice;
	}

	public String getMpriceConfPro() {
		return mpriceConfPro;
	}

	public void setMpriceConfPro(String mpriceConfPro) {
		this.mpriceConfPro = mpriceConfPro;
	}

	public String getMpriceConfTerm() {
		return mpriceConfTerm;
	}

	public void setMpriceConfTerm(String mpriceConfTerm) {
		this.mpriceConfTerm = mpriceConfTerm;
	}

	public String getMpriceConfType() {
		return mpriceConfType;
	}

	public void setMpriceConfType(String mpriceConfType) {
		this.mpriceConfType = mpriceConfType;
	}

	public String getMpriceConfValue() {
		return mpriceConfValue;
	}

	public void setMpriceConfValue(String mpriceConfValue) {
		this.mpriceConfValue = mpriceConfValue;
	}
}
