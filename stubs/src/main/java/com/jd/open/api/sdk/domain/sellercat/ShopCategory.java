// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): a shop category.
package com.jd.open.api.sdk.domain.sellercat;

import java.io.Serializable;

public class ShopCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long cid;

	private String name;

	public Long getCid() {
		return cid;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
