package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhChannelsendlist with what a query answers besides. */
public class WhChannelsendlistReDomain extends WhChannelsendlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
