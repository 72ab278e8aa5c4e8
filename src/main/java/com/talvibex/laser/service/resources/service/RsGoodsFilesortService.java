/*
 * Declares the contract for goods image classification setting records (RsGoodsFilesort), each
 * method exposed under an rs.goodsFilesort code whose paramStr lists its arguments in order.
 * Records are saved singly or in a batch, with both saves returning a String. They are read,
 * deleted or state-changed either by Integer id or by tenantCode plus goodsFilesortCode, and
 * listed through a Map-driven paged query. Unlike the condition service, the state updates here
 * take only the new and old dataState, with no extra Map.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsFilesortDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFilesort;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id rsGoodsFilesortService. The id-based get and the page query declare no
 * ApiException, while every save, update, delete and the code-based get do. Callers of those
 * methods must therefore handle the checked exception.
 */
@ApiService(id = "rsGoodsFilesortService", name = "商品图片分类设置流水", description = "商品图片分类设置流水服务")
public interface RsGoodsFilesortService extends BaseService {
    
    /**
     * 商品图片分类设置流水新增
     * @param rsGoodsFilesortDomain
     */
    @ApiMethod(code = "rs.goodsFilesort.saveGoodsFilesort", name = "商品图片分类设置流水新增", paramStr = "rsGoodsFilesortDomain", description = "商品图片分类设置流水新增")
    String saveGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) throws ApiException;


    /**
     * 商品图片分类设置流水批量新增
     * @param rsGoodsFilesortDomainList
     */
    @ApiMethod(code = "rs.goodsFilesort.saveGoodsFilesortBatch", name = "商品图片分类设置流水批量新增", paramStr = "rsGoodsFilesortDomainList", description = "商品图片分类设置流水批量新增")
    String saveGoodsFilesortBatch(List<RsGoodsFilesortDomain> rsGoodsFilesortDomainList) throws ApiException;

    
    /**
     * 商品图片分类设置流水状态更新ID
     * @param goodsFilesortId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.goodsFilesort.updateGoodsFilesortState", name = "商品图片分类设置流水状态更新ID", paramStr = "goodsFilesortId,dataState,oldDataState", description = "商品图片分类设置流水状态更新ID")
    void updateGoodsFilesortState(Integer goodsFilesortId, Integer dataState, Integer oldDataState) throws ApiException;
   
    
    /**
     * 商品图片分类设置流水状态更新CODE
     * @param tenantCode
     * @param goodsFilesortCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.goodsFilesort.updateGoodsFilesortStateByCode", name = "商品图片分类设置流水状态更新CODE", paramStr = "tenantCode,goodsFilesortCode,dataState,oldDataState", description = "商品图片分类设置流水状态更新CODE")
    void updateGoodsFilesortStateByCode(String tenantCode, String goodsFilesortCode, Integer dataState, Integer oldDataState) throws ApiException;
    
    
    /**
     * 商品图片分类设置流水修改
     * @param rsGoodsFilesortDomain
     */
    @ApiMethod(code = "rs.goodsFilesort.updateGoodsFilesort", name = "商品图片分类设置流水修改", paramStr = "rsGoodsFilesortDomain", description = "商品图片分类设置流水修改")
    void updateGoodsFilesort(RsGoodsFilesortDomain rsGoodsFilesortDomain) throws ApiException;
    
    
    /**
     * 根据ID获取商品图片分类设置流水
     * @param goodsFilesortId
     */
    @ApiMethod(code = "rs.goodsFilesort.getGoodsFilesort", name = "根据ID获取商品图片分类设置流水", paramStr = "goodsFilesortId", description = "根据ID获取商品图片分类设置流水")
    RsGoodsFilesort getGoodsFilesort(Integer goodsFilesortId);
    
    
    /**
     * 根据ID删除商品图片分类设置流水
     * @param goodsFilesortId
     */
    @ApiMethod(code = "rs.goodsFilesort.deleteGoodsFilesort", name = "根据ID删除商品图片分类设置流水", paramStr = "goodsFilesortId", description = "根据ID删除商品图片分类设置流水")
    void deleteGoodsFilesort(Integer goodsFilesortId) throws ApiException;
   
    
    /**
     * 商品图片分类设置流水分页查询
     * @param map
     */
    @ApiMethod(code = "rs.goodsFilesort.queryGoodsFilesortPage", name = "商品图片分类设置流水分页查询", paramStr = "map", description = "商品图片分类设置流水分页查询")
    QueryResult<RsGoodsFilesort> queryGoodsFilesortPage(Map<String, Object> map);
    
    
    /**
     * 根据code获取商品图片分类设置流水
     * @param tenantCode
     * @param goodsFilesortCode
     */
    @ApiMethod(code = "rs.goodsFilesort.getGoodsFilesortByCode", name = "根据code获取商品图片分类设置流水", paramStr = "tenantCode,goodsFilesortCode", description = "根据code获取商品图片分类设置流水")
    RsGoodsFilesort getGoodsFilesortByCode(String tenantCode, String goodsFilesortCode) throws ApiException;
    
    
    /**
     * 根据code删除商品图片分类设置流水
     * @param tenantCode
     * @param goodsFilesortCode
     */
    @ApiMethod(code = "rs.goodsFilesort.deleteGoodsFilesortByCode", name = "根据code删除商品图片分类设置流水", paramStr = "tenantCode,goodsFilesortCode", description = "根据code删除商品图片分类设置流水")
    void deleteGoodsFilesortByCode(String tenantCode, String goodsFilesortCode) throws ApiException;
    
}
