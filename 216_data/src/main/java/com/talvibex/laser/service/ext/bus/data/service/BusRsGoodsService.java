/*
 * Declares the goods service registered under id busRsGoods. Its methods send SPU, SKU, back-end
 * class, front-end class and brand records, list and delist goods at SPU and SKU level, check a
 * SKU, and query stock and platform goods. Each method is tagged with an ApiMethod code and a
 * paramStr naming its parameters in signature order, and each returns a String. The list and
 * delist methods take the same domain types as the plain save methods, so the domain type alone
 * does not tell these operations apart.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.util.Map;

@ApiService(id = "busRsGoods", name = "商品", description = "")
public interface BusRsGoodsService {
	@ApiMethod(code = "busdata.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) ;
	
	@ApiMethod(code = "busdata.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	public String sendSaveBusSku(RsSkuDomain rsSkuDomain);
	
	@ApiMethod(code = "busdata.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
	public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain) ;
	
	@ApiMethod(code = "busdata.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
	
	@ApiMethod(code = "busdata.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
	public String sendSaveBusBrand(RsBrandDomain rsBrandDomain);
	
	/**
	 * Takes the SKU as a bare string plus a tenant code rather than an RsSkuDomain.
	 */
	@ApiMethod(code = "busdata.busRsGoods.checkSkuByESB", name = "检查商品", paramStr = "sku,tenantCode", description = "")
	public String checkSkuByESB(String sku,String tenantCode);

	@ApiMethod(code = "busdata.busRsGoods.sendUpBusGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	@ApiMethod(code = "busdata.busRsGoods.sendUpBusSku", name = "同步商品sku级别 上架", paramStr = "rsSkuDomain", description = "")
	public String sendUpBusSku(RsSkuDomain rsSkuDomain);
	
	@ApiMethod(code = "busdata.busRsGoods.sendDownBusGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	@ApiMethod(code = "busdata.busRsGoods.sendDownBusSku", name = "同步商品sku级别 下架", paramStr = "rsSkuDomain", description = "")
	public String sendDownBusSku(RsSkuDomain rsSkuDomain);
	
	/**
	 * All eight filters, including page size and page number, are strings in the order paramStr
	 * gives. The signature uses no numeric or date types.
	 */
	@ApiMethod(code = "busdata.busRsGoods.sendqueryStockSearch", name = "库存查询", paramStr = "tenantCode,skus,warehouseCode,startCreated,endCreated,endModified,pageSize,pageNo", description = "")
	public String sendqueryStockSearch(String tenantCode, String skus,String warehouseCode,String startCreated,String endCreated,String endModified,String pageSize,String pageNo);
	
	/**
	 * The registered code ends in sdkTaobaoGoodsGet while the Java method is named
	 * sendsdkTaobaoGoodsGet, so code and method name differ here. Like queryPlatformGoodsSearch,
	 * it declares ApiException.
	 */
	@ApiMethod(code = "busdata.busRsGoods.sdkTaobaoGoodsGet", name = "oms拉取商品", paramStr = "tenantCode,map", description = "")
	public String sendsdkTaobaoGoodsGet(String tenantCode,Map<String,Object> map) throws ApiException;	
	
	@ApiMethod(code = "busdata.busRsGoods.queryPlatformGoodsSearch", name = "oms拉取平台商品列表", paramStr = "tenantCode,map", description = "")
	public String queryPlatformGoodsSearch(String tenantCode, Map<String,Object> map) throws ApiException;
	
	/**
	 * Narrower than sendqueryStockSearch: only tenant, SKUs and warehouse, with no date or paging
	 * arguments.
	 */
	@ApiMethod(code = "busdata.busRsGoods.sendSaveSkuStockSearch", name = "拉取商品库存查询", paramStr = "tenantCode,skus,warehouseCode", description = "")
	public String sendSaveSkuStockSearch(String tenantCode, String skus,String warehouseCode);	
}
