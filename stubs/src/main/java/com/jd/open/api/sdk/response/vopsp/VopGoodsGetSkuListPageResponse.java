// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopGoodsGetSkuListPage.
package com.jd.open.api.sdk.response.vopsp;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopGoodsGetSkuListPageResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult openRpcResult;

	public com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuListPage.OpenRpcResult openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
