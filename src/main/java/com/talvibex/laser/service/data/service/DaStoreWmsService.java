/*
 * Declares the remote API for WMS stock records. The @ApiService id registers the service, and
 * each @ApiMethod code exposes one operation. The operations are: save (one or many), change state
 * by id or by tenant and code, update, fetch or delete by id or by code, a paged query driven by a
 * filter map, and a bulk delete by tenant, time and warehouse. The single save returns a String,
 * as does the batch save. Each paramStr names the method's parameters in their declared order.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaStoreWmsDomain;
import com.talvibex.laser.service.data.model.DaStoreWms;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The WMS stock statistics (158_data's DaStoreWmsServiceImpl); no part holds the interface, its codes follow
 * DaStoreErpService's.
 */
@ApiService(id = "daStoreWmsService", name = "WMS库存", description = "WMS库存服务")
public interface DaStoreWmsService extends BaseService {

    //WMS库存

    @ApiMethod(code = "da.dastorewms.saveStoreWms", name = "WMS库存新增", paramStr = "daStoreWmsDomain", description = "WMS库存新增")
    String saveStoreWms(DaStoreWmsDomain daStoreWmsDomain) throws ApiException;

    /**
     * The batch save takes the whole list in one call, so a client sends every record together
     * rather than calling saveStoreWms in a loop.
     */
    @ApiMethod(code = "da.dastorewms.saveStoreWmsBatch", name = "WMS库存批量新增", paramStr = "daStoreWmsDomainList", description = "WMS库存批量新增")
    String saveStoreWmsBatch(List<DaStoreWmsDomain> daStoreWmsDomainList) throws ApiException;

    /**
     * The state change takes both the new and the old state, plus an extra map. The paramStr names
     * the four parameters in the same order, so a changed signature must change paramStr with it.
     */
    @ApiMethod(code = "da.dastorewms.updateStoreWmsState", name = "WMS库存状态更新ID", paramStr = "storeWmsId,dataState,oldDataState,map", description = "WMS库存状态更新ID")
    void updateStoreWmsState(Integer storeWmsId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * The same state change as the id version, but the row is named by tenant code plus stock code
     * instead of by id.
     */
    @ApiMethod(code = "da.dastorewms.updateStoreWmsStateByCode", name = "WMS库存状态更新CODE", paramStr = "tenantCode,storeWmsCode,dataState,oldDataState,map", description = "WMS库存状态更新CODE")
    void updateStoreWmsStateByCode(String tenantCode, String storeWmsCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "da.dastorewms.updateStoreWms", name = "WMS库存修改", paramStr = "daStoreWmsDomain", description = "WMS库存修改")
    void updateStoreWms(DaStoreWmsDomain daStoreWmsDomain) throws ApiException;

    @ApiMethod(code = "da.dastorewms.getStoreWms", name = "根据ID获取WMS库存", paramStr = "storeWmsId", description = "根据ID获取WMS库存")
    DaStoreWms getStoreWms(Integer storeWmsId);

    @ApiMethod(code = "da.dastorewms.deleteStoreWms", name = "根据ID删除WMS库存", paramStr = "storeWmsId", description = "根据ID删除WMS库存")
    void deleteStoreWms(Integer storeWmsId) throws ApiException;

    /**
     * Filters and paging for the query travel in the one map, and the result wraps the list of
     * DaStoreWms rows.
     */
    @ApiMethod(code = "da.dastorewms.queryStoreWmsPage", name = "WMS库存分页查询", paramStr = "map", description = "WMS库存分页查询")
    QueryResult<DaStoreWms> queryStoreWmsPage(Map<String, Object> map);

    @ApiMethod(code = "da.dastorewms.getStoreWmsByCode", name = "根据code获取WMS库存", paramStr = "tenantCode,storeWmsCode", description = "根据code获取WMS库存")
    DaStoreWms getStoreWmsByCode(String tenantCode, String storeWmsCode) throws ApiException;

    @ApiMethod(code = "da.dastorewms.deleteStoreWmsByCode", name = "根据code删除WMS库存", paramStr = "tenantCode,storeWmsCode", description = "根据code删除WMS库存")
    void deleteStoreWmsByCode(String tenantCode, String storeWmsCode) throws ApiException;

    /**
     * This delete is keyed by tenant, stock time and warehouse code, unlike the other deletes
     * here.
     */
    @ApiMethod(code = "da.dastorewms.deleteStoreBatch", name = "根据code删除WMS库存", paramStr = "tenantCode,storeWmsTime,warehouseCode", description = "根据code删除WMS库存")
    void deleteStoreBatch(String tenantCode, String storeWmsTime, String warehouseCode) throws ApiException;

}
