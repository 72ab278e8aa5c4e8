// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the created order's data: its waybill code.
package com.lop.open.api.sdk.domain.ECAP.CommonCreateOrderApi.commonCreateOrderV1;

public class CommonCreateOrderResponse {

	private String waybillCode;

	public String getWaybillCode() {
		return waybillCode;
	}

	public void setWaybillCode(String waybillCode) {
		this.waybillCode = waybillCode;
	}
}
