package com.talvibex.laser.service.ext.skshu.goods;

import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;

/**
 * 商品接口
 */
public interface EsGoodsService {
	
	/**
	 * 保存资源标准商品池
	 * @param rsResourceGoodsDomain
	 */
	void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain);
	
}
