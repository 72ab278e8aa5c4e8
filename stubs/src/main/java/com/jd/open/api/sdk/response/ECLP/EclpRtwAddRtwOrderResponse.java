// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the answer of jingdong.eclp.rtw.addRtwOrder.
package com.jd.open.api.sdk.response.ECLP;

import com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.addRtwOrder.TransportRtwResult;
import com.jd.open.api.sdk.response.AbstractResponse;
import java.io.Serializable;

public class EclpRtwAddRtwOrderResponse extends AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private TransportRtwResult transportrtwResult;

	public TransportRtwResult getTransportrtwResult() {
		return transportrtwResult;
	}

	public void setTransportrtwResult(TransportRtwResult transportrtwResult) {
		this.transportrtwResult = transportrtwResult;
	}
}
