/*
 * Plain mutable holder of three strings; each setter stores its argument unchanged, null included,
 * and each getter returns it, with no validation or defaults.
 */
package com.talvibex.laser.html.estate.controller;

public class ExpDataEntity {
	private String merberCode;
	private String merberPhone;
	private String other;
	public String getMerberCode() {
		return merberCode;
	}
	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}
	public String getMerberPhone() {
		return merberPhone;
	}
	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
}
