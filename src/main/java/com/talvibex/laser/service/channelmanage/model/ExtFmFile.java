package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;

/**
 * A bill file as a channel's download answers it (fm file code, name and address).
 */
public class ExtFmFile implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fileCode;
	private String fileName;
	private String fileUrl;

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

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
