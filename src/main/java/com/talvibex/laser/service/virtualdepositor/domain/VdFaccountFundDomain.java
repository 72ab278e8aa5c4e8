/*
 * Holds the bookkeeping columns of a fund record, a numeric id, a data state and creation and
 * modification timestamps, each with a plain getter and setter.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountFundDomain extends BaseDomain {

	private Integer dataState;
	/**
	 * Boxed Integer, so it is null until set and unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer faccountFundId;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getFaccountFundId() {
		return faccountFundId;
	}

	public void setFaccountFundId(Integer faccountFundId) {
		this.faccountFundId = faccountFundId;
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
}
