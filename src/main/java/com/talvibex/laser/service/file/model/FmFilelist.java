/*
 * Records where one file is stored in one channel as a mutable bean: fileCode and fchannelCode
 * carry the same field names as FmFile and FmFchannel, alongside a path, fields named like the
 * channel's type and push values, and tenant, state and audit fields.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 文件存储（fm_filelist）：一个文件（fileCode）在一个管道（fchannelCode）中的物理路径。
 */
public class FmFilelist {

	private Integer filelistId;
	private String fileCode;
	/**
	 * fchannelPush and fchannelType repeat FmFchannel's field names; nothing here keeps them equal
	 * to a channel's current values, so editing a channel does not change existing rows through
	 * this class.
	 */
	private Integer fchannelPush;
	private String filelistPath;
	private Integer fchannelType;
	private String fchannelCode;
	/**
	 * Plain String; no format is enforced here.
	 */
	private String filelistOcode;
	private String tenantCode;
	private String memo;
	private Integer dataState;
	/**
	 * Both getters return the stored Date objects themselves, not copies.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getFilelistId() {
		return filelistId;
	}

	public void setFilelistId(Integer filelistId) {
		this.filelistId = filelistId;
	}

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public Integer getFchannelPush() {
		return fchannelPush;
	}

	public void setFchannelPush(Integer fchannelPush) {
		this.fchannelPush = fchannelPush;
	}

	public String getFilelistPath() {
		return filelistPath;
	}

	public void setFilelistPath(String filelistPath) {
		this.filelistPath = filelistPath;
	}

	public Integer getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(Integer fchannelType) {
		this.fchannelType = fchannelType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFilelistOcode() {
		return filelistOcode;
	}

	public void setFilelistOcode(String filelistOcode) {
		this.filelistOcode = filelistOcode;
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
