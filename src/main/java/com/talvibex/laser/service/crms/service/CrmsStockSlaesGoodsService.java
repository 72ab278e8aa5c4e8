package com.talvibex.laser.service.crms.service;

import com.talvibex.laser.service.crms.domain.CrmsStockSlaesGoodsDomain;
import com.talvibex.laser.service.crms.model.CrmsStockSlaesGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 进销存处理接口类
 *
 */
@ApiService(id = "crmsStockSlaesGoodsService", name = "进销存", description = "进销存服务")
public interface CrmsStockSlaesGoodsService extends BaseService {

    /**
     * 保存进销存信息
     *
     * @param crmsStockSlaesGoodsDomain
     * @return
     */
    @ApiMethod(code = "crms.stockSales.savecrmsStockSlaesGoods", name = "进销存新增", paramStr = "crmsStockSlaesGoodsDomain", description = "进销存新增")
    String savecrmsStockSlaesGoods(CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain) throws ApiException;

    /**
     * 批量保存进销存信息
     *
     * @param crmsStockSlaesGoodsDomainList
     * @return
     */
    @ApiMethod(code = "crms.stockSales.savecrmsStockSlaesGoodsBatch", name = "进销存批量新增", paramStr = "crmsStockSlaesGoodsDomainList", description = "进销存批量新增")
    String savecrmsStockSlaesGoodsBatch(List<CrmsStockSlaesGoodsDomain> crmsStockSlaesGoodsDomainList) throws ApiException;

    /**
     * 根据进销存id修改进销存状态信息
     *
     * @param stockId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "crms.stockSales.updatecrmsStockSlaesGoodsState", name = "进销存状态更新ID", paramStr = "stockId,dataState,oldDataState,map", description = "进销存状态更新ID")
    void updatecrmsStockSlaesGoodsState(Integer stockId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据进销存code修改进销存状态信息
     *
     * @param tenantCode
     * @param stockCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "crms.stockSales.updatecrmsStockSlaesGoodsStateByCode", name = "进销存状态更新CODE", paramStr = "tenantCode,stockCode,dataState,oldDataState,map", description = "进销存状态更新CODE")
    void updatecrmsStockSlaesGoodsStateByCode(String tenantCode, String stockCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改进销存信息
     *
     * @param crmsStockSlaesGoodsDomain
     */
    @ApiMethod(code = "crms.stockSales.updatecrmsStockSlaesGoods", name = "进销存修改", paramStr = "crmsStockSlaesGoodsDomain", description = "进销存修改")
    void updatecrmsStockSlaesGoods(CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain) throws ApiException;

    /**
     * 通过id获取进销存信息
     *
     * @param stockId
     * @return
     */
    @ApiMethod(code = "crms.stockSales.getcrmsStockSlaesGoods", name = "根据ID获取进销存", paramStr = "stockId", description = "根据ID获取进销存")
    CrmsStockSlaesGoods getcrmsStockSlaesGoods(Integer stockId);

    /**
     * 根据id删除进销存信息
     *
     * @param stockId
     */
    @ApiMethod(code = "crms.stockSales.deletecrmsStockSlaesGoods", name = "根据ID删除进销存", paramStr = "stockId", description = "根据ID删除进销存")
    void deletecrmsStockSlaesGoods(Integer stockId) throws ApiException;

    /**
     * crms
     * 查询进销存列表信息
     *
     * @param paraMap
     * @return
     */
    @ApiMethod(code = "crms.stockSales.querycrmsStockSlaesGoodsPage", name = "进销存分页查询", paramStr = "map", description = "进销存分页查询")
    QueryResult<CrmsStockSlaesGoods> querycrmsStockSlaesGoodsPage(Map<String, Object> paraMap);

    /**
     * crms
     * 根据code获取进销存信息
     *
     * @param tenantCode
     * @param stockCode
     * @return
     */
    @ApiMethod(code = "crms.stockSales.getcrmsStockSlaesGoodsByCode", name = "根据code获取进销存", paramStr = "tenantCode,stockCode", description = "根据code获取进销存")
    CrmsStockSlaesGoods getcrmsStockSlaesGoodsByCode(String tenantCode, String stockCode) throws ApiException;

    /**
     * crms
     * 根據code删除进销存
     *
     * @param tenantCode
     * @param stockCode
     */
    @ApiMethod(code = "crms.stockSales.deletecrmsStockSlaesGoodsByCode", name = "根据code删除进销存", paramStr = "tenantCode,stockCode", description = "根据code删除进销存")
    void deletecrmsStockSlaesGoodsByCode(String tenantCode, String stockCode) throws ApiException;

    /**
     * 进销存动态展现分页查询
     *
     * @param paraMap
     * @return
     */
    @ApiMethod(code = "crms.stockSales.getCrmsStockSaleGoodsListPage", name = "进销存动态展现", paramStr = "map", description = "进销存动态展现")
    QueryResult<Map<String, Object>> getCrmsStockSaleGoodsListPage(Map<String, Object> paraMap) throws ApiException;
}
