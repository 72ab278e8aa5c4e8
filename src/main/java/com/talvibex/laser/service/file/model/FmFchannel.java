/*
 * Maps one file channel row as a mutable bean: the fileSort it serves, fchannelType and
 * fchannelPush values whose field names FmFilelist also declares, the connection fields
 * fchannelUrl, fchannelPort, fchannelUser, fchannelPasswd and fchannelParam, a root path, plus
 * tenant, state and audit dates. No method checks or converts a value.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 文件管道（fm_fchannel）：fileSort 的文件存到哪里（fchannelType 0 FTP：fchannelUrl/Port/User/Passwd，根目录 fchannelPath）。
 */
public class FmFchannel {

	private Integer fchannelId;
	private String fchannelCode;
	private String fchannelName;
	/**
	 * Same field name as FmFile.fileSort; this class holds no reference to any FmFile.
	 */
	private String fileSort;
	/**
	 * Integer codes, null until set; FmFilelist declares fields with these same two names.
	 */
	private Integer fchannelType;
	private Integer fchannelPush;
	private String fchannelPath;
	/**
	 * Plain String; nothing in this class builds a file name from it.
	 */
	private String fchannelFilename;
	private String fchannelUrl;
	/**
	 * Boxed port; unboxing an unset value into an int throws NullPointerException, so callers need
	 * a default or a null check.
	 */
	private Integer fchannelPort;
	private String fchannelUser;
	private String fchannelPasswd;
	/**
	 * Free-form String; no parsing takes place in this class.
	 */
	private String fchannelParam;
	private String fchannelRemark;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * Both Date getters return the stored instance itself, so changing a returned Date changes
	 * this object too.
	 */
	private Date gmtCreate;
	private Date gmtModified;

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

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public Integer getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(Integer fchannelType) {
		this.fchannelType = fchannelType;
	}

	public Integer getFchannelPush() {
		return fchannelPush;
	}

	public void setFchannelPush(Integer fchannelPush) {
		this.fchannelPush = fchannelPush;
	}

	public String getFchannelPath() {
		return fchannelPath;
	}

	public void setFchannelPath(String fchannelPath) {
		this.fchannelPath = fchannelPath;
	}

	public String getFchannelFilename() {
		return fchannelFilename;
	}

	public void setFchannelFilename(String fchannelFilename) {
		this.fchannelFilename = fchannelFilename;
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
