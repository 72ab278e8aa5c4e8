/*
 * Plain bean for one row of a trial balance. It holds a titile code, range and tenant code, with
 * opening credit and debit balances and credit and debit amounts and balances, all as BigDecimal.
 * It has no id, state or timestamps, and FtFinanceTitileTrialService.getTrialRecords returns a
 * list of it.
 */
package com.talvibex.laser.service.financetitile.model;

import java.math.BigDecimal;

/**
 * One row of table ft_finance_titile_trial; the properties its service reads and writes.
 */
public class FtFinanceTitileTrial {
	/**
	 * Unset amounts read back as null, not zero, and BigDecimal.add throws NullPointerException on
	 * a null argument, so sums over these need a null check or a ZERO default first.
	 */
	private BigDecimal beginingCrBalance;
	private BigDecimal beginingDeBalance;
	private BigDecimal faccountCrabalance;
	private BigDecimal faccountCramount;
	private BigDecimal faccountDeabalance;
	private BigDecimal faccountDeamount;
	/**
	 * faccountTitileRange and financeTitileCode use the same names as in FtFinanceTitile, so a
	 * trial row can be set beside its titile by code within tenantCode.
	 */
	private String faccountTitileRange;
	private String financeTitileCode;
	private String tenantCode;

	public BigDecimal getBeginingCrBalance() {
		return beginingCrBalance;
	}

	public void setBeginingCrBalance(BigDecimal beginingCrBalance) {
		this.beginingCrBalance = beginingCrBalance;
	}

	public BigDecimal getBeginingDeBalance() {
		return beginingDeBalance;
	}

	public void setBeginingDeBalance(BigDecimal beginingDeBalance) {
		this.beginingDeBalance = beginingDeBalance;
	}

	public BigDecimal getFaccountCrabalance() {
		return faccountCrabalance;
	}

	public void setFaccountCrabalance(BigDecimal faccountCrabalance) {
		this.faccountCrabalance = faccountCrabalance;
	}

	public BigDecimal getFaccountCramount() {
		return faccountCramount;
	}

	public void setFaccountCramount(BigDecimal faccountCramount) {
		this.faccountCramount = faccountCramount;
	}

	public BigDecimal getFaccountDeabalance() {
		return faccountDeabalance;
	}

	public void setFaccountDeabalance(BigDecimal faccountDeabalance) {
		this.faccountDeabalance = faccountDeabalance;
	}

	public BigDecimal getFaccountDeamount() {
		return faccountDeamount;
	}

	public void setFaccountDeamount(BigDecimal faccountDeamount) {
		this.faccountDeamount = faccountDeamount;
	}

	public String getFaccountTitileRange() {
		return faccountTitileRange;
	}

	public void setFaccountTitileRange(String faccountTitileRange) {
		this.faccountTitileRange = faccountTitileRange;
	}

	public String getFinanceTitileCode() {
		return financeTitileCode;
	}

	public void setFinanceTitileCode(String financeTitileCode) {
		this.financeTitileCode = financeTitileCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
