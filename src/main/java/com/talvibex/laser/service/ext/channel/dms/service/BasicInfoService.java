package com.talvibex.laser.service.ext.channel.dms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * 基础信息
 *
 */
@ApiService(id = "basicInfoService", name = "基础信息", description = "基础信息")
public interface BasicInfoService {

    /**
     * 获取仓库信息
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getWarehouseInfo", name = "获取仓库信息", paramStr = "userinfoCode,tenantCode", description = "")
    String getWarehouseInfo (String userinfoCode, String tenantCode) throws ApiException;

    /**
     * 获取出单地址
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getIssuingAddress", name = "出单地址", paramStr = "map", description = "")
    String getIssuingAddress(Map<String,Object> map)throws ApiException;

    /**
     * 获取供应商信息
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getSupplierInfo", name = "供应商信息", paramStr = "map", description = "")
    String getSupplierInfo (Map<String,Object> map)throws ApiException;

    /**
     * 获取商品信息
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getGoodsInfo", name = "获取商品信息", paramStr = "map", description = "")
    String getGoodsInfo( Map<String,Object> map)throws ApiException;

    /**
     * 获取商品品牌
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getGoodsBrandInfo", name = "获取商品品牌", paramStr = "map", description = "")
    String getGoodsBrandInfo(Map<String,Object> map)throws ApiException;

    /**
     * 商店信息
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getStoreInfo", name = "商店信息", paramStr = "map", description = "")
    String getStoreInfo(Map<String,Object> map)throws ApiException;

    /**
     * 销售代表信息
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getSalesRepresentativeInfo", name = "销售代表信息", paramStr = "map", description = "")
    String getSalesRepresentativeInfo(Map<String,Object> map)throws ApiException;

    /**
     * 商店类型
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getStoreType", name = "商店类型", paramStr = "map", description = "")
    String getStoreType(Map<String,Object> map)throws ApiException;

    /**
     * 组织信息
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getDepartInfo", name = "组织信息", paramStr = "map", description = "")
    String getDepartInfo(Map<String,Object> map)throws ApiException;

    /**
     * 商店对应经营部
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getStoreToDepart", name = "商店对应经营部", paramStr = "map", description = "")
    String getStoreToDepart(Map<String,Object> map)throws ApiException;

    /**
     * 组织对应品牌
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.getDepartForBrand", name = "组织对应品牌", paramStr = "map", description = "")
    String getDepartForBrand(Map<String,Object> map)throws ApiException;

    /**
     * 商品价格(同步更新）
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.updateGoodsPrice", name = "商品价格(同步更新）", paramStr = "map", description = "")
    String updateGoodsPrice(Map<String,Object> map)throws ApiException;

    /**
     * 实时库存查询 (单仓库)
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.updateGoodsNum", name = "实时库存查询 (单仓库)", paramStr = "userinfoCode,tenantCode", description = "")
    String updateGoodsNum(String userinfoCode, String tenantCode)throws ApiException;

    /**
     * 组织对应仓库
     *
     * @return
     */
    @ApiMethod(code = "cmc.dmsBasic.orgToWarehouse", name = "组织对应仓库", paramStr = "map", description = "")
    String orgToWarehouse(Map<String,Object> map)throws ApiException;


}
