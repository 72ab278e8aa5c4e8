package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;

import java.io.Serializable;

/** A WhWarehouse with what a query answers besides. */
public class WhWarehouseReDomain extends WhWarehouseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
