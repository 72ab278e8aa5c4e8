/*
 * Pairs one resource goods record with one SKU record in a single holder. The fields are
 * package-private, so code in this package can set them without the setters, and neither is
 * checked for null.
 */
package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;

public class GoodsBean {

	RsResourceGoods rsResourceGoods;
	RsSku rsSku;
	public RsResourceGoods getRsResourceGoods() {
		return rsResourceGoods;
	}
	public void setRsResourceGoods(RsResourceGoods rsResourceGoods) {
		this.rsResourceGoods = rsResourceGoods;
	}
	public RsSku getRsSku() {
		return rsSku;
	}
	public void setRsSku(RsSku rsSku) {
		this.rsSku = rsSku;
	}
	
}
