// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSpuDetailListRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProdSpuDetailListRequest {

	private List<String> spuIdList;

	public List<String> getSpuIdList() {
		return spuIdList;
	}

	public void setSpuIdList(List<String> spuIdList) {
		this.spuIdList = spuIdList;
	}
}
