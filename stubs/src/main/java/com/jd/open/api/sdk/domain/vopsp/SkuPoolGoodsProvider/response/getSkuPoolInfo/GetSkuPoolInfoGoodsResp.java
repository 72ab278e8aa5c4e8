// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GetSkuPoolInfoGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<GetSkuPoolInfoItemGoodsResp> skuPoolList;

	public List<GetSkuPoolInfoItemGoodsResp> getSkuPoolList() {
		return skuPoolList;
	}

	public void setSkuPoolList(List<GetSkuPoolInfoItemGoodsResp> skuPoolList) {
		this.skuPoolList = skuPoolList;
	}
}
