/*
 * Holds a PtPotentialSend row plus the data state, create and modify dates and memo that a query
 * returns with it, all set and read unchanged.
 */
package com.talvibex.laser.service.potential.domain;

import java.util.Date;
import java.io.Serializable;

/** A PtPotentialSend with what a query answers besides. */
public class PtPotentialSendReDomain extends PtPotentialSendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	/**
	 * A boxed Integer, so it reads as null when never set, and unboxing it into an int would
	 * throw.
	 */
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
