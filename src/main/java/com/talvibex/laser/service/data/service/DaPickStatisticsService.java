/*
 * Declares the service contract for product-selection bundle statistics (选品组套统计), addressed by the
 * Integer pistId or by tenantCode plus pistCode. It offers the usual insert, batch insert, state
 * change, update, get, delete and paged query operations, all labelled under the lowercase
 * da.pickStatistics prefix. Two reporting operations are added, and both are driven only by a
 * parameter map. getContentStatistics (获取内容统计) returns a single ContentStatistics.
 * getOverviewStatistics (获取总览统计) returns a QueryResult of the same ContentStatistics type, so both
 * reports share one element class. The interface has no logic of its own, and an implementing
 * class supplies each operation.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.ContentStatistics;
import com.talvibex.laser.service.data.domain.DaPickStatisticsDomain;
import com.talvibex.laser.service.data.model.DaPickStatistics;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * paramStr on each operation mirrors the parameter list in order, with the Map written as map. The
 * two reporting methods name their parameter paraMap but still list it as map, so a changed
 * signature needs a matching paramStr edit. Four methods declare no checked ApiException:
 * getPickStatistics, queryPickStatisticsPage, getContentStatistics and getOverviewStatistics.
 * Their implementations cannot throw it as a checked exception, and callers need no handler for
 * it. The two ByCode operations need both tenantCode and pistCode, and both save methods return a
 * String instead of the entity.
 */
@ApiService(id = "daPickStatisticsService", name = "选品组套统计", description = "选品组套统计服务")
public interface DaPickStatisticsService extends BaseService {
	
    /**
     * 
     * 
     * 选品组套统计新增
     * 
     * daPickStatisticsDomain
     */

    @ApiMethod(code = "da.pickStatistics.savePickStatistics", name = "选品组套统计新增", paramStr = "daPickStatisticsDomain", description = "选品组套统计新增")
    public String savePickStatistics(DaPickStatisticsDomain daPickStatisticsDomain) throws ApiException ;
    
    /**
     * 
     * 
     * 选品组套统计批量新增
     * 
     * daPickStatisticsDomainList
     */

    @ApiMethod(code = "da.pickStatistics.savePickStatisticsBatch", name = "选品组套统计批量新增", paramStr = "daPickStatisticsDomainList", description = "选品组套统计批量新增")
    public String savePickStatisticsBatch(List<DaPickStatisticsDomain> daPickStatisticsDomainList) throws ApiException ;
	
	/**
     * 
     * 
     * 选品组套统计状态更新ID
     * 
     * pistId,dataState,oldDataState,map
     */

    @ApiMethod(code = "da.pickStatistics.updatePickStatisticsState", name = "选品组套统计状态更新ID", paramStr = "pistId,dataState,oldDataState,map", description = "选品组套统计状态更新ID")
    public void updatePickStatisticsState(Integer pistId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException ;
    
	/**
     * 
     * 
     * 选品组套统计状态更新CODE
     * 
     * tenantCode,pistCode,dataState,oldDataState,map
     */

    @ApiMethod(code = "da.pickStatistics.updatePickStatisticsStateByCode", name = "选品组套统计状态更新CODE", paramStr = "tenantCode,pistCode,dataState,oldDataState,map", description = "选品组套统计状态更新CODE")
    public void updatePickStatisticsStateByCode( String tenantCode,String pistCode,Integer dataState, Integer oldDataState	,Map<String,Object> paramMap) throws ApiException ;
    
    /**
     * 
     * 
     * 选品组套统计修改
     * 
     * daPickStatisticsDomain
     */

    @ApiMethod(code = "da.pickStatistics.updatePickStatistics", name = "选品组套统计修改", paramStr = "daPickStatisticsDomain", description = "选品组套统计修改")
    public void updatePickStatistics(DaPickStatisticsDomain daPickStatisticsDomain) throws ApiException ;

    /**
     * 
     * 
     * 根据ID获取选品组套统计
     * 
     * pistId
     */

    @ApiMethod(code = "da.pickStatistics.getPickStatistics", name = "根据ID获取选品组套统计", paramStr = "pistId", description = "根据ID获取选品组套统计")
    public DaPickStatistics getPickStatistics(Integer pistId);

    /**
     * 
     * 
     * 根据ID删除选品组套统计
     * 
     * pistId
     */

    @ApiMethod(code = "da.pickStatistics.deletePickStatistics", name = "根据ID删除选品组套统计", paramStr = "pistId", description = "根据ID删除选品组套统计")
    public void deletePickStatistics(Integer pistId) throws ApiException ;
    /**
	 * 选品组套统计分页查询 选品组套统计分页查询
	 */
    @ApiMethod(code = "da.pickStatistics.queryPickStatisticsPage", name = "选品组套统计分页查询", paramStr = "map", description = "选品组套统计分页查询")
	public QueryResult<DaPickStatistics> queryPickStatisticsPage(Map<String, Object> paramMap);
    
    
    /**
	 * 根据code获取选品组套统计
	 * 
	 * tenantCode,pistCode
	 */
    @ApiMethod(code = "da.pickStatistics.getPickStatisticsByCode", name = "根据code获取选品组套统计", paramStr = "tenantCode,pistCode", description = "根据code获取选品组套统计")
	public DaPickStatistics getPickStatisticsByCode(String tenantCode, String pistCode) throws ApiException ;
    
    /**
     * 
     * 根据code删除选品组套统计
     * 
     * tenantCode,pistCode
     */

    @ApiMethod(code = "da.pickStatistics.deletePickStatisticsByCode", name = "根据code删除选品组套统计", paramStr = "tenantCode,pistCode", description = "根据code删除选品组套统计")
    public void deletePickStatisticsByCode(String tenantCode, String pistCode) throws ApiException ;
    
    /**
     * 获取内容统计
     *
     * @param paraMap
     */

    @ApiMethod(code = "da.pickStatistics.getContentStatistics", name = "获取内容统计", paramStr = "map", description = "获取内容统计")
    public ContentStatistics getContentStatistics(Map<String, Object> paraMap);

    /**
     * 获取总览统计
     *
     * @param paraMap
     */

    @ApiMethod(code = "da.pickStatistics.getOverviewStatistics", name = "获取总览统计", paramStr = "map", description = "获取总览统计")
    public QueryResult<ContentStatistics> getOverviewStatistics(Map<String, Object> paraMap);
    
    
	
}
