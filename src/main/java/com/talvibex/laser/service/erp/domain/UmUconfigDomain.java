package com.talvibex.laser.service.erp.domain;

import java.io.Serializable;

/**
 * A user's service range as the ERP's order sourcing reads um.uconfig.queryUmUconfigPage's answer: the
 * user service's range (its list value: the provinces and cities) and the warehouse it belongs to.
 */
public class UmUconfigDomain extends com.talvibex.laser.service.user.domain.UmUconfigDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

}
