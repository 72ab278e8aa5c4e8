package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbChannelsendApiReDomain: the properties its callers get and set.
 */
public class PrbChannelsendApiReDomain extends PrbChannelsendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
