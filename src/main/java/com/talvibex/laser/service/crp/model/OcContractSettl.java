package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OcContractSettl: the properties its callers get and set.
 */
public class OcContractSettl implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal contractSettlGmoney;

	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}

	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}
}
