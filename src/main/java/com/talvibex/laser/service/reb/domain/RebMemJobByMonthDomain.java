/*
 * Holds a set of month-level figures, every one typed as String, behind plain getter and setter
 * pairs that calculate nothing.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebMemJobByMonthDomain extends BaseDomain {
	/**
	 * Amounts and progress values are kept as text, so nothing here parses, rounds or sums them. A
	 * caller that needs arithmetic must convert them, for example with new
	 * BigDecimal(getAuditAmount()). That call throws NumberFormatException for non-numeric text
	 * and NullPointerException when the field was never set.
	 */
	private String auditAmount;
	private String completedProgress;
	private String continueRefueling;
	private String deliveryAmount;
	private String thisMonthTask;
	private String thisMonthTotal;
	/**
	 * timeProgress and completedProgress are set independently; the bean derives neither from the
	 * other nor from thisMonthTask or thisMonthTotal.
	 */
	private String timeProgress;
	private String waitDeliveryAmount;

	public String getAuditAmount() {
		return auditAmount;
	}

	public void setAuditAmount(String auditAmount) {
		this.auditAmount = auditAmount;
	}

	public String getCompletedProgress() {
		return completedProgress;
	}

	public void setCompletedProgress(String completedProgress) {
		this.completedProgress = completedProgress;
	}

	public String getContinueRefueling() {
		return continueRefueling;
	}

	public void setContinueRefueling(String continueRefueling) {
		this.continueRefueling = continueRefueling;
	}

	public String getDeliveryAmount() {
		return deliveryAmount;
	}

	public void setDeliveryAmount(String deliveryAmount) {
		this.deliveryAmount = deliveryAmount;
	}

	public String getThisMonthTask() {
		return thisMonthTask;
	}

	public void setThisMonthTask(String thisMonthTask) {
		this.thisMonthTask = thisMonthTask;
	}

	public String getThisMonthTotal() {
		return thisMonthTotal;
	}

	public void setThisMonthTotal(String thisMonthTotal) {
		this.thisMonthTotal = thisMonthTotal;
	}

	public String getTimeProgress() {
		return timeProgress;
	}

	public void setTimeProgress(String timeProgress) {
		this.timeProgress = timeProgress;
	}

	public String getWaitDeliveryAmount() {
		return waitDeliveryAmount;
	}

	public void setWaitDeliveryAmount(String waitDeliveryAmount) {
		this.waitDeliveryAmount = waitDeliveryAmount;
	}
}
