// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the request of /ecap/v1/orders/trace/query.
package com.lop.open.api.sdk.request.ECAP;

import com.lop.open.api.sdk.LopRequest;
import com.lop.open.api.sdk.domain.ECAP.CommonQueryOrderApi.commonGetOrderTraceV1.CommonOrderTraceRequest;
import com.lop.open.api.sdk.response.ECAP.EcapV1OrdersTraceQueryLopResponse;

public class EcapV1OrdersTraceQueryLopRequest extends LopRequest<EcapV1OrdersTraceQueryLopResponse> {

	private CommonOrderTraceRequest commonOrderTraceRequest;

	public CommonOrderTraceRequest getCommonOrderTraceRequest() {
		return commonOrderTraceRequest;
	}

	public void setCommonOrderTraceRequest(CommonOrderTraceRequest commonOrderTraceRequest) {
		this.commonOrderTraceRequest = commonOrderTraceRequest;
	}

	@Override
	public String getApiMethod() {
		return "/ecap/v1/orders/trace/query";
	}

	@Override
	public Object getBody() {
		return commonOrderTraceRequest;
	}

	@Override
	public Class<EcapV1OrdersTraceQueryLopResponse> getResponseClass() {
		return EcapV1OrdersTraceQueryLopResponse.class;
	}
}
