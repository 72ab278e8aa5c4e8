package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhStoreSkusafe with what a query answers besides. */
public class WhStoreSkusafeReDomain extends WhStoreSkusafeDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
