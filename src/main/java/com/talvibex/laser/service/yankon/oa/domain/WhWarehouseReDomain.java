package com.talvibex.laser.service.yankon.oa.domain;

/**
 * A warehouse as 545's OA bridge reads it (wh.warehouse answers), which no part holds in this package: the OA's
 * warehouse bean, which its stock lines take.
 */
public class WhWarehouseReDomain extends WhWarehouseDomain {
	private static final long serialVersionUID = 1L;
}
