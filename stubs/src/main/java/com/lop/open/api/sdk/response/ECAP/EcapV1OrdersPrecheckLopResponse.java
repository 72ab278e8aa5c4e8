// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the answer of /ecap/v1/orders/precheck.
package com.lop.open.api.sdk.response.ECAP;

import com.lop.open.api.sdk.LopResponse;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.Response;
import com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCheckPreCreateOrderV1.CommonCheckPreCreateOrderResponse;

public class EcapV1OrdersPrecheckLopResponse extends LopResponse {

	private Response<CommonCheckPreCreateOrderResponse> result;

	public Response<CommonCheckPreCreateOrderResponse> getResult() {
		return result;
	}

	public void setResult(Response<CommonCheckPreCreateOrderResponse> result) {
		this.result = result;
	}
}
