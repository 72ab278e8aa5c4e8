// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the logistics.cancelOrder call, posted to the setting doudian.open-request-url + /logistics/cancelOrder.

package com.doudian.open.api.logistics_cancelOrder;

import com.doudian.open.api.logistics_cancelOrder.param.LogisticsCancelOrderParam;
import com.doudian.open.core.DoudianOpRequest;

public class LogisticsCancelOrderRequest extends DoudianOpRequest<LogisticsCancelOrderParam, LogisticsCancelOrderResponse> {

	public LogisticsCancelOrderRequest() {
		super("logistics.cancelOrder", new LogisticsCancelOrderParam(), LogisticsCancelOrderResponse.class);
	}
}
