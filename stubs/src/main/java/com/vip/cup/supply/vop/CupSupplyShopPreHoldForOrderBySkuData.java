// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopPreHoldForOrderBySkuData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.Map;

public class CupSupplyShopPreHoldForOrderBySkuData {

	private Map<String, CupSupplyShopPreHoldInvResult> preHoldOrderMap;

	public Map<String, CupSupplyShopPreHoldInvResult> getPreHoldOrderMap() {
		return preHoldOrderMap;
	}

	public void setPreHoldOrderMap(Map<String, CupSupplyShopPreHoldInvResult> preHoldOrderMap) {
		this.preHoldOrderMap = preHoldOrderMap;
	}
}
