package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

/**
 * A TransactionInfo element of the CRM's mileage deduction or release (UpdateUpmRequest): the
 * Transaction it holds.
 */
public class TransactionInfo {

	private Transaction transaction;

	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}
}
