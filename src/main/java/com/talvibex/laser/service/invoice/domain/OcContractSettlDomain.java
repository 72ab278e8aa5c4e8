/*
 * Holds three settlement properties with plain accessors. Two are BigDecimal amounts and one is a
 * String, and nothing is computed from them.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class OcContractSettlDomain extends BaseDomain {
	/**
	 * This is held as a String, unlike the two BigDecimal amounts, so any arithmetic with them
	 * needs a conversion such as new BigDecimal(s). That conversion throws NumberFormatException
	 * on text like "".
	 */
	private String contractSettlBlance;
	/**
	 * equals treats 5.0 and 5.00 as different. Use compareTo when comparing amounts.
	 */
	private BigDecimal contractSettlPmoney;
	private BigDecimal contractSettlRmoney;

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public BigDecimal getContractSettlRmoney() {
		return contractSettlRmoney;
	}

	public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
		this.contractSettlRmoney = contractSettlRmoney;
	}
}
