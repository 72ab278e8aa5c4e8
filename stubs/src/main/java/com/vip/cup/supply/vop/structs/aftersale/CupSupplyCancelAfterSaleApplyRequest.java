// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.aftersale, a vendor download, not on Maven Central): CupSupplyCancelAfterSaleApplyRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.aftersale;

public class CupSupplyCancelAfterSaleApplyRequest {

	private String extApplyId;

	private String extOrderSn;

	private long updateTime;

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

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
