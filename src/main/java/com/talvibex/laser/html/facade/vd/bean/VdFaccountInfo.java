package com.talvibex.laser.html.facade.vd.bean;

/**
 * An account as the pages list it: the vd service's account (its amounts as numbers, which the withdrawal
 * page compares) with the pay channel's actor the order page's checkout sets.
 */
public class VdFaccountInfo extends com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo {

	private static final long serialVersionUID = 1L;

	private String dicActorCode;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}
}
