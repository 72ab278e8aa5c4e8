package com.talvibex.laser.html.facade.cp.bean;

/** A recharge (cp.recharge.*) with the phone of its member, as the offline recharge pages list it. */
public class CpRecharge extends com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge {

	private String merberPhone;

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

	private String bankcardName;

	public String getBankcardName() {
		return bankcardName;
	}

	public void setBankcardName(String bankcardName) {
		this.bankcardName = bankcardName;
	}
}
