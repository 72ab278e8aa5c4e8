package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaPayableDomain;
import com.talvibex.laser.service.data.model.DaPayable;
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
@ApiService(id = "daPayableService", name = "汇缴单列表明细", description = "汇缴单列表明细服务")
public  interface DaPayableService extends BaseService {


    /**
     * 汇缴单列表明细新增
     *
     * @param daPayableDomain 汇缴单列表明细信息
     * @return String 返回编码
     */
    @ApiMethod(code = "da.daPayable.savePayable", name = "汇缴单列表明细新增", paramStr = "daPayableDomain", description = "汇缴单列表明细新增")
    String savePayable(DaPayableDomain daPayableDomain) throws ApiException;

    /**
     * 汇缴单列表明细批量新增
     *
     * @param daPayableDomainList 汇缴单列表明细信息

     * @return String 返回编码
     */
    @ApiMethod(code = "da.daPayable.savePayableBatch", name = "汇缴单列表明细批量新增", paramStr = "daPayableDomainList", description = "汇缴单列表明细批量新增")
    String savePayableBatch(List<DaPayableDomain> daPayableDomainList) throws ApiException;

    /**
     * 汇缴单列表明细状态更新ID
     *
     * @param PayableId 汇缴单列表明细ID
     * @param dataState 状态
     * @param oldDataState 老的状态
     */
    @ApiMethod(code = "da.daPayable.updatePayableState", name = "汇缴单列表明细状态更新ID", paramStr = "PayableId,dataState,oldDataState,map", description = "汇缴单列表明细状态更新ID")
    void updatePayableState(Integer PayableId, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException;

    /**
     * 汇缴单列表明细状态更新code
     *
     * @param tenantCode 租户码
     * @param PayableCode 汇缴单列表明细code
     * @param dataState 状态
     * @param oldDataState 老状态
     */
    @ApiMethod(code = "da.daPayable.updatePayableStateByCode", name = "汇缴单列表明细状态更新CODE", paramStr = "tenantCode,PayableCode,dataState,oldDataState,map", description = "汇缴单列表明细状态更新CODE")
    void updatePayableStateByCode(String tenantCode, String PayableCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException ;

    /**
     * 汇缴单列表明细修改
     *
     * @param daPayableDomain 汇缴单列表明细信息

     */
    @ApiMethod(code = "da.daPayable.updatePayable", name = "汇缴单列表明细修改", paramStr = "daPayableDomain", description = "汇缴单列表明细修改")
    void updatePayable(DaPayableDomain daPayableDomain) throws ApiException;

    /**
     * 根据ID获取汇缴单列表明细
     *
     * @param PayableId 汇缴单列表明细ID
     * @return DaPayable 汇缴单列表明细信息
     */
    @ApiMethod(code = "da.daPayable.getPayable", name = "根据ID获取汇缴单列表明细", paramStr = "PayableId", description = "根据ID获取汇缴单列表明细")
    DaPayable getPayable(Integer PayableId);

    /**
     * 根据ID删除汇缴单列表明细
     *
     * @param PayableId 汇缴单列表明细ID
     */
    @ApiMethod(code = "da.daPayable.deletePayable", name = "根据ID删除汇缴单列表明细", paramStr = "PayableId", description = "根据ID删除汇缴单列表明细")
    void deletePayable(Integer PayableId) throws ApiException;

    /**
     * 汇缴单列表明细分页查询
     *
     * @param map 查询条件
     * @return QueryResult<DaPayable> 汇缴单列表明细列表

     */
    @ApiMethod(code = "da.daPayable.queryPayablePage", name = "汇缴单列表明细分页查询", paramStr = "map", description = "汇缴单列表明细分页查询")
    QueryResult<DaPayable> queryPayablePage(Map<String, Object> map);

    /**
     * 根据code获取汇缴单列表明细
     *
     * @param tenantCode 租户码
     * @param PayableCode 汇缴单列表明细code
     * @return DaPayable 汇缴单列表明细信息

     */
    @ApiMethod(code = "da.daPayable.getPayableByCode", name = "根据code获取汇缴单列表明细", paramStr = "tenantCode,PayableCode", description = "根据code获取汇缴单列表明细")
    DaPayable getPayableByCode(String tenantCode,String PayableCode) throws ApiException;

    /**
     * 根据code删除汇缴单列表明细
     *
     * @param tenantCode 租户码
     * @param PayableCode 汇缴单列表明细code
     */
    @ApiMethod(code = "da.daPayable.deletePayableByCode", name = "根据code删除汇缴单列表明细", paramStr = "tenantCode,PayableCode", description = "根据code删除汇缴单列表明细")
    void deletePayableByCode(String tenantCode, String PayableCode) throws ApiException;
}
