package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhUserwh with what a query answers besides. */
public class WhUserwhReDomain extends WhUserwhDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
