package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResChannelsendBakReDomain: the properties its callers get and set.
 */
public class ResChannelsendBakReDomain extends ResChannelsendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
