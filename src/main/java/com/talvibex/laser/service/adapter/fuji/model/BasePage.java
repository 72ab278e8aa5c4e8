package com.talvibex.laser.service.adapter.fuji.model;

/** Paging and change-time query of the retail system's page calls (pageNo, pageSize as text; queryTime: changed since). */
public class BasePage {

	private String pageNo;
	private String pageSize;
	private String queryTime;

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

	public String getQueryTime() {
		return queryTime;
	}

	public void setQueryTime(String queryTime) {
		this.queryTime = queryTime;
	}
}
