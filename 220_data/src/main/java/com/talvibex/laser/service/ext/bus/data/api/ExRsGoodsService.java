/*
 * Declares the exRsGoods group of goods endpoints that sync SPUs, SKUs, back-end and front-end
 * category trees and brands, and look them up by external code. Goods writes follow a save,
 * update, up-shelf, down-shelf and delete pattern. They are declared separately at SPU level with
 * RsResourceGoodsDomain and at SKU level with RsSkuDomain, and each returns a String. Lookups take
 * an external code plus tenantCode, return a single domain object and declare ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.util.Map;

@ApiService(id = "exRsGoods", name = "商品", description = "")
public interface ExRsGoodsService {
		
	@ApiMethod(code = "busdata.exRsGoods.sendSaveExGoods", name =  "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	/**
	 * Shares its display name with sendSaveExGoods, so only the code and the Java name tell the
	 * create endpoint from the update endpoint.
	 */
	@ApiMethod(code = "busdata.exRsGoods.sendUpdateExGoods", name =  "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	@ApiMethod(code = "busdata.exRsGoods.sendSaveExSku", name =  "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	String sendSaveExSku(RsSkuDomain rsSkuDomain);
	
	
	/**
	 * The back-end classification travels as an RsClasstreeDomain, while the front-end one in
	 * sendSaveExGoodsClass uses RsGoodsClassDomain, so the two trees are synced through separate
	 * endpoints.
	 */
	@ApiMethod(code = "busdata.exRsGoods.sendSaveExClass", name =  "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
    String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain);
	
	@ApiMethod(code = "busdata.exRsGoods.sendSaveExGoodsClass", name =  "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
    String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
	
	@ApiMethod(code = "busdata.exRsGoods.sendSaveExBrand", name =  "同步品牌", paramStr = "rsBrandDomain", description = "")
    String sendSaveExBrand(RsBrandDomain rsBrandDomain);


    /**
     * Its display name repeats the one on sendSaveExBrand, yet it reads a single brand by
     * brandEocode within tenantCode instead of pushing one.
     */
    @ApiMethod(code = "busdata.exRsGoods.queryExBrand", name =  "同步品牌", paramStr = "brandEocode,tenantCode", description = "")
  	RsBrandDomain queryExBrand(String brandEocode,String tenantCode) throws ApiException;
  	
  	/**
  	 * Looks up one back-end category by its external code; the front-end counterpart below follows
  	 * the same code-plus-tenant pattern.
  	 */
  	@ApiMethod(code = "busdata.exRsGoods.queryExClass", name = "查询后台分类", paramStr = "classtreeEocode,tenantCode", description = "查询后台分类")
  	RsClasstreeDomain queryExClass(String classtreeEocode,String tenantCode) throws ApiException;
  	
  	@ApiMethod(code = "busdata.exRsGoods.queryExGoodsClass", name =  "查询前台分类", paramStr = "goodsClassEocode,tenantCode", description = "")
  	RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode,String tenantCode) throws ApiException;

  	/**
  	 * Per its description, it finds goods by goods number. goodsClass is passed alongside, and it
  	 * returns the RsResourceGoodsReDomain type rather than the RsResourceGoodsDomain used for
  	 * writes.
  	 */
  	@ApiMethod(code = "busdata.exRsGoods.queryResourceGoods", name = "查询商品", paramStr = "goodsNo,goodsClass,tenantCode", description = "根据商品编号查询商品信息")
  	RsResourceGoodsReDomain queryResourceGoods(String goodsNo,String goodsClass,String tenantCode) throws ApiException;

    /**
     * The up, down and delete operations each come in an SPU variant taking rsGoodsDomain and an
     * SKU variant taking rsSkuDomain. A change to an SPU and to its SKUs therefore goes through
     * separate calls.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendUpExGoods", name =  "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
	String sendUpExGoods(RsResourceGoodsDomain rsGoodsDomain);

	@ApiMethod(code = "busdata.exRsGoods.sendUpExSku", name = "同步商品sku级别上架", paramStr = "rsSkuDomain", description = "")
	String sendUpExSku(RsSkuDomain rsSkuDomain);

	@ApiMethod(code = "busdata.exRsGoods.sendDownExGoods", name =  "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
	String sendDownExGoods(RsResourceGoodsDomain rsGoodsDomain);

	@ApiMethod(code = "busdata.exRsGoods.sendDownExSku", name = "同步商品sku级别  下架", paramStr = "rsSkuDomain", description = "")
	String sendDownExSku(RsSkuDomain rsSkuDomain);

    @ApiMethod(code = "busdata.exRsGoods.sendDelExGoods", name =  "同步商品SPU级别 删除", paramStr = "rsResourceGoodsDomain", description = "")
	String sendDelExGoods(RsResourceGoodsDomain rsGoodsDomain);

	@ApiMethod(code = "busdata.exRsGoods.sendDelExSku", name = "同步商品sku级别  删除", paramStr = "rsSkuDomain", description = "")
	String sendDelExSku(RsSkuDomain rsSkuDomain);

	/**
	 * Takes a String-to-String map, unlike the Object-valued maps elsewhere, and returns the
	 * category data as a String.
	 */
	@ApiMethod(code = "busdata.exRsGoods.queryCategory", name = "查询商品品类", paramStr = "map", description = "")
	String  queryCategory(Map<String, String> map);

}
