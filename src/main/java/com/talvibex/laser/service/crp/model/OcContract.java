package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OcContract: the properties its callers get and set.
 */
public class OcContract implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal contractPaymoney;
	private String contractBillcode;
	private BigDecimal dataBmoney;

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
}
