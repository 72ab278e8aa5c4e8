package com.talvibex.laser.html.appelevator.domain;

/**
 * The request of /web/pt/dyncmickey/get.json: the kind of key (DynamickeyGetEnum's code), the channel and uid of a
 * channel key, the account of a sign key.
 */
public class GetDynamicKeyDomain {

	private String getType;
	private String channel;
	private Long uid;
	private String account;

	public String getGetType() {
		return getType;
	}

	public void setGetType(String getType) {
		this.getType = getType;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
