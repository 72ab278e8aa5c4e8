/*
 * Declares the service-bus contract for DaStoreSell records. Each method is exposed under the
 * dotted code in its @ApiMethod, and its paramStr names the arguments in the same order as the
 * Java parameters. Writes accept DaStoreSellDomain objects and reads return DaStoreSell models. A
 * record is reached either by its Integer id or by the pair tenantCode and storeSellCode. The
 * remaining methods are aggregate queries that take tenantCode and a conStr filter string first.
 * All of these except selectMemberBCodeList return a Map<String, Object>, so callers must know
 * which keys the implementation puts in the result.
 */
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
 * Registered under the id daStoreSellService, and every method code here starts with
 * da.dastoresell. An interface has no instance fields, so each call must carry all of its context
 * in its arguments. Both state-update methods take the new dataState, the previous oldDataState
 * and a free-form map. They come in an id form and a tenantCode plus storeSellCode form, matching
 * the get and delete pairs. getStoreSell, queryStoreSellPage and sumGiv are the only methods that
 * do not declare ApiException. selectMemberBCodeList has no modifier but is still public, as every
 * interface method is.
 */
@ApiService(id = "daStoreSellService", name = "门店销售", description = "门店销售服务")
public interface DaStoreSellService extends BaseService {

    /**
     * 门店销售新增
     * @param daStoreSellDomain
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dastoresell.saveStoreSell", name = "门店销售新增", paramStr = "daStoreSellDomain", description = "门店销售新增")
    public String saveStoreSell(DaStoreSellDomain daStoreSellDomain) throws ApiException;


    /**
     * 门店销售批量新增
     * @param daStoreSellDomainList
     * @return
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dastoresell.saveStoreSellBatch", name = "门店销售批量新增", paramStr = "daStoreSellDomainList", description = "门店销售批量新增")
    public String saveStoreSellBatch(List<DaStoreSellDomain> daStoreSellDomainList) throws ApiException;

    /**
     * 门店销售状态更新ID
     * @param storeSellId
     * @param dataState
     * @param oldDataState
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dastoresell.updateStoreSellState", name = "门店销售状态更新ID", paramStr = "storeSellId,dataState,oldDataState,map", description = "门店销售状态更新ID")
    public void updateStoreSellState(Integer storeSellId, Integer dataState, Integer oldDataState, Map<String, Object> map)  throws ApiException;

    /**
     * 门店销售状态更新CODE
     * @param tenantCode
     * @param storeSellCode
     * @param dataState
     * @param oldDataState
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dastoresell.updateStoreSellStateByCode", name = "门店销售状态更新CODE", paramStr = "tenantCode,storeSellCode,dataState,oldDataState,map", description = "门店销售状态更新CODE")
    public void updateStoreSellStateByCode(String tenantCode, String storeSellCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 门店销售修改
     * @param daStoreSellDomain
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dastoresell.updateStoreSell", name = "门店销售修改", paramStr = "daStoreSellDomain", description = "门店销售修改")
    public void updateStoreSell(DaStoreSellDomain daStoreSellDomain) throws ApiException;

    /**
     * 根据ID获取门店销售
     * @param storeSellId
     * @return
     */
    @ApiMethod(code = "da.dastoresell.getStoreSell", name = "根据ID获取门店销售", paramStr = "storeSellId", description = "根据ID获取门店销售")
    public DaStoreSell getStoreSell(Integer storeSellId);

    /**
     * 根据ID删除门店销售
     * @param storeSellId
     * @throws com.talvibex.laser.service.esb.core.ApiException
     */
    @ApiMethod(code = "da.dastoresell.deleteStoreSell", name = "根据ID删除门店销售", paramStr = "storeSellId", description = "根据ID删除门店销售")
    public void deleteStoreSell(Integer storeSellId) throws ApiException;

    /**
     * 门店销售分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "da.dastoresell.queryStoreSellPage", name = "门店销售分页查询", paramStr = "map", description = "门店销售分页查询")
    public QueryResult<DaStoreSell> queryStoreSellPage(Map<String, Object> map);

    /**
     * 根据code获取门店销售
     * @param tenantCode
     * @param storeSellCode
     * @return
     */
    @ApiMethod(code = "da.dastoresell.getStoreSellByCode", name = "根据code获取门店销售", paramStr = "tenantCode,storeSellCode", description = "根据code获取门店销售")
    public DaStoreSell getStoreSellByCode(String tenantCode,String storeSellCode) throws ApiException;

