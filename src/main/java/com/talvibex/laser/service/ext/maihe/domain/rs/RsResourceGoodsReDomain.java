package com.talvibex.laser.service.ext.maihe.domain.rs;

import com.talvibex.laser.service.resources.domain.RsSkuReDomain;

import java.util.List;

/**
 * A goods of the platform's goods page (rs.resourceGoods.queryResourceGoodsPage) as maihe's goods bridge reads it:
 * its SKUs as SKU lines (RsSkuReDomain).
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain {

	private static final long serialVersionUID = 1L;

	private List<RsSkuReDomain> skuList;

	public List<RsSkuReDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<RsSkuReDomain> skuList) {
		this.skuList = skuList;
	}
}
