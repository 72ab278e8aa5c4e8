/*
 * Pairs one RsSkuDomain with one RsResourceGoodsReDomain in a single serializable bean. Both
 * references start as null and are stored and returned as given, with no copy and no check that
 * the two belong together.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private RsSkuDomain rsSkuDomain;

	private RsResourceGoodsReDomain rsResourceGoodsReDomain;

	public RsSkuDomain getRsSkuDomain() {
		return rsSkuDomain;
	}

	public void setRsSkuDomain(RsSkuDomain rsSkuDomain) {
		this.rsSkuDomain = rsSkuDomain;
	}

	public RsResourceGoodsReDomain getRsResourceGoodsReDomain() {
		return rsResourceGoodsReDomain;
	}

	public void setRsResourceGoodsReDomain(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
		this.rsResourceGoodsReDomain = rsResourceGoodsReDomain;
	}
}
