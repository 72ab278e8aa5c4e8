// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopGoodsCheckSkuSaleList.
package com.jd.open.api.sdk.response.vopsp;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopGoodsCheckSkuSaleListResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult openRpcResult;

	public com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.checkSkuSaleList.OpenRpcResult openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
