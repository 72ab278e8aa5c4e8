/*
 * Declares the goods-side calls toward the VipVop channel: a full goods pull, token lookup, stock
 * and price queries by SKU list, message pulling, a shelf-state check and an active price update.
 * Each method is published under a code prefixed with the service id, and its paramStr repeats the
 * argument names in their declared order. Every method takes tenantCode as its last argument.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/***
接口类上添加@ApiService
id 对应spring 的bean
name api中文名称
 *
 */
@ApiService(
        id = "dataVipVopApiService",
        name = "对接唯品会接口",
        description = ""
)
public interface DataVipVopApiService {


    /**
     * The outcome of the full pull comes back as a plain String, whose format the interface leaves
     * to the implementation.
     */
    @ApiMethod(code = "data.dataVipVopApiService.saveGoodsList" ,
            name = "全量拉取商品" ,
            paramStr = "channelCode,tenantCode",
            description = "全量拉取商品")
    String saveGoodsList(String channelCode, String tenantCode);
    @ApiMethod(code = "data.dataVipVopApiService.getAccessToken" ,
            name = "查询Token" ,
            paramStr = "channelCode,tenantCode",
            description = "查询Token")
    String getAccessToken(String channelCode, String tenantCode);
    /**
     * Many SKU ids arrive joined in one String; unlike the price query, this call also needs
     * vipLastAareaId.
     */
    @ApiMethod(code = "data.dataVipVopApiService.getSkuStock" ,
            name = "查询商品库存" ,
            paramStr = "skuIdListStr,vipLastAareaId,tenantCode",
            description = "查询商品库存")
    String getSkuStock(String skuIdListStr, String vipLastAareaId, String tenantCode);
    @ApiMethod(code = "data.dataVipVopApiService.getSkuPrice" ,
            name = "查询商品价格" ,
            paramStr = "skuIdListStr,tenantCode",
            description = "查询商品价格")
    String getSkuPrice(String skuIdListStr, String tenantCode);
    /**
     * Void, so the caller sees an outcome only through side effects or an exception.
     */
    @ApiMethod(code = "data.dataVipVopApiService.pullEventCookieMessages" ,
            name = "拉取唯品会商品消息" ,
            paramStr = "channelCode,tenantCode",
            description = "拉取唯品会商品消息")
    void pullEventCookieMessages(String channelCode, String tenantCode);
    /**
     * Boxed Boolean, so a null answer is possible and callers should not unbox it blindly.
     */
    @ApiMethod(code = "data.dataVipVopApiService.checkGoodsState" ,
            name = "查询商品上下架状态" ,
            paramStr = "spuId,skuId,tenantCode",
            description = "查询商品上下架状态")
    Boolean checkGoodsState(String spuId,String skuId,String tenantCode);
    /**
     * Takes one skuNo plus memberCode rather than a SKU list.
     */
    @ApiMethod(code = "data.dataVipVopApiService.updateGoodsPrice" ,
            name = "主动更新商品价格" ,
            paramStr = "skuNo,memberCode,tenantCode",
            description = "主动更新商品价格")
    void updateGoodsPrice(String skuNo,String memberCode,String tenantCode);


}
