// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.message.deleteClientMsgByIdList; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopxx;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopxx.VopMessageDeleteClientMsgByIdListResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopMessageDeleteClientMsgByIdListRequest implements JdRequest<VopMessageDeleteClientMsgByIdListResponse> {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getApiMethod() {
		return "jingdong.vop.message.deleteClientMsgByIdList";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("id", id);
		return JSON.toJSONString(params);
	}

	public Class<VopMessageDeleteClientMsgByIdListResponse> getResponseClass() {
		return VopMessageDeleteClientMsgByIdListResponse.class;
	}
}
