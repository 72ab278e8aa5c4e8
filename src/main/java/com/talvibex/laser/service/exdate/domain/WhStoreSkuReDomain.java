package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;

import java.io.Serializable;

/** A WhStoreSku with what a query answers besides. */
public class WhStoreSkuReDomain extends WhStoreSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
