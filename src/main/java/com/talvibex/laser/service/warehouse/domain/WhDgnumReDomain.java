package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhDgnum with what a query answers besides. */
public class WhDgnumReDomain extends WhDgnumDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
