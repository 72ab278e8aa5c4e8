// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ParamGroupAttributeGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String paramGroupName;

	private List<ParamAttributeResp> paramAttributeList;

	public String getParamGroupName() {
		return paramGroupName;
	}

	public void setParamGroupName(String paramGroupName) {
		this.paramGroupName = paramGroupName;
	}

	public List<ParamAttributeResp> getParamAttributeList() {
		return paramAttributeList;
	}

	public void setParamAttributeList(List<ParamAttributeResp> paramAttributeList) {
		this.paramAttributeList = paramAttributeList;
	}
}
