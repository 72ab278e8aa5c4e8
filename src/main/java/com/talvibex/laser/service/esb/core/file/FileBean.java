/*
 * Serializable holder for one uploaded file of a multipart request: form field name, original file
 * name, extension, content type, size, raw bytes and the code another system returns for the file.
 * All values are set from outside; the bean derives nothing itself.
 */
package com.talvibex.laser.service.esb.core.file;

import java.io.Serializable;

/**
 * 上传文件信息（multipart 请求中的一个文件）
 */
public class FileBean implements Serializable {

	private static final long serialVersionUID = -2360950931735426372L;

	/** 表单字段名 */
	private String name;
	/** 客户端原始文件名 */
	private String originalFilename;
	/** 文件扩展名（原始文件名最后一个"."之后） */
	private String fileType;
	private String contentType;
	/** 字节数 */
	private long size;
	/** 文件内容 */
	private byte[] bytes;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public void setOriginalFilename(String originalFilename) {
		this.originalFilename = originalFilename;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public long getSize() {
		return size;
	}

	/**
	 * size is set separately from bytes; nothing here keeps it equal to bytes.length.
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this bean's content.
	 */
	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	/** 外系统文件代码（远程渠道上传后返回的 fileId，322_file PgUtils） */
	private String filelistOcode;

	public String getFilelistOcode() {
		return filelistOcode;
	}

	public void setFilelistOcode(String filelistOcode) {
		this.filelistOcode = filelistOcode;
	}
}
