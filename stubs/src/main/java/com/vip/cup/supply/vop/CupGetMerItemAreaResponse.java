// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetMerItemAreaResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupGetMerItemAreaResponse {

	private int code;

	private String msg;

	private CupGetMerItemArea data;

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

	public CupGetMerItemArea getData() {
		return data;
	}

	public void setData(CupGetMerItemArea data) {
		this.data = data;
	}
}
