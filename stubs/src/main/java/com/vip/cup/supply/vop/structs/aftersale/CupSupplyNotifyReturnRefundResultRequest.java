// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.aftersale, a vendor download, not on Maven Central): CupSupplyNotifyReturnRefundResultRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.aftersale;

public class CupSupplyNotifyReturnRefundResultRequest {

	private String extApplyId;

	private String extOrderSn;

	private String vipOrderSn;

	private String refundAmount;

	private long refundFinishDate;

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

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public long getRefundFinishDate() {
		return refundFinishDate;
	}

	public void setRefundFinishDate(long refundFinishDate) {
		this.refundFinishDate = refundFinishDate;
	}
}
