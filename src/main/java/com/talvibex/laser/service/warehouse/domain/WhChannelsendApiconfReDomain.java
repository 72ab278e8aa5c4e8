package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhChannelsendApiconf with what a query answers besides. */
public class WhChannelsendApiconfReDomain extends WhChannelsendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
