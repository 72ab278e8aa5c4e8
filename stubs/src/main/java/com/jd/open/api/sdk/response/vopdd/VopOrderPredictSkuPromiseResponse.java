// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopOrderPredictSkuPromise.
package com.jd.open.api.sdk.response.vopdd;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopOrderPredictSkuPromiseResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private Object openRpcResult;

	public Object getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(Object openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
