package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsRankUvDomain;
import com.talvibex.laser.service.suyang.model.GoodsRankUv;

import java.util.List;
import java.util.Map;

/**
 * 商品访客数排行
 */
@ApiService(id = "goodsRankUvService", name = "商品访客数排行", description = "商品访客数排行服务")
public interface GoodsRankUvService extends BaseService {

    /**
     * 新增 商品访客数排行
     *
     * @param goodsRankUvDomain 商品访客数排行Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.saveGoodsRankUv", name = "商品访客数排行新增", paramStr = "goodsRankUvDomain", description = "商品访客数排行新增")
    String saveGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) throws ApiException;

    /**
     * 批量新增 商品访客数排行
     *
     * @param goodsRankUvDomainList 商品访客数排行Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.saveGoodsRankUvBatch", name = "商品访客数排行批量新增", paramStr = "goodsRankUvDomainList", description = "商品访客数排行批量新增")
    String saveGoodsRankUvBatch(List<GoodsRankUvDomain> goodsRankUvDomainList) throws ApiException;

    /**
     * 根据ID 更新商品访客数排行数据状态
     *
     * @param GoodsRankUvId   商品访客数排行ID
     * @param dataState 商品访客数排行状态
     * @param oldDataState 商品访客数排行旧状态
     * @param map 参数
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.updateGoodsRankUvState", name = "商品访客数排行状态更新ID", paramStr = "GoodsRankUvId,dataState,oldDataState,map", description = "商品访客数排行状态更新ID")
    void updateGoodsRankUvState(Integer GoodsRankUvId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据CODE 更新商品访客数排行数据状态
     *
     * @param GoodsRankUvCode 商品访客数排行CODE
     * @param dataState 商品访客数排行状态
     * @param oldDataState 商品访客数排行旧状态
     * @param map 参数
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.updateGoodsRankUvStateByCode", name = "商品访客数排行状态更新CODE", paramStr = "tenantCode,GoodsRankUvCode,dataState,oldDataState,map", description = "商品访客数排行状态更新CODE")
    void updateGoodsRankUvStateByCode(String tenantCode, String GoodsRankUvCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改 商品访客数排行
     *
     * @param goodsRankUvDomain 商品访客数排行Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.updateGoodsRankUv", name = "商品访客数排行修改", paramStr = "goodsRankUvDomain", description = "商品访客数排行修改")
    void updateGoodsRankUv(GoodsRankUvDomain goodsRankUvDomain) throws ApiException;

    /**
     * 根据ID获取 商品访客数排行数据
     *
     * @param GoodsRankUvId 商品访客数排行ID
     * @return GoodsRankUv 商品访客数排行数据模型
     */
    @ApiMethod(code = "suyang.GoodsRankUv.getGoodsRankUv", name = "根据ID获取商品访客数排行", paramStr = "GoodsRankUvId", description = "根据ID获取商品访客数排行")
    GoodsRankUv getGoodsRankUv(Integer GoodsRankUvId);

    /**
     * 根据ID删除 商品访客数排行
     *
     * @param GoodsRankUvId 商品访客数排行ID
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.deleteGoodsRankUv", name = "根据ID删除商品访客数排行", paramStr = "GoodsRankUvId", description = "根据ID删除商品访客数排行")
    void deleteGoodsRankUv(Integer GoodsRankUvId) throws ApiException;

    /**
     * 分页查询 商品访客数排行数据
     *
     * @param map 商品访客数排行分页参数
     * @return QueryResult<GoodsRankUv> 返回分页后的数据
     */
    @ApiMethod(code = "suyang.GoodsRankUv.queryGoodsRankUvPage", name = "商品访客数排行分页查询", paramStr = "map", description = "商品访客数排行分页查询")
    QueryResult<GoodsRankUv> queryGoodsRankUvPage(Map<String, Object> map);

    /**
     * 根据CODE 获取商品访客数排行数据
     *
     * @param tenantCode 商品访客数排行租户
     * @param GoodsRankUvCode 商品访客数排行CODE
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.getGoodsRankUvByCode", name = "根据code获取商品访客数排行", paramStr = "tenantCode,GoodsRankUvCode", description = "根据code获取商品访客数排行")
    GoodsRankUv getGoodsRankUvByCode(String tenantCode, String GoodsRankUvCode) throws ApiException;

    /**
     * 根据CODE 删除商品访客数排行数据
     *
     * @param tenantCode 商品访客数排行租户
     * @param GoodsRankUvCode 商品访客数排行CODE
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsRankUv.deleteGoodsRankUvByCode", name = "根据code删除商品访客数排行", paramStr = "tenantCode,GoodsRankUvCode", description = "根据code删除商品访客数排行")
    void deleteGoodsRankUvByCode(String tenantCode, String GoodsRankUvCode) throws ApiException;
}
