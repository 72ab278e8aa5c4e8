package com.talvibex.laser.service.yankon.sap.domain;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.io.Serializable;
import java.util.List;

/**
 * A resource goods row as 543/544's SAP link reads it (rs.resourceGoods answers), which no part holds in this
 * package: the platform's goods with their SKUs as SKU domains (the resources service's own answer bean keeps them as
 * models, which the link's code does not take).
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<RsSkuDomain> skuList;

	public List<RsSkuDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<RsSkuDomain> skuList) {
		this.skuList = skuList;
	}
}
