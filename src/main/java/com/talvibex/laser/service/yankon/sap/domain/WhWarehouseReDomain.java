package com.talvibex.laser.service.yankon.sap.domain;

/** A warehouse as wh.warehouse.queryWarehousePage answers it (YankonWarehouseServiceImpl reads it as the SAP link's WhWarehouseDomain). */
public class WhWarehouseReDomain extends WhWarehouseDomain {

	private static final long serialVersionUID = 1L;
}
