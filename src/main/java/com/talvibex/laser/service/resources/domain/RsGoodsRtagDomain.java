package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsRtagDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
