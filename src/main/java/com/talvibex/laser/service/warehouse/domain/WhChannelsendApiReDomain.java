package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhChannelsendApi with what a query answers besides. */
public class WhChannelsendApiReDomain extends WhChannelsendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
