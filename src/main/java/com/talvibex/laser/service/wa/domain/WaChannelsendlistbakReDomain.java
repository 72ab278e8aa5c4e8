package com.talvibex.laser.service.wa.domain;

import java.io.Serializable;

/**
 * WaChannelsendlistbakReDomain: the properties its callers get and set.
 */
public class WaChannelsendlistbakReDomain extends WaChannelsendlistbakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
