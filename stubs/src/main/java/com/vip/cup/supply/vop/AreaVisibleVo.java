// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): AreaVisibleVo, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class AreaVisibleVo {

	private String isAllFlag;

	private List<String> areaVisibles;

	public String getIsAllFlag() {
		return isAllFlag;
	}

	public void setIsAllFlag(String isAllFlag) {
		this.isAllFlag = isAllFlag;
	}

	public List<String> getAreaVisibles() {
		return areaVisibles;
	}

	public void setAreaVisibles(List<String> areaVisibles) {
		this.areaVisibles = areaVisibles;
	}
}
