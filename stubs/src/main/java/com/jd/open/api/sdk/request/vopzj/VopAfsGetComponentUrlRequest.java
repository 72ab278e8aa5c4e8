// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.afs.getComponentUrl; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopzj;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopzj.VopAfsGetComponentUrlResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopAfsGetComponentUrlRequest implements JdRequest<VopAfsGetComponentUrlResponse> {

	private Integer componentType;

	private String ext;

	public Integer getComponentType() {
		return componentType;
	}

	public void setComponentType(Integer componentType) {
		this.componentType = componentType;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getApiMethod() {
		return "jingdong.vop.afs.getComponentUrl";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("componentType", componentType);
		params.put("ext", ext);
		return JSON.toJSONString(params);
	}

	public Class<VopAfsGetComponentUrlResponse> getResponseClass() {
		return VopAfsGetComponentUrlResponse.class;
	}
}
