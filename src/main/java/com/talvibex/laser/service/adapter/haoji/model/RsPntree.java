package com.talvibex.laser.service.adapter.haoji.model;

/**
 * A goods category as the category query answers it.
 */
public class RsPntree {

	private String pntreeCode;
	private String pntreeName;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

}
