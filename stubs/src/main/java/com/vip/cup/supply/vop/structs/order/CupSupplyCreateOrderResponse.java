// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyCreateOrderResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

public class CupSupplyCreateOrderResponse {

	private int code;

	private String msg;

	private CupSupplyCreateOrderData data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public CupSupplyCreateOrderData getData() {
		return data;
	}

	public void setData(CupSupplyCreateOrderData data) {
		this.data = data;
	}
}
