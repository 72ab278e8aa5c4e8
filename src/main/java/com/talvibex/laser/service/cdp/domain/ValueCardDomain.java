/*
 * Describes one value card: id, card code, the user's code and phone, channel, balance and tenant,
 * all nullable, with no checks between them.
 */
package com.talvibex.laser.service.cdp.domain;

import java.math.BigDecimal;

public class ValueCardDomain {
	private Integer valueCardId;

	public Integer getValueCardId() {
		return valueCardId;
	}

	public void setValueCardId(Integer valueCardId) {
		this.valueCardId = valueCardId;
	}
	private String cardCode;

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	private String userinfoCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	private String userinfoPhone;

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	/**
	 * The balance is a BigDecimal, so amounts stay exact, but equals is scale-sensitive: 10.0 and
	 * 10.00 are unequal under equals, yet compareTo returns 0 for them.
	 */
	private BigDecimal cardBalance;

	public BigDecimal getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(BigDecimal cardBalance) {
		this.cardBalance = cardBalance;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
