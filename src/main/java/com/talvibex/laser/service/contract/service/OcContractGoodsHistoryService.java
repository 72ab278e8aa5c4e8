/*
 * Declares the remote service contract for contract goods history records: create one or a list,
 * change a record's data state, edit, read, delete and page through them. Each operation is
 * published under the string in its ApiMethod code, and paramStr names its arguments in call
 * order. A record can be addressed in two ways: by its integer contractGoodsId, or by the pair
 * tenantCode plus contractGoodsCode. Get, delete and state update each come in both forms, so
 * either key reaches the same operations. The state updates take the new dataState, the
 * oldDataState and an extra props map together in one call.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsHistoryDomain;
import com.talvibex.laser.service.contract.model.OcContractGoodsHistory;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The id names this service within the ApiService framework. Every method code below shares the
 * oc.OcContractGoodsHistory prefix. Operations are published under these strings rather than their
 * Java method names, so renaming a code changes the address callers use even if the Java signature
 * stays the same.
 */
@ApiService(id = "ocContractGoodsHistoryService", name = "历史订单", description = "历史订单服务")
public interface OcContractGoodsHistoryService extends BaseService {
	/**
     * 
     * 保存历史订单
     *
     * 描述：保存历史订单
     * 
     * @param ocContractGoodsHistoryDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.savecontractGoodsHistory", name = "历史订单新增", paramStr = "ocContractGoodsHistoryDomain", description = "历史订单新增")
    String savecontractGoodsHistory(OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain) throws ApiException;
    
    /**
     * 
     * 批量保存历史订单
     *
     * 描述：批量保存历史订单
     * 
     * @param ocContractGoodsHistoryDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.savecontractGoodsHistoryBatch", name = "历史订单批量新增", paramStr = "ocContractGoodsHistoryDomainList", description = "历史订单批量新增")
    String savecontractGoodsHistoryBatch(List<OcContractGoodsHistoryDomain> ocContractGoodsHistoryDomainList) throws ApiException;

    /**
     * 
     * 根据ID更新历史订单状态
     *
     * 描述：根据ID更新历史订单状态
     * 
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.updatecontractGoodsHistoryState", name = "历史订单状态更新ID", paramStr = "contractGoodsId,dataState,oldDataState,map", description = "历史订单状态更新ID")
    void updatecontractGoodsHistoryState(Integer contractGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> props) throws ApiException;
    /**
     * 
     * 根据CODE更新历史订单状态
     *
     * 描述：根据CODE更新历史订单状态
     * 
     * @param dataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.updatecontractGoodsHistoryStateByCode", name = "历史订单状态更新CODE", paramStr = "tenantCode,contractGoodsCode,dataState,oldDataState,map", description = "历史订单状态更新CODE")
    void updatecontractGoodsHistoryStateByCode(String tenantCode, String contractGoodsCode, Integer dataState, Integer oldDataState,Map<String, Object> props) throws ApiException;

    /**
     * 
     * 修改历史订单
     *
     * 描述：修改历史订单
     * 
     * @param ocContractGoodsHistoryDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.updatecontractGoodsHistory", name = "历史订单修改", paramStr = "ocContractGoodsHistoryDomain", description = "历史订单修改")
	void updatecontractGoodsHistory(OcContractGoodsHistoryDomain ocContractGoodsHistoryDomain) throws ApiException;
    
    /**
     * This lookup by contractGoodsId declares no ApiException, unlike save, update and delete, so
     * callers get no checked exception to handle. The same integer id is the key that the ID-based
     * state update and delete take.
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.getcontractGoodsHistory", name = "根据ID获取历史订单", paramStr = "contractGoodsId", description = "根据ID获取历史订单")
	OcContractGoodsHistory getcontractGoodsHistory(Integer contractGoodsId);
	
    /**
     * This delete removes by the integer id only. A record known just by tenantCode and
     * contractGoodsCode goes through deletecontractGoodsHistoryByCode instead, and no variant here
     * takes a list of ids.
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.deletecontractGoodsHistory", name = "根据ID删除历史订单", paramStr = "contractGoodsId", description = "根据ID删除历史订单")
    void deletecontractGoodsHistory(Integer contractGoodsId) throws ApiException;

    /**
     * All filter and paging criteria travel in the one untyped map, so this signature fixes no
     * keys and no types for them. Matches come back wrapped in QueryResult. Like the single-record
     * get, this method declares no ApiException.
     */
    @ApiMethod(code = "oc.OcContractGoodsHistory.querycontractGoodsHistoryPage", name = "历史订单分页查询", paramStr = "map", description = "历史订单分页查询")
	QueryResult<OcContractGoodsHistory> querycontractGoodsHistoryPage(Map<String, Object> map);

	/**
	 * 根据tenantCode、contractGoodsCode获得历史订单信息
	 *
	 * @param tenantCode
	 * @param contractGoodsCode
	 * @return 历史订单
	 */
	@ApiMethod(code = "oc.OcContractGoodsHistory.getcontractGoodsHistoryByCode", name = "根据code获取历史订单", paramStr = "tenantCode,contractGoodsCode", description = "根据code获取历史订单")
	OcContractGoodsHistory getcontractGoodsHistoryByCode(String tenantCode, String contractGoodsCode) throws ApiException;

	/**
	 * 根据tenantCode、contractGoodsCode删除历史订单信息
	 *
	 * @param tenantCode
	 * @param contractGoodsCode
	 */
	@ApiMethod(code = "oc.OcContractGoodsHistory.deletecontractGoodsHistoryByCode", name = "根据code删除历史订单", paramStr = "tenantCode,contractGoodsCode", description = "根据code删除历史订单")
	void deletecontractGoodsHistoryByCode(String tenantCode, String contractGoodsCode) throws ApiException;

}
