package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.file.domain.FmFileDomainBean;

import java.io.Serializable;

/**
 * The file record as fm.file.saveFile answers it (read for its fileUrl).
 */
public class FmFileReDomainBean extends FmFileDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte[] fileContext;

	public byte[] getFileContext() {
		return fileContext;
	}

	public void setFileContext(byte[] fileContext) {
		this.fileContext = fileContext;
	}
}
