/*
 * Holds the settings of one file channel as a serializable bean for the HTML layer, with identity,
 * location, login and free-form text fields each reached through a plain getter and setter pair.
 * Only the tenant code is normalised on the way in. Every other setter stores its argument
 * unchanged, and nothing here checks ranges or required values.
 */
package com.talvibex.laser.html.file.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 文件通道
 *
 */
public class FchannelBean extends HtmlInBean implements Serializable {
	/**
	 * Fixed serialization id; changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -6808525863311970064L;

	private String tenantCode;

	private Integer fchannelId;

	private String fchannelCode;

	private String fchannelName;

	/**
	 * Boxed Integer, so an unset type is null rather than zero, and callers that unbox it must
	 * check for null first.
	 */
	private Integer fchannelType;

	private String fileSort;

	private String fchannelPath;

	private String fchannelUrl;

	/**
	 * Also boxed, so a missing port stays null; there is no range check here, so any int,
	 * including zero or a negative value, is kept.
	 */
	private Integer fchannelPort;

	private String fchannelUser;

	private String fchannelPasswd;

	private String fchannelParam;

	private String fchannelRemark;

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Trims surrounding whitespace, so " T01 " is stored as "T01", while null passes through
		// as null instead of throwing.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public Integer getFchannelId() {
		return fchannelId;
	}

	public void setFchannelId(Integer fchannelId) {
		this.fchannelId = fchannelId;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public Integer getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(Integer fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getFchannelPath() {
		return fchannelPath;
	}

	public void setFchannelPath(String fchannelPath) {
		this.fchannelPath = fchannelPath;
	}

	public String getFchannelUrl() {
		return fchannelUrl;
	}

	public void setFchannelUrl(String fchannelUrl) {
		this.fchannelUrl = fchannelUrl;
	}

	public Integer getFchannelPort() {
		return fchannelPort;
	}

	public void setFchannelPort(Integer fchannelPort) {
		this.fchannelPort = fchannelPort;
	}

	public String getFchannelUser() {
		return fchannelUser;
	}

	public void setFchannelUser(String fchannelUser) {
		this.fchannelUser = fchannelUser;
	}

	public String getFchannelPasswd() {
		return fchannelPasswd;
	}

	public void setFchannelPasswd(String fchannelPasswd) {
		this.fchannelPasswd = fchannelPasswd;
	}

	public String getFchannelParam() {
		return fchannelParam;
	}

	public void setFchannelParam(String fchannelParam) {
		this.fchannelParam = fchannelParam;
	}

	public String getFchannelRemark() {
		return fchannelRemark;
	}

	public void setFchannelRemark(String fchannelRemark) {
		this.fchannelRemark = fchannelRemark;
	}
}
