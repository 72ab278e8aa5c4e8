/*
 * Holds one settlement entry of a contract, the element type of the ocContractSettlList in
 * OcContractDomain, with two money amounts, reference strings, and integer type and state codes.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcContractSettlDomain extends BaseDomain {
	private String contractPmode;
	private String contractSettlBlance;
	/**
	 * Arithmetic such as getContractSettlGmoney().add(getContractSettlPmoney()) throws
	 * NullPointerException if either amount is still null.
	 */
	private BigDecimal contractSettlGmoney;
	private String contractSettlOpemo;
	private String contractSettlOpno;
	/**
	 * contractSettlOpno1 is a separate String beside contractSettlOpno; each setter writes only
	 * its own field, so setting one leaves the other unchanged.
	 */
	private String contractSettlOpno1;
	private BigDecimal contractSettlPmoney;
	/**
	 * An Integer here, while OcContractPmGoodsDomain holds a String under the same name;
	 * String.valueOf(getContractSettlType()) turns an unset value into the text "null" rather than
	 * failing.
	 */
	private Integer contractSettlType;
	/**
	 * dataState is a boxed Integer, so compare it with equals after a null check; == on two
	 * Integer objects checks identity, which for a value such as 1000 is false by default even
	 * when both hold 1000.
	 */
	private Integer dataState;
	private String tenantCode;

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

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

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public String getContractSettlOpno1() {
		return contractSettlOpno1;
	}

	public void setContractSettlOpno1(String contractSettlOpno1) {
		this.contractSettlOpno1 = contractSettlOpno1;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public Integer getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(Integer contractSettlType) {
		this.contractSettlType = contractSettlType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
