package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;

import java.io.Serializable;

/**
 * The platform's WhWarehouseReDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class WhWarehouseReDomain extends WhWarehouseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
