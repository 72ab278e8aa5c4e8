// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order.logisticsAddMultiPack call, posted to the setting doudian.open-request-url + /order/logisticsAddMultiPack.

package com.doudian.open.api.order_logisticsAddMultiPack;

import com.doudian.open.api.order_logisticsAddMultiPack.param.OrderLogisticsAddMultiPackParam;
import com.doudian.open.core.DoudianOpRequest;

public class OrderLogisticsAddMultiPackRequest extends DoudianOpRequest<OrderLogisticsAddMultiPackParam, OrderLogisticsAddMultiPackResponse> {

	public OrderLogisticsAddMultiPackRequest() {
		super("order.logisticsAddMultiPack", new OrderLogisticsAddMultiPackParam(), OrderLogisticsAddMultiPackResponse.class);
	}
}
