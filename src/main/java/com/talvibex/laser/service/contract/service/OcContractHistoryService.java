/*
 * Declares the remote service contract for contract history records, with the same set of
 * operations as the goods history service but keyed by contract instead of contract goods. Records
 * are saved singly or as a list, state-updated, edited, read, deleted and queried page by page.
 * Each record can be addressed by its integer contractId or by tenantCode plus contractCode, and
 * get, delete and state update exist in both forms. Each operation is published under its
 * ApiMethod code, and paramStr lists its argument names in call order.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractHistoryDomain;
import com.talvibex.laser.service.contract.model.OcContractHistory;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The id names this service in the ApiService framework. Its method codes all carry the
 * oc.OcContractHistory prefix, which keeps them distinct from the oc.OcContractGoodsHistory codes,
 * so the two services can be registered side by side without clashing.
 */
@ApiService(id = "ocContractHistoryService", name = "退单扩展属性", description = "退单扩展属性服务")
public interface OcContractHistoryService extends BaseService {
	
	/**
     * 
     * 保存退单扩展属性
     *
     * 描述：保存退单扩展属性
     * 
     * @param ocContractHistoryDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractHistory.savecontractHistory", name = "退单扩展属性新增", paramStr = "ocContractHistoryDomain", description = "退单扩展属性新增")
    String savecontractHistory(OcContractHistoryDomain ocContractHistoryDomain) throws ApiException;
    
    /**
     * 
     * 批量保存退单扩展属性
     *
     * 描述：批量保存退单扩展属性
     * 
     * @param ocContractHistoryDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractHistory.savecontractHistoryBatch", name = "退单扩展属性批量新增", paramStr = "ocContractHistoryDomainList", description = "退单扩展属性批量新增")
    String savecontractHistoryBatch(List<OcContractHistoryDomain> ocContractHistoryDomainList) throws ApiException;

    /**
     * 
     * 根据ID更新退单扩展属性状态
     *
     * 描述：根据ID更新退单扩展属性状态
     * 
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractHistory.updatecontractHistoryState", name = "退单扩展属性状态更新ID", paramStr = "contractId,dataState,oldDataState,map", description = "退单扩展属性状态更新ID")
    void updatecontractHistoryState(Integer contractId, Integer dataState, Integer oldDataState,Map<String, Object> props) throws ApiException;
    /**
     * 
     * 根据CODE更新退单扩展属性状态
     *
     * 描述：根据CODE更新退单扩展属性状态
     * 
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractHistory.updatecontractHistoryStateByCode", name = "退单扩展属性状态更新CODE", paramStr = "tenantCode,contractCode,dataState,oldDataState,map", description = "退单扩展属性状态更新CODE")
    void updatecontractHistoryStateByCode(String tenantCode, String contractCode, Integer dataState, Integer oldDataState,Map<String, Object> props) throws ApiException;

    /**
     * 
     * 修改退单扩展属性
     *
     * 描述：修改退单扩展属性
     * 
     * @param ocContractHistoryDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractHistory.updatecontractHistory", name = "退单扩展属性修改", paramStr = "ocContractHistoryDomain", description = "退单扩展属性修改")
	void updatecontractHistory(OcContractHistoryDomain ocContractHistoryDomain) throws ApiException;
    
    /**
     * This lookup by contractId declares no ApiException, so it differs from the by-code lookup,
     * which does. Callers switching between the two forms must handle the checked exception only
     * on the code-based path.
     */
    @ApiMethod(code = "oc.OcContractHistory.getcontractHistory", name = "根据ID获取退单扩展属性", paramStr = "contractId", description = "根据ID获取退单扩展属性")
	OcContractHistory getcontractHistory(Integer contractId);
	
    /**
     * This delete removes by contractId. deletecontractHistoryByCode is the alternative when only
     * tenantCode and contractCode are known, and it declares the same ApiException.
     */
    @ApiMethod(code = "oc.OcContractHistory.deletecontractHistory", name = "根据ID删除退单扩展属性", paramStr = "contractId", description = "根据ID删除退单扩展属性")
    void deletecontractHistory(Integer contractId) throws ApiException;

    /**
     * Filter and paging criteria all arrive in the one map, with no keys fixed by this signature.
     * Results return as a QueryResult of OcContractHistory. Like getcontractHistory, this method
     * declares no ApiException.
     */
    @ApiMethod(code = "oc.OcContractHistory.querycontractHistoryPage", name = "退单扩展属性分页查询", paramStr = "map", description = "退单扩展属性分页查询")
	QueryResult<OcContractHistory> querycontractHistoryPage(Map<String, Object> map);

	/**
	 * 根据tenantCode、contractCode获得退单扩展属性信息
	 *
	 * @param tenantCode
	 * @param contractCode
	 * @return 退单扩展属性
	 */
	@ApiMethod(code = "oc.OcContractHistory.getcontractHistoryByCode", name = "根据code获取退单扩展属性", paramStr = "tenantCode,contractCode", description = "根据code获取退单扩展属性")
	OcContractHistory getcontractHistoryByCode(String tenantCode, String contractCode) throws ApiException;

	/**
	 * 根据tenantCode、contractCode删除退单扩展属性信息
	 *
	 * @param tenantCode
	 * @param contractCode
	 */
	@ApiMethod(code = "oc.OcContractHistory.deletecontractHistoryByCode", name = "根据code删除退单扩展属性", paramStr = "tenantCode,contractCode", description = "根据code删除退单扩展属性")
	void deletecontractHistoryByCode(String tenantCode, String contractCode) throws ApiException;

}
