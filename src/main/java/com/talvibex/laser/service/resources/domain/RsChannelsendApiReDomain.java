package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelsendApiDomain with the fields of a query answer.
 */
public class RsChannelsendApiReDomain extends RsChannelsendApiDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
