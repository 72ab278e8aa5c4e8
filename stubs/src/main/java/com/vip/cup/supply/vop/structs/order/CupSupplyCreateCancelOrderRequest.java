// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyCreateCancelOrderRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

public class CupSupplyCreateCancelOrderRequest {

	private String extOrderSn;

	private String vipOrderSn;

	private String applyId;

	public String getExtOrderSn() {
		return extOrderSn;
	}

	public void setExtOrderSn(String extOrderSn) {
		this.extOrderSn = extOrderSn;
	}

	public String getVipOrderSn() {
		return vipOrderSn;
	}

	public void setVipOrderSn(String vipOrderSn) {
		this.vipOrderSn = vipOrderSn;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
}
