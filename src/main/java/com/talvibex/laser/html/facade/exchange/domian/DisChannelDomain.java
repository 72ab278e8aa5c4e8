package com.talvibex.laser.html.facade.exchange.domian;

/** A channel as the distribution service answers it (dis.channel.queryChannelPage): its model. */
public class DisChannelDomain extends com.talvibex.laser.service.distribution.model.DisChannel {

	/** the merchant a store page opens the channel under (the distribution service keeps no such field) */
	private String merchantCode;

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
}
