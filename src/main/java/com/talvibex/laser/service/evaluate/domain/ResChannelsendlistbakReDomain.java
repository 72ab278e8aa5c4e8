package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;

/**
 * ResChannelsendlistbakReDomain: the properties its callers get and set.
 */
public class ResChannelsendlistbakReDomain extends ResChannelsendlistbakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
