package com.talvibex.laser.html.userbank.bean;

/** The signed-in member (mm.merber.getMerberByCode); the add-card page masks its id number {@code merberCoid}. */
public class MmMerber extends com.talvibex.laser.service.merbermanage.model.MmMerber {

	private String merberCoid;

	public String getMerberCoid() {
		return merberCoid;
	}

	public void setMerberCoid(String merberCoid) {
		this.merberCoid = merberCoid;
	}
}
