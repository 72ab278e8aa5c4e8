package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelgoodsRelDomain with the fields of a query answer.
 */
public class RsChannelgoodsRelReDomain extends RsChannelgoodsRelDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
