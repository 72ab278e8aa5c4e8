/*
 * Carries one receipt row as a plain bean with no logic: the business date, the credited amount
 * and the counterparty name.
 */
package com.talvibex.laser.service.adapter.jindie.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One receipt of the ERP gateway's receipt view (/qj/queryVreceiveInfoView): date, credited amount, counterparty.
 */
public class CollectionFlow {

	private Date bizDate;
	/**
	 * BigDecimal keeps the amount exact, so summing receipts avoids the rounding a double would
	 * add.
	 */
	private BigDecimal creditAmount;
	private String oppUnit;

	public Date getBizDate() {
		return bizDate;
	}

	public void setBizDate(Date bizDate) {
		this.bizDate = bizDate;
	}

	public BigDecimal getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(BigDecimal creditAmount) {
		this.creditAmount = creditAmount;
	}

	public String getOppUnit() {
		return oppUnit;
	}

	public void setOppUnit(String oppUnit) {
		this.oppUnit = oppUnit;
	}
}
