package com.talvibex.laser.html.facade.bm.file.bean;

/**
 * A file with its content as the file service answers a download (fm.file.getDownloadFile): the file service's DownloadFileDomainBean.
 */
public class DownloadFileDomainBean extends com.talvibex.laser.service.file.domain.DownloadFileDomainBean {

	private static final long serialVersionUID = 1L;
}
