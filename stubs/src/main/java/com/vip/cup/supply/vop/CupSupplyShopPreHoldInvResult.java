// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopPreHoldInvResult, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupSupplyShopPreHoldInvResult {

	private OptResult optResult;

	public OptResult getOptResult() {
		return optResult;
	}

	public void setOptResult(OptResult optResult) {
		this.optResult = optResult;
	}
}
