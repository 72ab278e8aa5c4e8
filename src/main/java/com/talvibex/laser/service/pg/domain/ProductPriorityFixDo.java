package com.talvibex.laser.service.pg.domain;

import java.math.BigDecimal;

/**
 * A price band (inside price) and, when both are given, a size band (ml) of a category; a
 * product of the category inside the bands earns a priority point.
 */
public class ProductPriorityFixDo {

	private String classTreeName;
	private BigDecimal minInsidePrice;
	private BigDecimal maxInsidePrice;
	private BigDecimal minSize;
	private BigDecimal maxSize;

	public ProductPriorityFixDo(String classTreeName, BigDecimal minInsidePrice, BigDecimal maxInsidePrice,
			BigDecimal minSize, BigDecimal maxSize) {
		this.classTreeName = classTreeName;
		this.minInsidePrice = minInsidePrice;
		this.maxInsidePrice = maxInsidePrice;
		this.minSize = minSize;
		this.maxSize = maxSize;
	}

	public String getClassTreeName() {
		return classTreeName;
	}

	public BigDecimal getMinInsidePrice() {
		return minInsidePrice;
	}

	public BigDecimal getMaxInsidePrice() {
		return maxInsidePrice;
	}

	public BigDecimal getMinSize() {
		return minSize;
	}

	public BigDecimal getMaxSize() {
		return maxSize;
	}
}
