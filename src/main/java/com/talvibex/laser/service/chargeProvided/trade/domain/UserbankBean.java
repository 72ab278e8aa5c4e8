/*
 * Holds an account's branch, id and name. Each getter returns exactly what its setter stored, and
 * an unset property reads as null. This faccountId is separate from the RequestObject field with
 * the same name.
 */
package com.talvibex.laser.service.chargeProvided.trade.domain;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class UserbankBean {
	private String faccountBranch;
	private String faccountId;
	private String faccountName;

	public String getFaccountBranch() {
		return faccountBranch;
	}

	public void setFaccountBranch(String faccountBranch) {
		this.faccountBranch = faccountBranch;
	}

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}
}
