package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResChannelsendlistReDomain: the properties its callers get and set.
 */
public class ResChannelsendlistReDomain extends ResChannelsendlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
