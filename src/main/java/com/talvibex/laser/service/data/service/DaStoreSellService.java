package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaStoreSellDomain;
import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 门店销售服务接口
 */
@ApiService(id = "daStoreSellService", name = "门店销售", description = "门店销售服务")
public interface DaStoreSellService extends BaseService {

    //门店销售

    /**
     * 门店销售新增
     * 
     * @param daStoreSellDomain 门店销售
     * @return 主键ID
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.saveStoreSell", name = "门店销售新增", paramStr = "daStoreSellDomain", description = "门店销售新增")
    String saveStoreSell(DaStoreSellDomain daStoreSellDomain) throws ApiException;

    /**
     * 门店销售批量新增
     * 
     * @param daStoreSellDomainList 门店销售
     * @return 主键
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.saveStoreSellBatch", name = "门店销售批量新增", paramStr = "daStoreSellDomainList", description = "门店销售批量新增")
    String saveStoreSellBatch(List<DaStoreSellDomain> daStoreSellDomainList) throws ApiException;

    /**
     * 门店销售状态更新ID
     * 
     * @param storeSellId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态(可不传)
     * @param map 其它可能变化的数据
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.updateStoreSellState", name = "门店销售状态更新ID", paramStr = "storeSellId,dataState,oldDataState,map", description = "门店销售状态更新ID")
    void updateStoreSellState(Integer storeSellId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 门店销售状态更新CODE
     * 
     * @param tenantCode 租户码
     * @param storeSellCode 业务主键
     * @param dataState 状态
     * @param oldDataState 旧状态(可不传)
     * @param map 其它可能变化的数据
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.updateStoreSellStateByCode", name = "门店销售状态更新CODE", paramStr = "tenantCode,storeSellCode,dataState,oldDataState,map", description = "门店销售状态更新CODE")
    void updateStoreSellStateByCode(String tenantCode, String storeSellCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    /**
     * 门店销售修改
     * 
     * @param daStoreSellDomain 门店销售
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.updateStoreSell", name = "门店销售修改", paramStr = "daStoreSellDomain", description = "门店销售修改")
    void updateStoreSell(DaStoreSellDomain daStoreSellDomain) throws ApiException;

    /**
     * 根据ID获取门店销售
     * 
     * @param storeSellId 主键ID
     * @return 返回对象
     */
    @ApiMethod(code = "da.dastoresell.getStoreSell", name = "根据ID获取门店销售", paramStr = "storeSellId", description = "根据ID获取门店销售")
    DaStoreSell getStoreSell(Integer storeSellId);

    /**
     * 根据ID删除门店销售
     * 
     * @param storeSellId 主键ID
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.deleteStoreSell", name = "根据ID删除门店销售", paramStr = "storeSellId", description = "根据ID删除门店销售")
    void deleteStoreSell(Integer storeSellId) throws ApiException;

    /**
     * 门店销售分页查询
     * 
     * @param map 查询条件
     * @return QueryResult<DaStoreSell>
     */
    @ApiMethod(code = "da.dastoresell.queryStoreSellPage", name = "门店销售分页查询", paramStr = "map", description = "门店销售分页查询")
    QueryResult<DaStoreSell> queryStoreSellPage(Map<String, Object> map);

    /**
     * 根据code获取门店销售
     * 
     * @param tenantCode 租户代码
     * @param storeSellCode 主键code
     * @return 返回对象
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.getStoreSellByCode", name = "根据code获取门店销售", paramStr = "tenantCode,storeSellCode", description = "根据code获取门店销售")
    DaStoreSell getStoreSellByCode(String tenantCode, String storeSellCode) throws ApiException;

    /**
     * 根据code删除门店销售
     * 
     * @param tenantCode 租户代码
     * @param storeSellCode 主键code
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoresell.deleteStoreSellByCode", name = "根据code删除门店销售", paramStr = "tenantCode,storeSellCode", description = "根据code删除门店销售")
    void deleteStoreSellByCode(String tenantCode, String storeSellCode) throws ApiException;

    /**
     * 查询门店数
     */
    @ApiMethod(code = "da.dastoresell.sumOrderStoreCount", name = "查询门店数据统", paramStr = "tenantCode,conStr, memberBCode", description = "查询门店数据统")
    Map<String, Object> sumOrderStoreCount(String tenantCode, String conStr, String memberBCode) throws ApiException;

