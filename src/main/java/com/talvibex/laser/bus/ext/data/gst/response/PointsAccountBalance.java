/*
 * Holds one points balance: the member id, the account type and the amount.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A member's points balance in the toll-road app.
 */
public class PointsAccountBalance implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String accountType;
	/**
	 * BigDecimal keeps the amount exact. Compare amounts with compareTo, since equals also checks
	 * scale, so 1.0 and 1.00 are not equal.
	 */
	private BigDecimal balance;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

}
