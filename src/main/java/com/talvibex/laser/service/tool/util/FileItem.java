package com.talvibex.laser.service.tool.util;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;

/**
 * A file carried by a request message (file parameters of a multipart call): its name, content
 * type and bytes.
 */
public class FileItem implements Serializable {

	private static final long serialVersionUID = -1563265938727432081L;

	private String fileName;
	private String mimeType;
	private byte[] content;

	public FileItem() {
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	/** A file of the given name and bytes (322_file PgUtils). */
	public FileItem(String fileName, byte[] content) {
		this.fileName = fileName;
		this.content = content;
	}

	/** The file's name and bytes (102_ucc's template upload); an unreadable file leaves no bytes. */
	public FileItem(File file) {
		this.fileName = file.getName();
		try {
			this.content = Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			this.content = null;
		}
	}
}
