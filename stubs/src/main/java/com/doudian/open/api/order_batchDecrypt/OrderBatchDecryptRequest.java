// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the order.batchDecrypt call, posted to the setting doudian.open-request-url + /order/batchDecrypt.

package com.doudian.open.api.order_batchDecrypt;

import com.doudian.open.api.order_batchDecrypt.param.OrderBatchDecryptParam;
import com.doudian.open.core.DoudianOpRequest;

public class OrderBatchDecryptRequest extends DoudianOpRequest<OrderBatchDecryptParam, OrderBatchDecryptResponse> {

	public OrderBatchDecryptRequest() {
		super("order.batchDecrypt", new OrderBatchDecryptParam(), OrderBatchDecryptResponse.class);
	}
}
