/*
 * Wraps a single targetCode String with a plain getter and setter.
 */
package com.talvibex.laser.service.cdp.model.pm;

public class PmPromotionTargetlist {
	private String targetCode;

	public String getTargetCode() {
		return targetCode;
	}

	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}
}
