// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the answer of /ecap/v1/orders/trace/subscribe.
package com.lop.open.api.sdk.response.ECAP;

import com.lop.open.api.sdk.LopResponse;
import com.lop.open.api.sdk.domain.ECAP.CommonSubscribeTraceApi.commonSubscribeTraceV1.Response;

public class EcapV1OrdersTraceSubscribeLopResponse extends LopResponse {

	private Response<String> result;

	public Response<String> getResult() {
		return result;
	}

	public void setResult(Response<String> result) {
		this.result = result;
	}
}
