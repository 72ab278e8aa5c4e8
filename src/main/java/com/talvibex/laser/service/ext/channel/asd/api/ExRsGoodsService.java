package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

/**
 * 商品同步服务接口
 *
 */
@ApiService(id = "exRsGoods", name = "商品", description = "")
public interface ExRsGoodsService {

	/***
	 * 同步商品SPU信息
	 * 
	 * @param rsResourceGoodsDomain
	 * @return
	 */

	@ApiMethod(code = "asd.exRsGoods.sendSaveExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

	/***
	 * 同步商品SPU信息
	 * 
	 * @param rsResourceGoodsDomain
	 * @return
	 */

	@ApiMethod(code = "asd.exRsGoods.sendUpdateExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	
	/***
	 * 同步商品Sku级别信息
	 * @param rsSkuDomain
	 * @return
	 */
	@ApiMethod(code = "asd.exRsGoods.sendSaveExSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
	public String sendSaveExSku(RsSkuDomain rsSkuDomain);
	
	/***
	 * 同步商品后台分类
	 * @param rsClasstreeDomain
	 * @return
	 */
	@ApiMethod(code = "asd.exRsGoods.sendSaveExClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
	public String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain);
	
	/***
	 * 同步商品前台分类
	 * @param rsGoodsClassDomain
	 * @return
	 */
	@ApiMethod(code = "asd.exRsGoods.sendSaveExGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
	public String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
	
	/***
	 * 同步品牌
	 * @param rsBrandDomain
	 * @return
	 */
	@ApiMethod(code = "asd.exRsGoods.sendSaveExBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
	public String sendSaveExBrand(RsBrandDomain rsBrandDomain);
	
	/**
	 * 外部品牌信息查询
	 * @param brandEocode
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "asd.exRsGoods.queryExBrand", name = "同步品牌", paramStr = "brandEocode,tenantCode", description = "")
	public RsBrandDomain queryExBrand(String brandEocode,String tenantCode) throws ApiException;
	
	/**
	 * 外部分类信息查询
	 * @param classtreeEocode
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "asd.exRsGoods.queryExClass", name = "查询后台分类", paramStr = "classtreeEocode,tenantCode", description = "查询后台分类")
	public RsClasstreeDomain queryExClass(String classtreeEocode,String tenantCode) throws ApiException;
	
	/***
	 * 外部商品分类信息查询
	 * 
	 * @param goodsClassEocode
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "yz.exRsGoods.queryExGoodsClass", name = "查询前台分类", paramStr = "goodsClassEocode,tenantCode", description = "")
	public RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode,String tenantCode) throws ApiException;

	
	/**
	 * 外部商品信息查询
	 * 
	 * @param goodsNo
	 * @param goodsClass
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "yz.exRsGoods.queryResourceGoods", name = "查询商品", paramStr = "goodsNo,goodsClass,tenantCode", description = "根据商品编号查询商品信息")
	public RsResourceGoodsReDomain queryResourceGoods(String goodsNo, String goodsClass,String tenantCode) throws ApiException;


	/***
	 * 上架同步商品SPU信息
	 * 
	 * @param rsResourceGoodsDomain
	 * @return
	 */

	@ApiMethod(code = "yz.exRsGoods.sendUpExGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


	
	/***
	 * 上架同步商品Sku级别信息
	 * @param rsSkuDomain
	 * @return
	 */
	@ApiMethod(code = "yz.exRsGoods.sendUpExSku", name = "同步商品sku级别上架", paramStr = "rsSkuDomain", description = "")
	public String sendUpExSku(RsSkuDomain rsSkuDomain);
	
	
	
	/***
	 * 下架同步商品SPU信息
	 * 
	 * @param rsResourceGoodsDomain
	 * @return
	 */

	@ApiMethod(code = "yz.exRsGoods.sendDownExGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


	
	/***
	 * 下架同步商品Sku级别信息
	 * @param rsSkuDomain
	 * @return
	 */
	@ApiMethod(code = "yz.exRsGoods.sendDownExSku", name = "同步商品sku级别  下架", paramStr = "rsSkuDomain", description = "")
	public String sendDownExSku(RsSkuDomain rsSkuDomain);


	
	/***
	 * 删除同步商品SPU信息
	 * 
	 * @param rsResourceGoodsDomain
	 * @return
	 */

	@ApiMethod(code = "yz.exRsGoods.sendDelExGoods", name = "同步商品SPU级别 删除", paramStr = "rsResourceGoodsDomain", description = "")
	public String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


	
	/***
	 * 删除同步商品Sku级别信息
	 * @param rsSkuDomain
	 * @return
	 */
	@ApiMethod(code = "yz.exRsGoods.sendDelExSku", name = "同步商品sku级别  删除", paramStr = "rsSkuDomain", description = "")
	public String sendDelExSku(RsSkuDomain rsSkuDomain);

}
