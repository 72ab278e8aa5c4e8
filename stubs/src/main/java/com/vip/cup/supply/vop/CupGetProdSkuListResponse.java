// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSkuListResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProdSkuListResponse {

	private int code;

	private List<CupGetProdSkuListData> dataList;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<CupGetProdSkuListData> getDataList() {
		return dataList;
	}

	public void setDataList(List<CupGetProdSkuListData> dataList) {
		this.dataList = dataList;
	}
}
