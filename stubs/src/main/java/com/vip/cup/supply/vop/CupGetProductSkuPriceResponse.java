// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProductSkuPriceResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupGetProductSkuPriceResponse {

	private int code;

	private CupGetProductSkuPriceData data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public CupGetProductSkuPriceData getData() {
		return data;
	}

	public void setData(CupGetProductSkuPriceData data) {
		this.data = data;
	}
}
