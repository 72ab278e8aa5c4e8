// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.address.convertFourAreaByDetailStr; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopdz;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopdz.VopAddressConvertFourAreaByDetailStrResponse;
import java.util.Map;
import java.util.TreeMap;

public class VopAddressConvertFourAreaByDetailStrRequest implements JdRequest<VopAddressConvertFourAreaByDetailStrResponse> {

	private String addressDetailStr;

	public String getAddressDetailStr() {
		return addressDetailStr;
	}

	public void setAddressDetailStr(String addressDetailStr) {
		this.addressDetailStr = addressDetailStr;
	}

	public String getApiMethod() {
		return "jingdong.vop.address.convertFourAreaByDetailStr";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("addressDetailStr", addressDetailStr);
		return JSON.toJSONString(params);
	}

	public Class<VopAddressConvertFourAreaByDetailStrResponse> getResponseClass() {
		return VopAddressConvertFourAreaByDetailStrResponse.class;
	}
}
