package com.talvibex.laser.service.adapter.fuji.model;

/**
 * A shop's user info (the platform's UmUserinfo) with what the retail bridge adds: the paging of
 * its queries, the retail system's address for the shop and a delete flag.
 */
public class UmUserinfo extends com.talvibex.laser.service.user.model.UmUserinfo {

	private String pageNo;
	private String pageSize;
	private String requestUrl;
	private boolean flagDel;

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public boolean isFlagDel() {
		return flagDel;
	}

	public void setFlagDel(boolean flagDel) {
		this.flagDel = flagDel;
	}
}
