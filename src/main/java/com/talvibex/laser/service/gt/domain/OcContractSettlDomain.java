/*
 * Holds one String and one BigDecimal; it is the element type of
 * OcContractReDomain.ocContractSettlList.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class OcContractSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed as String while contractSettlGmoney is BigDecimal, so no numeric check applies to it
	 * here.
	 */
	private String contractSettlBlance;
	/**
	 * Exact decimal; null until set.
	 */
	private BigDecimal contractSettlGmoney;

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}
}
