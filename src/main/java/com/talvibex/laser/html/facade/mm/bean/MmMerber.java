package com.talvibex.laser.html.facade.mm.bean;

/**
 * A member as the pages list them (mm.merber.queryMerberPage): the member service's model, with the service type
 * the order page names its order list by.
 */
public class MmMerber extends com.talvibex.laser.service.merbermanage.model.MmMerber {

	private String merberServerType;

	public String getMerberServerType() {
		return merberServerType;
	}

	public void setMerberServerType(String merberServerType) {
		this.merberServerType = merberServerType;
	}

	/** the member fee's state the member centre shows (the member service keeps none: 0 when absent) */
	private Integer merberFeestatus;

	public Integer getMerberFeestatus() {
		return merberFeestatus;
	}

	public void setMerberFeestatus(Integer merberFeestatus) {
		this.merberFeestatus = merberFeestatus;
	}

	/** the member fee's end date the member centre shows */
	private java.util.Date merberfeeedate;

	public java.util.Date getMerberfeeedate() {
		return merberfeeedate;
	}

	public void setMerberfeeedate(java.util.Date merberfeeedate) {
		this.merberfeeedate = merberfeeedate;
	}
}
