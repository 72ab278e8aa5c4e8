package com.talvibex.laser.service.prb.domain;

import java.io.Serializable;

/**
 * PrbChannelsendlistReDomain: the properties its callers get and set.
 */
public class PrbChannelsendlistReDomain extends PrbChannelsendlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
