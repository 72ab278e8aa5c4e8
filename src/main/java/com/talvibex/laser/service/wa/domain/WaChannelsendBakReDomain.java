package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaChannelsendBakReDomain: the properties its callers get and set.
 */
public class WaChannelsendBakReDomain extends WaChannelsendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
