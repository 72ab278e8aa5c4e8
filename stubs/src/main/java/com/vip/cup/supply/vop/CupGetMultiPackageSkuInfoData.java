// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetMultiPackageSkuInfoData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetMultiPackageSkuInfoData {

	private List<MultiPackageModel> multiPackageList;

	public List<MultiPackageModel> getMultiPackageList() {
		return multiPackageList;
	}

	public void setMultiPackageList(List<MultiPackageModel> multiPackageList) {
		this.multiPackageList = multiPackageList;
	}
}
