package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaChannelsendReDomain: the properties its callers get and set.
 */
public class WaChannelsendReDomain extends WaChannelsendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
