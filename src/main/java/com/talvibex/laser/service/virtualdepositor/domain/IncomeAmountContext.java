/*
 * Pairs a count with a BigDecimal amount in one serializable holder, filled either through setters
 * after the no-argument constructor or at once through the two-argument one.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class IncomeAmountContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private Integer count;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public IncomeAmountContext() {
	}

	/**
	 * Arguments come count first, then amount, the reverse of the field order; swapping them does
	 * not compile because the types differ.
	 */
	public IncomeAmountContext(Integer count, BigDecimal amount) {
		this.count = count;
		this.amount = amount;
	}
}
