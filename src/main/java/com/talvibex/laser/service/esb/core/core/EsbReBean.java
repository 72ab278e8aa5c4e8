package com.talvibex.laser.service.esb.core.core;

import com.talvibex.laser.service.suppercore.core.InvokeId;

import java.io.Serializable;

/**
 * The answer of a bus call as an adapter reads it back: the call id stack it carries (its level
 * is copied onto the request).
 */
public class EsbReBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private InvokeId invokeId;

	public InvokeId getInvokeId() {
		return invokeId;
	}

	public void setInvokeId(InvokeId invokeId) {
		this.invokeId = invokeId;
	}
}
