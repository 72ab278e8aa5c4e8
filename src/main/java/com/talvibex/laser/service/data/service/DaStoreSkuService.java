/*
 * Declares the operations on DaStoreSku records that are exposed through the ApiService and
 * ApiMethod annotations: single and batch save, state updates by id or by tenant and code, a plain
 * update, lookups by id or code, deletes, a paged query and a load step. Each method's code string
 * names the operation, and its paramStr lists the parameter names in signature order. Only
 * getStoreSku and queryStoreSkuPage leave out the throws ApiException clause.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaStoreSkuDomain;
import com.talvibex.laser.service.data.model.DaStoreSku;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The store SKUs statistics (158_data's DaStoreSkuServiceImpl); no part holds the interface, its codes follow
 * DaStoreErpService's.
 */
@ApiService(id = "daStoreSkuService", name = "库存SKU", description = "库存SKU服务")
public interface DaStoreSkuService extends BaseService {

    //库存SKU

    @ApiMethod(code = "da.dastoresku.saveStoreSku", name = "库存SKU新增", paramStr = "daStoreSkuDomain", description = "库存SKU新增")
    String saveStoreSku(DaStoreSkuDomain daStoreSkuDomain) throws ApiException;

    /**
     * Returns a single String for the whole list, just as the single save returns one String for
     * its domain object.
     */
    @ApiMethod(code = "da.dastoresku.saveStoreSkuBatch", name = "库存SKU批量新增", paramStr = "daStoreSkuDomainList", description = "库存SKU批量新增")
    String saveStoreSkuBatch(List<DaStoreSkuDomain> daStoreSkuDomainList) throws ApiException;

    /**
     * Takes both a new and an old dataState plus a free map; the by-code variant below takes the
     * same three values but finds the row by tenantCode and storeSkuCode instead of the Integer
     * id.
     */
    @ApiMethod(code = "da.dastoresku.updateStoreSkuState", name = "库存SKU状态更新ID", paramStr = "storeSkuId,dataState,oldDataState,map", description = "库存SKU状态更新ID")
    void updateStoreSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    @ApiMethod(code = "da.dastoresku.updateStoreSkuStateByCode", name = "库存SKU状态更新CODE", paramStr = "tenantCode,storeSkuCode,dataState,oldDataState,map", description = "库存SKU状态更新CODE")
    void updateStoreSkuStateByCode(String tenantCode, String storeSkuCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "da.dastoresku.updateStoreSku", name = "库存SKU修改", paramStr = "daStoreSkuDomain", description = "库存SKU修改")
    void updateStoreSku(DaStoreSkuDomain daStoreSkuDomain) throws ApiException;

    /**
     * One of only two methods here that declare no ApiException, so callers are not made to handle
     * it.
     */
    @ApiMethod(code = "da.dastoresku.getStoreSku", name = "根据ID获取库存SKU", paramStr = "storeSkuId", description = "根据ID获取库存SKU")
    DaStoreSku getStoreSku(Integer storeSkuId);

    @ApiMethod(code = "da.dastoresku.deleteStoreSku", name = "根据ID删除库存SKU", paramStr = "storeSkuId", description = "根据ID删除库存SKU")
    void deleteStoreSku(Integer storeSkuId) throws ApiException;

    @ApiMethod(code = "da.dastoresku.queryStoreSkuPage", name = "库存SKU分页查询", paramStr = "map", description = "库存SKU分页查询")
    QueryResult<DaStoreSku> queryStoreSkuPage(Map<String, Object> map);

    @ApiMethod(code = "da.dastoresku.getStoreSkuByCode", name = "根据code获取库存SKU", paramStr = "tenantCode,storeSkuCode", description = "根据code获取库存SKU")
    DaStoreSku getStoreSkuByCode(String tenantCode, String storeSkuCode) throws ApiException;

    @ApiMethod(code = "da.dastoresku.deleteStoreSkuByCode", name = "根据code删除库存SKU", paramStr = "tenantCode,storeSkuCode", description = "根据code删除库存SKU")
    void deleteStoreSkuByCode(String tenantCode, String storeSkuCode) throws ApiException;

    /**
     * Its name and description labels repeat those of deleteStoreSkuByCode, so only the code
     * string and its parameters, tenantCode, a String storeSkuTime and warehouseCode, set it
     * apart.
     */
    @ApiMethod(code = "da.dastoresku.deleteStoreBatch", name = "根据code删除库存SKU", paramStr = "tenantCode,storeSkuTime,warehouseCode", description = "根据code删除库存SKU")
    void deleteStoreBatch(String tenantCode, String storeSkuTime, String warehouseCode) throws ApiException;

    /**
     * Takes only tenantCode and warehouseCode and returns void, so callers get no count or record
     * back.
     */
    @ApiMethod(code = "da.dastoresku.saveLoadStore", name = "库存SKU加载", paramStr = "tenantCode,warehouseCode", description = "库存SKU加载")
    void saveLoadStore(String tenantCode, String warehouseCode) throws ApiException;

}
