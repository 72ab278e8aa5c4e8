/*
 * Records one change to a client security-control setting as a mutable bean of ten fields. It is
 * linked to its setting by seclistId and holds the content before and after the change as two
 * strings. Nothing is computed or checked, so filling both contents and the type is left to the
 * caller.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * 客户端安全控制日志（sm_seclog）：安全设置新增（0）、修改（1）前后的内容。
 */
public class SmSeclog {

	private Integer seclogId;
	private Integer seclistId;
	/**
	 * This is a String, so the codes 0 and 1 are held as text and must be compared with equals,
	 * for example "1".equals(getSeclogType()).
	 */
	private String seclogType;
	/**
	 * The old and new contents are plain strings with no length limit here, and nothing in the
	 * bean compares them.
	 */
	private String seclogOlecontent;
	private String seclogNewcontent;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getSeclogId() {
		return seclogId;
	}

	public void setSeclogId(Integer seclogId) {
		this.seclogId = seclogId;
	}

	public Integer getSeclistId() {
		return seclistId;
	}

	public void setSeclistId(Integer seclistId) {
		this.seclistId = seclistId;
	}

	public String getSeclogType() {
		return seclogType;
	}

	public void setSeclogType(String seclogType) {
		this.seclogType = seclogType;
	}

	public String getSeclogOlecontent() {
		return seclogOlecontent;
	}

	public void setSeclogOlecontent(String seclogOlecontent) {
		this.seclogOlecontent = seclogOlecontent;
	}

	public String getSeclogNewcontent() {
		return seclogNewcontent;
	}

	public void setSeclogNewcontent(String seclogNewcontent) {
		this.seclogNewcontent = seclogNewcontent;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
