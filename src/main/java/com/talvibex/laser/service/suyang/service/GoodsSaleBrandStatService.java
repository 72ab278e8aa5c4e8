package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsSaleBrandStatDomain;
import com.talvibex.laser.service.suyang.model.GoodsSaleBrandStat;

import java.util.List;
import java.util.Map;

/**
 * 品牌销售统计
 */
@ApiService(id = "goodsSaleBrandStatService", name = "品牌销售统计", description = "品牌销售统计服务")
public interface GoodsSaleBrandStatService extends BaseService {

    /**
     * 新增 品牌销售统计
     *
     * @param goodsSaleBrandStatDomain 品牌销售统计Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.saveGoodsSaleBrandStat", name = "品牌销售统计新增", paramStr = "goodsSaleBrandStatDomain", description = "品牌销售统计新增")
    String saveGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) throws ApiException;

    /**
     * 批量新增 品牌销售统计
     *
     * @param goodsSaleBrandStatDomainList 品牌销售统计Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.saveGoodsSaleBrandStatBatch", name = "品牌销售统计批量新增", paramStr = "goodsSaleBrandStatDomainList", description = "品牌销售统计批量新增")
    String saveGoodsSaleBrandStatBatch(List<GoodsSaleBrandStatDomain> goodsSaleBrandStatDomainList) throws ApiException;

    /**
     * 根据ID 更新品牌销售统计数据状态
     *
     * @param GoodsSaleBrandStatId   品牌销售统计ID
     * @param dataState 品牌销售统计状态
     * @param oldDataState 品牌销售统计旧状态
     * @param map 参数
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.updateGoodsSaleBrandStatState", name = "品牌销售统计状态更新ID", paramStr = "GoodsSaleBrandStatId,dataState,oldDataState,map", description = "品牌销售统计状态更新ID")
    void updateGoodsSaleBrandStatState(Integer GoodsSaleBrandStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据CODE 更新品牌销售统计数据状态
     *
     * @param GoodsSaleBrandStatCode 品牌销售统计CODE
     * @param dataState 品牌销售统计状态
     * @param oldDataState 品牌销售统计旧状态
     * @param map 参数
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.updateGoodsSaleBrandStatStateByCode", name = "品牌销售统计状态更新CODE", paramStr = "tenantCode,GoodsSaleBrandStatCode,dataState,oldDataState,map", description = "品牌销售统计状态更新CODE")
    void updateGoodsSaleBrandStatStateByCode(String tenantCode, String GoodsSaleBrandStatCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改 品牌销售统计
     *
     * @param goodsSaleBrandStatDomain 品牌销售统计Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.updateGoodsSaleBrandStat", name = "品牌销售统计修改", paramStr = "goodsSaleBrandStatDomain", description = "品牌销售统计修改")
    void updateGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) throws ApiException;

    /**
     * 根据ID获取 品牌销售统计数据
     *
     * @param GoodsSaleBrandStatId 品牌销售统计ID
     * @return GoodsSaleBrandStat 品牌销售统计数据模型
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.getGoodsSaleBrandStat", name = "根据ID获取品牌销售统计", paramStr = "GoodsSaleBrandStatId", description = "根据ID获取品牌销售统计")
    GoodsSaleBrandStat getGoodsSaleBrandStat(Integer GoodsSaleBrandStatId);

    /**
     * 根据ID删除 品牌销售统计
     *
     * @param GoodsSaleBrandStatId 品牌销售统计ID
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.deleteGoodsSaleBrandStat", name = "根据ID删除品牌销售统计", paramStr = "GoodsSaleBrandStatId", description = "根据ID删除品牌销售统计")
    void deleteGoodsSaleBrandStat(Integer GoodsSaleBrandStatId) throws ApiException;

    /**
     * 分页查询 品牌销售统计数据
     *
     * @param map 品牌销售统计分页参数
     * @return QueryResult<GoodsSaleBrandStat> 返回分页后的数据
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.queryGoodsSaleBrandStatPage", name = "品牌销售统计分页查询", paramStr = "map", description = "品牌销售统计分页查询")
    QueryResult<GoodsSaleBrandStat> queryGoodsSaleBrandStatPage(Map<String, Object> map);

    /**
     * 根据CODE 获取品牌销售统计数据
     *
     * @param tenantCode 品牌销售统计租户
     * @param GoodsSaleBrandStatCode 品牌销售统计CODE
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.getGoodsSaleBrandStatByCode", name = "根据code获取品牌销售统计", paramStr = "tenantCode,GoodsSaleBrandStatCode", description = "根据code获取品牌销售统计")
    GoodsSaleBrandStat getGoodsSaleBrandStatByCode(String tenantCode, String GoodsSaleBrandStatCode) throws ApiException;

    /**
     * 根据CODE 删除品牌销售统计数据
     *
     * @param tenantCode 品牌销售统计租户
     * @param GoodsSaleBrandStatCode 品牌销售统计CODE
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleBrandStat.deleteGoodsSaleBrandStatByCode", name = "根据code删除品牌销售统计", paramStr = "tenantCode,GoodsSaleBrandStatCode", description = "根据code删除品牌销售统计")
    void deleteGoodsSaleBrandStatByCode(String tenantCode, String GoodsSaleBrandStatCode) throws ApiException;
}
