/*
 * Holds one proappCode string; it neither extends BaseDomain nor is Serializable.
 */
package com.talvibex.laser.service.producestaticfile.domain;


public class CmsTginfo {

	private String proappCode;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
}
