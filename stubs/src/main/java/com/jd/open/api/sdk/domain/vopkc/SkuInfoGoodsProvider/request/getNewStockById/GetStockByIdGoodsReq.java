// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.request.getNewStockById;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GetStockByIdGoodsReq implements Serializable {

	private static final long serialVersionUID = 1L;

	private AreaBaseInfoGoodsReq areaInfo;

	private List<SkuNumBaseGoodsReq> skuNumInfoList;

	public AreaBaseInfoGoodsReq getAreaInfo() {
		return areaInfo;
	}

	public void setAreaInfo(AreaBaseInfoGoodsReq areaInfo) {
		this.areaInfo = areaInfo;
	}

	public List<SkuNumBaseGoodsReq> getSkuNumInfoList() {
		return skuNumInfoList;
	}

	public void setSkuNumInfoList(List<SkuNumBaseGoodsReq> skuNumInfoList) {
		this.skuNumInfoList = skuNumInfoList;
	}
}
