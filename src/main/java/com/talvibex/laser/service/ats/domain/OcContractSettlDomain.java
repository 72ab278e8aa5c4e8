/*
 * Holds one settlement entry of an OcContractDomain's ocContractSettlList: a type, a Blance string
 * and a BigDecimal Pmoney, each stored and returned as given.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class OcContractSettlDomain extends BaseDomain {
	private String contractSettlBlance;
	/**
	 * contractSettlPmoney is not summed into any contract amount here; compare values with
	 * compareTo, because BigDecimal equals also checks scale.
	 */
	private BigDecimal contractSettlPmoney;
	private String contractSettlType;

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

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}
}
