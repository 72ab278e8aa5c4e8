package com.talvibex.laser.html.visiting.bean;

import java.util.Date;

/**
 * A visit as 009's member import sends it (mm.merber.saveBatchVisiting): 028's visit bean, with its date and memo.
 */
public class VisitingReBean extends com.talvibex.laser.html.est.merber.bean.VisitingBean {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;

	private String memo;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
