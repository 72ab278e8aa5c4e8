// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupSupplyShopPreHoldForOrderBySkuResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupSupplyShopPreHoldForOrderBySkuResponse {

	private int code;

	private String msg;

	private CupSupplyShopPreHoldForOrderBySkuData data;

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

	public CupSupplyShopPreHoldForOrderBySkuData getData() {
		return data;
	}

	public void setData(CupSupplyShopPreHoldForOrderBySkuData data) {
		this.data = data;
	}
}
