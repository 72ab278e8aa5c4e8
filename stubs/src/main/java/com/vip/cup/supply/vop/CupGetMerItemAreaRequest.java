// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetMerItemAreaRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetMerItemAreaRequest {

	private List<String> spuIds;

	public List<String> getSpuIds() {
		return spuIds;
	}

	public void setSpuIds(List<String> spuIds) {
		this.spuIds = spuIds;
	}
}
