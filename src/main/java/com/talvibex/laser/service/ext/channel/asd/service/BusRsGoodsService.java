/*
 * Declares the goods sync operations registered under the busRsGoods service id. These are saving
 * SPU-level goods and SKU-level entries, saving back-end class tree, front-end goods class and
 * brand records, checking a SKU against a tenant code, and separate shelf-up and shelf-down
 * variants for both SPU and SKU. All ten methods return a String. Each takes exactly one domain
 * object, except checkSkuByESB, which takes two strings.
 */
package com.talvibex.laser.service.ext.channel.asd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 * The SPU-level methods (save, up, down) all take RsResourceGoodsDomain and the SKU-level ones all
 * take RsSkuDomain. The same payload can therefore reach three different codes, and the caller
 * chooses the operation, not the data shape. RsGoodsClassDomain is imported from the exdate
 * package while the other goods domains come from resources, so front-end and back-end classes are
 * separate types and not interchangeable.
 */
@ApiService(id = "busRsGoods", name = "商品", description = "")
public interface BusRsGoodsService {

	/**
	 * 新增或者更新商品SPU级别
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	
	/**
	 * 新增或者更新商品sku级别
	 * @param rsSkuDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	public String sendSaveBusSku(RsSkuDomain rsSkuDomain);
	
	
	/**
	 * 后台分类
	 * @param rsClasstreeDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
	public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);
	
	
	/**
	 * 前台分类
	 * @param rsGoodsClassDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
	
	/**
	 * 品牌同步
	 * @param rsBrandDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
	public String sendSaveBusBrand(RsBrandDomain rsBrandDomain);


	/**
	 * 检查商品信息是否停用等
	 */
	@ApiMethod(code = "asd.busRsGoods.checkSkuByESB", name = "检查商品", paramStr = "sku,tenantCode", description = "")
	public String checkSkuByESB(String sku,String tenantCode);
    
	

	
	/**
	 * 新增或者更新商品SPU级别 上架
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendUpBusGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	
	/**
	 * 新增或者更新商品sku级别 上架
	 * @param rsSkuDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendUpBusSku", name = "同步商品sku级别 上架", paramStr = "rsSkuDomain", description = "")
	public String sendUpBusSku(RsSkuDomain rsSkuDomain);
	
	
	
	
	/**
	 * 新增或者更新商品SPU级别 下架
	 * @param rsResourceGoodsDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendDownBusGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	
	/**
	 * 新增或者更新商品sku级别 下架
	 * @param rsSkuDomain
	 * @return
	 */
	@ApiMethod(code = "asd.busRsGoods.sendDownBusSku", name = "同步商品sku级别 下架", paramStr = "rsSkuDomain", description = "")
	public String sendDownBusSku(RsSkuDomain rsSkuDomain);

    
}
