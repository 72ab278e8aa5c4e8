// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.message.queryTransByVopNormal; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopxx;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageQueryTransByVopNormalResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopMessageQueryTransByVopNormalRequest implements JdRequest<VopMessageQueryTransByVopNormalResponse> {

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getApiMethod() {
		return "jingdong.vop.message.queryTransByVopNormal";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("type", type);
		return JSON.toJSONString(params);
	}

	public Class<VopMessageQueryTransByVopNormalResponse> getResponseClass() {
		return VopMessageQueryTransByVopNormalResponse.class;
	}
}
