package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbChannelsendBakReDomain: the properties its callers get and set.
 */
public class PrbChannelsendBakReDomain extends PrbChannelsendBakDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
