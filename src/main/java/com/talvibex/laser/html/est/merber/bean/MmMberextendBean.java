package com.talvibex.laser.html.est.merber.bean;

import com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain;

import java.util.Date;

/**
 * A customer's extended data as 028's pages read and send it (mm.merber.*Mberextend*): the member service's
 * domain and the state's dictionary name the customer page shows; with the date 009's member import gives it (gmtCreate).
 */
public class MmMberextendBean extends MmMberextendDomain {

	private static final long serialVersionUID = 1L;

	private String mbextendStateStr;

	public String getMbextendStateStr() {
		return mbextendStateStr;
	}

	public void setMbextendStateStr(String mbextendStateStr) {
		this.mbextendStateStr = mbextendStateStr;
	}

	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
