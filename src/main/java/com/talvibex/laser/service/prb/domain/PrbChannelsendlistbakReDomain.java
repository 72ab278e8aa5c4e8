package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbChannelsendlistbakReDomain: the properties its callers get and set.
 */
public class PrbChannelsendlistbakReDomain extends PrbChannelsendlistbakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
