// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the answer of /ecap/v1/orders/create.
package com.lop.open.api.sdk.response.ECAP;

import com.lop.open.api.sdk.LopResponse;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.Response;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1.CommonCreateOrderResponse;

public class EcapV1OrdersCreateLopResponse extends LopResponse {

	private Response<CommonCreateOrderResponse> result;

	public Response<CommonCreateOrderResponse> getResult() {
		return result;
	}

	public void setResult(Response<CommonCreateOrderResponse> result) {
		this.result = result;
	}
}
