/*
 * Holds six warehouse and member strings (codes, names and a type) as independent get/set pairs
 * that store and return values unchanged, nulls included.
 */
package com.talvibex.laser.service.wms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/** A WhWarehouse with what a query answers besides. */
public class WhWarehouseReDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L so serialized instances still match this class; changing it breaks reading
	 * instances written before.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * memberCode and memberName are stored apart, so no name is looked up from a code here.
	 */
	private String memberCode;
	private String warehouseCtype;
	private String warehouseName;
	private String memberName;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getWarehouseCtype() {
		return warehouseCtype;
	}

	public void setWarehouseCtype(String warehouseCtype) {
		this.warehouseCtype = warehouseCtype;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * warehouseOcode and warehouseCode are separate fields; setting one never fills the other.
	 */
	private String warehouseOcode;

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}

	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
}
