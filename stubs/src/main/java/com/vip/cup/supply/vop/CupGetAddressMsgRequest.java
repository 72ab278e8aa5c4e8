// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetAddressMsgRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

public class CupGetAddressMsgRequest {

	private String areaId;

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
}
