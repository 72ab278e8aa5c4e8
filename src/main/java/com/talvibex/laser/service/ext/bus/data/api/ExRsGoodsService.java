/*
 * Declares the goods-sync operations exposed through the ESB under codes prefixed
 * busdata.exRsGoods. Send methods take one domain object (goods SPU, SKU, back-end class tree,
 * front-end goods class or brand) and return a String result. SPU and SKU have save, up-shelf,
 * down-shelf and delete variants, and SPU also has update. Query methods look up a brand, class
 * tree, goods class or goods record by an external code plus a tenant code, and they may throw
 * ApiException. The remaining methods take a tenant code or a map, for bulk goods loading, token
 * refresh and message forwarding.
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

/**
 * Registers the interface with the ESB under id exRsGoods; each ApiMethod code below identifies
 * one method within it.
 */
@ApiService(id = "exRsGoods", name = "商品", description = "")
public interface ExRsGoodsService {
	/****
	 * 同步商品到外部spu级别
	 * @param rsResourceGoodsDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendSaveExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	/****
	 * 同步商品到外部spu级别
	 * @param rsResourceGoodsDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendUpdateExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    String sendUpdateExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
    /****
	 * 同步商品sku
	 * @param rsSkuDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendSaveExSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
    String sendSaveExSku(RsSkuDomain rsSkuDomain);
    
    /**
     * Back-end class tree sync; unlike the SPU and SKU operations it has no up-shelf, down-shelf
     * or delete counterpart here.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendSaveExClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
    String sendSaveExClass(RsClasstreeDomain rsClasstreeDomain);
    
    /**
     * Front-end goods class sync, paired with queryExGoodsClass for lookup.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendSaveExGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
    String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
    
    
    /**
     * Brand sync; the single domain argument is the whole payload.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendSaveExBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
    String sendSaveExBrand(RsBrandDomain rsBrandDomain);

    /****
	 * 查询品牌
	 * @param brandEocode
	 */
    @ApiMethod(code = "busdata.exRsGoods.queryExBrand", name = "同步品牌", paramStr = "brandEocode,tenantCode", description = "")
    RsBrandDomain queryExBrand(String brandEocode,String tenantcode) throws ApiException;
    
    /****
   	 * 查询后台分类
   	 * @param classtreeEocode
   	 */
    @ApiMethod(code = "busdata.exRsGoods.queryExClass", name = "查询后台分类", paramStr = "classtreeEocode,tenantCode", description = "查询后台分类")
    RsClasstreeDomain queryExClass(String classtreeEocode,String tenantcode) throws ApiException;     
    
    
    /**
     * Looks up a front-end goods class by external code and tenant. Like the other query methods
     * it reports failure through the checked ApiException rather than a String result.
     */
    @ApiMethod(code = "busdata.exRsGoods.queryExGoodsClass", name = "查询前台分类", paramStr = "goodsClassEocode,tenantCode", description = "")
    RsGoodsClassDomain queryExGoodsClass(String goodsClassEocode,String tenantcode) throws ApiException;
    
    
    /**
     * Takes three strings in order: goods code, front-end class code and tenant code. It returns
     * the goods record domain.
     */
    @ApiMethod(code = "busdata.exRsGoods.queryResourceGoods", name = "查询商品", paramStr = "goodsNo,goodsClass,tenantCode"
    		, description = "根据商品编号查询商品信息")
    RsResourceGoodsReDomain queryResourceGoods(String resourceGoodsCode,String goodsClassEocode,String tenantcode) throws ApiException;
    
    
    /****
	 * 同步商品到外部spu级别  上架
	 * @param rsResourceGoodsDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendUpExGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
    String sendUpExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	/****
	 * 同步商品到外部sku级别  上架
	 * @param rsSkuDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendUpExSku", name = "同步商品sku级别上架", paramStr = "rsSkuDomain", description = "")
    String sendUpExSku(RsSkuDomain rsSkuDomain);
    
    /****
	 * 同步商品到外部spu级别  下架
	 * @param rsResourceGoodsDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendDownExGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
    String sendDownExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	/****
	 * 同步商品到外部sku级别 下架
	 * @param rsSkuDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendDownExSku", name = "同步商品sku级别  下架", paramStr = "rsSkuDomain", description = "")
    String sendDownExSku(RsSkuDomain rsSkuDomain);
    
    /****
	 * 同步商品到外部spu级别  删除
	 * @param rsResourceGoodsDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendDelExGoods", name = "同步商品SPU级别 删除", paramStr = "rsResourceGoodsDomain", description = "")
    String sendDelExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);
	/****
	 * 同步商品到外部sku级别 删除
	 * @param rsSkuDomain
	 */
    @ApiMethod(code = "busdata.exRsGoods.sendDelExSku", name = "同步商品sku级别  删除", paramStr = "rsSkuDomain", description = "")
    String sendDelExSku(RsSkuDomain rsSkuDomain);
    /****
   	 * 同步微盟商品
   	 * @param tenantCode
   	 */
    @ApiMethod(code = "busdata.exRsGoods.loadSyncGoods", name = "同步微盟商品", paramStr = "tenantCode,pageNum,pageSize,vid,map", description = "")
    String loadSyncGoods(String tenantCode,int pN ,int pS,String vid,Map<String, Object> map);
    
    
    /**
     * Takes only a tenant code and returns a String result.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendUpdateToken", name = "同步token", paramStr = "tenantCode", description = "")
    String sendUpdateToken(String tenantCode);
    
    
    /**
     * Forwards a message built from a free-form map; the ESB parameter name is map, while the Java
     * parameter is para.
     */
    @ApiMethod(code = "busdata.exRsGoods.sendMess", name = "消息同步", paramStr = "map", description = "")
    String sendMess(Map<String, Object> para);
}
