package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsChannelgoodsFileDomain with the fields of a query answer.
 */
public class RsChannelgoodsFileReDomain extends RsChannelgoodsFileDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
