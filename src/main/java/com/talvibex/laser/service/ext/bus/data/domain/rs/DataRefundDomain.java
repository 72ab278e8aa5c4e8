/*
 * Holds a list of RefundResult entries; the setter stores the given list reference without
 * copying.
 */
package com.talvibex.laser.service.ext.bus.data.domain.rs;

import java.util.List;

public class DataRefundDomain {
	private List<RefundResult> result;

	public List<RefundResult> getResult() {
		return result;
	}

	public void setResult(List<RefundResult> result) {
		this.result = result;
	}
}
