// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProductSkuPriceData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProductSkuPriceData {

	private List<CupChannelPriceResp> priceRespList;

	public List<CupChannelPriceResp> getPriceRespList() {
		return priceRespList;
	}

	public void setPriceRespList(List<CupChannelPriceResp> priceRespList) {
		this.priceRespList = priceRespList;
	}
}
