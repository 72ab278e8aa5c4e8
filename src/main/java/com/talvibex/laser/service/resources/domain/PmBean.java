package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The promotion figures a promotion check hands back with its goods.
 */
public class PmBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal discountAmount1;

	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}

	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}
}
