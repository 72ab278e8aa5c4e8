// Stands in for the MYbank open-api SDK (renamed com.norriria.api): the <document> of the unified
// order result notification.
package com.norriria.api.request.notify;

public class BkcloudfundsUnifiedOrderNotifyRequest {

	private BkcloudfundsUnifiedOrderNotify bkcloudfundsUnifiedOrderNotify;

	public BkcloudfundsUnifiedOrderNotify getBkcloudfundsUnifiedOrderNotify() {
		return bkcloudfundsUnifiedOrderNotify;
	}

	public void setBkcloudfundsUnifiedOrderNotify(BkcloudfundsUnifiedOrderNotify bkcloudfundsUnifiedOrderNotify) {
		this.bkcloudfundsUnifiedOrderNotify = bkcloudfundsUnifiedOrderNotify;
	}
}
