package com.talvibex.laser.service.ext.data.vipvop.service.domain;

/**
 * A platform area (bs.area.*) as the VOP bridge matches it to the api's address library: weaterCode holds
 * the api's area code, areaRemark its name.
 */
public class BsArea extends com.talvibex.laser.service.basicsetting.model.BsArea {

	private String weaterCode;

	public String getWeaterCode() {
		return weaterCode;
	}

	public void setWeaterCode(String weaterCode) {
		this.weaterCode = weaterCode;
	}
}
