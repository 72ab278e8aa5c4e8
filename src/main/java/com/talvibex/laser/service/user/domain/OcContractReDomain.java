/*
 * Extends OcContractDomain with a creation date and its own contractMoney and contractProperty
 * fields, whose overriding accessors read and write these fields instead of the parent's private
 * ones.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OcContractReDomain extends OcContractDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal contractMoney;
	private String contractProperty;
	private Date gmtCreate;

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	/**
	 * Returns the stored Date object itself, so changing it alters this bean.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
