/*
 * Holds one detail row of a download request as a plain mutable bean, with one public getter and
 * setter per private field and no checks, defaults or copying of the Date values.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 用户下载申请明细（fm_usermfile_list）
 */
public class FmUsermfileList {

	private Integer usermfileListId;
	private String usermfileListCode;
	/**
	 * Shares the name and type of the usermfileCode field in FmUsermfile; the bean holds only the
	 * string, not a reference to that record, so nothing keeps the two in step.
	 */
	private String usermfileCode;
	private String tenantCode;
	private String memo;
	/**
	 * Any Integer, including null, is accepted.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getUsermfileListId() {
		return usermfileListId;
	}

	public void setUsermfileListId(Integer usermfileListId) {
		this.usermfileListId = usermfileListId;
	}

	public String getUsermfileListCode() {
		return usermfileListCode;
	}

	public void setUsermfileListCode(String usermfileListCode) {
		this.usermfileListCode = usermfileListCode;
	}

	public String getUsermfileCode() {
		return usermfileCode;
	}

	public void setUsermfileCode(String usermfileCode) {
		this.usermfileCode = usermfileCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
