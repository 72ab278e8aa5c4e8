// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the request of /ecap/v1/orders/create.
package com.lop.open.api.sdk.request.ECAP;

import com.lop.open.api.sdk.LopRequest;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonCreateOrderRequest;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersCreateLopResponse;

public class EcapV1OrdersCreateLopRequest extends LopRequest<EcapV1OrdersCreateLopResponse> {

	private CommonCreateOrderRequest request;

	public CommonCreateOrderRequest getRequest() {
		return request;
	}

	public void setRequest(CommonCreateOrderRequest request) {
		this.request = request;
	}

	@Override
	public String getApiMethod() {
		return "/ecap/v1/orders/create";
	}

	@Override
	public Object getBody() {
		return request;
	}

	@Override
	public Class<EcapV1OrdersCreateLopResponse> getResponseClass() {
		return EcapV1OrdersCreateLopResponse.class;
	}
}
