// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopOrderQueryDeliveryInfo.
package com.jd.open.api.sdk.response.vopdd;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopOrderQueryDeliveryInfoResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo.OpenRpcResult openRpcResult;

	public com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo.OpenRpcResult getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(com.jd.open.api.sdk.domain.vopdd.QueryOrderOpenProvider.response.queryDeliveryInfo.OpenRpcResult openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
