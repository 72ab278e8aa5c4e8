package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * A right on a customer's card (MyCardVo.productList) and its status (4: refundable).
 */
public class productItemVo {

	private String rightsStatus;

	public String getRightsStatus() {
		return rightsStatus;
	}

	public void setRightsStatus(String rightsStatus) {
		this.rightsStatus = rightsStatus;
	}
}
