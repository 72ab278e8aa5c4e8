// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.aftersale, a vendor download, not on Maven Central): ReturnApplyInfo, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.aftersale;

public class ReturnApplyInfo {

	private String extApplyId;

	private String extOrderSn;

	private String vipOrderSn;

	private long addTime;

	private String reason;

	private Integer returnsWay;

	public String getExtApplyId() {
		return extApplyId;
	}

	public void setExtApplyId(String extApplyId) {
		this.extApplyId = extApplyId;
	}

	public String getExtOrderSn() {
		return extOrderSn;
	}

	public void setExtOrderSn(String extOrderSn) {
		this.extOrderSn = extOrderSn;
	}

	public String getVipOrderSn() {
		return vipOrderSn;
	}

	public void setVipOrderSn(String vipOrderSn) {
		this.vipOrderSn = vipOrderSn;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Integer getReturnsWay() {
		return returnsWay;
	}

	public void setReturnsWay(Integer returnsWay) {
		this.returnsWay = returnsWay;
	}
}
