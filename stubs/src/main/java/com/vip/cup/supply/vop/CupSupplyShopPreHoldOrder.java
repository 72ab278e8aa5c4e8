// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopPreHoldOrder, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupSupplyShopPreHoldOrder {

	private String orderId;

	private List<CupSupplyShopSkuStock> skuStock;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public List<CupSupplyShopSkuStock> getSkuStock() {
		return skuStock;
	}

	public void setSkuStock(List<CupSupplyShopSkuStock> skuStock) {
		this.skuStock = skuStock;
	}
}
