// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSpuListResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupGetProdSpuListResponse {

	private int code;

	private CupGetProdSpuListData data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public CupGetProdSpuListData getData() {
		return data;
	}

	public void setData(CupGetProdSpuListData data) {
		this.data = data;
	}
}
