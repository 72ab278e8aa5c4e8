/*
 * Single-method contract that EsSendEngineService calls to save one SkuData.
 */
package com.talvibex.laser.service.ext.data.cyy.service.goods;

import com.talvibex.laser.service.ext.data.cyy.service.domain.SkuData;

public interface EsGoodsService {

	boolean saveSkuIds(SkuData skuData);
}
