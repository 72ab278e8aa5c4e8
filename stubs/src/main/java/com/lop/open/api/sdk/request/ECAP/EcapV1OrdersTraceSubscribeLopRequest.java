// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the request of /ecap/v1/orders/trace/subscribe.
package com.lop.open.api.sdk.request.ECAP;

import com.lop.open.api.sdk.LopRequest;
import com.lop.open.api.sdk.domain.ECAP.CommonSubscribeTraceApi.commonSubscribeTraceV1.CommonSubscribeTraceRequest;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersTraceSubscribeLopResponse;

public class EcapV1OrdersTraceSubscribeLopRequest extends LopRequest<EcapV1OrdersTraceSubscribeLopResponse> {

	private CommonSubscribeTraceRequest request;

	public CommonSubscribeTraceRequest getRequest() {
		return request;
	}

	public void setRequest(CommonSubscribeTraceRequest request) {
		this.request = request;
	}

	@Override
	public String getApiMethod() {
		return "/ecap/v1/orders/trace/subscribe";
	}

	@Override
	public Object getBody() {
		return request;
	}

	@Override
	public Class<EcapV1OrdersTraceSubscribeLopResponse> getResponseClass() {
		return EcapV1OrdersTraceSubscribeLopResponse.class;
	}
}
