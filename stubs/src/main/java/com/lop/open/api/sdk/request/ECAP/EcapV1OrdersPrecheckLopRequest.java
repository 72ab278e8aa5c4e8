// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the request of /ecap/v1/orders/precheck.
package com.lop.open.api.sdk.request.ECAP;

import com.lop.open.api.sdk.LopRequest;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.CommonCreateOrderRequest;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersPrecheckLopResponse;

public class EcapV1OrdersPrecheckLopRequest extends LopRequest<EcapV1OrdersPrecheckLopResponse> {

	private CommonCreateOrderRequest request;

	public CommonCreateOrderRequest getRequest() {
		return request;
	}

	public void setRequest(CommonCreateOrderRequest request) {
		this.request = request;
	}

	@Override
	public String getApiMethod() {
		return "/ecap/v1/orders/precheck";
	}

	@Override
	public Object getBody() {
		return request;
	}

	@Override
	public Class<EcapV1OrdersPrecheckLopResponse> getResponseClass() {
		return EcapV1OrdersPrecheckLopResponse.class;
	}
}
