package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * One file of the fileBeanList fm.file.saveFile takes.
 */
public class FileBean extends com.talvibex.laser.service.esb.core.file.FileBean {
	private static final long serialVersionUID = 1L;
}
