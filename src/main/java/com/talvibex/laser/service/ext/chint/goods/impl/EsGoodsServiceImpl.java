/*
 * Implements EsGoodsService by passing the domain unchanged to saveEsResourceGoodsDomain,
 * inherited from RsGoodsBaseService; no checks, logging or transformation happen here.
 */
package com.talvibex.laser.service.ext.chint.goods.impl;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.chint.goods.EsGoodsService;
import com.talvibex.laser.service.ext.chint.supbase.RsGoodsBaseService;

public class EsGoodsServiceImpl extends RsGoodsBaseService implements EsGoodsService {
	
	private String SYS_CODE = "chint.EsGoodsServiceImpl";
	
	/**
	 * 新增修改资源商品池
	 */
	@Override
	public void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain) {
		this.saveEsResourceGoodsDomain(rsResourceGoodsDomain);
	}

}
