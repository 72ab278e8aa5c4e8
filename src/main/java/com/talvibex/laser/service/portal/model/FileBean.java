/*
 * Carries one file in memory: a type string, the name it arrived with, its raw bytes and a
 * separately set size.
 */
package com.talvibex.laser.service.portal.model;


public class FileBean {

	private String fileType;
	private String originalFilename;
	/**
	 * Stored and returned by reference; nothing keeps size equal to bytes.length.
	 */
	private byte[] bytes;
	private Long size;

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public void setOriginalFilename(String originalFilename) {
		this.originalFilename = originalFilename;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}
}
