// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyPullTpOrderUpdateMessageRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

public class CupSupplyPullTpOrderUpdateMessageRequest {

	private long startTime;

	private long endTime;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
