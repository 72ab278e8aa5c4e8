// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetMerItemArea, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.Map;

public class CupGetMerItemArea {

	private Map<String, AreaVisibleVo> midAreaMap;

	public Map<String, AreaVisibleVo> getMidAreaMap() {
		return midAreaMap;
	}

	public void setMidAreaMap(Map<String, AreaVisibleVo> midAreaMap) {
		this.midAreaMap = midAreaMap;
	}
}
