/*
 * Saves a resource goods pool entry by passing the domain straight to saveEsResourceGoodsDomain,
 * which it inherits from RsGoodsBaseService. It adds no checks, conversion or result of its own.
 */
package com.talvibex.laser.service.ext.skshu.goods.impl;

import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.goods.EsGoodsService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;

/**
 * 商品接口
 */
public class EsGoodsServiceImpl extends RsGoodsBaseService implements EsGoodsService  {

	private String SYS_CODE="SKS.EsGoodsServiceImpl";
	
	/**
	 * 保存资源标准商品池
	 * @param rsResourceGoodsDomain
	 */
	@Override
	public void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain) {
		//保存资源商品池商品
		saveEsResourceGoodsDomain(rsResourceGoodsDomain);
		return;
	}
}
