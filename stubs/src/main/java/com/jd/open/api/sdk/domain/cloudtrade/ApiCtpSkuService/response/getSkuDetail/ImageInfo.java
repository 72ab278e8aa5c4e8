// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): an image of a sku.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail;

import java.io.Serializable;

public class ImageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String path;

	private Integer orderSort;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Integer getOrderSort() {
		return orderSort;
	}

	public void setOrderSort(Integer orderSort) {
		this.orderSort = orderSort;
	}
}
