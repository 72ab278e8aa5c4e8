package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhChannelsend with what a query answers besides. */
public class WhChannelsendReDomain extends WhChannelsendDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
