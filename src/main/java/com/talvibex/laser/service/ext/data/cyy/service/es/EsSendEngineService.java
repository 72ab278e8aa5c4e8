/*
 * Queue-backed processor for SkuData built on BaseProcessService. doStart re-saves one item's
 * search content through EsGoodsService.saveSkuIds, and getKey names an item by goods number plus
 * tenant code.
 */
package com.talvibex.laser.service.ext.data.cyy.service.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.data.cyy.service.domain.SkuData;
import com.talvibex.laser.service.ext.data.cyy.service.goods.EsGoodsService;

/**
 * ES发送引擎
 *
 */
public class EsSendEngineService extends BaseProcessService<SkuData> {


	private EsGoodsService esGoodsService;
	public EsSendEngineService(EsGoodsService esGoodsService){
		this.esGoodsService = esGoodsService;
	}

	protected void updateEnd() {
	}

	public void doStart(SkuData skuData) throws Exception {

		// 重新修改搜索内容
		esGoodsService.saveSkuIds(skuData);
	}

	@Override
	protected String getKey(SkuData skuData) {
		// A null item or a null goods number gives an empty key. Otherwise, for example, goods
		// number G1 and tenant T1 give "G1-T1".
		if(null == skuData || null == skuData.getGoodsNo()){
			return "";
		}
		return skuData.getGoodsNo() + "-" + skuData.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SkuData skuData) {
		// Returns true for every item, whatever its content.
		return true;
	}

}
