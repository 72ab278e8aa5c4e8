/*
 * Holds an mfile record's id, code, name, tenant and memo; every accessor reads or writes one
 * field with no validation.
 */
package com.talvibex.laser.service.file.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 菜单下载定义
 */
public class FmMfileDomain extends BaseDomain implements Serializable {

	/**
	 * serialVersionUID must stay fixed for serialized instances to keep deserializing; changing it
	 * makes them fail with an InvalidClassException.
	 */
	private static final long serialVersionUID = 841468542929477268L;

	/**
	 * mfileId and mfileCode are independent; either can be set without the other.
	 */
	private Integer mfileId;
	private String mfileCode;
	private String mfileName;
	private String tenantCode;
	private String memo;

	public Integer getMfileId() {
		return mfileId;
	}

	public void setMfileId(Integer mfileId) {
		this.mfileId = mfileId;
	}

	public String getMfileCode() {
		return mfileCode;
	}

	public void setMfileCode(String mfileCode) {
		this.mfileCode = mfileCode;
	}

	public String getMfileName() {
		return mfileName;
	}

	public void setMfileName(String mfileName) {
		this.mfileName = mfileName;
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

}
