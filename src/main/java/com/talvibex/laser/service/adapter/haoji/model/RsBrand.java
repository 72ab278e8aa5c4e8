/*
 * Plain holder for one brand, pairing its code with its display name; the class has no behaviour
 * beyond its getters and setters.
 */
package com.talvibex.laser.service.adapter.haoji.model;

/**
 * A brand as the brand query answers it.
 */
public class RsBrand {

	private String brandCode;
	private String brandName;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

}
