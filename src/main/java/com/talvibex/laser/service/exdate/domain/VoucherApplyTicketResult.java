package com.talvibex.laser.service.exdate.domain;

/** Wallet ticket answer: the ticket and the wallet id. */
public class VoucherApplyTicketResult extends BaseResult {

	private String ticket;
	private String walletId;

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getWalletId() {
		return walletId;
	}

	public void setWalletId(String walletId) {
		this.walletId = walletId;
	}
}