    /**
     * 保洁下单门店
     */
    @ApiMethod(code = "da.dastoresell.sumBPStoreSellCount", name = "保洁下单门店数", paramStr = "tenantCode,conStr", description = "保洁下单门店数")
    Map<String, Object> sumBPStoreSellCount(String tenantCode, String conStr) throws ApiException;

    /**
     * 非保洁下单门店
     */
    @ApiMethod(code = "da.dastoresell.sumNotBPStoreSellCount", name = "非保洁下单门店数", paramStr = "tenantCode,conStr", description = "非保洁下单门店数")
    Map<String, Object> sumNotBPStoreSellCount(String tenantCode, String conStr) throws ApiException;

    /**
     * 回购门店数
     */
    @ApiMethod(code = "da.dastoresell.sumOrderAgainStoreCount", name = "回购门店数", paramStr = "tenantCode,conStr", description = "回购门店数")
    Map<String, Object> sumOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException;

    /**
     * 保洁回购门店
     */
    @ApiMethod(code = "da.dastoresell.sumBPOrderAgainStoreCount", name = "保洁回购门店数", paramStr = "tenantCode,conStr", description = "保洁回购门店数")
    Map<String, Object> sumBPOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException;

    /**
     * 非保洁回购门店
     */
    @ApiMethod(code = "da.dastoresell.sumNotBPOrderAgainStoreCount", name = "非保洁回购门店数", paramStr = "tenantCode,conStr", description = "非保洁回购门店数")
    Map<String, Object> sumNotBPOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException;

    /**
     * 保洁优惠金额
     */
    @ApiMethod(code = "da.dastoresell.sumBpDiscountMoney", name = "保洁优惠金额", paramStr = "tenantCode,conStr", description = "保洁优惠金额")
    Map<String, Object> sumBpDiscountMoney(String tenantCode, String conStr) throws ApiException;

    /**
     * 非保洁优惠金额
     */
    @ApiMethod(code = "da.dastoresell.sumNotBpDiscountMoney", name = "非保洁优惠金额", paramStr = "tenantCode,conStr", description = "非保洁优惠金额")
    Map<String, Object> sumNotBpDiscountMoney(String tenantCode, String conStr) throws ApiException;

    /**
     * 保洁实收金额
     */
    @ApiMethod(code = "da.dastoresell.sumBPActualContractMoney", name = "保洁实收金额", paramStr = "tenantCode,conStr", description = "保洁实收金额")
    Map<String, Object> sumBPActualContractMoney(String tenantCode, String conStr) throws ApiException;

    /**
     * 非保洁实收金额
     */
    @ApiMethod(code = "da.dastoresell.sumNotBPActualContractMoney", name = "非保洁实收金额", paramStr = "tenantCode,conStr", description = "非保洁实收金额")
    Map<String, Object> sumNotBPActualContractMoney(String tenantCode, String conStr) throws ApiException;

    /**
     * 统计门店数
     */
    @ApiMethod(code = "da.dastoresell.selectMemberBCodeList", name = "统计门店数", paramStr = "tenantCode,conStr", description = "统计门店数")
    List<DaStoreSell> selectMemberBCodeList(String tenantCode, String conStr) throws ApiException;

    /**
     * 成本计算
     */
    @ApiMethod(code = "da.dastoresell.sumGiv", name = "成本计算", paramStr = "tenantCode,conStr,isPGGoods", description = "成本计算")
    Map<String, Object> sumGiv(String tenantCode, String conStr, Integer isPGGoods);

    /**
     * 销售额报表
     *
     * @param map 查询条件
     */
    @ApiMethod(code = "da.dastoresell.countStaStoreSell", name = "销售额报表", paramStr = "map", description = "销售额报表")
    Map<String, Object> countStaStoreSell(Map<String,Object> map);
    /**
     * 渠道销售金额
     *
     * @param map 查询条件
     */
    @ApiMethod(code = "da.dastoresell.queryDaStoreSellSum", name = "渠道销售金额", paramStr = "map", description = "渠道销售金额")
    List<Map<String, Object>> queryDaStoreSellSum(Map<String,Object> map);

    /**
     * 销售员报表
     *
     * @param map 查询条件
     */
    @ApiMethod(code = "da.dastoresell.querySellSum", name = "销售员报表", paramStr = "map", description = "销售员报表")
    List<Map<String, Object>> querySellSum(Map<String,Object> map);
}
