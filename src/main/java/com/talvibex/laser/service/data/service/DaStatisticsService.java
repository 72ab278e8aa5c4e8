/*
 * Declares the service-bus contract for DaStatistics records. It has the usual single and batch
 * save from domain objects, state update, update, get, delete and paged query operations, keyed
 * either by Integer statisticsId or by tenantCode with statisticsCode. getStatisticsByCodes
 * locates one record from tenantCode, memberMcode and memberCode instead. updateStatisticsAmount
 * applies a change described only by a map. Counting and summary queries take a filter map plus an
 * isPGGoods flag, and queryMasterStatistics folds its result into a single DaStatistics rather
 * than a list.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaStatisticsDomain;
import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id daStatisticsService, with every method code prefixed da.statistics.
 * queryStoreCount, queryBackStoreCount and queryOrderCount return a primitive int, so their result
 * can never be null. queryStatisticsGroupByMemberBCode returns a map and takes its filters as
 * eight separate strings, startTime and endTime among them, in the order its paramStr lists them.
 * Eight methods declare no ApiException: getStatistics, updateStatisticsAmount,
 * queryStatisticsPage, queryMasterStatistics, the grouped query and the three int counters.
 */
@ApiService(id = "daStatisticsService", name = "发货统计表", description = "发货统计表服务")
public interface DaStatisticsService extends BaseService {

    /**
     * 发货统计表新增
     * @param daStatisticsDomain
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.statistics.saveStatistics", name = "发货统计表新增", paramStr = "daStatisticsDomain", description = "发货统计表新增")
    public String saveStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException;


    /**
     * 发货统计表批量新增
     * @param daStatisticsDomainList
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.statistics.saveStatisticsBatch", name = "发货统计表批量新增", paramStr = "daStatisticsDomainList", description = "发货统计表批量新增")
    public String saveStatisticsBatch(List<DaStatisticsDomain> daStatisticsDomainList) throws ApiException;

    /**
     * 发货统计表状态更新ID
     * @param statisticsId
     * @param dataState
     * @param oldDataState
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.statistics.updateStatisticsState", name = "发货统计表状态更新ID", paramStr = "statisticsId,dataState,oldDataState,map", description = "发货统计表状态更新ID")
    public void updateStatisticsState(Integer statisticsId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException;

    /**
     * 发货统计表状态更新CODE
     * @param tenantCode
     * @param statisticsCode
     * @param dataState
     * @param oldDataState
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.statistics.updateStatisticsStateByCode", name = "发货统计表状态更新CODE", paramStr = "tenantCode,statisticsCode,dataState,oldDataState,map", description = "发货统计表状态更新CODE")
    public void updateStatisticsStateByCode(String tenantCode, String statisticsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 发货统计表修改
     * @param daStatisticsDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.statistics.updateStatistics", name = "发货统计表修改", paramStr = "daStatisticsDomain", description = "发货统计表修改")
    public void updateStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException;

    /**
     * 根据ID获取发货统计表
     * @param statisticsId
     * @return
     */
    @ApiMethod(code = "da.statistics.getStatistics", name = "根据ID获取发货统计表", paramStr = "statisticsId", description = "根据ID获取发货统计表")
    public DaStatistics getStatistics(Integer statisticsId);

    /**
     * 川航商品统计表修改
     * @param map
     */
    @ApiMethod(code = "da.statistics.updateStatisticsAmount", name = "川航商品统计表修改", paramStr = "map", description = "川航商品统计表修改")
    public void updateStatisticsAmount(Map<String,Object> map);
    /**
     * 根据ID删除发货统计表
     * @param statisticsId
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.statistics.deleteStatistics", name = "根据ID删除发货统计表", paramStr = "statisticsId", description = "根据ID删除发货统计表")
    public void deleteStatistics(Integer statisticsId) throws ApiException;

    /**
     * 发货统计表分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "da.statistics.queryStatisticsPage", name = "发货统计表分页查询", paramStr = "map", description = "发货统计表分页查询")
    public QueryResult<DaStatistics> queryStatisticsPage(Map<String, Object> map);

    /**
     * 根据code获取发货统计表
     * @param tenantCode
     * @param statisticsCode
     * @return
     */
    @ApiMethod(code = "da.statistics.getStatisticsByCode", name = "根据code获取发货统计表", paramStr = "tenantCode,statisticsCode", description = "根据code获取发货统计表")
    public DaStatistics getStatisticsByCode(String tenantCode,String statisticsCode) throws ApiException;

    /**
     * 根据code获取发货统计表
     * @param tenantCode
     * @param memberMcode
     * @param memberCode
     * @return
     */
    @ApiMethod(code = "da.statistics.getStatisticsByCodes", name = "根据code获取发货统计表", paramStr = "tenantCode,memberMcode,memberCode", description = "根据code获取发货统计表")
    public DaStatistics getStatisticsByCodes(String tenantCode,String memberMcode,String memberCode) throws ApiException;

    /**
     * 根据code删除发货统计表
     * @param tenantCode
     * @param statisticsCode
     * @throws ApiException
     */
    @ApiMethod(code = "da.statistics.deleteStatisticsByCode", name = "根据code删除发货统计表", paramStr = "tenantCode,statisticsCode", description = "根据code删除发货统计表")
    public void deleteStatisticsByCode(String tenantCode, String statisticsCode) throws ApiException;

    /**
     * 统计总表日期精确到时分秒
     * @param map
     * @param isPGGoods
     * @return
     */
    @ApiMethod(code = "da.statistics.queryMasterStatistics", name = "统计总表日期精确到时分秒", paramStr = "map,isPGGoods", description = "统计总表日期精确到时分秒")
    public DaStatistics queryMasterStatistics(Map<String, Object> map,Integer isPGGoods);

    /**
     * 统计下单门店数
     * @param tenantCode
     * @param category
     * @param brand
     * @param memberCcode
     * @param dsr
     * @param startTime
     * @param endTime
     * @param memberCode
     * @return
     */
    @ApiMethod(code = "da.statistics.queryStatisticsGroupByMemberBCode", name = "统计下单门店数", paramStr = "tenantCode,category,brand,memberCcode,dsr,startTime,endTime, memberCode", description = "统计下单门店数")
    Map<String, Object> queryStatisticsGroupByMemberBCode(String tenantCode, String category, String brand, String memberCcode, String dsr, String startTime, String endTime, String memberCode);

    /**
     * 统计下单门店数
     * @param map
     * @param isPGGoods
     * @return
     */
    @ApiMethod(code = "da.statistics.queryStoreCount", name = "统计下单门店数", paramStr = "map,isPGGoods", description = "统计下单门店数")
    int queryStoreCount(Map<String, Object> map, Integer isPGGoods);

    /**
     * 统计回购门店数
     * @param map
     * @param isPGGoods
     * @return
     */
    @ApiMethod(code = "da.statistics.queryBackStoreCount", name = "统计回购门店数", paramStr = "map,isPGGoods", description = "统计回购门店数")
    int queryBackStoreCount(Map<String, Object> map, Integer isPGGoods);

    /**
     * 统计订单总数
     * @param map
     * @param isPGGoods
     * @return
     */
    @ApiMethod(code = "da.statistics.queryOrderCount", name = "统计订单总数", paramStr = "map,isPGGoods", description = "统计订单总数")
    int queryOrderCount(Map<String, Object> map, Integer isPGGoods);
}
