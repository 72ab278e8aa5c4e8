// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): a purchase (inbound) order's state.
package com.jd.open.api.sdk.domain.ECLP.queryPoModel.EclpOpenService.response.queryPoOrder;

import java.io.Serializable;

public class QueryPoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String poOrderNo;

	private String poOrderStatus;

	public String getPoOrderNo() {
		return poOrderNo;
	}

	public void setPoOrderNo(String poOrderNo) {
		this.poOrderNo = poOrderNo;
	}

	public String getPoOrderStatus() {
		return poOrderStatus;
	}

	public void setPoOrderStatus(String poOrderStatus) {
		this.poOrderStatus = poOrderStatus;
	}
}
