package com.talvibex.laser.service.balanceaccount.domain;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class BaDownloadFileDomainBean {
	private byte[] filecontent;

	public byte[] getFilecontent() {
		return filecontent;
	}

	public void setFilecontent(byte[] filecontent) {
		this.filecontent = filecontent;
	}
}
