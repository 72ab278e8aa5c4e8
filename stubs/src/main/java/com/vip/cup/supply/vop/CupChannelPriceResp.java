// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupChannelPriceResp, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupChannelPriceResp {

	private CupChannelPriceModel priceModel;

	public CupChannelPriceModel getPriceModel() {
		return priceModel;
	}

	public void setPriceModel(CupChannelPriceModel priceModel) {
		this.priceModel = priceModel;
	}
}
