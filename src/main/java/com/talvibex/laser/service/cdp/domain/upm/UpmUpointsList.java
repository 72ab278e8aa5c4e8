/*
 * Wraps one BigDecimal, upointsListNum, in a mutable bean whose getter returns the stored
 * reference unchanged.
 */
package com.talvibex.laser.service.cdp.domain.upm;

import java.math.BigDecimal;

public class UpmUpointsList {
	private BigDecimal upointsListNum;

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}
}
