// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopGetSkuStockRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupSupplyShopGetSkuStockRequest {

	private List<String> skuIdList;

	private String vipLastAareaId;

	public List<String> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<String> skuIdList) {
		this.skuIdList = skuIdList;
	}

	public String getVipLastAareaId() {
		return vipLastAareaId;
	}

	public void setVipLastAareaId(String vipLastAareaId) {
		this.vipLastAareaId = vipLastAareaId;
	}
}
