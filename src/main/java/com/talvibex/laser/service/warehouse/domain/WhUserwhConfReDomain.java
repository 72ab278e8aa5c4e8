package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhUserwhConf with what a query answers besides. */
public class WhUserwhConfReDomain extends WhUserwhConfDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
