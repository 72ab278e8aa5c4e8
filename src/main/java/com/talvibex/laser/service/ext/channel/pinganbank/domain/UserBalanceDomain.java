/*
 * Holds a member's balance answer. UmUserBuilder.buildUserBalanceDomain fills it from the body of
 * the 1010 balance query, and bankCheckFee formats it with PayBuilder.toFormatString as the
 * content of its 1019 answer. Amounts are Strings, so no arithmetic, scaling or rounding happens
 * in this class; each value is passed on as the builder stored it.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * A member's balance (the balance query answer, amounts as UmUserBuilder sets them).
 */
public class UserBalanceDomain {

	private String custAcctId;
	private String thirdCustId;
	private String custName;
	private String totalAmount;
	private String totalBalance;
	private String totalFreezeAmount;
	private String tranData;

	public String getCustAcctId() {
		return custAcctId;
	}

	public void setCustAcctId(String custAcctId) {
		this.custAcctId = custAcctId;
	}

	public String getThirdCustId() {
		return thirdCustId;
	}

	public void setThirdCustId(String thirdCustId) {
		this.thirdCustId = thirdCustId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getTotalBalance() {
		return totalBalance;
	}

	public void setTotalBalance(String totalBalance) {
		this.totalBalance = totalBalance;
	}

	public String getTotalFreezeAmount() {
		return totalFreezeAmount;
	}

	public void setTotalFreezeAmount(String totalFreezeAmount) {
		this.totalFreezeAmount = totalFreezeAmount;
	}

	public String getTranData() {
		return tranData;
	}

	public void setTranData(String tranData) {
		this.tranData = tranData;
	}
}
