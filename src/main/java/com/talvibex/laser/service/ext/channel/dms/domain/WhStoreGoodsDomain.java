package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class WhStoreGoodsDomain extends com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain {

	private static final long serialVersionUID = 1L;

	/** 仓库名称 */
	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
