/*
 * Extends the clear order with its API's ctype and type codes and the account's exname and bank
 * name. One object thus carries the clear order's fields and these four together.
 */
package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The clear order with its API, as the "java:makeGild" parameter sends it.
 */
public class CmChannelGildDomain extends CmChannelClear {

	/**
	 * Both codes are kept apart and as given, and nothing here makes them agree.
	 */
	private String channelApiCtype;
	private String channelApiType;
	private String accountExname;
	private String bankName;

	public String getChannelApiCtype() {
		return channelApiCtype;
	}

	public void setChannelApiCtype(String channelApiCtype) {
		this.channelApiCtype = channelApiCtype;
	}

	public String getChannelApiType() {
		return channelApiType;
	}

	public void setChannelApiType(String channelApiType) {
		this.channelApiType = channelApiType;
	}

	public String getAccountExname() {
		return accountExname;
	}

	public void setAccountExname(String accountExname) {
		this.accountExname = accountExname;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

}
