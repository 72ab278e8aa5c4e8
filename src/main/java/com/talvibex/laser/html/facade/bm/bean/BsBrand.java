package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsBrand: the properties of the basic-setting service's model (bs.*), as the router answers them,
 * and the goods classes the brand page sends with it (their codes and names, comma separated).
 */
public class BsBrand extends com.talvibex.laser.service.basicsetting.model.BsBrand {

	private String pntreeCodes;

	private String pntreeNames;

	public String getPntreeCodes() {
		return pntreeCodes;
	}

	public void setPntreeCodes(String pntreeCodes) {
		this.pntreeCodes = pntreeCodes;
	}

	public String getPntreeNames() {
		return pntreeNames;
	}

	public void setPntreeNames(String pntreeNames) {
		this.pntreeNames = pntreeNames;
	}
}
