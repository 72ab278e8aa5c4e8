// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyGetOrderInfoData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

import java.util.List;

public class CupSupplyGetOrderInfoData {

	private String orderSn;

	private String extOrderSn;

	private List<OrderGoodInfo> orderGoodInfos;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getExtOrderSn() {
		return extOrderSn;
	}

	public void setExtOrderSn(String extOrderSn) {
		this.extOrderSn = extOrderSn;
	}

	public List<OrderGoodInfo> getOrderGoodInfos() {
		return orderGoodInfos;
	}

	public void setOrderGoodInfos(List<OrderGoodInfo> orderGoodInfos) {
		this.orderGoodInfos = orderGoodInfos;
	}
}
