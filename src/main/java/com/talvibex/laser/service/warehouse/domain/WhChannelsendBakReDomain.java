package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhChannelsendBak with what a query answers besides. */
public class WhChannelsendBakReDomain extends WhChannelsendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
