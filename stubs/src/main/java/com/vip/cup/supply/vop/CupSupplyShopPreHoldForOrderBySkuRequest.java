// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopPreHoldForOrderBySkuRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupSupplyShopPreHoldForOrderBySkuRequest {

	private List<CupSupplyShopPreHoldOrder> preHoldSkuStockList;

	private String vipLastAareaId;

	public List<CupSupplyShopPreHoldOrder> getPreHoldSkuStockList() {
		return preHoldSkuStockList;
	}

	public void setPreHoldSkuStockList(List<CupSupplyShopPreHoldOrder> preHoldSkuStockList) {
		this.preHoldSkuStockList = preHoldSkuStockList;
	}

	public String getVipLastAareaId() {
		return vipLastAareaId;
	}

	public void setVipLastAareaId(String vipLastAareaId) {
		this.vipLastAareaId = vipLastAareaId;
	}
}
