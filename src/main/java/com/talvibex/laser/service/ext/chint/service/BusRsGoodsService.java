/*
 * Declares the goods sync API service. Each save method takes one domain object and returns a
 * String. The ApiMethod code identifies each call, and paramStr gives its parameter names in
 * declaration order.
 */
package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

@ApiService(id="busRsGoods", name="商品",description="")
public interface BusRsGoodsService {

	@ApiMethod(code = "zt.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

	@ApiMethod(code = "zt.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	String sendSaveBusSku(RsSkuDomain rsSkuDomain);

	@ApiMethod(code = "zt.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
	String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);

	/**
	 * Front-end classes use RsGoodsClassDomain from the exdate package, while back-end classes in
	 * sendSaveBusClass use RsClasstreeDomain from the resources package.
	 */
	@ApiMethod(code = "zt.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

	@ApiMethod(code = "zt.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
	String sendSaveBusBrand(RsBrandDomain rsBrandDomain);

	/**
	 * This is the only method here that takes plain strings, and paramStr lists sku then
	 * tenantCode in the same order as the Java parameters.
	 */
	@ApiMethod(code = "zt.busRsGoods.checkSkuByESB", name = "检查商品", paramStr = "sku,tenantCode", description = "")
	String checkSkuByESB(String sku,String tenantCode);

}
