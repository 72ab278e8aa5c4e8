// Stand-in for com.netfinworks.ma.service.request.UpdateAccountFreezeStatusRequest of the
// netfinworks member-account (ma) SDK, an internal package no public repository serves; only the
// members 065_account uses.
package com.netfinworks.ma.service.request;

import java.io.Serializable;

/**
 * Request to change the freeze status of one account (vd.ma.updateAccountFreezeStatus), sent as
 * JSON: freezeStatus 0 is normal (unfrozen).
 */
public class UpdateAccountFreezeStatusRequest implements Serializable {

	private static final long serialVersionUID = -7781380245562617420L;

	private String accountId;

	private Long accountType;

	private Long freezeStatus;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public Long getAccountType() {
		return accountType;
	}

	public void setAccountType(Long accountType) {
		this.accountType = accountType;
	}

	public Long getFreezeStatus() {
		return freezeStatus;
	}

	public void setFreezeStatus(Long freezeStatus) {
		this.freezeStatus = freezeStatus;
	}
}
