/*
 * Declares one goods-receiving operation that the ESB annotations register under service id
 * goodsService, named in Chinese as goods and goods data.
 */
package com.talvibex.laser.service.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.sap.model.HtmlJsonReBean;

@ApiService(id="goodsService",name="商品",description="商品数据")
public interface GoodsService {
	/**
	 * paramStr matches the single String parameter resStream, and any failure reaches the caller
	 * as a checked Exception.
	 */
	@ApiMethod(code = "jbsSap.goods.receiveSaveResourceGoods", name = "接收商品数据",paramStr = "resStream",description = "接收商品数据")
	public HtmlJsonReBean receiveSaveResourceGoods(String resStream) throws Exception;
}
