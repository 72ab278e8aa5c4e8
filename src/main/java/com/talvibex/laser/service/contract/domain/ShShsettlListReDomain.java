/*
 * Carries one member code and one decimal amount; the setters store values unchecked and the
 * getters return them as stored, with both null until set.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ShShsettlListReDomain extends BaseDomain {
	private String memberBcode;
	/**
	 * BigDecimal equals also compares scale, so 5.0 and 5.00 differ by equals; use compareTo,
	 * which returns 0 for them.
	 */
	private BigDecimal shsettlListAmt;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public BigDecimal getShsettlListAmt() {
		return shsettlListAmt;
	}

	public void setShsettlListAmt(BigDecimal shsettlListAmt) {
		this.shsettlListAmt = shsettlListAmt;
	}
}
