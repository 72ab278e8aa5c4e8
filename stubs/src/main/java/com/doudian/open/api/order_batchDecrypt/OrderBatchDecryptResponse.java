// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the answer of the order.batchDecrypt call.

package com.doudian.open.api.order_batchDecrypt;

import com.doudian.open.core.DoudianOpResponse;

public class OrderBatchDecryptResponse extends DoudianOpResponse<Object> {
}
