// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the trace's data: its details.
package com.lop.open.api.sdk.domain.ECAP.CommonQueryOrderApi.commonGetOrderTraceV1;

import java.util.List;
import java.util.Map;

public class CommonOrderTraceResponse {

	private List<Map<String, Object>> traceDetails;

	public List<Map<String, Object>> getTraceDetails() {
		return traceDetails;
	}

	public void setTraceDetails(List<Map<String, Object>> traceDetails) {
		this.traceDetails = traceDetails;
	}
}
