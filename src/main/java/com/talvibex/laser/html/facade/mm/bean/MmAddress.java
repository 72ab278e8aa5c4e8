package com.talvibex.laser.html.facade.mm.bean;

import com.talvibex.laser.service.user.domain.UmAddressDomain;

/**
 * A member's address as the address pages use it (um.address.*): the member code the pages set and
 * check is the address's user code; the cart page shows the phone masked (addressPhoneShow).
 */
public class MmAddress extends UmAddressDomain {

	private static final long serialVersionUID = 1L;

	private String addressPhoneShow;

	public String getMerberCode() {
		return getUserCode();
	}

	public void setMerberCode(String merberCode) {
		setUserCode(merberCode);
	}

	public String getAddressPhoneShow() {
		return addressPhoneShow;
	}

	public void setAddressPhoneShow(String addressPhoneShow) {
		this.addressPhoneShow = addressPhoneShow;
	}
}
