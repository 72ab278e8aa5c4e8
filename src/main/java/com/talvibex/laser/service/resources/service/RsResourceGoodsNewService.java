/*
 * Defines goods and SKU operations exposed as API calls: creating and editing goods, taking SPUs
 * and SKUs on and off shelf, logical deletion, stock and price edits, freight template changes and
 * syncing goods to channels. @ApiService labels the interface with an id. Each @ApiMethod gives a
 * method its call code and, in paramStr, the comma-separated argument names in signature order.
 * Every operation addressed by numeric ids returns void, while the downstream sendNext variants,
 * which take codes plus a tenant code, return a String.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.resources.domain.Channel;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.SendData;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddataLog;
import com.talvibex.laser.service.resources.model.SkuPrice;

import java.util.List;

@ApiService(id = "rsResourceGoodsNewService", name = "商品", description = "商品")
public interface RsResourceGoodsNewService extends BaseService {

    /**
     * 商品资源新增直接挂牌
     * @param goodsList
     */
    @ApiMethod(code = "rs.resourceNew.savePassResourceGoodsBatch", name = "商品资源新增直接挂牌", paramStr = "goodsList", description = "商品资源新增直接挂牌")
    void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException;

    /**
     *商品资源新增
     * @param rsResourceGoodsDomain
     */
    @ApiMethod(code = "rs.resourceNew.sendSaveResourceGoods", name = "商品资源新增", paramStr = "rsResourceGoodsDomain", description = "")
    String sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;

    /**
     *商品修改
     * @param rsResourceGoodsDomain
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateResourceGoods", name = "商品修改", paramStr = "rsResourceGoodsDomain", description = "")
    void sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException;
    /**
     * spu商品(下架)
     * @param ids
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateSoldOutGoods", name = "spu商品(下架)", paramStr = "goodsIds", description = "")
    void sendUpdateSoldOutGoods(List<Integer> ids) throws ApiException;
    /**
     * spu商品(下架)
     */
    @ApiMethod(code = "rs.resourceNew.updateSoldOutGoodsByCode", name = "spu商品(下架)", paramStr = "goodsCode,tenantCode", description = "")
    void updateSoldOutGoodsByCode(String goodsCode, String tenantCode) throws ApiException;
    /**
     * spu下游商品(下架)
     */
    @ApiMethod(code = "rs.resourceNew.sendNextSoldOutGoods", name = "spu下游商品(下架)", paramStr = "goodsCodes,tenantCode", description = "")
    String sendNextSoldOutGoods( List<String> goodsCodes, String tenantCode)throws ApiException;

    /**
     * spu商品上架
     * @param ids
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateShelveGoods", name = "spu商品上架", paramStr = "goodsIds", description = "")
    void sendUpdateShelveGoods(List<Integer> ids) throws ApiException;

    /**
     * Code-based counterpart to sendUpdateShelveGoods. Goods are picked by code within a tenant
     * rather than by id, and a String comes back where the id form returns nothing.
     */
    @ApiMethod(code = "rs.resourceNew.sendNextUpdateShelveGoods", name = "spu下游商品(上架)", paramStr = "goodsCodes,tenantCode", description = "")
    String sendNextUpdateShelveGoods(List<String> goodsCodes, String tenantCode) throws ApiException;

    /**
     * Same code-and-tenant shape as the downstream goods methods, applied to SKU codes; the shelve
     * variant follows below.
     */
    @ApiMethod(code = "rs.resourceNew.sendNextSoldOutSku", name = "sku下游商品(下架)", paramStr = "skuCodes,tenantCode", description = "")
    String sendNextSoldOutSku(List<String> skuCodes, String tenantCode) throws ApiException;

    @ApiMethod(code = "rs.resourceNew.sendNextUpdateShelveSku", name = "sku下游商品(上架)", paramStr = "skuCodes,tenantCode", description = "")
    String sendNextUpdateShelveSku(List<String> skuCodes, String tenantCode) throws ApiException;

    /**
     * SKU上架
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateShelveSku", name = "SKU上架", paramStr = "skuId", description = "")
    void sendUpdateShelveSku(Integer skuId);

    /**
     * SKU下架
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateSoldOutSku", name = "SKU下架", paramStr = "skuId", description = "")
    void sendUpdateSoldOutSku(Integer skuId);


    /**
     * Batch version of sendUpdateSoldOutSku. Unlike the single-SKU shelve and sold-out methods
     * above, it declares ApiException.
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateSoldOutBatchSku", name = "批量SKU(下架)", paramStr = "skuIdList", description = "")
    void sendUpdateSoldOutBatchSku(List<Integer> skuIdList) throws ApiException;


    /**
     * 根据ID逻辑删除商品/恢复
     * @param id
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateGoodsStateById", name = "根据ID逻辑删除商品/恢复", paramStr = "goodsId,dataState,oldDataState", description = "")
    void sendUpdateGoodsStateById(Integer id,Integer dataState,Integer oldDataState);

    /**
     *修改库存跟价格（上架）
     * @param editSkuDomain
     */
    @ApiMethod(code = "rs.resourceNew.sendUpdateSkuEdit", name = "修改库存跟价格（上架）", paramStr = "editSkuDomain", description = "")
    void sendUpdateSkuEdit(EditSkuDomain editSkuDomain)throws ApiException;

    /**
     * Sync driven by a send-log record, returning a String.
     */
    @ApiMethod(code = "rs.resourceNew.sendGoodsByLog", name = "同步商品", paramStr = "rsSenddataLog", description = "")
    String sendGoodsByLog(RsSenddataLog rsSenddataLog)throws ApiException;

    /**
     * Unlike sendGoodsByLog, this takes the goods, the target channel and the send data directly,
     * and hands back an RsResourceGoods.
     */
    @ApiMethod(code = "rs.resourceNew.sendGoods", name = "同步商品", paramStr = "resourceGoods,sendChannel,sendData", description = "")
    RsResourceGoods sendGoods(RsResourceGoods rsResourceGoods,Channel sendChannel,SendData sendData)throws ApiException;
	

	/**
	 * Goods codes arrive packed into one String, goodsCodeStr, rather than a list, together with
	 * the freightTemCode to set and the tenant they belong to.
	 */
	@ApiMethod(code = "rs.resourceNew.updateFreightTemCode", name = "批量修改商品运费模板", paramStr = "goodsCodeStr,freightTemCode,tenantCode", description = "")
	void updateFreightTemCode(String goodsCodeStr,String freightTemCode,String tenantCode)throws ApiException;

    /**
     * paramStr names the first argument skuPriceList, although the Java parameter is skuPrice. The
     * other four names match in order, and the result is a String rather than void.
     */
    @ApiMethod(code = "rs.resourceNew.updateSkuPrice", name = "批量修改商品价格", paramStr = "skuPriceList,tenantCode,memberMcode,goodsClass,goodsType", description = "")
    String updateSkuPrice(List<SkuPrice> skuPrice, String tenantCode,String memberMcode,String goodsClass,String goodsType)throws ApiException;
    
}
