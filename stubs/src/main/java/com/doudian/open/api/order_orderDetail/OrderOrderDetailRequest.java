// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order.orderDetail call, posted to the setting doudian.open-request-url + /order/orderDetail.

package com.doudian.open.api.order_orderDetail;

import com.doudian.open.api.order_orderDetail.data.OrderOrderDetailData;
import com.doudian.open.api.order_orderDetail.param.OrderOrderDetailParam;
import com.doudian.open.core.DoudianOpRequest;

public class OrderOrderDetailRequest extends DoudianOpRequest<OrderOrderDetailParam, OrderOrderDetailResponse> {

	public OrderOrderDetailRequest() {
		super("order.orderDetail", new OrderOrderDetailParam(), OrderOrderDetailResponse.class);
	}
}
