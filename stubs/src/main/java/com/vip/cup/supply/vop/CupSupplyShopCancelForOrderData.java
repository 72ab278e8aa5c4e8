// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopCancelForOrderData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.Map;

public class CupSupplyShopCancelForOrderData {

	private Map<String, OptResult> optResultMap;

	public Map<String, OptResult> getOptResultMap() {
		return optResultMap;
	}

	public void setOptResultMap(Map<String, OptResult> optResultMap) {
		this.optResultMap = optResultMap;
	}
}
