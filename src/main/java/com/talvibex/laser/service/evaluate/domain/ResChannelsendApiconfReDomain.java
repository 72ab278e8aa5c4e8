package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResChannelsendApiconfReDomain: the properties its callers get and set.
 */
public class ResChannelsendApiconfReDomain extends ResChannelsendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
