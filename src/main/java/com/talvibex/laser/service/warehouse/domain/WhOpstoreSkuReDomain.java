package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhOpstoreSku with what a query answers besides. */
public class WhOpstoreSkuReDomain extends WhOpstoreSkuDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
