package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The file bean fm.file.saveFile takes as fmFileDomainBean.
 */
public class FileDomain extends com.talvibex.laser.service.file.domain.FmFileDomainBean {
	private static final long serialVersionUID = 1L;
}
