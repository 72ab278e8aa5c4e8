/*
 * Declares the goods-sync gateway operations: save, update, list on, list off and delete at SPU
 * and SKU level, plus saves for back-end class, front-end class and brand. In
 * BusRsGoodsServiceImpl each goods and SKU method copies the internal code into the external code,
 * gets request settings and the host's tenant from the base class, picks the remote operation
 * through the outsideApiUrl key, and serializes the domain last. Those methods answer "success",
 * the remote message on failure, or "error" for a null argument or null response.
 */
package com.talvibex.laser.service.ext.bus.app.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 * Goods sync. Each paramStr must match the method's parameter name so the gateway can bind it.
 */
@ApiService(id="busRsGoods",name="商品",description="")
public interface BusRsGoodsService {
	
	/**
	 * Forwards to busdata.exRsGoods.sendSaveExGoods, and logs channel and goods code when the host
	 * maps to no tenant.
	 */
	@ApiMethod(code = "app.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	/**
	 * Forwards to sendSaveExSku with the SKU on its own, with no goods wrapper.
	 */
	@ApiMethod(code = "app.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	public String sendSaveBusSku(RsSkuDomain rsSkuDomain);
	
	/**
	 * Forwards to sendUpdateExGoods; its log tags reuse the sendSaveBusGoods name, so its entries
	 * appear under that name.
	 */
	@ApiMethod(code = "app.busRsGoods.sendUpdateBusGoods", name = "同步修改商品", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpdateBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	@ApiMethod(code = "app.busRsGoods.sendUpdateBusSku", name = "同步修改商品sku级别", paramStr = "rsSkuDomain", description = "")
	public String sendUpdateBusSku(RsSkuDomain rsSkuDomain);
	

	
	/**
	 * The implementation returns null for this and for the front-end class and brand saves, with
	 * no remote call.
	 */
	@ApiMethod(code = "app.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
	public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);
	


	@ApiMethod(code = "app.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
	
	@ApiMethod(code = "app.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
	public String sendSaveBusBrand(RsBrandDomain rsBrandDomain);
	
	/**
	 * Listing on and off at SPU level both reuse the goods domain. Only the code tells the
	 * operation apart.
	 */
	@ApiMethod(code = "app.busRsGoods.sendUpBusGoods", name = "商品上架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	/**
	 * Forwards to sendDownExGoods; the SKUs inside the goods also get their external codes.
	 */
	@ApiMethod(code = "app.busRsGoods.sendDownBusGoods", name = "商品下架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	@ApiMethod(code = "app.busRsGoods.sendUpBusSku", name = "同步商品sku级别 上架", paramStr = "rsSkuDomain", description = "")
	public String sendUpBusSku(RsSkuDomain rsSkuDomain);
	
	@ApiMethod(code = "app.busRsGoods.sendDownBusSku", name = "同步商品sku级别 下架", paramStr = "rsSkuDomain", description = "")
	public String sendDownBusSku(RsSkuDomain rsSkuDomain);
	
	/**
	 * The delete codes use the Ex naming, unlike the Bus naming of the other codes in this
	 * service.
	 */
	@ApiMethod(code = "app.busRsGoods.sendDelExGoods", name = "同步商品SPU级别 删除", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	/**
	 * Forwards to the remote operation of the same name, sendDelExSku.
	 */
	@ApiMethod(code = "app.busRsGoods.sendDelExSku", name = "同步商品sku级别  删除", paramStr = "rsSkuDomain", description = "")
	public String sendDelExSku(RsSkuDomain rsSkuDomain);

	
}
