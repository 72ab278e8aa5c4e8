package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaPayableListDomain;
import com.talvibex.laser.service.data.model.DaPayableList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 汇缴单列表明细服务
 *
 */
@ApiService(id = "daPayableListService", name = "汇缴单列表明细", description = "汇缴单列表明细服务")
public  interface DaPayableListService extends BaseService {


    /**
     * 汇缴单列表明细新增
     *
     * @param daPayableListDomain 汇缴单列表明细信息
     * @return String 返回编码
     */
    @ApiMethod(code = "da.daPayableList.savePayableList", name = "汇缴单列表明细新增", paramStr = "daPayableListDomain", description = "汇缴单列表明细新增")
    String savePayableList(DaPayableListDomain daPayableListDomain) throws ApiException;

    /**
     * 汇缴单列表明细批量新增
     *
     * @param daPayableListDomainList 汇缴单列表明细信息

     * @return String 返回编码
     */
    @ApiMethod(code = "da.daPayableList.savePayableListBatch", name = "汇缴单列表明细批量新增", paramStr = "daPayableListDomainList", description = "汇缴单列表明细批量新增")
    String savePayableListBatch(List<DaPayableListDomain> daPayableListDomainList) throws ApiException;

    /**
     * 汇缴单列表明细状态更新ID
     *
     * @param PayableListId 汇缴单列表明细ID
     * @param dataState 状态
     * @param oldDataState 老的状态
     */
    @ApiMethod(code = "da.daPayableList.updatePayableListState", name = "汇缴单列表明细状态更新ID", paramStr = "PayableListId,dataState,oldDataState,map", description = "汇缴单列表明细状态更新ID")
    void updatePayableListState(Integer PayableListId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

    /**
     * 汇缴单列表明细状态更新code
     *
     * @param tenantCode 租户码
     * @param PayableListCode 汇缴单列表明细code
     * @param dataState 状态
     * @param oldDataState 老状态
     */
    @ApiMethod(code = "da.daPayableList.updatePayableListStateByCode", name = "汇缴单列表明细状态更新CODE", paramStr = "tenantCode,PayableListCode,dataState,oldDataState,map", description = "汇缴单列表明细状态更新CODE")
    void updatePayableListStateByCode(String tenantCode, String PayableListCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException ;

    /**
     * 汇缴单列表明细修改
     *
     * @param daPayableListDomain 汇缴单列表明细信息

     */
    @ApiMethod(code = "da.daPayableList.updatePayableList", name = "汇缴单列表明细修改", paramStr = "daPayableListDomain", description = "汇缴单列表明细修改")
    void updatePayableList(DaPayableListDomain daPayableListDomain) throws ApiException;

    /**
     * 根据ID获取汇缴单列表明细
     *
     * @param PayableListId 汇缴单列表明细ID
     * @return DaPayableList 汇缴单列表明细信息
     */
    @ApiMethod(code = "da.daPayableList.getPayableList", name = "根据ID获取汇缴单列表明细", paramStr = "PayableListId", description = "根据ID获取汇缴单列表明细")
    DaPayableList getPayableList(Integer PayableListId);

    /**
     * 根据ID删除汇缴单列表明细
     *
     * @param PayableListId 汇缴单列表明细ID
     */
    @ApiMethod(code = "da.daPayableList.deletePayableList", name = "根据ID删除汇缴单列表明细", paramStr = "PayableListId", description = "根据ID删除汇缴单列表明细")
    void deletePayableList(Integer PayableListId) throws ApiException;

    /**
     * 汇缴单列表明细分页查询
     *
     * @param map 查询条件
     * @return QueryResult<DaPayableList> 汇缴单列表明细列表

     */
    @ApiMethod(code = "da.daPayableList.queryPayableListPage", name = "汇缴单列表明细分页查询", paramStr = "map", description = "汇缴单列表明细分页查询")
    QueryResult<DaPayableList> queryPayableListPage(Map<String, Object> map);

    /**
     * 根据code获取汇缴单列表明细
     *
     * @param tenantCode 租户码
     * @param PayableListCode 汇缴单列表明细code
     * @return DaPayableList 汇缴单列表明细信息

     */
    @ApiMethod(code = "da.daPayableList.getPayableListByCode", name = "根据code获取汇缴单列表明细", paramStr = "tenantCode,PayableListCode", description = "根据code获取汇缴单列表明细")
    DaPayableList getPayableListByCode(String tenantCode,String PayableListCode) throws ApiException;

    /**
     * 根据code删除汇缴单列表明细
     *
     * @param tenantCode 租户码
     * @param PayableListCode 汇缴单列表明细code
     */
    @ApiMethod(code = "da.daPayableList.deletePayableListByCode", name = "根据code删除汇缴单列表明细", paramStr = "tenantCode,PayableListCode", description = "根据code删除汇缴单列表明细")
    void deletePayableListByCode(String tenantCode, String PayableListCode) throws ApiException;
}
