/*
 * Holds mpriceMemValue both as a BigDecimal and as a separate string mpriceMemValue1; the two
 * fields are independent, so setting one leaves the other unchanged.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class MpMpriceMemReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Compare with compareTo rather than equals, since equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal mpriceMemValue;
	private String mpriceMemValue1;

	public BigDecimal getMpriceMemValue() {
		return mpriceMemValue;
	}

	public void setMpriceMemValue(BigDecimal mpriceMemValue) {
		this.mpriceMemValue = mpriceMemValue;
	}

	public String getMpriceMemValue1() {
		return mpriceMemValue1;
	}

	public void setMpriceMemValue1(String mpriceMemValue1) {
		this.mpriceMemValue1 = mpriceMemValue1;
	}
}
