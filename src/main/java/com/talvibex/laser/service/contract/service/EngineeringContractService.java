/*
 * Declares the remote operations for engineering contracts, each published through an @ApiMethod
 * code under the oc.EngineeringContract prefix. Writes take EngineeringContractDomain objects,
 * either one at a time or as a list. Reads return the EngineeringContract model: one record by
 * Long id, one by tenantCode plus engineeringContractCode, or a QueryResult page built from a
 * free-form map. Records can be addressed by id or by the tenant and code pair, and the
 * state-update, fetch and delete operations each come in both forms. setExpireEngineeringContract
 * takes no arguments, which matches its empty paramStr, and its code engineeringContractExpire
 * differs from its method name.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.EngineeringContractDomain;
import com.talvibex.laser.service.contract.model.EngineeringContract;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the id engineeringContractService. In every method here, paramStr
 * names the parameters comma-separated and in the same order as the Java signature. For example,
 * the five-argument state update uses
 * tenantCode,engineeringContractCode,dataState,oldDataState,map, so keep the two in step when a
 * signature changes. The state updates take the target dataState together with an oldDataState and
 * an extra map. getEngineeringContract, queryEngineeringContractPage and
 * setExpireEngineeringContract declare no checked exception; the other methods declare
 * ApiException.
 */
@ApiService(id = "engineeringContractService", name = "", description = "工程合同服务")
public interface EngineeringContractService extends BaseService {
	/**
	 * 新增工程合同
	 *
	 * @param engineeringContractDomain
	 */
	@ApiMethod(code = "oc.EngineeringContract.saveEngineeringContract", name = "工程合同新增", paramStr = "engineeringContractDomain", description = "工程合同新增")
	String saveEngineeringContract(EngineeringContractDomain engineeringContractDomain) throws ApiException;
/**
	 * 批量新增工程合同
	 *
	 * @param engineeringContractDomainList
	 */
	@ApiMethod(code = "oc.EngineeringContract.saveEngineeringContractBatch", name = "工程合同批量新增", paramStr = "engineeringContractDomainList", description = "工程合同批量新增")
	public String saveEngineeringContractBatch(List<EngineeringContractDomain> engineeringContractDomainList) throws ApiException;

	/**
	 * 工程合同根据id更新工程合同状态
	 *
	 * @param engineeringContractId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "oc.EngineeringContract.updateEngineeringContractState", name = "工程合同状态更新ID", paramStr = "engineeringContractId,dataState,oldDataState,map", description = "工程合同状态更新ID")
	void updateEngineeringContractState(Long engineeringContractId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 工程合同根据code更新工程合同状态
	 *
	 * @param tenantCode
	 * @param engineeringContractCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "oc.EngineeringContract.updateEngineeringContractStateByCode", name = "工程合同状态更新CODE", paramStr = "tenantCode,engineeringContractCode,dataState,oldDataState,map", description = "工程合同状态更新CODE")
	void updateEngineeringContractStateByCode(String tenantCode, String engineeringContractCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 工程合同根据id修改工程合同
	 *
	 * @param engineeringContractDomain
	 */
	@ApiMethod(code = "oc.EngineeringContract.updateEngineeringContract", name = "工程合同修改", paramStr = "engineeringContractDomain", description = "工程合同修改")
	void updateEngineeringContract(EngineeringContractDomain engineeringContractDomain) throws ApiException;

	/**
	 * 根据ID获取工程合同
	 *
	 * @param engineeringContractId
	 */
	@ApiMethod(code = "oc.EngineeringContract.getEngineeringContract", name = "根据ID获取工程合同", paramStr = "engineeringContractId", description = "根据ID获取工程合同")
	EngineeringContract getEngineeringContract(Long engineeringContractId);

	/**
	 * 根据ID删除工程合同
	 *
	 * @param engineeringContractId
	 */
	@ApiMethod(code = "oc.EngineeringContract.deleteEngineeringContract", name = "根据ID删除工程合同", paramStr = "engineeringContractId", description = "根据ID删除工程合同")
	void deleteEngineeringContract(Long engineeringContractId) throws ApiException;

	/**
	 * 分页自定义查询工程合同列表
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.EngineeringContract.queryEngineeringContractPage", name = "工程合同分页查询", paramStr = "map", description = "工程合同分页查询")
	QueryResult<EngineeringContract> queryEngineeringContractPage(Map<String, Object> map);

	/**
	 * 根据编号获取工程合同
	 * 
	 * @param tenantCode
	 * @param engineeringContractCode
	 */
	@ApiMethod(code = "oc.EngineeringContract.getEngineeringContractByCode", name = "根据code获取工程合同", paramStr = "tenantCode,engineeringContractCode", description = "根据code获取工程合同")
	EngineeringContract getEngineeringContractByCode(String tenantCode, String engineeringContractCode) throws ApiException;

	/**
	 * 根据编号删除工程合同
	 * 
	 * @param tenantCode
	 * @param engineeringContractCode
	 */
	@ApiMethod(code = "oc.EngineeringContract.deleteEngineeringContractByCode", name = "根据code删除工程合同", paramStr = "tenantCode,engineeringContractCode", description = "根据code删除工程合同")
	void deleteEngineeringContractByCode(String tenantCode, String engineeringContractCode) throws ApiException;

	/**
	 * 处理过期的工程合同
	 */
	@ApiMethod(code = "oc.EngineeringContract.engineeringContractExpire", name = "自动处理已过期合同", paramStr = "", description = "自动处理已过期合同")
	void setExpireEngineeringContract();
}
