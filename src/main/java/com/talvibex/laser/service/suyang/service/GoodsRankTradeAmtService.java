package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsRankTradeAmtDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankTradeAmt;

import java.util.List;
import java.util.Map;

/**
 * 商品成交金额排行
 *
 */
@ApiService(id = "goodsRankTradeAmtService", name = "商品成交金额排行", description = "商品成交金额排行服务")
public interface GoodsRankTradeAmtService extends BaseService {

    /**
     * 商品成交金额排行新增
     *
     * @param goodsRankTradeAmtDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.saveGoodsRankTradeAmt", name = "商品成交金额排行新增", paramStr = "goodsRankTradeAmtDomain", description = "商品成交金额排行新增")
    String saveGoodsRankTradeAmt(GoodsRankTradeAmtDomain goodsRankTradeAmtDomain) throws ApiException;
	
	 /**
     * 商品成交金额排行批量新增
     *
     * @param goodsRankTradeAmtDomainList
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.saveGoodsRankTradeAmtBatch", name = "商品成交金额排行批量新增", paramStr = "goodsRankTradeAmtDomainList", description = "商品成交金额排行批量新增")
    String saveGoodsRankTradeAmtBatch(List<GoodsRankTradeAmtDomain> goodsRankTradeAmtDomainList) throws ApiException;
	
	 /**
     * 商品成交金额排行状态更新ID
     *
     * @param goodsRankTradeAmtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.updateGoodsRankTradeAmtState", name = "商品成交金额排行状态更新ID", paramStr = "GoodsRankTradeAmtId,dataState,oldDataState,map", description = "商品成交金额排行状态更新ID")
    void updateGoodsRankTradeAmtState(Integer goodsRankTradeAmtId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品成交金额排行状态更新CODE
     *
     * @param tenantCode
     * @param goodsRankTradeAmtCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.updateGoodsRankTradeAmtStateByCode", name = "商品成交金额排行状态更新CODE", paramStr = "tenantCode,GoodsRankTradeAmtCode,dataState,oldDataState,map", description = "商品成交金额排行状态更新CODE")
    void updateGoodsRankTradeAmtStateByCode(String tenantCode, String goodsRankTradeAmtCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品成交金额排行修改
     *
     * @param goodsRankTradeAmtDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.updateGoodsRankTradeAmt", name = "商品成交金额排行修改", paramStr = "goodsRankTradeAmtDomain", description = "商品成交金额排行修改")
    void updateGoodsRankTradeAmt(GoodsRankTradeAmtDomain goodsRankTradeAmtDomain)  throws ApiException;

    /**
     * 根据ID获取商品成交金额排行
     *
     * @param id
     * @return
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.getGoodsRankTradeAmt", name = "根据ID获取商品成交金额排行", paramStr = "GoodsRankTradeAmtId", description = "根据ID获取商品成交金额排行")
    GoodsRankTradeAmt getGoodsRankTradeAmt(Integer id);

    /**
     * 根据ID删除商品成交金额排行
     *
     * @param id
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.deleteGoodsRankTradeAmt", name = "根据ID删除商品成交金额排行", paramStr = "GoodsRankTradeAmtId", description = "根据ID删除商品成交金额排行")
    void deleteGoodsRankTradeAmt(Integer id) throws ApiException;

    /**
     * 商品成交金额排行分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.queryGoodsRankTradeAmtPage", name = "商品成交金额排行分页查询", paramStr = "map", description = "商品成交金额排行分页查询")
    QueryResult<GoodsRankTradeAmt> queryGoodsRankTradeAmtPage(Map<String, Object> map);

    /**
     * 根据code获取商品成交金额排行
     *
     * @param tenantCode
     * @param GoodsRankTradeAmtCode
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.getGoodsRankTradeAmtByCode", name = "根据code获取商品成交金额排行", paramStr = "tenantCode,GoodsRankTradeAmtCode", description = "根据code获取商品成交金额排行")
    GoodsRankTradeAmt getGoodsRankTradeAmtByCode(String tenantCode, String GoodsRankTradeAmtCode) throws ApiException;

    /**
     * 根据code删除商品成交金额排行
     *
     * @param tenantCode
     * @param GoodsRankTradeAmtCode
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankTradeAmt.deleteGoodsRankTradeAmtByCode", name = "根据code删除商品成交金额排行", paramStr = "tenantCode,GoodsRankTradeAmtCode", description = "根据code删除商品成交金额排行")
    void deleteGoodsRankTradeAmtByCode(String tenantCode, String GoodsRankTradeAmtCode) throws ApiException;

}
