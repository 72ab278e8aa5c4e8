// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.afs.getAfsOutline; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsh;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsh.VopAfsGetAfsOutlineResponse;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes its four fields to JSON through a TreeMap, so keys come out sorted as orderId, pageIndex,
 * pageSize, thirdApplyId; fastjson omits any field left null.
 */
public class VopAfsGetAfsOutlineRequest implements JdRequest<VopAfsGetAfsOutlineResponse> {

	private Long orderId;

	private String thirdApplyId;

	private Integer pageIndex;

	private Integer pageSize;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getThirdApplyId() {
		return thirdApplyId;
	}

	public void setThirdApplyId(String thirdApplyId) {
		this.thirdApplyId = thirdApplyId;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getApiMethod() {
		return "jingdong.vop.afs.getAfsOutline";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("orderId", orderId);
		params.put("thirdApplyId", thirdApplyId);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		return JSON.toJSONString(params);
	}

	public Class<VopAfsGetAfsOutlineResponse> getResponseClass() {
		return VopAfsGetAfsOutlineResponse.class;
	}
}
