package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaCashSumListDomain;
import com.talvibex.laser.service.data.model.DaCashSumList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 订单汇总列表服务接口
 */
@ApiService(id = "daCashSumListService", name = "订单汇总列表", description = "订单汇总列表服务")
public interface DaCashSumListService extends BaseService {

    /**
     * 保存订单汇总列表
     *
     * @param cashSumListDomain
     * @return java.lang.String
     */
    @ApiMethod(code = "da.daCashSumList.savecashSumList", name = "订单汇总列表新增", paramStr = "daCashSumListDomain", description = "订单汇总列表新增")
    String savecashSumList(DaCashSumListDomain cashSumListDomain) throws ApiException;

    /**
     * 批量保存订单汇总列表
     *
     * @param daCashSumListDomainList
     * @return java.lang.String
     */
    @ApiMethod(code = "da.daCashSumList.savecashSumListBatch", name = "订单汇总列表批量新增", paramStr = "daCashSumListDomainList", description = "订单汇总列表批量新增")
    String savecashSumListBatch(List<DaCashSumListDomain> daCashSumListDomainList) throws ApiException;

    /**
     * 根据cashSumListId更新订单汇总列表
     *
     * @param cashSumListId
     * @param dataState
     * @param oldDataState
     * @param pam
     * @return void
     */
    @ApiMethod(code = "da.daCashSumList.updatecashSumListState", name = "订单汇总列表状态更新ID", paramStr = "cashSumListId,dataState,oldDataState,map", description = "订单汇总列表状态更新ID")
    void updatecashSumListState(Integer cashSumListId, Integer dataState, Integer oldDataState, Map<String, Object> pam) throws ApiException;

    /**
     * 根据cashSumListCode更新订单汇总列表
     *
     * @param tenantCode
     * @param cashSumListCode
     * @param dataState
     * @param oldDataState
     * @param pam
     * @return void
     */
    @ApiMethod(code = "da.daCashSumList.updatecashSumListStateByCode", name = "订单汇总列表状态更新CODE", paramStr = "tenantCode,cashSumListCode,dataState,oldDataState,map", description = "订单汇总列表状态更新CODE")
    void updatecashSumListStateByCode(String tenantCode, String cashSumListCode, Integer dataState, Integer oldDataState, Map<String, Object> pam) throws ApiException;

    /**
     * 根据cashSumListId更新订单汇总列表
     *
     * @param daCashSumListDomain
     * @return void
     */
    @ApiMethod(code = "da.daCashSumList.updatecashSumList", name = "订单汇总列表修改", paramStr = "daCashSumListDomain", description = "订单汇总列表修改")
    void updatecashSumList(DaCashSumListDomain daCashSumListDomain) throws ApiException;

    /**
     * 根据cashSumListId获取订单汇总列表
     *
     * @param cashSumListId
     * @return com.talvibex.laser.service.data.model.DaCashSumList
     */
    @ApiMethod(code = "da.daCashSumList.getcashSumList", name = "根据ID获取订单汇总列表", paramStr = "cashSumListId", description = "根据ID获取订单汇总列表")
    DaCashSumList getcashSumList(Integer cashSumListId);

    /**
     * 根据cashSumListId删除订单汇总列表
     *
     * @param cashSumListId
     * @return void
     */
    @ApiMethod(code = "da.daCashSumList.deletecashSumList", name = "根据ID删除订单汇总列表", paramStr = "cashSumListId", description = "根据ID删除订单汇总列表")
    void deletecashSumList(Integer cashSumListId) throws ApiException;

    /**
     * queryParam参数分页查询订单汇总列表
     *
     * @param map
     * @return com.talvibex.laser.service.esb.core.transformer.QueryResult<com.talvibex.laser.service.data.model.DaCashSumList>
     */
    @ApiMethod(code = "da.daCashSumList.querycashSumListPage", name = "订单汇总列表分页查询", paramStr = "map", description = "订单汇总列表分页查询")
    QueryResult<DaCashSumList> querycashSumListPage(Map<String, Object> map);

    /**
     * 根据cashSumListCode获取订单汇总列表
     *
     * @param tenantCode
     * @param cashSumListCode
     * @return com.talvibex.laser.service.data.model.DaCashSumList
     */
    @ApiMethod(code = "da.daCashSumList.getcashSumListByCode", name = "根据code获取订单汇总列表", paramStr = "tenantCode,cashSumListCode", description = "根据code获取订单汇总列表")
    DaCashSumList getcashSumListByCode(String tenantCode, String cashSumListCode) throws ApiException;

    /**
     * 根据cashSumListCode删除订单汇总列表
     *
     * @param tenantCode
     * @param cashSumListCode
     * @return void
     */
    @ApiMethod(code = "da.daCashSumList.deletecashSumListByCode", name = "根据code删除订单汇总列表", paramStr = "tenantCode,cashSumListCode", description = "根据code删除订单汇总列表")
    void deletecashSumListByCode(String tenantCode, String cashSumListCode) throws ApiException;
}
