package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhUserWh with what a query answers besides. */
public class WhUserWhReDomain extends WhUserWhDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
