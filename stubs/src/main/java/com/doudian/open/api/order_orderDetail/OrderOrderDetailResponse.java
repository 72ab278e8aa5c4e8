// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the answer of the order.orderDetail call.

package com.doudian.open.api.order_orderDetail;

import com.doudian.open.api.order_orderDetail.data.OrderOrderDetailData;
import com.doudian.open.core.DoudianOpResponse;

public class OrderOrderDetailResponse extends DoudianOpResponse<OrderOrderDetailData> {
}
