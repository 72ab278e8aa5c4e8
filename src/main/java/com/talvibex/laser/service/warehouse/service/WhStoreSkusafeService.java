/*
 * Declares the remote contract for safety-stock SKU records (WhStoreSkusafe). Records can be saved
 * singly or in a batch, read, updated, state-changed and deleted. Each record can be addressed
 * either by its integer id or by a tenantCode plus storeSkusafeCode pair, and each action is
 * offered in both forms. Both state-change calls take the new dataState, the oldDataState and an
 * extra parameter map. Saves return a String, paged queries return QueryResult, and single reads
 * return the model.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkusafeDomain;
import com.talvibex.laser.service.warehouse.model.WhStoreSkusafe;

import java.util.List;
import java.util.Map;

/**
 * Method codes here use the prefix wh.WhStoreSkusafe. with a capital W, which does not match the
 * lowercase service id. In the two state updates and the paged query, the last paramStr entry is
 * map while the Java parameter is named paramMap. So the paramStr names do not always follow the
 * Java parameter names, and changing one does not change the other. getstoreSkusafeByCode declares
 * ApiException, while the id-based getstoreSkusafe does not.
 */
@ApiService(id = "whStoreSkusafeService", name = "安全库存SKU", description = "安全库存SKU服务")
public interface WhStoreSkusafeService extends BaseService {

/**
 * 安全库存SKU新增
 * @param whStoreSkusafeDomain
 * @throws ApiException
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.savestoreSkusafe", name = "安全库存SKU新增", paramStr = "whStoreSkusafeDomain", description = "安全库存SKU新增")
    String savestoreSkusafe(WhStoreSkusafeDomain whStoreSkusafeDomain) throws ApiException;




/**
 * 安全库存SKU批量新增
 * @param whStoreSkusafeDomainList
 * @return
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.savestoreSkusafeBatch", name = "安全库存SKU批量新增", paramStr = "whStoreSkusafeDomainList", description = "安全库存SKU批量新增")
    String savestoreSkusafeBatch(List<WhStoreSkusafeDomain> whStoreSkusafeDomainList) throws ApiException;



/**
 * 安全库存SKU状态更新ID
 * @param storeSkusafeId
 * @param dataState
 * @param oldDataState
 * @throws ApiException
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.updatestoreSkusafeState", name = "安全库存SKU状态更新ID", paramStr = "storeSkusafeId,dataState,oldDataState,map", description = "安全库存SKU状态更新ID")
    void updatestoreSkusafeState(Integer storeSkusafeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


/**
 * 安全库存SKU状态更新CODE
 * @param tenantCode
 * @param storeSkusafeCode
 * @param dataState
 * @param oldDataState
 * @throws ApiException
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.updatestoreSkusafeStateByCode", name = "安全库存SKU状态更新CODE", paramStr = "tenantCode,storeSkusafeCode,dataState,oldDataState,map", description = "安全库存SKU状态更新CODE")
    void updatestoreSkusafeStateByCode(String tenantCode, String storeSkusafeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


/**
 * 安全库存SKU修改
 * @param whStoreSkusafeDomain
 * @throws ApiException
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.updatestoreSkusafe", name = "安全库存SKU修改", paramStr = "whStoreSkusafeDomain", description = "安全库存SKU修改")
    void updatestoreSkusafe(WhStoreSkusafeDomain whStoreSkusafeDomain) throws ApiException;



/**
 * 根据ID获取安全库存SKU
 * @param storeSkusafeId
 * @return
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.getstoreSkusafe", name = "根据ID获取安全库存SKU", paramStr = "storeSkusafeId", description = "根据ID获取安全库存SKU")
    WhStoreSkusafe getstoreSkusafe(Integer storeSkusafeId);



/**
 * 根据ID删除安全库存SKU
 * @param storeSkusafeId
 * @throws ApiException
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.deletestoreSkusafe", name = "根据ID删除安全库存SKU", paramStr = "storeSkusafeId", description = "根据ID删除安全库存SKU")
    void deletestoreSkusafe(Integer storeSkusafeId) throws ApiException;



/**
 * 安全库存SKU分页查询
 * @param paramMap
 * @return
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.querystoreSkusafePage", name = "安全库存SKU分页查询", paramStr = "map", description = "安全库存SKU分页查询")
    QueryResult<WhStoreSkusafe> querystoreSkusafePage(Map<String, Object> paramMap);



/**
 * 根据code获取安全库存SKU
 * @param tenantCode
 * @param storeSkusafeCode
 * @return
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.getstoreSkusafeByCode", name = "根据code获取安全库存SKU", paramStr = "tenantCode,storeSkusafeCode", description = "根据code获取安全库存SKU")
    WhStoreSkusafe getstoreSkusafeByCode(String tenantCode, String storeSkusafeCode) throws ApiException;



/**
 * 根据code删除安全库存SKU
 * @param tenantCode
 * @param storeSkusafeCode
 * @throws ApiException
 */
    @ApiMethod(code = "wh.WhStoreSkusafe.deletestoreSkusafeByCode", name = "根据code删除安全库存SKU", paramStr = "tenantCode,storeSkusafeCode", description = "根据code删除安全库存SKU")
    void deletestoreSkusafeByCode(String tenantCode, String storeSkusafeCode) throws ApiException;

}
