package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * An answer of the platform's paged api (the base of its answers whose list is under data): the page size.
 */
public class XFsResultDomain {

	private int pageSize;

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
