package com.talvibex.laser.service.yankon.oa.domain;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.io.Serializable;
import java.util.List;

/**
 * A resource goods row as 545's OA bridge reads it (rs.resourceGoods answers), which no part holds in this package:
 * the platform's goods with their SKUs as SKU domains.
 */
public class RsResourceGoodsDomain extends com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<RsSkuDomain> skuList;

	public List<RsSkuDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<RsSkuDomain> skuList) {
		this.skuList = skuList;
	}
}
