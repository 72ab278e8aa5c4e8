/*
 * Extends LogRouterlogDomain with four audit fields, the creation and modification times, a memo
 * and a state, each with a plain getter and setter and tagged by @ColumnName with a Chinese label.
 */
package com.talvibex.laser.service.log.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

/**
 * LogRouterlogDomain with the audit columns of the stored row.
 */
public class LogRouterlogReDomain extends LogRouterlogDomain implements Serializable {

	/**
	 * A fixed value keeps serialized instances readable across recompiles, as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The label reads "creation time"; the annotation only attaches it, and nothing in this class
	 * reads it.
	 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
	private String memo;

	@ColumnName("状态")
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
