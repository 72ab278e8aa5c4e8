/*
 * Extends OcContractDomain with one more nullable BigDecimal, dataBmoney, kept by plain accessors
 * and not derived from the inherited amounts.
 */
package com.talvibex.laser.service.crp.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OcContractReDomain: the properties its callers get and set.
 */
public class OcContractReDomain extends OcContractDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal dataBmoney;

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
}
