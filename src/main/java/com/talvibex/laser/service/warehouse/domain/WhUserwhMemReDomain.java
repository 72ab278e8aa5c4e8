package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhUserwhMem with what a query answers besides. */
public class WhUserwhMemReDomain extends WhUserwhMemDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
