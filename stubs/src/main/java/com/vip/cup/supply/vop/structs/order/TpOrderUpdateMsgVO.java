// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): TpOrderUpdateMsgVO, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

public class TpOrderUpdateMsgVO {

	private String orderSn;

	private String extOrderStatus;

	private String extraData;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getExtOrderStatus() {
		return extOrderStatus;
	}

	public void setExtOrderStatus(String extOrderStatus) {
		this.extOrderStatus = extOrderStatus;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
}
