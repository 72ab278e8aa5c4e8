package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;

/** A WhChannelsendlistbak with what a query answers besides. */
public class WhChannelsendlistbakReDomain extends WhChannelsendlistbakDomain implements Serializable {

	private static final long serialVersionUID = 1L;


}
