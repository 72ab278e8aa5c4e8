/*
 * Holds a PtPotential row plus a data state, create and modify dates and a fee balance that a
 * query returns with it, each stored as passed.
 */
package com.talvibex.laser.service.potential.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** A PtPotential with what a query answers besides. */
public class PtPotentialReDomain extends PtPotentialDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * BigDecimal keeps scale, so equals treats 1.0 and 1.00 as different; compare balances with
	 * compareTo, which returns 0 for that pair.
	 */
	private BigDecimal potentialFeeBalance;


	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public BigDecimal getPotentialFeeBalance() {
		return potentialFeeBalance;
	}

	public void setPotentialFeeBalance(BigDecimal potentialFeeBalance) {
		this.potentialFeeBalance = potentialFeeBalance;
	}
}
