package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelgoodsWhDomain with the fields of a query answer.
 */
public class RsChannelgoodsWhReDomain extends RsChannelgoodsWhDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
