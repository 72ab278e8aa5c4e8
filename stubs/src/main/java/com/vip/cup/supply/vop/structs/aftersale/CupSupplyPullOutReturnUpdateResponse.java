// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.aftersale, a vendor download, not on Maven Central): CupSupplyPullOutReturnUpdateResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.aftersale;

import java.util.List;

public class CupSupplyPullOutReturnUpdateResponse {

	private int code;

	private String msg;

	private List<ReturnApplyStatusInfoData> data;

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

	public List<ReturnApplyStatusInfoData> getData() {
		return data;
	}

	public void setData(List<ReturnApplyStatusInfoData> data) {
		this.data = data;
	}
}
