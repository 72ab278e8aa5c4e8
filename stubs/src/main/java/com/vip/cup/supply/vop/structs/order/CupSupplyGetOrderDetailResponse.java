// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyGetOrderDetailResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

import java.util.List;

public class CupSupplyGetOrderDetailResponse {

	private int code;

	private String msg;

	private List<CupSupplyGetOrderInfoData> dataList;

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

	public List<CupSupplyGetOrderInfoData> getDataList() {
		return dataList;
	}

	public void setDataList(List<CupSupplyGetOrderInfoData> dataList) {
		this.dataList = dataList;
	}
}
