package com.talvibex.laser.service.ext.maihe.domain.rs;

/**
 * The shop a goods page is asked for (maihe's loadSyncGoods): its vid.
 */
public class BasicInfo {

	private Number vid;

	public Number getVid() {
		return vid;
	}

	public void setVid(Number vid) {
		this.vid = vid;
	}
}
