// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): PullMessageResponse, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class PullMessageResponse {

	private List<SimpleEventMessageInfo> messageInfos;

	public List<SimpleEventMessageInfo> getMessageInfos() {
		return messageInfos;
	}

	public void setMessageInfos(List<SimpleEventMessageInfo> messageInfos) {
		this.messageInfos = messageInfos;
	}
}
