// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): MultiPackageModel, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class MultiPackageModel {

	private String transportNo;

	private List<MultiPackageSkuInfoModel> multiPackageSkuInfoList;

	public String getTransportNo() {
		return transportNo;
	}

	public void setTransportNo(String transportNo) {
		this.transportNo = transportNo;
	}

	public List<MultiPackageSkuInfoModel> getMultiPackageSkuInfoList() {
		return multiPackageSkuInfoList;
	}

	public void setMultiPackageSkuInfoList(List<MultiPackageSkuInfoModel> multiPackageSkuInfoList) {
		this.multiPackageSkuInfoList = multiPackageSkuInfoList;
	}
}
