// Stands in for the MYbank open-api SDK (renamed com.norriria.api): the <request> of the unified
// order result notification, its head and body.
package com.norriria.api.request.notify;

import com.norriria.api.domain.RequestHead;
import com.norriria.api.domain.model.notify.BkcloudfundsUnifiedOrderNotifyModel;

public class BkcloudfundsUnifiedOrderNotify {

	private RequestHead requestHead;
	private BkcloudfundsUnifiedOrderNotifyModel bkcloudfundsUnifiedOrderNotifyModel;

	public RequestHead getRequestHead() {
		return requestHead;
	}

	public void setRequestHead(RequestHead requestHead) {
		this.requestHead = requestHead;
	}

	public BkcloudfundsUnifiedOrderNotifyModel getBkcloudfundsUnifiedOrderNotifyModel() {
		return bkcloudfundsUnifiedOrderNotifyModel;
	}

	public void setBkcloudfundsUnifiedOrderNotifyModel(BkcloudfundsUnifiedOrderNotifyModel model) {
		this.bkcloudfundsUnifiedOrderNotifyModel = model;
	}
}
