// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): the answer of VopMessageDeleteClientMsgByIdList.
package com.jd.open.api.sdk.response.vopxx;

import com.jd.open.api.sdk.response.AbstractResponse;

public class VopMessageDeleteClientMsgByIdListResponse extends AbstractResponse {

	private static final long serialVersionUID = 1L;

	private com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult;

	public com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult getVopOrderRpcResult() {
		return vopOrderRpcResult;
	}

	public void setVopOrderRpcResult(com.jd.open.api.sdk.domain.vopxx.MsgRecordProvider.response.deleteClientMsgByIdList.OpenRpcResult vopOrderRpcResult) {
		this.vopOrderRpcResult = vopOrderRpcResult;
	}
}
