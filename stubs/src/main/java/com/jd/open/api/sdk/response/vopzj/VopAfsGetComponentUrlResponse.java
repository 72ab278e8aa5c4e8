// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopAfsGetComponentUrl.
package com.jd.open.api.sdk.response.vopzj;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopAfsGetComponentUrlResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopzj.AfsComponentOpenProvider.response.getComponentUrl.OpenRpcResult openRpcResult;

	public com.jd.open.api.sdk.domain.vopzj.AfsComponentOpenProvider.response.getComponentUrl.OpenRpcResult getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(com.jd.open.api.sdk.domain.vopzj.AfsComponentOpenProvider.response.getComponentUrl.OpenRpcResult openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
