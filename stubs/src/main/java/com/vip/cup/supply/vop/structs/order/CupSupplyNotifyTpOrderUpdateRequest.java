// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyNotifyTpOrderUpdateRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

public class CupSupplyNotifyTpOrderUpdateRequest {

	private String extOrderSn;

	private Integer scenarioCode;

	private Integer extOrderStatus;

	private String extraData;

	private long updateTime;

	public String getExtOrderSn() {
		return extOrderSn;
	}

	public void setExtOrderSn(String extOrderSn) {
		this.extOrderSn = extOrderSn;
	}

	public Integer getScenarioCode() {
		return scenarioCode;
	}

	public void setScenarioCode(Integer scenarioCode) {
		this.scenarioCode = scenarioCode;
	}

	public Integer getExtOrderStatus() {
		return extOrderStatus;
	}

	public void setExtOrderStatus(Integer extOrderStatus) {
		this.extOrderStatus = extOrderStatus;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
