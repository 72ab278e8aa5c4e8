package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelskuPricelistDomain with the fields of a query answer.
 */
public class RsChannelskuPricelistReDomain extends RsChannelskuPricelistDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
