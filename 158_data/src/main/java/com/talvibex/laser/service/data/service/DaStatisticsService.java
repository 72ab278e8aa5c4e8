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
 * 发货统计表服务接口
 */
@ApiService(id = "daStatisticsService", name = "发货统计表", description = "发货统计表服务")
public interface DaStatisticsService extends BaseService {

    //发货统计表

    /**
     * 发货统计表新增
     * 
     * @param daStatisticsDomain 发货统计表
     * @return 主键ID
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.saveStatistics", name = "发货统计表新增", paramStr = "daStatisticsDomain", description = "发货统计表新增")
    String saveStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException;

    /**
     * 发货统计表批量新增
     * 
     * @param daStatisticsDomainList 发货统计表
     * @return 主键
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.saveStatisticsBatch", name = "发货统计表批量新增", paramStr = "daStatisticsDomainList", description = "发货统计表批量新增")
    String saveStatisticsBatch(List<DaStatisticsDomain> daStatisticsDomainList) throws ApiException;

    /**
     * 发货统计表状态更新ID
     * 
     * @param statisticsId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态(可不传)
     * @param map 其它可能变化的数据
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.updateStatisticsState", name = "发货统计表状态更新ID", paramStr = "statisticsId,dataState,oldDataState,map", description = "发货统计表状态更新ID")
    void updateStatisticsState(Integer statisticsId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货统计表状态更新CODE
     * 
     * @param tenantCode 租户码
     * @param statisticsCode 业务主键
     * @param dataState 状态
     * @param oldDataState 旧状态(可不传)
     * @param map 其它可能变化的数据
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.updateStatisticsStateByCode", name = "发货统计表状态更新CODE", paramStr = "tenantCode,statisticsCode,dataState,oldDataState,map", description = "发货统计表状态更新CODE")
    void updateStatisticsStateByCode(String tenantCode, String statisticsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 发货统计表修改
     * 
     * @param daStatisticsDomain 发货统计表
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.updateStatistics", name = "发货统计表修改", paramStr = "daStatisticsDomain", description = "发货统计表修改")
    void updateStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException;

    /**
     * 根据ID获取发货统计表
     * 
     * @param statisticsId 主键ID
     * @return 返回对象
     */
    @ApiMethod(code = "da.statistics.getStatistics", name = "根据ID获取发货统计表", paramStr = "statisticsId", description = "根据ID获取发货统计表")
    DaStatistics getStatistics(Integer statisticsId);

    /**
     * 根据ID删除发货统计表
     * 
     * @param statisticsId 主键ID
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.deleteStatistics", name = "根据ID删除发货统计表", paramStr = "statisticsId", description = "根据ID删除发货统计表")
    void deleteStatistics(Integer statisticsId) throws ApiException;

    /**
     * 发货统计表分页查询
     * 
     * @param map 查询条件
     * @return QueryResult<DaStatistics>
     */
    @ApiMethod(code = "da.statistics.queryStatisticsPage", name = "发货统计表分页查询", paramStr = "map", description = "发货统计表分页查询")
    QueryResult<DaStatistics> queryStatisticsPage(Map<String, Object> map);

    /**
     * 根据code获取发货统计表
     * 
     * @param tenantCode 租户代码
     * @param statisticsCode 主键code
     * @return 返回对象
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.getStatisticsByCode", name = "根据code获取发货统计表", paramStr = "tenantCode,statisticsCode", description = "根据code获取发货统计表")
    DaStatistics getStatisticsByCode(String tenantCode, String statisticsCode) throws ApiException;

    /**
     * 根据code删除发货统计表
     * 
     * @param tenantCode 租户代码
     * @param statisticsCode 主键code
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.statistics.deleteStatisticsByCode", name = "根据code删除发货统计表", paramStr = "tenantCode,statisticsCode", description = "根据code删除发货统计表")
    void deleteStatisticsByCode(String tenantCode, String statisticsCode) throws ApiException;

    /**
     * 统计总表日期精确到时分秒
     *
     * @param statisticsMap 查询条件
     * @param isPGGoods 保洁商品标识
     * @return 统计结果
     */
    @ApiMethod(code = "da.statistics.queryMasterStatistics", name = "统计总表日期精确到时分秒", paramStr = "statisticsMap,isPGGoods", description = "统计总表日期精确到时分秒")
    DaStatistics queryMasterStatistics(Map<String,Object> statisticsMap, Integer isPGGoods);

    /**
     * 统计下单门店数
     *
     * @param tenantCode 租户代码
     * @param category 品类
     * @param brand 品牌
     * @param memberCcode memberCcode
     * @param dsr dsr
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param memberCode memberCode
     * @return 统计结果
     */
    @ApiMethod(code = "da.statistics.queryStatisticsGroupByMemberBCode", name = "统计下单门店数", paramStr = "tenantCode,category,brand,memberCcode,dsr,startTime,endTime, memberCode", description = "统计下单门店数")
    Map<String, Object> queryStatisticsGroupByMemberBCode(String tenantCode,String category,String brand,String memberCcode,String dsr,String startTime,String endTime, String memberCode);

    /**
     * 统计下单门店数
     *
     * @param statisticsMap 查询条件
     * @param isPGGoods 保洁商品标识
     * @return 门店数
     */
    @ApiMethod(code = "da.statistics.queryStoreCount", name = "统计下单门店数", paramStr = "statisticsMap,isPGGoods", description = "统计下单门店数")
    int queryStoreCount(Map<String,Object> statisticsMap, Integer isPGGoods);

    /**
     * 统计回购门店数
     *
     * @param statisticsMap 查询条件
     * @param isPGGoods 保洁商品标识
     * @return 门店数
     */
    @ApiMethod(code = "da.statistics.queryBackStoreCount", name = "统计回购门店数", paramStr = "statisticsMap,isPGGoods", description = "统计回购门店数")
    int queryBackStoreCount(Map<String,Object> statisticsMap, Integer isPGGoods);

    /**
     * 统计订单总数
     *
     * @param statisticsMap 查询条件
     * @param isPGGoods 保洁商品标识
     * @return 订单数
     */
    @ApiMethod(code = "da.statistics.queryOrderCount", name = "统计订单总数", paramStr = "statisticsMap,isPGGoods", description = "统计订单总数")
    int queryOrderCount(Map<String,Object> statisticsMap, Integer isPGGoods);


}
