package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * ErpOverseasStorageInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpOverseasStorageInfo {

	private Integer qty;

	public Integer getQty() {
		return qty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}
}
