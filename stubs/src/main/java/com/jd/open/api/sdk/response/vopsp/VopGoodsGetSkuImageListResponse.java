// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopGoodsGetSkuImageList.
package com.jd.open.api.sdk.response.vopsp;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopGoodsGetSkuImageListResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.OpenRpcResult openRpcResult;

	public com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.OpenRpcResult getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList.OpenRpcResult openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
