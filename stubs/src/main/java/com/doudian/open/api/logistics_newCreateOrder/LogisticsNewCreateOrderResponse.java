// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the answer of the logistics.newCreateOrder call.

package com.doudian.open.api.logistics_newCreateOrder;

import com.doudian.open.core.DoudianOpResponse;

public class LogisticsNewCreateOrderResponse extends DoudianOpResponse<Object> {
}
