// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProductSkuPriceRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProductSkuPriceRequest {

	private List<CupChannelPriceReqModel> priceReqList;

	public List<CupChannelPriceReqModel> getPriceReqList() {
		return priceReqList;
	}

	public void setPriceReqList(List<CupChannelPriceReqModel> priceReqList) {
		this.priceReqList = priceReqList;
	}
}
