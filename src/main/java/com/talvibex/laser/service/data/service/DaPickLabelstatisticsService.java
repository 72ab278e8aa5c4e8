/*
 * Declares the service contract for product-selection recommendation label statistics (选品商品推荐统计),
 * keyed either by the Integer plstId or by tenantCode plus plstCode. It has the same CRUD shape as
 * the other statistics services: single and batch insert, state change by id or by code, full
 * update, get and delete by either key, and a paged query from a map. Two aggregate operations are
 * added. selectionStatistics returns one SelectionStatisticsDomain for a single tenant code.
 * exportSelectionStatistics (使用统计, usage statistics) returns a QueryResult of that same domain
 * type, built from a parameter map. The interface holds no logic, and its operation codes share
 * the da.DaPickLabelstatistics prefix.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaPickLabelstatisticsDomain;
import com.talvibex.laser.service.data.domain.SelectionStatisticsDomain;
import com.talvibex.laser.service.data.model.DaPickLabelstatistics;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The code for selectionStatistics is da.DaPickLabelstatistics.SelectionStatistics, with a capital
 * S that the method name lacks, so anything that calls by code must use that exact spelling. As in
 * the sibling services, paramStr lists the parameters in declaration order, and any Map is written
 * as map. That includes exportSelectionStatistics, whose parameter is named paraMap, so changing a
 * signature means editing paramStr too. getPickLabelstatistics and queryPickLabelstatisticsPage
 * declare no ApiException, while the rest, including both aggregate methods, do. The two save
 * methods return a String, not the stored record.
 */
@ApiService(id = "daPickLabelstatisticsService", name = "选品商品推荐统计", description = "选品商品推荐统计服务")
public interface DaPickLabelstatisticsService extends BaseService {
	
    /**
     * 
     * 
     * 选品商品推荐统计新增
     * 
     * daPickLabelstatisticsDomain
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.savePickLabelstatistics", name = "选品商品推荐统计新增", paramStr = "daPickLabelstatisticsDomain", description = "选品商品推荐统计新增")
    public String savePickLabelstatistics(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain) throws ApiException ;
    
   /**
     * 
     * 
     * 选品商品推荐统计批量新增
     * 
     * daPickLabelstatisticsDomainList
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.savePickLabelstatisticsBatch", name = "选品商品推荐统计批量新增", paramStr = "daPickLabelstatisticsDomainList", description = "选品商品推荐统计批量新增")
    public String savePickLabelstatisticsBatch(List<DaPickLabelstatisticsDomain> daPickLabelstatisticsDomainList) throws ApiException ;
	
	/**
     * 
     * 
     * 选品商品推荐统计状态更新ID
     * 
     * plstId,dataState,oldDataState,map
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.updatePickLabelstatisticsState", name = "选品商品推荐统计状态更新ID", paramStr = "plstId,dataState,oldDataState,map", description = "选品商品推荐统计状态更新ID")
    public void updatePickLabelstatisticsState(Integer plstId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException ;
	
	/**
     * 
     * 
     * 选品商品推荐统计状态更新CODE
     * 
     * tenantCode,plstCode,dataState,oldDataState,map
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.updatePickLabelstatisticsStateByCode", name = "选品商品推荐统计状态更新CODE", paramStr = "tenantCode,plstCode,dataState,oldDataState,map", description = "选品商品推荐统计状态更新CODE")
    public void updatePickLabelstatisticsStateByCode( String tenantCode,String plstCode,Integer dataState, Integer oldDataState	,Map<String,Object> paramMap) throws ApiException ;
	
    /**
     * 
     * 
     * 选品商品推荐统计修改
     * 
     * daPickLabelstatisticsDomain
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.updatePickLabelstatistics", name = "选品商品推荐统计修改", paramStr = "daPickLabelstatisticsDomain", description = "选品商品推荐统计修改")
    public void updatePickLabelstatistics(DaPickLabelstatisticsDomain daPickLabelstatisticsDomain) throws ApiException ;

    /**
     * 
     * 
     * 根据ID获取选品商品推荐统计
     * 
     * plstId
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.getPickLabelstatistics", name = "根据ID获取选品商品推荐统计", paramStr = "plstId", description = "根据ID获取选品商品推荐统计")
    public DaPickLabelstatistics getPickLabelstatistics(Integer plstId);

    /**
     * 
     * 
     * 根据ID删除选品商品推荐统计
     * 
     * plstId
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.deletePickLabelstatistics", name = "根据ID删除选品商品推荐统计", paramStr = "plstId", description = "根据ID删除选品商品推荐统计")
    public void deletePickLabelstatistics(Integer plstId) throws ApiException ;
	/**
	 * 选品商品推荐统计分页查询 选品商品推荐统计分页查询
	 */
    @ApiMethod(code = "da.DaPickLabelstatistics.queryPickLabelstatisticsPage", name = "选品商品推荐统计分页查询", paramStr = "map", description = "选品商品推荐统计分页查询")
	public QueryResult<DaPickLabelstatistics> queryPickLabelstatisticsPage(Map<String, Object> paramMap);
    
    
    /**
     * 
     * 根据code获取选品商品推荐统计
     * 
     * tenantCode,plstCode
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.getPickLabelstatisticsByCode", name = "根据code获取选品商品推荐统计", paramStr = "tenantCode,plstCode", description = "根据code获取选品商品推荐统计")
    public DaPickLabelstatistics getPickLabelstatisticsByCode(String tenantCode, String plstCode) throws ApiException ;
    
    /**
     * 
     * 根据code删除选品商品推荐统计
     * 
     * tenantCode,plstCode
     */

    @ApiMethod(code = "da.DaPickLabelstatistics.deletePickLabelstatisticsByCode", name = "根据code删除选品商品推荐统计", paramStr = "tenantCode,plstCode", description = "根据code删除选品商品推荐统计")
    public void deletePickLabelstatisticsByCode(String tenantCode, String plstCode) throws ApiException ;

    /**
     * 
     * 选品统计
     *
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "da.DaPickLabelstatistics.SelectionStatistics", name = "选品统计", paramStr = "tenantCode", description = "选品统计")
    public SelectionStatisticsDomain selectionStatistics(String tenantCode) throws ApiException;

    /**
     * 使用统计
     *
     * @param paraMap
     * @throws ApiException
     */
    @ApiMethod(code = "da.DaPickLabelstatistics.exportSelectionStatistics", name = "使用统计", paramStr = "map", description = "使用统计")
    public QueryResult<SelectionStatisticsDomain> exportSelectionStatistics(Map<String,Object> paraMap) throws ApiException;
}
