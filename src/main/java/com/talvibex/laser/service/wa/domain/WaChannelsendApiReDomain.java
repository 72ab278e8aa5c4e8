package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaChannelsendApiReDomain: the properties its callers get and set.
 */
public class WaChannelsendApiReDomain extends WaChannelsendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
