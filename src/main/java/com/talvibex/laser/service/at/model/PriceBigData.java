package com.talvibex.laser.service.at.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class PriceBigData implements Serializable {
	private static final long serialVersionUID = 1L;
	private BigDecimal countValue;
	private String dateValue;

	public BigDecimal getCountValue() {
		return countValue;
	}

	public void setCountValue(BigDecimal countValue) {
		this.countValue = countValue;
	}

	public String getDateValue() {
		return dateValue;
	}

	public void setDateValue(String dateValue) {
		this.dateValue = dateValue;
	}
}
