package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class WhUserwh implements Serializable {

	private static final long serialVersionUID = 1L;

	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

}
