/*
 * Declares four goods and stock operations exposed through ApiService and ApiMethod. Three take a
 * tenant code and one takes an RsResourceGoodsDomain. The two stock methods return a String and
 * declare ApiException, and saveGoodsInfo returns nothing.
 */
package com.talvibex.laser.service.adapter.zq.service;

import com.talvibex.laser.service.wdp.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "zqSendGoodsInfoService", name = "旺店铺商品对接", description = "旺店铺商品对接")
public interface ZqSendGoodsInfoService {

	@ApiMethod(code = "zq.goodsInfo.saveGoodsInfo", name = "拉取商品信息", paramStr = "tenantCode", description = "拉取商品信息")
	public void saveGoodsInfo(String tenantCode);

	/**
	 * Unlike the stock methods, this one declares no ApiException.
	 */
	@ApiMethod(code = "zq.goodsInfo.saveSynchronizationGoodsInfo", name = "平台同步商品信息", paramStr = "rsResourceGoodsDomain", description = "平台同步商品信息")
	public String saveSynchronizationGoodsInfo(RsResourceGoodsDomain rsResourceGoodsDomain);

	 /**
	  * This code carries a dm segment that the other codes here lack.
	  */
	 @ApiMethod(code = "zq.dm.sku.sendSaveOpstore", name = "同步三方库存", paramStr = "tenantCode", description = "同步三方库存")
    public String saveOpstoreBatchByOpCode(String tenantCode) throws ApiException;


	 /**
	  * paramStr lists both arguments comma-separated, in the same order as the Java parameters.
	  */
	 @ApiMethod(code = "zq.sku.sendUpdateOpstore", name = "库存回传", paramStr = "whOpstoreDomain,tenantCode", description = "库存回传")
	    public String UpdateOpstoreBatchByOpCode(String whOpstoreDomain,String tenantCode) throws ApiException;


}
