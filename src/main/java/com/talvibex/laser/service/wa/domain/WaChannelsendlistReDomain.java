package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaChannelsendlistReDomain: the properties its callers get and set.
 */
public class WaChannelsendlistReDomain extends WaChannelsendlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
