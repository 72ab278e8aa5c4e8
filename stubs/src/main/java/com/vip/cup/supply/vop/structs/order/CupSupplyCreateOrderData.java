// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyCreateOrderData, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

public class CupSupplyCreateOrderData {

	private String vipOrderSn;

	public String getVipOrderSn() {
		return vipOrderSn;
	}

	public void setVipOrderSn(String vipOrderSn) {
		this.vipOrderSn = vipOrderSn;
	}
}
