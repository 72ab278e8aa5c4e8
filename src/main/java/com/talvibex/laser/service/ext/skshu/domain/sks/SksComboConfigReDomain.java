/*
 * Subclass bean that adds a state, two timestamps and a memo to the inherited fields; the parent
 * is Serializable, so a serialized instance carries both sets of fields.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;
import java.util.Date;

/**
 * SksComboConfig as the service hands it back: the domain's fields with its state, times and memo.
 */
public class SksComboConfigReDomain extends SksComboConfigDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	/**
	 * Boxed Integer state, null until set, so unboxing it without a null check throws.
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
