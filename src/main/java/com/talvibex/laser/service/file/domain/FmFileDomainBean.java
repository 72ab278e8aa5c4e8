/*
 * Carries a file's metadata (id, code, name, sort, type, content type, size, URL, owner, remark,
 * tenant and memo) together with a rootPath string, a boolean flag and the raw bytes in
 * fileContext. DownloadFileDomainBean extends it with a second byte array and with state and
 * timestamp fields. The bean only stores values; nothing in it reads rootPath or flag.
 */
package com.talvibex.laser.service.file.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 文件信息：rootPath 为存放目录（空为 /uploadFile/），flag 为真时 rootPath 原样使用、不加日期目录。
 */
public class FmFileDomainBean extends BaseDomain implements Serializable {

	/**
	 * Changing serialVersionUID makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 420194041974284250L;

	private Integer fileId;
	private String fileCode;
	private String fileName;
	private String fileSort;
	private String fileType;
	private String fileCtype;
	/**
	 * fileSize is a boxed Integer, so it can be null, and its largest value is Integer.MAX_VALUE,
	 * 2147483647.
	 */
	private Integer fileSize;
	private String fileUrl;
	private String fileOwner;
	private String fileRemark;
	private String tenantCode;
	private String rootPath;
	/**
	 * flag is a primitive boolean, so it is false until set and can never be null. The accessor
	 * follows the isFlag naming used for boolean bean properties.
	 */
	private boolean flag;
	private String memo;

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

	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * The setter stores the caller's array itself, so later writes to that array change the
	 * content held here.
	 */
	private byte[] fileContext;

	public byte[] getFileContext() {
		return fileContext;
	}

	public void setFileContext(byte[] fileContext) {
		this.fileContext = fileContext;
	}
}
