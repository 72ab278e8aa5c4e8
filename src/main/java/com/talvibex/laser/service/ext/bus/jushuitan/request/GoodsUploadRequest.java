/*
 * Wraps a list of goods for upload in a single items property. The setter stores the caller's list
 * itself, so later edits to that list change what this request holds.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.request;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.GoodsUploadDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 普通商品上传（itemsku）的商品
 */
public class GoodsUploadRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<GoodsUploadDomain> items;

	public List<GoodsUploadDomain> getItems() {
		return items;
	}

	public void setItems(List<GoodsUploadDomain> items) {
		this.items = items;
	}
}
