package com.talvibex.laser.service.ext.data.request;

/**
 * The travel platform's authorization of a request (its Auth object): the app key and the ticket
 * got for it, as 309_service's order search and pay notices send them.
 */
public class PayNotifyRequestAuth {

	private String appKey;
	private String ticket;

	public PayNotifyRequestAuth() {
	}

	public PayNotifyRequestAuth(String appKey, String ticket) {
		this.appKey = appKey;
		this.ticket = ticket;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
}
