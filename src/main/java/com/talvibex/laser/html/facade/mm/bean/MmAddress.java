package com.talvibex.laser.html.facade.mm.bean;

import com.talvibex.laser.service.user.domain.UmAddressDomain;

/**
 * A member's address as the address pages use it (um.address.*): the member code the pages set and
 * check is the address's user code.
 */
public class MmAddress extends UmAddressDomain {

	private static final long serialVersionUID = 1L;

	public String getMerberCode() {
		return getUserCode();
	}

	public void setMerberCode(String merberCode) {
		setUserCode(merberCode);
	}
}
