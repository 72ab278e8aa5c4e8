/*
 * Holds a single phone number string, exposed through a plain getter and setter.
 */
package com.talvibex.laser.html.couponManage.bean;

public class ImprotMerber {
	private String merberPhone;

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

}
