// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getSkuDetailInfo; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopGoodsGetSkuDetailInfoRequest implements JdRequest<VopGoodsGetSkuDetailInfoResponse> {

	private Long skuId;

	private String queryExts;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public String getQueryExts() {
		return queryExts;
	}

	public void setQueryExts(String queryExts) {
		this.queryExts = queryExts;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.getSkuDetailInfo";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("skuId", skuId);
		params.put("queryExts", queryExts);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetSkuDetailInfoResponse> getResponseClass() {
		return VopGoodsGetSkuDetailInfoResponse.class;
	}
}
