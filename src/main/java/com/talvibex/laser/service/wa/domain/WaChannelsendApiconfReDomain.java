package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaChannelsendApiconfReDomain: the properties its callers get and set.
 */
public class WaChannelsendApiconfReDomain extends WaChannelsendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
