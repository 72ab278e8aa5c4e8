/*
 * Declares the goods synchronisation calls published under the service id busRsGoods, each with a
 * code beginning "mh.busRsGoods.". Goods are handled at two levels: an SPU call takes
 * RsResourceGoodsDomain and the matching SKU call takes RsSkuDomain. There are save, on-shelf and
 * off-shelf variants at each level. Back-office categories, front-end categories and brands each
 * have their own save call. checkSkuByESB takes a SKU and a tenant code, in that order, and
 * returns a String.
 */
package com.talvibex.laser.service.ext.maihe.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 * 商品
 */
 @ApiService(id="busRsGoods", name="商品", description="")
public  interface BusRsGoodsService {

	
	
	
	/**
	 * 商品同步spu级别
	 */
	
	@ApiMethod(code = "mh.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) ;
	
	
	/**
	 * SKU-level counterpart of sendSaveBusGoods.
	 */
	@ApiMethod(code = "mh.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	public String sendSaveBusSku(RsSkuDomain rsSkuDomain);
	
	/**
	 * 后台分类
	 * @param rsClasstreeDomain
	 */
	@ApiMethod(code = "mh.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
	public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);
	
	/**
	 * 前台分类
	 * @param rsGoodsClassDomain
	 */
	@ApiMethod(code = "mh.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
	
	/**
	 * 品牌
	 */
	@ApiMethod(code = "mh.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
	public String sendSaveBusBrand(RsBrandDomain rsBrandDomain);
	
	
	/**
	 * 检查商品
	 * @param tenantCode
	 * @param sku
	 */
	@ApiMethod(code = "mh.busRsGoods.checkSkuByESB", name = "检查商品", paramStr = "sku,tenantCode", description = "")
	public String checkSkuByESB(String sku, String tenantCode);
	
	
	/**
	 * 商品同步spu级别 上架
	 */
	
	@ApiMethod(code = "mh.busRsGoods.sendUpBusGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) ;
	
	
	/**
	 * SKU-level counterpart of sendUpBusGoods.
	 */
	@ApiMethod(code = "mh.busRsGoods.sendUpBusSku", name = "同步商品sku级别 上架", paramStr = "rsSkuDomain", description = "")
	public String sendUpBusSku(RsSkuDomain rsSkuDomain);
	
	/**
	 * Off-shelf counterpart of sendUpBusGoods; it takes the same SPU domain type.
	 */
	@ApiMethod(code = "mh.busRsGoods.sendDownBusGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) ;
	
	
	/**
	 * Off-shelf counterpart of sendUpBusSku.
	 */
	@ApiMethod(code = "mh.busRsGoods.sendDownBusSku", name = "同步商品sku级别 下架", paramStr = "rsSkuDomain", description = "")
	public String sendDownBusSku(RsSkuDomain rsSkuDomain);
	



}
