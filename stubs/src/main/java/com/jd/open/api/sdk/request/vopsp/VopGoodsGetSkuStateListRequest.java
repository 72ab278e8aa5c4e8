// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getSkuStateList; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuStateListResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopGoodsGetSkuStateListRequest implements JdRequest<VopGoodsGetSkuStateListResponse> {

	private String skuId;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.getSkuStateList";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("skuId", skuId);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetSkuStateListResponse> getResponseClass() {
		return VopGoodsGetSkuStateListResponse.class;
	}
}
