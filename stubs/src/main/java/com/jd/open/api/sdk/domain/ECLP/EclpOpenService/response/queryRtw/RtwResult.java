// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): a return order's states.
package com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.queryRtw;

import java.io.Serializable;

public class RtwResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String isvRtwNum;

	private String eclpRtwNo;

	private String[] status;

	public String getIsvRtwNum() {
		return isvRtwNum;
	}

	public void setIsvRtwNum(String isvRtwNum) {
		this.isvRtwNum = isvRtwNum;
	}

	public String getEclpRtwNo() {
		return eclpRtwNo;
	}

	public void setEclpRtwNo(String eclpRtwNo) {
		this.eclpRtwNo = eclpRtwNo;
	}

	public String[] getStatus() {
		return status;
	}

	public void setStatus(String[] status) {
		this.status = status;
	}
}
