package com.talvibex.laser.html.facade.mm.bean;

/** A new member as the add page sends it to mm.merber.sendOpenMerber, with its e-mail. */
public class MerberBean extends MmMerberDomain {

	private static final long serialVersionUID = 1L;

	private String merberEmail;

	public String getMerberEmail() {
		return merberEmail;
	}

	public void setMerberEmail(String merberEmail) {
		this.merberEmail = merberEmail;
	}
}
