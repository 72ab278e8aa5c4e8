/*
 * A plain bean pairing a business type code and name with an Integer randomconfigTime; nothing
 * here fixes a unit or a range for that value.
 */
package com.talvibex.laser.service.mns.model;

/**
 * RdRandomConfig
 */
public class RdRandomConfig {

	private String mnsconfigBustype;
	private String mnsconfigBusname;
	/**
	 * Null until set, so callers that unbox it into an int must check for null first.
	 */
	private Integer randomconfigTime;

	public String getMnsconfigBustype() {
		return mnsconfigBustype;
	}

	public void setMnsconfigBustype(String mnsconfigBustype) {
		this.mnsconfigBustype = mnsconfigBustype;
	}

	public String getMnsconfigBusname() {
		return mnsconfigBusname;
	}

	public void setMnsconfigBusname(String mnsconfigBusname) {
		this.mnsconfigBusname = mnsconfigBusname;
	}

	public Integer getRandomconfigTime() {
		return randomconfigTime;
	}

	public void setRandomconfigTime(Integer randomconfigTime) {
		this.randomconfigTime = randomconfigTime;
	}
}
