/*
 * Declares ten goods-sync operations exposed through the ESB annotations under the service id
 * "busRsGoods", each returning a String. Goods and SKUs each come in three variants that share one
 * argument type: a plain save, a listing ("上架") call and a delisting ("下架") call. Back-end
 * classes, front-end classes and brands have one save call each.
 */
package com.talvibex.laser.service.ext.channel.yz.extservice;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 * The bridge's goods, SKUs, classes and brands pushed to the outside system (304_yz's
 * extservice.impl.BusRsGoodsServiceImpl).
 */
@ApiService(id = "busRsGoods", name = "商品", description = "")
public interface BusRsGoodsService {

	@ApiMethod(code = "yz.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

	@ApiMethod(code = "yz.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	public String sendSaveBusSku(RsSkuDomain rsSkuDomain);

	/**
	 * Back-end classes (后台分类) take a class-tree domain. The front-end call below takes a
	 * goods-class domain from a different package.
	 */
	@ApiMethod(code = "yz.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
	public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);

	@ApiMethod(code = "yz.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

	@ApiMethod(code = "yz.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
	public String sendSaveBusBrand(RsBrandDomain rsBrandDomain);

	/**
	 * This is the only operation that takes plain strings: a SKU value and then a tenant code, in
	 * the order paramStr gives.
	 */
	@ApiMethod(code = "yz.busRsGoods.checkSkuByESB", name = "检查商品", paramStr = "sku,tenantCode", description = "")
	public String checkSkuByESB(String sku, String tenantCode);

	/**
	 * Takes the same domain type as sendSaveBusGoods. The two differ only in method code and
	 * annotation name, and the same holds for the delisting variants below.
	 */
	@ApiMethod(code = "yz.busRsGoods.sendUpBusGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

	@ApiMethod(code = "yz.busRsGoods.sendUpBusSku", name = "同步商品sku级别 上架", paramStr = "rsSkuDomain", description = "")
	public String sendUpBusSku(RsSkuDomain rsSkuDomain);

	@ApiMethod(code = "yz.busRsGoods.sendDownBusGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

	@ApiMethod(code = "yz.busRsGoods.sendDownBusSku", name = "同步商品sku级别 下架", paramStr = "rsSkuDomain", description = "")
	public String sendDownBusSku(RsSkuDomain rsSkuDomain);
}
