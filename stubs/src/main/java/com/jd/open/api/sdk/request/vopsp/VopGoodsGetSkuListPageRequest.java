// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the request of jingdong.vop.goods.getSkuListPage; its parameters go as JSON (360buy_param_json).
package com.jd.open.api.sdk.request.vopsp;

import com.alibaba.fastjson.JSON;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuListPageResponse;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes bizPoolId, offset and pageIndex to JSON in that sorted key order using fastjson; an unset
 * page index or offset is left out.
 */
public class VopGoodsGetSkuListPageRequest implements JdRequest<VopGoodsGetSkuListPageResponse> {

	private String bizPoolId;

	private Integer pageIndex;

	private Long offset;

	public String getBizPoolId() {
		return bizPoolId;
	}

	public void setBizPoolId(String bizPoolId) {
		this.bizPoolId = bizPoolId;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public String getApiMethod() {
		return "jingdong.vop.goods.getSkuListPage";
	}

	public String getAppJsonParams() {
		Map<String, Object> params = new TreeMap<String, Object>();
		params.put("bizPoolId", bizPoolId);
		params.put("pageIndex", pageIndex);
		params.put("offset", offset);
		return JSON.toJSONString(params);
	}

	public Class<VopGoodsGetSkuListPageResponse> getResponseClass() {
		return VopGoodsGetSkuListPageResponse.class;
	}
}
