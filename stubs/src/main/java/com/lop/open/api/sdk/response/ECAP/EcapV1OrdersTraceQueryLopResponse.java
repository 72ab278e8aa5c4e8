// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the answer of /ecap/v1/orders/trace/query.
package com.lop.open.api.sdk.response.ECAP;

import com.lop.open.api.sdk.LopResponse;
import com.lop.open.api.sdk.domain.ECAP.CommonQueryOrderApi.commonGetOrderTraceV1.Response;
import com.lop.open.api.sdk.domain.ECAP.CommonQueryOrderApi.commonGetOrderTraceV1.CommonOrderTraceResponse;

public class EcapV1OrdersTraceQueryLopResponse extends LopResponse {

	private Response<CommonOrderTraceResponse> result;

	public Response<CommonOrderTraceResponse> getResult() {
		return result;
	}

	public void setResult(Response<CommonOrderTraceResponse> result) {
		this.result = result;
	}
}
