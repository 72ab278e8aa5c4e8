/*
 * Adds a single memo string to what BaseDomain provides, with plain accessors and no checks.
 */
package com.talvibex.laser.service.hw.saas.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class OcCflowReDomain extends BaseDomain {

	private static final long serialVersionUID = 504031564051215005L;

	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
