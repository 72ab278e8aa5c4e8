// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopCancelForOrderRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupSupplyShopCancelForOrderRequest {

	private List<CupSupplyShopCancelOrder> cancelOrderList;

	private String vipLastAareaId;

	public List<CupSupplyShopCancelOrder> getCancelOrderList() {
		return cancelOrderList;
	}

	public void setCancelOrderList(List<CupSupplyShopCancelOrder> cancelOrderList) {
		this.cancelOrderList = cancelOrderList;
	}

	public String getVipLastAareaId() {
		return vipLastAareaId;
	}

	public void setVipLastAareaId(String vipLastAareaId) {
		this.vipLastAareaId = vipLastAareaId;
	}
}
