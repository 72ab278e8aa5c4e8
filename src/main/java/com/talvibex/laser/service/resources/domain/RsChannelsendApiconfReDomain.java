package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelsendApiconfDomain with the fields of a query answer.
 */
public class RsChannelsendApiconfReDomain extends RsChannelsendApiconfDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
