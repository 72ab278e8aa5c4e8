/*
 * Wraps shop goods for upload in a single items list, stored and returned as the same reference
 * the caller set.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.request;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.ShopGoodsUploadDomain;
import java.io.Serializable;
import java.util.List;

/**
 * 店铺商品上传（skumap）的商品
 */
public class ShopGoodsUploadRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ShopGoodsUploadDomain> items;

	public List<ShopGoodsUploadDomain> getItems() {
		return items;
	}

	public void setItems(List<ShopGoodsUploadDomain> items) {
		this.items = items;
	}
}
