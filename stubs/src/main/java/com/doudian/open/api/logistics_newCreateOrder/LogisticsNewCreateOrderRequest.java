// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the logistics.newCreateOrder call, posted to the setting doudian.open-request-url + /logistics/newCreateOrder.

package com.doudian.open.api.logistics_newCreateOrder;

import com.doudian.open.api.logistics_newCreateOrder.param.LogisticsNewCreateOrderParam;
import com.doudian.open.core.DoudianOpRequest;

public class LogisticsNewCreateOrderRequest extends DoudianOpRequest<LogisticsNewCreateOrderParam, LogisticsNewCreateOrderResponse> {

	public LogisticsNewCreateOrderRequest() {
		super("logistics.newCreateOrder", new LogisticsNewCreateOrderParam(), LogisticsNewCreateOrderResponse.class);
	}
}
