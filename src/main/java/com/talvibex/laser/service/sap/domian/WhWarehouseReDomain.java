/*
 * Holds one warehouse as three strings (a code, a name and a further code), each set and read
 * through its own accessor with no checks. Fields that are never set read as null.
 */
package com.talvibex.laser.service.sap.domian;

/**
 * 仓库 (wh.warehouse.queryWarehousePage) a SAP stock query names
 */
public class WhWarehouseReDomain {

	private String warehouseCode;
	private String warehouseName;
	private String warehouseOcode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}
}
