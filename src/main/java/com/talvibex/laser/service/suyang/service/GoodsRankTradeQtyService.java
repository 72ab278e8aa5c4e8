package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeQtyDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeQty;

import java.util.List;
import java.util.Map;

/**
 * 商品成交件数排行
 *
 */
@ApiService(id = "goodsRankTradeQtyService", name = "商品成交件数排行", description = "商品成交件数排行服务")
public interface GoodsRankTradeQtyService extends BaseService {

    /**
     * 商品成交件数排行新增
     *
     * @param goodsRankTradeQtyDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.saveGoodsRankTradeQty", name = "商品成交件数排行新增", paramStr = "goodsRankTradeQtyDomain", description = "商品成交件数排行新增")
    String saveGoodsRankTradeQty(GoodsRankTradeQtyDomain goodsRankTradeQtyDomain) throws ApiException;
	
	 /**
     * 商品成交件数排行批量新增
     *
     * @param goodsRankTradeQtyDomainList
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.saveGoodsRankTradeQtyBatch", name = "商品成交件数排行批量新增", paramStr = "goodsRankTradeQtyDomainList", description = "商品成交件数排行批量新增")
    String saveGoodsRankTradeQtyBatch(List<GoodsRankTradeQtyDomain> goodsRankTradeQtyDomainList) throws ApiException;
	
	 /**
     * 商品成交件数排行状态更新ID
     *
     * @param goodsRankTradeQtyId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.updateGoodsRankTradeQtyState", name = "商品成交件数排行状态更新ID", paramStr = "GoodsRankTradeQtyId,dataState,oldDataState,map", description = "商品成交件数排行状态更新ID")
    void updateGoodsRankTradeQtyState(Integer goodsRankTradeQtyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品成交件数排行状态更新CODE
     *
     * @param tenantCode
     * @param goodsRankTradeQtyCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.updateGoodsRankTradeQtyStateByCode", name = "商品成交件数排行状态更新CODE", paramStr = "tenantCode,GoodsRankTradeQtyCode,dataState,oldDataState,map", description = "商品成交件数排行状态更新CODE")
    void updateGoodsRankTradeQtyStateByCode(String tenantCode, String goodsRankTradeQtyCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品成交件数排行修改
     *
     * @param goodsRankTradeQtyDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.updateGoodsRankTradeQty", name = "商品成交件数排行修改", paramStr = "goodsRankTradeQtyDomain", description = "商品成交件数排行修改")
    void updateGoodsRankTradeQty(GoodsRankTradeQtyDomain goodsRankTradeQtyDomain)  throws ApiException;

    /**
     * 根据ID获取商品成交件数排行
     *
     * @param id
     * @return
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.getGoodsRankTradeQty", name = "根据ID获取商品成交件数排行", paramStr = "GoodsRankTradeQtyId", description = "根据ID获取商品成交件数排行")
    GoodsRankTradeQty getGoodsRankTradeQty(Integer id);

    /**
     * 根据ID删除商品成交件数排行
     *
     * @param id
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.deleteGoodsRankTradeQty", name = "根据ID删除商品成交件数排行", paramStr = "GoodsRankTradeQtyId", description = "根据ID删除商品成交件数排行")
    void deleteGoodsRankTradeQty(Integer id) throws ApiException;

    /**
     * 商品成交件数排行分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.queryGoodsRankTradeQtyPage", name = "商品成交件数排行分页查询", paramStr = "map", description = "商品成交件数排行分页查询")
    QueryResult<GoodsRankTradeQty> queryGoodsRankTradeQtyPage(Map<String, Object> map);

    /**
     * 根据code获取商品成交件数排行
     *
     * @param tenantCode
     * @param GoodsRankTradeQtyCode
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.getGoodsRankTradeQtyByCode", name = "根据code获取商品成交件数排行", paramStr = "tenantCode,GoodsRankTradeQtyCode", description = "根据code获取商品成交件数排行")
    GoodsRankTradeQty getGoodsRankTradeQtyByCode(String tenantCode, String GoodsRankTradeQtyCode) throws ApiException;

    /**
     * 根据code删除商品成交件数排行
     *
     * @param tenantCode
     * @param GoodsRankTradeQtyCode
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeQty.deleteGoodsRankTradeQtyByCode", name = "根据code删除商品成交件数排行", paramStr = "tenantCode,GoodsRankTradeQtyCode", description = "根据code删除商品成交件数排行")
    void deleteGoodsRankTradeQtyByCode(String tenantCode, String GoodsRankTradeQtyCode) throws ApiException;

}
