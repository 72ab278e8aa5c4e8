package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbChannelsendReDomain: the properties its callers get and set.
 */
public class PrbChannelsendReDomain extends PrbChannelsendDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
