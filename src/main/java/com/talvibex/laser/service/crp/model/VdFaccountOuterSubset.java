package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * VdFaccountOuterSubset: the properties its callers get and set.
 */
public class VdFaccountOuterSubset implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal faccountAmount;

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}
}
