package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsChannelSynDomain with the fields of a query answer.
 */
public class RsGoodsChannelSynReDomain extends RsGoodsChannelSynDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
