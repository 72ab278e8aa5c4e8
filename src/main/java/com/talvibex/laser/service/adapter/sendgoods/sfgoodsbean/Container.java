package com.talvibex.laser.service.adapter.sendgoods.sfgoodsbean;

/**
 * Packing unit of a goods item of the WMS item request.
 */
public class Container {

	private String PackUm;
	private String UmDescr;

	public String getPackUm() {
		return PackUm;
	}

	public void setPackUm(String PackUm) {
		this.PackUm = PackUm;
	}

	public String getUmDescr() {
		return UmDescr;
	}

	public void setUmDescr(String UmDescr) {
		this.UmDescr = UmDescr;
	}
}
