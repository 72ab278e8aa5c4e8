package com.talvibex.laser.html.facade.cp.bean;

/** A withdrawal (cp.withdraw.*) with the phone of its user, as the withdrawal pages list it. */
public class CpWithdraw extends com.talvibex.laser.service.chargeProvided.withdraw.model.CpWithdraw {

	private String userPhone;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
}
