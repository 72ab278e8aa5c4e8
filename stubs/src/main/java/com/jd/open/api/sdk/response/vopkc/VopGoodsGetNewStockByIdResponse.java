// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopGoodsGetNewStockById.
package com.jd.open.api.sdk.response.vopkc;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopGoodsGetNewStockByIdResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.OpenRpcResult openRpcResult;

	public com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.OpenRpcResult getOpenRpcResult() {
		return openRpcResult;
	}

	public void setOpenRpcResult(com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById.OpenRpcResult openRpcResult) {
		this.openRpcResult = openRpcResult;
	}
}
