// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSkuDetailListResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupGetProdSkuDetailListResponse {

	private int code;

	private CupGetProdSkuDetailListData data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public CupGetProdSkuDetailListData getData() {
		return data;
	}

	public void setData(CupGetProdSkuDetailListData data) {
		this.data = data;
	}
}
