package com.talvibex.laser.service.monitor.domain;

import java.util.Date;

/**
 * A statistic output with its creation time, as the rules put it on the store queue.
 */
public class AmmMStatOutReDomain extends AmmMStatOutDomain {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
