package com.talvibex.laser.html.facade.ar.domain;

import java.util.Date;

/**
 * An application as the appmanage service answers it: its domain (the pages post it back as one,
 * am.appmanage.updateAppmanage) with the state, dates and memo of the stored row.
 */
public class AmAppmanageReDomain extends AmAppmanageDomain {

	private static final long serialVersionUID = 63763674111410779L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
