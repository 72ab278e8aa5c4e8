// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): AckMessageResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.Map;

public class AckMessageResponse {

	private Map<Long, CupResult> resultMap;

	public Map<Long, CupResult> getResultMap() {
		return resultMap;
	}

	public void setResultMap(Map<Long, CupResult> resultMap) {
		this.resultMap = resultMap;
	}
}
