// Stand-in for the JD open platform SDK's ECLP (JD logistics warehouse) calls (com.jd.open.api.sdk, not on Maven Central): the outcome of an order's cancellation.
package com.jd.open.api.sdk.domain.ECLP.EclpOpenService.response.cancelOrder;

import java.io.Serializable;

public class CancelResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;

	private String msg;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
