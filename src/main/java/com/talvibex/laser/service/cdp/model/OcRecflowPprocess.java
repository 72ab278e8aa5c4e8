/*
 * Wraps a single Integer, recflowPprocessId, which stays null until its setter is called.
 */
package com.talvibex.laser.service.cdp.model;

public class OcRecflowPprocess {
	private Integer recflowPprocessId;

	public Integer getRecflowPprocessId() {
		return recflowPprocessId;
	}

	public void setRecflowPprocessId(Integer recflowPprocessId) {
		this.recflowPprocessId = recflowPprocessId;
	}
}
