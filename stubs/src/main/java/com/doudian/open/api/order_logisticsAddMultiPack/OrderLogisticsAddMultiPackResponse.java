// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the answer of the order.logisticsAddMultiPack call.

package com.doudian.open.api.order_logisticsAddMultiPack;

import com.doudian.open.core.DoudianOpResponse;

public class OrderLogisticsAddMultiPackResponse extends DoudianOpResponse<Object> {
}
