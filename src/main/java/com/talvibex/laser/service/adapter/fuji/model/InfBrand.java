/*
 * Plain bean for one brand with an id and a name; through BasePage the same object also carries
 * page number, page size and query time.
 */
package com.talvibex.laser.service.adapter.fuji.model;

/** A brand of the retail system. */
public class InfBrand extends BasePage {

	private Integer brandid;
	private String brandname;

	public Integer getBrandid() {
		return brandid;
	}

	public void setBrandid(Integer brandid) {
		this.brandid = brandid;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}
}
