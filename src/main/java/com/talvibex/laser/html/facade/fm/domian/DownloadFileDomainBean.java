package com.talvibex.laser.html.facade.fm.domian;

/**
 * A file with its content as the file service answers a download (fm.file.getDownloadFile).
 */
public class DownloadFileDomainBean extends com.talvibex.laser.service.file.domain.DownloadFileDomainBean {

	private static final long serialVersionUID = 2960712520378459062L;
}
