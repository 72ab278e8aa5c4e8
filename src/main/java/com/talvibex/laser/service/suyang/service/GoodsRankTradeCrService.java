package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeCrDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeCr;

import java.util.List;
import java.util.Map;

/**
 * 商品成交转化率排行
 *
 */
@ApiService(id = "goodsRankTradeCrService", name = "商品成交转化率排行", description = "商品成交转化率排行服务")
public interface GoodsRankTradeCrService extends BaseService {

    /**
     * 商品成交转化率排行新增
     *
     * @param goodsRankTradeCrDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.saveGoodsRankTradeCr", name = "商品成交转化率排行新增", paramStr = "goodsRankTradeCrDomain", description = "商品成交转化率排行新增")
    String saveGoodsRankTradeCr(GoodsRankTradeCrDomain goodsRankTradeCrDomain) throws ApiException;
	
	 /**
     * 商品成交转化率排行批量新增
     *
     * @param goodsRankTradeCrDomainList
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.saveGoodsRankTradeCrBatch", name = "商品成交转化率排行批量新增", paramStr = "goodsRankTradeCrDomainList", description = "商品成交转化率排行批量新增")
    String saveGoodsRankTradeCrBatch(List<GoodsRankTradeCrDomain> goodsRankTradeCrDomainList) throws ApiException;
	
	 /**
     * 商品成交转化率排行状态更新ID
     *
     * @param goodsRankTradeCrId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.updateGoodsRankTradeCrState", name = "商品成交转化率排行状态更新ID", paramStr = "GoodsRankTradeCrId,dataState,oldDataState,map", description = "商品成交转化率排行状态更新ID")
    void updateGoodsRankTradeCrState(Integer goodsRankTradeCrId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品成交转化率排行状态更新CODE
     *
     * @param tenantCode
     * @param goodsRankTradeCrCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.updateGoodsRankTradeCrStateByCode", name = "商品成交转化率排行状态更新CODE", paramStr = "tenantCode,GoodsRankTradeCrCode,dataState,oldDataState,map", description = "商品成交转化率排行状态更新CODE")
    void updateGoodsRankTradeCrStateByCode(String tenantCode, String goodsRankTradeCrCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品成交转化率排行修改
     *
     * @param goodsRankTradeCrDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.updateGoodsRankTradeCr", name = "商品成交转化率排行修改", paramStr = "goodsRankTradeCrDomain", description = "商品成交转化率排行修改")
    void updateGoodsRankTradeCr(GoodsRankTradeCrDomain goodsRankTradeCrDomain)  throws ApiException;

    /**
     * 根据ID获取商品成交转化率排行
     *
     * @param id
     * @return
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.getGoodsRankTradeCr", name = "根据ID获取商品成交转化率排行", paramStr = "GoodsRankTradeCrId", description = "根据ID获取商品成交转化率排行")
    GoodsRankTradeCr getGoodsRankTradeCr(Integer id);

    /**
     * 根据ID删除商品成交转化率排行
     *
     * @param id
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.deleteGoodsRankTradeCr", name = "根据ID删除商品成交转化率排行", paramStr = "GoodsRankTradeCrId", description = "根据ID删除商品成交转化率排行")
    void deleteGoodsRankTradeCr(Integer id) throws ApiException;

    /**
     * 商品成交转化率排行分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.queryGoodsRankTradeCrPage", name = "商品成交转化率排行分页查询", paramStr = "map", description = "商品成交转化率排行分页查询")
    QueryResult<GoodsRankTradeCr> queryGoodsRankTradeCrPage(Map<String, Object> map);

    /**
     * 根据code获取商品成交转化率排行
     *
     * @param tenantCode
     * @param GoodsRankTradeCrCode
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.getGoodsRankTradeCrByCode", name = "根据code获取商品成交转化率排行", paramStr = "tenantCode,GoodsRankTradeCrCode", description = "根据code获取商品成交转化率排行")
    GoodsRankTradeCr getGoodsRankTradeCrByCode(String tenantCode, String GoodsRankTradeCrCode) throws ApiException;

    /**
     * 根据code删除商品成交转化率排行
     *
     * @param tenantCode
     * @param GoodsRankTradeCrCode
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeCr.deleteGoodsRankTradeCrByCode", name = "根据code删除商品成交转化率排行", paramStr = "tenantCode,GoodsRankTradeCrCode", description = "根据code删除商品成交转化率排行")
    void deleteGoodsRankTradeCrByCode(String tenantCode, String GoodsRankTradeCrCode) throws ApiException;

}
