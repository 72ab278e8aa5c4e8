/*
 * Groups channel, tenant and proappCode strings, a contractPmode, a logisMoney amount and a
 * UserBean into one object that is passed as a unit. Unlike most domain classes here it does not
 * extend BaseDomain, and it has only getters and setters.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PmCheckBean {
	private String channelCode;
	private String contractPmode;
	/**
	 * BigDecimal kept as given, so 0 and 0.00 are equal under compareTo but not under equals.
	 */
	private BigDecimal logisMoney;
	private String proappCode;
	private String tenantCode;
	private UserBean userBean;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public BigDecimal getLogisMoney() {
		return logisMoney;
	}

	public void setLogisMoney(BigDecimal logisMoney) {
		this.logisMoney = logisMoney;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}
}
