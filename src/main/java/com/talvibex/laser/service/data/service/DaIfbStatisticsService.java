package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaIfbStatisticsDomain;
import com.talvibex.laser.service.data.model.DaIfbStatistics;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 招标统计服务接口
 */
@ApiService(id = "daIfbStatisticsService", name = "招标统计", description = "招标统计服务")
public interface DaIfbStatisticsService extends BaseService {

    /**
     * 保存招标统计
     *
     * @param IfbStatisticsDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "da.IfbStatistics.saveIfbStatistics", name = "招标统计新增", paramStr = "daIfbStatisticsDomain", description = "招标统计新增")
    String saveIfbStatistics(DaIfbStatisticsDomain IfbStatisticsDomain) throws ApiException;

    /**
     * 批量保存招标统计
     *
     * @param IfbStatisticsDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "da.IfbStatistics.saveIfbStatisticsBatch", name = "招标统计批量新增", paramStr = "daIfbStatisticsDomainList", description = "招标统计批量新增")
    String saveIfbStatisticsBatch(List<DaIfbStatisticsDomain> IfbStatisticsDomainList) throws ApiException;

    /**
     * 根据IfstId更新招标统计
     *
     * @param ifstId
     * @param dataState
     * @param oldDataState
     * @param pam
     * @return void
     */
    @ApiMethod(code = "da.IfbStatistics.updateIfbStatisticsState", name = "招标统计状态更新ID", paramStr = "ifstId,dataState,oldDataState,map", description = "招标统计状态更新ID")
    void updateIfbStatisticsState(Integer ifstId, Integer dataState, Integer oldDataState, Map<String, Object> pam) throws ApiException;

    /**
     * 根据ifstCode更新招标统计
     *
     * @param tenantCode
     * @param ifstCode
     * @param dataState
     * @param oldDataState
     * @param pam
     * @return void
     */
    @ApiMethod(code = "da.IfbStatistics.updateIfbStatisticsStateByCode", name = "招标统计状态更新CODE", paramStr = "tenantCode,ifstCode,dataState,oldDataState,map", description = "招标统计状态更新CODE")
    void updateIfbStatisticsStateByCode(String tenantCode, String ifstCode, Integer dataState, Integer oldDataState, Map<String, Object> pam) throws ApiException;

    /**
     * 根据 updateIfbStatistics 更新招标统计
     *
     * @param IfbStatisticsDomain
     * @return void
     */
    @ApiMethod(code = "da.IfbStatistics.updateIfbStatistics", name = "招标统计修改", paramStr = "daIfbStatisticsDomain", description = "招标统计修改")
    void updateIfbStatistics(DaIfbStatisticsDomain IfbStatisticsDomain) throws ApiException;

    /**
     * 根据ifstId获取招标统计
     *
     * @param ifstId
     * @return com.talvibex.laser.service.data.model.DaIfbStatistics
     */
    @ApiMethod(code = "da.IfbStatistics.getIfbStatistics", name = "根据ID获取招标统计", paramStr = "ifstId", description = "根据ID获取招标统计")
    DaIfbStatistics getIfbStatistics(Integer ifstId);

    /**
     * 根据ifstId删除招标统计
     *
     * @param ifstId
     * @return void
     */
    @ApiMethod(code = "da.IfbStatistics.deleteIfbStatistics", name = "根据ID删除招标统计", paramStr = "ifstId", description = "根据ID删除招标统计")
    void deleteIfbStatistics(Integer ifstId) throws ApiException;

    /**
     * queryParam参数分页查询招标统计
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult<com.talvibex.laser.service.data.model.DaIfbStatistics>
     */
    @ApiMethod(code = "da.IfbStatistics.queryIfbStatisticsPage", name = "招标统计分页查询", paramStr = "map", description = "招标统计分页查询")
    QueryResult<DaIfbStatistics> queryIfbStatisticsPage(Map<String, Object> map);

    /**
     * 根据ifstCode获取招标统计
     *
     * @param tenantCode
     * @param ifstCode
     * @return com.talvibex.laser.service.data.model.DaIfbStatistics
     */
    @ApiMethod(code = "da.IfbStatistics.getIfbStatisticsByCode", name = "根据code获取招标统计", paramStr = "tenantCode,ifstCode", description = "根据code获取招标统计")
    DaIfbStatistics getIfbStatisticsByCode(String tenantCode, String ifstCode) throws ApiException;

    /**
     * 根据ifstCode删除招标统计
     *
     * @param tenantCode
     * @param ifstCode
     * @return void
     */
    @ApiMethod(code = "da.IfbStatistics.deleteIfbStatisticsByCode", name = "根据code删除招标统计", paramStr = "tenantCode,ifstCode", description = "根据code删除招标统计")
    void deleteIfbStatisticsByCode(String tenantCode, String ifstCode) throws ApiException;

}
