// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getNewStockById; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopkc;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopkc.VopGoodsGetNewStockByIdResponse;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps one stock query object as JSON under the key getStockByIdGoodsReq using fastjson, which
 * drops the key entirely when that object is null.
 */
public class VopGoodsGetNewStockByIdRequest implements JdRequest<VopGoodsGetNewStockByIdResponse> {

	private com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq getStockByIdGoodsReq;

	public com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq getGetStockByIdGoodsReq() {
		return getStockByIdGoodsReq;
	}

	public void setGetStockByIdGoodsReq(com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById.GetStockByIdGoodsReq getStockByIdGoodsReq) {
		this.getStockByIdGoodsReq = getStockByIdGoodsReq;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.getNewStockById";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("getStockByIdGoodsReq", getStockByIdGoodsReq);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetNewStockByIdResponse> getResponseClass() {
		return VopGoodsGetNewStockByIdResponse.class;
	}
}
