package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhDgnumList with what a query answers besides. */
public class WhDgnumListReDomain extends WhDgnumListDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
