// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyCreateOrderRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

import java.util.List;

public class CupSupplyCreateOrderRequest {

	private List<CupSupplyOrderGoods> orderGoods;

	private CupSupplyOrderConsigneeInfo orderConsignee;

	private CupSupplyOrderInfo orderInfo;

	public List<CupSupplyOrderGoods> getOrderGoods() {
		return orderGoods;
	}

	public void setOrderGoods(List<CupSupplyOrderGoods> orderGoods) {
		this.orderGoods = orderGoods;
	}

	public CupSupplyOrderConsigneeInfo getOrderConsignee() {
		return orderConsignee;
	}

	public void setOrderConsignee(CupSupplyOrderConsigneeInfo orderConsignee) {
		this.orderConsignee = orderConsignee;
	}

	public CupSupplyOrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(CupSupplyOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
}