    /**
     * 根据code删除门店销售
     * @param tenantCode
     * @param storeSellCode
     */
    @ApiMethod(code = "da.dastoresell.deleteStoreSellByCode", name = "根据code删除门店销售", paramStr = "tenantCode,storeSellCode", description = "根据code删除门店销售")
    public void deleteStoreSellByCode(String tenantCode,String storeSellCode) throws ApiException ;

    /*
     * 查询门店数据统
     * @param tenantCode
     * @param conStr
     * @param memberBCode
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumOrderStoreCount", name = "查询门店数据统", paramStr = "tenantCode,conStr, memberBCode", description = "查询门店数据统")
    public Map<String, Object> sumOrderStoreCount(String tenantCode, String conStr,String memberBCode) throws ApiException;

    /*
     * 查询门店数据统 保洁
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumBPStoreSellCount", name = "保洁下单门店数", paramStr = "tenantCode,conStr", description = "保洁下单门店数")
    public Map<String, Object> sumBPStoreSellCount(String tenantCode, String conStr) throws ApiException;

    /*
     * 查询门店数据统 非保洁
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumNotBPStoreSellCount", name = "非保洁下单门店数", paramStr = "tenantCode,conStr", description = "非保洁下单门店数")
    public Map<String, Object> sumNotBPStoreSellCount(String tenantCode, String conStr) throws ApiException ;


    /*
     * 查询门店数据统 回购门店数
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumOrderAgainStoreCount", name = "回购门店数", paramStr = "tenantCode,conStr", description = "回购门店数")
    public Map<String, Object> sumOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException;

    /*
     * 查询门店数据统 回购门店数  保洁
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumBPOrderAgainStoreCount", name = "保洁回购门店数", paramStr = "tenantCode,conStr", description = "保洁回购门店数")
    public Map<String, Object> sumBPOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException;
    /*
     * 查询门店数据统 回购门店数 非保洁
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumNotBPOrderAgainStoreCount", name = "非保洁回购门店数", paramStr = "tenantCode,conStr", description = "非保洁回购门店数")
    public Map<String, Object> sumNotBPOrderAgainStoreCount(String tenantCode, String conStr) throws ApiException ;



    /*
     * 查询门店数据统 优惠金额
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumBpDiscountMoney", name = "保洁优惠金额", paramStr = "tenantCode,conStr", description = "保洁优惠金额")
    public Map<String, Object> sumBpDiscountMoney(String tenantCode, String conStr) throws ApiException;

    /*
     * 非查询门店数据统 优惠金额
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumNotBpDiscountMoney", name = "非保洁优惠金额", paramStr = "tenantCode,conStr", description = "非保洁优惠金额")
    public Map<String, Object> sumNotBpDiscountMoney(String tenantCode, String conStr) throws ApiException ;

    /**
     * 保洁金额
     * @param tenantCode
     * @param conStr
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumBPActualContractMoney", name = "保洁实收金额", paramStr = "tenantCode,conStr", description = "保洁实收金额")
    public Map<String, Object> sumBPActualContractMoney(String tenantCode, String conStr) throws ApiException;

    /**
     * Paired with sumBPActualContractMoney above: it takes the same tenantCode and conStr and
     * returns a loosely typed map in the same way. It follows the BP and NotBP split also used by
     * the store-count, repurchase-count and discount-money queries in this interface.
     */
    @ApiMethod(code = "da.dastoresell.sumNotBPActualContractMoney", name = "非保洁实收金额", paramStr = "tenantCode,conStr", description = "非保洁实收金额")
    public Map<String, Object> sumNotBPActualContractMoney(String tenantCode, String conStr) throws ApiException ;

    /**
     * 查询门店数
     * @param tenantCode
     * @param conStr
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "da.dastoresell.selectMemberBCodeList", name = "统计门店数", paramStr = "tenantCode,conStr", description = "统计门店数")
    List<DaStoreSell> selectMemberBCodeList(String tenantCode, String conStr) throws ApiException;

    /**
     * 成本计算
     * @param tenantCode
     * @param conStr
     * @param isPGGoods
     * @return
     */
    @ApiMethod(code = "da.dastoresell.sumGiv", name = "成本计算", paramStr = "tenantCode,conStr,isPGGoods", description = "成本计算")
    public Map<String, Object> sumGiv(String tenantCode, String conStr,Integer isPGGoods);
}
