// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSkuDetailListData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProdSkuDetailListData {

	private List<CupGetProdSkuDetailModel> skuDetailList;

	public List<CupGetProdSkuDetailModel> getSkuDetailList() {
		return skuDetailList;
	}

	public void setSkuDetailList(List<CupGetProdSkuDetailModel> skuDetailList) {
		this.skuDetailList = skuDetailList;
	}
}
