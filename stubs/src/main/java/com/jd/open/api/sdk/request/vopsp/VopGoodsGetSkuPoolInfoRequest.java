// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getSkuPoolInfo; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuPoolInfoResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopGoodsGetSkuPoolInfoRequest implements JdRequest<VopGoodsGetSkuPoolInfoResponse> {

	public String getApiMethod() {
		return "jingdong.vop.goods.getSkuPoolInfo";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetSkuPoolInfoResponse> getResponseClass() {
		return VopGoodsGetSkuPoolInfoResponse.class;
	}
}
