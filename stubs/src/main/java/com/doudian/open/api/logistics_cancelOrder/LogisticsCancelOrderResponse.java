// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the answer of the logistics.cancelOrder call.

package com.doudian.open.api.logistics_cancelOrder;

import com.doudian.open.core.DoudianOpResponse;

public class LogisticsCancelOrderResponse extends DoudianOpResponse<Object> {
}
