package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResChannelsendReDomain: the properties its callers get and set.
 */
public class ResChannelsendReDomain extends ResChannelsendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
