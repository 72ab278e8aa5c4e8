/*
 * Reports the outcome of a reorder call through two separate boolean flags, error and success.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class OcReorderDomain extends BaseDomain {

	private static final long serialVersionUID = 238727362340578617L;

	/**
	 * Primitive booleans default to false, and the two flags are independent, so both can be true
	 * or both false.
	 */
	private boolean error;
	private boolean success;

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
