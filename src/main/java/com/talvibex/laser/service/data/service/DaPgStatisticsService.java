/*
 * Declares the service contract for the overall product-selection statistics records (选品总统计). It
 * covers single and batch insert, state changes, full update, lookup, delete and a paged query
 * driven by a parameter map. It holds no logic; an implementing class supplies it. The @ApiService
 * and @ApiMethod annotations label the service with the id daPgStatisticsService and give each
 * operation a code under the da.PgStatistics prefix. A record is addressed either by its Integer
 * pgstId or by the pair tenantCode and pgstCode, so every ByCode variant needs both strings to
 * pick one record.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaPgStatisticsDomain;
import com.talvibex.laser.service.data.model.DaPgStatistics;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "daPgStatisticsService", name = "选品总统计", description = "选品总统计服务")
public interface DaPgStatisticsService extends BaseService {
	
    /**
     * 
     * 
     * 选品总统计新增
     * 
     * daPgStatisticsDomain
     */

    @ApiMethod(code = "da.PgStatistics.savePgStatistics", name = "选品总统计新增", paramStr = "daPgStatisticsDomain", description = "选品总统计新增")
    public String savePgStatistics(DaPgStatisticsDomain daPgStatisticsDomain) throws ApiException ;
    
        /**
     * 
     * 
     * 选品总统计批量新增
     * 
     * daPgStatisticsDomainList
     */

    @ApiMethod(code = "da.PgStatistics.savePgStatisticsBatch", name = "选品总统计批量新增", paramStr = "daPgStatisticsDomainList", description = "选品总统计批量新增")
    public String savePgStatisticsBatch(List<DaPgStatisticsDomain> daPgStatisticsDomainList) throws ApiException ;
	
	/**
     * 
     * 
     * 选品总统计状态更新ID
     * 
     * pgstId,dataState,oldDataState,map
     */

    @ApiMethod(code = "da.PgStatistics.updatePgStatisticsState", name = "选品总统计状态更新ID", paramStr = "pgstId,dataState,oldDataState,map", description = "选品总统计状态更新ID")
    public void updatePgStatisticsState(Integer pgstId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException ;
	
	/**
     * 
     * 
     * 选品总统计状态更新CODE
     * 
     * tenantCode,pgstCode,dataState,oldDataState,map
     */

    @ApiMethod(code = "da.PgStatistics.updatePgStatisticsStateByCode", name = "选品总统计状态更新CODE", paramStr = "tenantCode,pgstCode,dataState,oldDataState,map", description = "选品总统计状态更新CODE")
    public void updatePgStatisticsStateByCode( String tenantCode,String pgstCode,Integer dataState, Integer oldDataState	,Map<String,Object> paramMap) throws ApiException ;
	
    /**
     * 
     * 
     * 选品总统计修改
     * 
     * daPgStatisticsDomain
     */

    @ApiMethod(code = "da.PgStatistics.updatePgStatistics", name = "选品总统计修改", paramStr = "daPgStatisticsDomain", description = "选品总统计修改")
    public void updatePgStatistics(DaPgStatisticsDomain daPgStatisticsDomain) throws ApiException ;

    /**
     * 
     * 
     * 根据ID获取选品总统计
     * 
     * pgstId
     */

    @ApiMethod(code = "da.PgStatistics.getPgStatistics", name = "根据ID获取选品总统计", paramStr = "pgstId", description = "根据ID获取选品总统计")
    public DaPgStatistics getPgStatistics(Integer pgstId);

    /**
     * 
     * 
     * 根据ID删除选品总统计
     * 
     * pgstId
     */

    @ApiMethod(code = "da.PgStatistics.deletePgStatistics", name = "根据ID删除选品总统计", paramStr = "pgstId", description = "根据ID删除选品总统计")
    public void deletePgStatistics(Integer pgstId) throws ApiException ;
    /**
	 * 选品总统计分页查询 选品总统计分页查询
	 */
    @ApiMethod(code = "da.PgStatistics.queryPgStatisticsPage", name = "选品总统计分页查询", paramStr = "map", description = "选品总统计分页查询")
	public QueryResult<DaPgStatistics> queryPgStatisticsPage(Map<String, Object> paramMap);
    
    
    /**
     * 
     * 根据code获取选品总统计
     * 
     * tenantCode,pgstCode
     */

    @ApiMethod(code = "da.PgStatistics.getPgStatisticsByCode", name = "根据code获取选品总统计", paramStr = "tenantCode,pgstCode", description = "根据code获取选品总统计")
    public DaPgStatistics getPgStatisticsByCode(String tenantCode, String pgstCode) throws ApiException ;
    
    /**
     * 
     * 根据code删除选品总统计
     * 
     * tenantCode,pgstCode
     */

    @ApiMethod(code = "da.PgStatistics.deletePgStatisticsByCode", name = "根据code删除选品总统计", paramStr = "tenantCode,pgstCode", description = "根据code删除选品总统计")
    public void deletePgStatisticsByCode(String tenantCode, String pgstCode) throws ApiException ;
    
    
	
}
