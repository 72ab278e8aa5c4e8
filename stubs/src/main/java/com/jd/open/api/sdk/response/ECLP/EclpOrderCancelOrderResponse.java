// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the answer of jingdong.eclp.order.cancelOrder.
package com.jd.open.api.sdk.response.ECLP;

import com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.cancelOrder.CancelResult;
import com.jd.open.api.sdk.response.AbstractResponse;
import java.io.Serializable;

public class EclpOrderCancelOrderResponse extends AbstractResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private CancelResult cancelorderResult;

	public CancelResult getCancelorderResult() {
		return cancelorderResult;
	}

	public void setCancelorderResult(CancelResult cancelorderResult) {
		this.cancelorderResult = cancelorderResult;
	}
}
