package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsSaleClasstreeStatDomain;
import com.talvibex.laser.service.suyang.model.GoodsSaleClasstreeStat;

import java.util.List;
import java.util.Map;

/**
 * 类目销售统计
 */
@ApiService(id = "goodsSaleClasstreeStatService", name = "类目销售统计", description = "类目销售统计服务")
public interface GoodsSaleClasstreeStatService extends BaseService {

    /**
     * 新增 类目销售统计
     *
     * @param goodsSaleClasstreeStatDomain 类目销售统计Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.saveGoodsSaleClasstreeStat", name = "类目销售统计新增", paramStr = "goodsSaleClasstreeStatDomain", description = "类目销售统计新增")
    String saveGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) throws ApiException;

    /**
     * 批量新增 类目销售统计
     *
     * @param goodsSaleClasstreeStatDomainList 类目销售统计Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.saveGoodsSaleClasstreeStatBatch", name = "类目销售统计批量新增", paramStr = "goodsSaleClasstreeStatDomainList", description = "类目销售统计批量新增")
    String saveGoodsSaleClasstreeStatBatch(List<GoodsSaleClasstreeStatDomain> goodsSaleClasstreeStatDomainList) throws ApiException;

    /**
     * 根据ID 更新类目销售统计数据状态
     *
     * @param GoodsSaleClasstreeStatId   类目销售统计ID
     * @param dataState 类目销售统计状态
     * @param oldDataState 类目销售统计旧状态
     * @param map 参数
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.updateGoodsSaleClasstreeStatState", name = "类目销售统计状态更新ID", paramStr = "GoodsSaleClasstreeStatId,dataState,oldDataState,map", description = "类目销售统计状态更新ID")
    void updateGoodsSaleClasstreeStatState(Integer GoodsSaleClasstreeStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据CODE 更新类目销售统计数据状态
     *
     * @param GoodsSaleClasstreeStatCode 类目销售统计CODE
     * @param dataState 类目销售统计状态
     * @param oldDataState 类目销售统计旧状态
     * @param map 参数
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.updateGoodsSaleClasstreeStatStateByCode", name = "类目销售统计状态更新CODE", paramStr = "tenantCode,GoodsSaleClasstreeStatCode,dataState,oldDataState,map", description = "类目销售统计状态更新CODE")
    void updateGoodsSaleClasstreeStatStateByCode(String tenantCode, String GoodsSaleClasstreeStatCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改 类目销售统计
     *
     * @param goodsSaleClasstreeStatDomain 类目销售统计Domain
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.updateGoodsSaleClasstreeStat", name = "类目销售统计修改", paramStr = "goodsSaleClasstreeStatDomain", description = "类目销售统计修改")
    void updateGoodsSaleClasstreeStat(GoodsSaleClasstreeStatDomain goodsSaleClasstreeStatDomain) throws ApiException;

    /**
     * 根据ID获取 类目销售统计数据
     *
     * @param GoodsSaleClasstreeStatId 类目销售统计ID
     * @return GoodsSaleClasstreeStat 类目销售统计数据模型
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.getGoodsSaleClasstreeStat", name = "根据ID获取类目销售统计", paramStr = "GoodsSaleClasstreeStatId", description = "根据ID获取类目销售统计")
    GoodsSaleClasstreeStat getGoodsSaleClasstreeStat(Integer GoodsSaleClasstreeStatId);

    /**
     * 根据ID删除 类目销售统计
     *
     * @param GoodsSaleClasstreeStatId 类目销售统计ID
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.deleteGoodsSaleClasstreeStat", name = "根据ID删除类目销售统计", paramStr = "GoodsSaleClasstreeStatId", description = "根据ID删除类目销售统计")
    void deleteGoodsSaleClasstreeStat(Integer GoodsSaleClasstreeStatId) throws ApiException;

    /**
     * 分页查询 类目销售统计数据
     *
     * @param map 类目销售统计分页参数
     * @return QueryResult<GoodsSaleClasstreeStat> 返回分页后的数据
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.queryGoodsSaleClasstreeStatPage", name = "类目销售统计分页查询", paramStr = "map", description = "类目销售统计分页查询")
    QueryResult<GoodsSaleClasstreeStat> queryGoodsSaleClasstreeStatPage(Map<String, Object> map);

    /**
     * 根据CODE 获取类目销售统计数据
     *
     * @param tenantCode 类目销售统计租户
     * @param GoodsSaleClasstreeStatCode 类目销售统计CODE
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.getGoodsSaleClasstreeStatByCode", name = "根据code获取类目销售统计", paramStr = "tenantCode,GoodsSaleClasstreeStatCode", description = "根据code获取类目销售统计")
    GoodsSaleClasstreeStat getGoodsSaleClasstreeStatByCode(String tenantCode, String GoodsSaleClasstreeStatCode) throws ApiException;

    /**
     * 根据CODE 删除类目销售统计数据
     *
     * @param tenantCode 类目销售统计租户
     * @param GoodsSaleClasstreeStatCode 类目销售统计CODE
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsSaleClasstreeStat.deleteGoodsSaleClasstreeStatByCode", name = "根据code删除类目销售统计", paramStr = "tenantCode,GoodsSaleClasstreeStatCode", description = "根据code删除类目销售统计")
    void deleteGoodsSaleClasstreeStatByCode(String tenantCode, String GoodsSaleClasstreeStatCode) throws ApiException;
}
