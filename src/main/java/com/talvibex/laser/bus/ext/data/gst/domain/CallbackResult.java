package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;

/**
 * The pay engine's answer to a payment callback (pe.payengine.callback...): SUCCESS when it took it.
 */
public class CallbackResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final CallbackResult SUCCESS = new CallbackResult("SUCCESS");

	private String status;

	public CallbackResult() {
	}

	public CallbackResult(String status) {
		this.status = status;
	}

	public boolean isSuccess() {
		return "SUCCESS".equals(status);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
