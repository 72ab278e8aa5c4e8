// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the return order ECLP took (its number).
package com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.addRtwOrder;

import java.io.Serializable;

public class TransportRtwResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String eclpRtwNo;

	public String getEclpRtwNo() {
		return eclpRtwNo;
	}

	public void setEclpRtwNo(String eclpRtwNo) {
		this.eclpRtwNo = eclpRtwNo;
	}
}
