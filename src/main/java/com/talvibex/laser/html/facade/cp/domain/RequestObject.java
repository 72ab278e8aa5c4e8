/*
 * Extends the trade service's RequestObject with four strings that a page fills, and can be passed
 * wherever the base type is taken. ReChargeRepository.saveRechargeUnline hands the whole object to
 * putParamToJson.
 */
package com.talvibex.laser.html.facade.cp.domain;

/** A recharge or withdraw request of the trade service (cp.trade.*) as the pages fill it. */
public class RequestObject extends com.talvibex.laser.service.chargeProvided.trade.domain.RequestObject {

	/**
	 * All four start null, and no setter checks or trims what it is given.
	 */
	private String accountName;
	private String appmanageIcode;
	private String bankcardCode;
	private String bankcardName;

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getBankcardCode() {
		return bankcardCode;
	}

	public void setBankcardCode(String bankcardCode) {
		this.bankcardCode = bankcardCode;
	}

	public String getBankcardName() {
		return bankcardName;
	}

	public void setBankcardName(String bankcardName) {
		this.bankcardName = bankcardName;
	}
}
