package com.talvibex.laser.service.adapter.jd.domain;

/**
 * A JD goods pool as product/getPageNum answers it.
 */
public class JdGoodsPoolDomain {

	private String name;
	private String page_num;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPage_num() {
		return page_num;
	}

	public void setPage_num(String page_num) {
		this.page_num = page_num;
	}
}
