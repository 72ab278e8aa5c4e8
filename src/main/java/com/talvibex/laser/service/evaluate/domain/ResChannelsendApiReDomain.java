package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResChannelsendApiReDomain: the properties its callers get and set.
 */
public class ResChannelsendApiReDomain extends ResChannelsendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
