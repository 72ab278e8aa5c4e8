// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): AckMessageCookieRequest, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.Set;

public class AckMessageCookieRequest {

	private ReqContext reqContext;

	private Set<Long> messageIds;

	public ReqContext getReqContext() {
		return reqContext;
	}

	public void setReqContext(ReqContext reqContext) {
		this.reqContext = reqContext;
	}

	public Set<Long> getMessageIds() {
		return messageIds;
	}

	public void setMessageIds(Set<Long> messageIds) {
		this.messageIds = messageIds;
	}
}
