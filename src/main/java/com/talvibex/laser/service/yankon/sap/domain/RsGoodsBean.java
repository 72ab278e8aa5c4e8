package com.talvibex.laser.service.yankon.sap.domain;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.io.Serializable;

/**
 * A material's SKU with its goods, as 544's yankonResourceService builds it (queryGoodsBean), which no part holds in
 * this package; it holds the link's own goods row (RsResourceGoodsReDomain of this package).
 */
public class RsGoodsBean implements Serializable {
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
