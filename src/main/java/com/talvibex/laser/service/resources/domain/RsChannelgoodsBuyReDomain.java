package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelgoodsBuyDomain with the fields of a query answer.
 */
public class RsChannelgoodsBuyReDomain extends RsChannelgoodsBuyDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
