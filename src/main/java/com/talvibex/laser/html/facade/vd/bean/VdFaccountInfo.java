package com.talvibex.laser.html.facade.vd.bean;

/** An account as the order page's checkout lists it: the open api's account with the pay channel's actor. */
public class VdFaccountInfo extends com.talvibex.laser.api.domain.VdFaccountInfo {

	private String dicActorCode;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}
}
