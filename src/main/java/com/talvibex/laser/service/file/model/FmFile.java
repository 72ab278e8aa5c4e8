/*
 * Holds one file's metadata and optional inline content as a mutable bean, keyed by fileCode, the
 * same field name FmFilelist carries for each stored copy; the accessors store and return values
 * as given.
 */
package com.talvibex.laser.service.file.model;

import java.util.Date;

/**
 * 文件信息（fm_file）：fileCode 为存储名，fileCtype 为扩展名；fileContext 为库中直接存放的内容（可空）。
 */
public class FmFile {

	private Integer fileId;
	private String fileCode;
	private String fileName;
	/**
	 * Same field name as FmFchannel.fileSort; no reference to a channel object is kept here.
	 */
	private String fileSort;
	private String fileType;
	private String fileCtype;
	/**
	 * Integer, so a size above Integer.MAX_VALUE (2147483647) cannot be held, and an unset size is
	 * null.
	 */
	private Integer fileSize;
	private String fileUrl;
	private String fileOwner;
	private String fileRemark;
	private String tenantCode;
	/**
	 * The array is stored and returned by reference with no copy, so writing into the returned
	 * bytes changes this object's content; it is null when no content has been set.
	 */
	private byte[] fileContext;
	private String memo;
	private Integer dataState;
	/**
	 * Date fields hand out the stored instance, so callers should copy one before changing it.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getFileId() {
		return fileId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileCtype() {
		return fileCtype;
	}

	public void setFileCtype(String fileCtype) {
		this.fileCtype = fileCtype;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileOwner() {
		return fileOwner;
	}

	public void setFileOwner(String fileOwner) {
		this.fileOwner = fileOwner;
	}

	public String getFileRemark() {
		return fileRemark;
	}

	public void setFileRemark(String fileRemark) {
		this.fileRemark = fileRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public byte[] getFileContext() {
		return fileContext;
	}

	public void setFileContext(byte[] fileContext) {
		this.fileContext = fileContext;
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
