// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GetSkuPoolInfoItemGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bizPoolId;

	private String name;

	public String getBizPoolId() {
		return bizPoolId;
	}

	public void setBizPoolId(String bizPoolId) {
		this.bizPoolId = bizPoolId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
