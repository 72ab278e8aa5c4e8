/*
 * Mutable, serializable bean describing a file: name, types, sort, tenant, root path, size and a
 * flag. It extends BaseDomain, so it can go where that type is expected. Every instance field
 * starts null, and setters store values unchecked.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class FileDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String fileName;
	private String fileType;
	private String fileCtype;
	private String fileSort;
	private String tenantCode;
	/**
	 * A Boolean wrapper with three states: true, false or null when unset.
	 */
	private Boolean flag;
	private String rootPath;
	/**
	 * An Integer wrapper, so null means unset and differs from 0. It cannot hold values above
	 * 2147483647.
	 */
	private Integer fileSize;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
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

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the wrapper itself, so using it directly in an if test unboxes it and throws
	 * NullPointerException when the flag is null.
	 */
	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}
}
