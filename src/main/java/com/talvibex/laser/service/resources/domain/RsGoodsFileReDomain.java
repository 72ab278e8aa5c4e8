package com.talvibex.laser.service.resources.domain;

import java.io.Serializable;

/**
 * RsGoodsFileDomain with the fields of a query answer.
 */
public class RsGoodsFileReDomain extends RsGoodsFileDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
