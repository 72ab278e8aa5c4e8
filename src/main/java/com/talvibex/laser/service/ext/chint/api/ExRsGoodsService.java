package com.talvibex.laser.service.ext.chint.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.exdate.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;

import java.util.Map;

/**
 * 商品
 */
@ApiService(id = "exRsGoods",name = "商品",description = "")
public interface ExRsGoodsService {

    /*****************************************商品******************************************************************/

    /**
     * 同步商品SPU级别
     *
     * @param rsResourceGoodsDomain
     */
    @ApiMethod(code = "zt.exRsGoods.sendSaveExGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    String sendSaveExGoods(RsResourceGoodsDomain rsResourceGoodsDomain);

    /**
     * 同步商品SPU级别
     *
     * @param resStream
     */
    @ApiMethod(code = "zt.exRsGoods.sendSaveExGoodsSpu", name = "同步商品SPU级别", paramStr = "resStream", description = "")
    String sendSaveExGoodsSpu(Map<String, Object> resStream);


    /*****************************************商品信息******************************************************************/

    /**
     * 同步商品sku级别
     *
     * @param rsSkuDomain
     */
    @ApiMethod(code = "zt.exRsGoods.sendSaveExSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
    String sendSaveExSku(RsSkuDomain rsSkuDomain);



    /*****************************************商品分类******************************************************************/

    /**
     * 同步后台分类
     *
     * @param resStream
     */
    @ApiMethod(code = "zt.exRsGoods.sendSaveExClass", name = "同步后台分类", paramStr = "resStream", description = "")
    String sendSaveExClass(Map<String, Object> resStream);


    /*****************************************商品前台分类******************************************************************/

    /**
     * 同步前台分类
     *
     * @param rsGoodsClassDomain
     */
    @ApiMethod(code = "zt.exRsGoods.sendSaveExGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
    String sendSaveExGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);


    /*****************************************商品品牌******************************************************************/

    /**
     * 同步商品品牌
     *
     * @param resStream
     */
    @ApiMethod(code = "zt.exRsGoods.sendSaveExBrand", name = "同步品牌", paramStr = "resStream", description = "")
    String sendSaveExBrand(Map<String, Object> resStream);

    /**
     * 删除品牌
     *
     * @param brandEocode 商品品牌编码
     * @param tenantCode  租户编码
     */
    @ApiMethod(code = "zt.exRsGoods.sendDeleteExBrand", name = "删除品牌", paramStr = "brandEocode,tenantCode", description = "")
    String sendDeleteExBrand(String brandEocode, String tenantCode);

    /*****************************************物料箱包数******************************************************************/
    /**
     * 同步商品箱包数
     *
     * @param resStream
     * @param tenantCode 租户编码
     */
    @ApiMethod(code = "zt.exRsGoods.sendSaveOrUpdateSkuOne", name = "同步商品箱包数", paramStr = "resStream,tenantCode", description = "")
    String sendSaveOrUpdateSkuOne(Map<String, Object> resStream, String tenantCode);

    /**
     * 删除箱包数
     *
     * @param skuOneCode 商品箱包数编码
     * @param tenantCode  租户编码
     */
    @ApiMethod(code = "zt.exRsGoods.sendDeleteSkuOne", name = "删除箱包数", paramStr = "skuOneCode,tenantCode", description = "")
    String sendDeleteSkuOne(String skuOneCode, String tenantCode);


}
