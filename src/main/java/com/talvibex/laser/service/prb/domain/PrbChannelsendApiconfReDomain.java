package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbChannelsendApiconfReDomain: the properties its callers get and set.
 */
public class PrbChannelsendApiconfReDomain extends PrbChannelsendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
