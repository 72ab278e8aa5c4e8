// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getCategoryInfoList; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetCategoryInfoListResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopGoodsGetCategoryInfoListRequest implements JdRequest<VopGoodsGetCategoryInfoListResponse> {

	private String categoryId;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.getCategoryInfoList";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("categoryId", categoryId);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetCategoryInfoListResponse> getResponseClass() {
		return VopGoodsGetCategoryInfoListResponse.class;
	}
}
