// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopAfsGetAfsOutline.
package com.jd.open.api.sdk.response.vopsh;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopAfsGetAfsOutlineResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopsh.QueryAfterSaleOpenProvider.response.getAfsOutline.OpenRpcResult openRpcResult;

	public com.jd.open.api.sdk.domain.vopsh.QueryAfterSaleOpenProvider.response.getAfsOutline.OpenRpcResult getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(com.jd.open.api.sdk.domain.vopsh.QueryAfterSaleOpenProvider.response.getAfsOutline.OpenRpcResult openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
