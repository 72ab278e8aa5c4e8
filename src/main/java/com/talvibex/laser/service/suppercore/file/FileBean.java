package com.talvibex.laser.service.suppercore.file;

/**
 * A file to upload (bytes, type, original name), as the file service takes it.
 */
public class FileBean extends com.talvibex.laser.service.esb.core.file.FileBean {

	private static final long serialVersionUID = 1L;
}
