package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaCmsStatisticsDomain;
import com.talvibex.laser.service.data.model.DaCmsStatistics;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 内容统计服务接口
 */
@ApiService(id = "daCmsStatisticsService", name = "内容统计", description = "内容统计服务")
public interface DaCmsStatisticsService extends BaseService {

    /**
     * 保存内容统计
     *
     * @param cmsStatisticsDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "da.CmsStatistics.saveCmsStatistics", name = "内容统计新增", paramStr = "daCmsStatisticsDomain", description = "内容统计新增")
    String saveCmsStatistics(DaCmsStatisticsDomain cmsStatisticsDomain) throws ApiException;

    /**
     * 批量保存内容统计
     *
     * @param daCmsStatisticsDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "da.CmsStatistics.saveCmsStatisticsBatch", name = "内容统计批量新增", paramStr = "daCmsStatisticsDomainList", description = "内容统计批量新增")
    String saveCmsStatisticsBatch(List<DaCmsStatisticsDomain> daCmsStatisticsDomain) throws ApiException;

    /**
     * 根据cmstId更新内容统计
     *
     * @param cmstId
     * @param dataState
     * @param oldDataState
     * @param pam
     * @return void
     */
    @ApiMethod(code = "da.CmsStatistics.updateCmsStatisticsState", name = "内容统计状态更新ID", paramStr = "cmstId,dataState,oldDataState,map", description = "内容统计状态更新ID")
    void updateCmsStatisticsState(Integer cmstId, Integer dataState, Integer oldDataState, Map<String, Object> pam) throws ApiException;

    /**
     * 根据cmstCode更新内容统计
     *
     * @param tenantCode
     * @param cmstCode
     * @param dataState
     * @param oldDataState
     * @param pam
     * @return void
     */
    @ApiMethod(code = "da.CmsStatistics.updateCmsStatisticsStateByCode", name = "内容统计状态更新CODE", paramStr = "tenantCode,cmstCode,dataState,oldDataState,map", description = "内容统计状态更新CODE")
    void updateCmsStatisticsStateByCode(String tenantCode, String cmstCode, Integer dataState, Integer oldDataState, Map<String, Object> pam) throws ApiException;

    /**
     * 根据 updateCmsStatistics 更新内容统计
     *
     * @param daCmsStatisticsDomain
     * @return void
     */
    @ApiMethod(code = "da.CmsStatistics.updateCmsStatistics", name = "内容统计修改", paramStr = "daCmsStatisticsDomain", description = "内容统计修改")
    void updateCmsStatistics(DaCmsStatisticsDomain daCmsStatisticsDomain) throws ApiException;

    /**
     * 根据cmstId获取内容统计
     *
     * @param cmstId
     * @return com.talvibex.laser.service.data.model.DaCmsStatistics
     */
    @ApiMethod(code = "da.CmsStatistics.getCmsStatistics", name = "根据ID获取内容统计", paramStr = "cmstId", description = "根据ID获取内容统计")
    DaCmsStatistics getCmsStatistics(Integer cmstId);

    /**
     * 根据cmstId删除内容统计
     *
     * @param cmstId
     * @return void
     */
    @ApiMethod(code = "da.CmsStatistics.deleteCmsStatistics", name = "根据ID删除内容统计", paramStr = "cmstId", description = "根据ID删除内容统计")
    void deleteCmsStatistics(Integer cmstId) throws ApiException;

    /**
     * queryParam参数分页查询内容统计
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult<com.talvibex.laser.service.data.model.DaCmsStatistics>
     */
    @ApiMethod(code = "da.CmsStatistics.queryCmsStatisticsPage", name = "内容统计分页查询", paramStr = "map", description = "内容统计分页查询")
    QueryResult<DaCmsStatistics> queryCmsStatisticsPage(Map<String, Object> map);

    /**
     * 根据cmstCode获取内容统计
     *
     * @param tenantCode
     * @param cmstCode
     * @return com.talvibex.laser.service.data.model.DaCmsStatistics
     */
    @ApiMethod(code = "da.CmsStatistics.getCmsStatisticsByCode", name = "根据code获取内容统计", paramStr = "tenantCode,cmstCode", description = "根据code获取内容统计")
    DaCmsStatistics getCmsStatisticsByCode(String tenantCode, String cmstCode) throws ApiException;

    /**
     * 根据cmstCode删除内容统计
     *
     * @param tenantCode
     * @param cmstCode
     * @return void
     */
    @ApiMethod(code = "da.CmsStatistics.deleteCmsStatisticsByCode", name = "根据code删除内容统计", paramStr = "tenantCode,cmstCode", description = "根据code删除内容统计")
    void deleteCmsStatisticsByCode(String tenantCode, String cmstCode) throws ApiException;

}
