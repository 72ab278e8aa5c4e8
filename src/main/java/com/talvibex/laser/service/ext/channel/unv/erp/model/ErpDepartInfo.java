package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * ErpDepartInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpDepartInfo {

	private String salesrepId;

	public String getSalesrepId() {
		return salesrepId;
	}

	public void setSalesrepId(String salesrepId) {
		this.salesrepId = salesrepId;
	}
}
