/*
 * Extends the login bean with four audit properties; every login property and all BaseDomain
 * behaviour is inherited unchanged, and the new accessors only read or replace their own field.
 */
package com.talvibex.laser.service.demologin.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * DemoLoginDomain as returned by queries: adds the audit fields.
 */
public class DemoLoginReDomain extends DemoLoginDomain implements Serializable {

	private static final long serialVersionUID = 5618230947113208473L;

	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the given Date object itself, so later changes the caller makes to it show through
	 * getGmtCreate.
	 */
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
