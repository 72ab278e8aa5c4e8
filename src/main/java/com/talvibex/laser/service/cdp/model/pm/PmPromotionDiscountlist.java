/*
 * Pairs a discountCode with a BigDecimal discountAmount, both null until set and returned exactly
 * as stored.
 */
package com.talvibex.laser.service.cdp.model.pm;

import java.math.BigDecimal;

public class PmPromotionDiscountlist {
	private String discountCode;

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}
	/**
	 * discountAmount keeps its scale, so 5.0 and 5.00 are unequal under equals.
	 */
	private BigDecimal discountAmount;

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}
}
