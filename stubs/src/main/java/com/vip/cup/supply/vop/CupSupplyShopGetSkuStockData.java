// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopGetSkuStockData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.Map;

public class CupSupplyShopGetSkuStockData {

	private Map<String, String> skuStockMap;

	public Map<String, String> getSkuStockMap() {
		return skuStockMap;
	}

	public void setSkuStockMap(Map<String, String> skuStockMap) {
		this.skuStockMap = skuStockMap;
	}
}
