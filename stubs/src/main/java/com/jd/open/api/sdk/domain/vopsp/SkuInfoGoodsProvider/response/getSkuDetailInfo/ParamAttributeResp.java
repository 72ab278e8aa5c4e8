// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ParamAttributeResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String paramAttrName;

	private List<String[]> paramAttrValList;

	public String getParamAttrName() {
		return paramAttrName;
	}

	public void setParamAttrName(String paramAttrName) {
		this.paramAttrName = paramAttrName;
	}

	public List<String[]> getParamAttrValList() {
		return paramAttrValList;
	}

	public void setParamAttrValList(List<String[]> paramAttrValList) {
		this.paramAttrValList = paramAttrValList;
	}
}
