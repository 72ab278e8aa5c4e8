// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): an inbound (transfer) order's state.
package com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.queryOutsideMain;

import java.io.Serializable;

public class QueryOutsideMainResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String outsideMainNo;

	private Byte outsideStatus;

	public String getOutsideMainNo() {
		return outsideMainNo;
	}

	public void setOutsideMainNo(String outsideMainNo) {
		this.outsideMainNo = outsideMainNo;
	}

	public Byte getOutsideStatus() {
		return outsideStatus;
	}

	public void setOutsideStatus(Byte outsideStatus) {
		this.outsideStatus = outsideStatus;
	}
}
