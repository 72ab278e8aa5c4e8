/*
 * Declares one operation, which saves a single RsResourceGoodsDomain into the goods pool.
 */
package com.talvibex.laser.service.ext.chint.goods;

import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;

public interface EsGoodsService {
	
    /**   
     * @Description： 保存 RsResourceGoodsDomain
     *
     * @param rsResourceGoodsDomain   
     */
    public void saveGoodsPool(RsResourceGoodsDomain rsResourceGoodsDomain);
}
