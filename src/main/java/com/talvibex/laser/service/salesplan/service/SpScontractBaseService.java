/*
 * Declares the outward entry point for sales contract writes, registered with a description of
 * event pushing. Every method takes an SpScontractDomain, a list of them, an id, or a tenant code
 * with a contract code, and none returns a model, so the interface offers no reads.
 */
package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.salesplan.domain.SpScontractDomain;

import java.util.List;
import java.util.Map;

/**
 * Method codes here are sp.scontractBase. plus the Java method name, and every method declares
 * ApiException.
 */
@ApiService(id = "spScontractBaseService", name = "销售合同对外入口", description = "事件推送")
public interface SpScontractBaseService  extends BaseService {
	
	
	/**
	 * Only the two create methods return anything: a String.
	 */
	@ApiMethod(code = "sp.scontractBase.sendSaveScontract", name = "销售合同新增", paramStr = "spScontractDomain", description = "销售合同新增")
	public String sendSaveScontract(SpScontractDomain spScontractDomain) throws ApiException;

	/**
	 * One String comes back for the whole list, not one per contract.
	 */
	@ApiMethod(code = "sp.scontractBase.sendSaveScontractBatch", name = "销售合同批量新增", paramStr = "spScontractDomainList", description = "销售合同批量新增")
	public String sendSaveScontractBatch(List<SpScontractDomain> spScontractDomainList) throws ApiException;
	
	// 状态
	@ApiMethod(code = "sp.scontractBase.sendUpdateScontractState", name = "销售合同状态更新ID", paramStr = "scontractId,dataState,oldDataState,map", description = "销售合同状态更新ID")
	public void sendUpdateScontractState(Integer scontractId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;
	
	/**
	 * Keyed by tenant code plus contract code instead of the Integer id used by
	 * sendUpdateScontractState. The state arguments and extra map are the same in both.
	 */
	@ApiMethod(code = "sp.scontractBase.sendUpdateScontractStateByCode", name = "销售合同状态更新CODE", paramStr = "tenantCode,scontractCode,dataState,oldDataState,map", description = "销售合同状态更新CODE")
	public void sendUpdateScontractStateByCode(String tenantCode,String scontractCode,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;

	// 修改
	@ApiMethod(code = "sp.scontractBase.sendUpdateScontract", name = "销售合同修改", paramStr = "spScontractDomain", description = "销售合同修改")
	public void sendUpdateScontract(SpScontractDomain spScontractDomain) throws ApiException;
	
	// 修改
	@ApiMethod(code = "sp.scontractBase.sendUpdateScontractKey", name = "销售合同修改根据字段", paramStr = "spScontractDomain", description = "销售合同修改根据字段")
	public void sendUpdateScontractKey(SpScontractDomain spScontractDomain) throws ApiException;

	// 删除
	@ApiMethod(code = "sp.scontractBase.sendDeleteScontract", name = "根据ID删除销售合同", paramStr = "scontractId", description = "根据ID删除销售合同")
	public void sendDeleteScontract(Integer scontractId) throws ApiException;
	
	/**
	 * The annotation describes this as deletion by code, the counterpart of sendDeleteScontract
	 * keyed by tenant and contract code.
	 */
	@ApiMethod(code = "sp.scontractBase.sendSeleteScontractByCode", name = "根据code删除销售合同", paramStr = "tenantCode,scontractCode", description = "根据code删除销售合同")
	public void sendSeleteScontractByCode(String tenantCode,String scontractCode) throws ApiException;

}
