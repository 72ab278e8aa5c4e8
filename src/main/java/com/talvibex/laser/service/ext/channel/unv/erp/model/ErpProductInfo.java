package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * ErpProductInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpProductInfo {

	private Integer productId;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}
}
