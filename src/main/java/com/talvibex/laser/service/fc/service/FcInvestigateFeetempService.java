/*
 * Defines the service contract for FcInvestigateFeetemp records, which the annotations name
 * 考察培训费用模板. Saves and updates take an FcInvestigateFeetempDomain, and the batch save takes a List
 * of that type. Reads return the FcInvestigateFeetemp model, and the paged query turns a Map of
 * criteria into a QueryResult of the model. A record is located either by its Integer
 * investigateFeetempId or by tenantCode together with investigateFeetempCode. The state update,
 * fetch and delete exist in one form per key. The layout matches the other three service
 * interfaces in this package method for method, so a change to the shared pattern touches all
 * four.
 */
package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcInvestigateFeetempDomain;
import com.talvibex.laser.service.fc.model.FcInvestigateFeetemp;

import java.util.List;
import java.util.Map;

@ApiService(id = "fcInvestigateFeetempService", name = "考察培训费用模板", description = "考察培训费用模板服务")
public interface FcInvestigateFeetempService extends BaseService {
	/**
	 * 考察培训费用模板新增
	 * @param fcInvestigateFeetempDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.saveInvestigateFeetemp", name = "考察培训费用模板新增", paramStr = "fcInvestigateFeetempDomain", description = "考察培训费用模板新增")
	public String saveInvestigateFeetemp( FcInvestigateFeetempDomain fcInvestigateFeetempDomain) throws ApiException;
	/**
	 * 考察培训费用模板批量新增
	 * @param fcInvestigateFeetempDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.saveInvestigateFeetempBatch", name = "考察培训费用模板批量新增", paramStr = "fcInvestigateFeetempDomainList", description = "考察培训费用模板批量新增")
	public String saveInvestigateFeetempBatch(List<FcInvestigateFeetempDomain> fcInvestigateFeetempDomainList) throws ApiException;
	/**
	 * 考察培训费用模板状态更新ID
	 * @param investigateFeetempId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.updateInvestigateFeetempState", name = "考察培训费用模板状态更新ID", paramStr = "investigateFeetempId,dataState,oldDataState", description = "考察培训费用模板状态更新ID")
	public void updateInvestigateFeetempState(Integer investigateFeetempId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 考察培训费用模板状态更新CODE
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.updateInvestigateFeetempStateByCode", name = "考察培训费用模板状态更新CODE", paramStr = "tenantCode,investigateFeetempCode,dataState,oldDataState", description = "考察培训费用模板状态更新CODE")
	public void updateInvestigateFeetempStateByCode(String tenantCode, String investigateFeetempCode, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 考察培训费用模板修改
	 * @param fcInvestigateFeetempDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.updateInvestigateFeetemp", name = "考察培训费用模板修改", paramStr = "fcInvestigateFeetempDomain", description = "考察培训费用模板修改")
	public void  updateInvestigateFeetemp( FcInvestigateFeetempDomain fcInvestigateFeetempDomain) throws ApiException;
	
	/**
	 * 根据ID获取考察培训费用模板
	 * @param investigateFeetempId
	 * @return
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.getInvestigateFeetemp", name = "根据ID获取考察培训费用模板", paramStr = "investigateFeetempId", description = "根据ID获取考察培训费用模板")
	public  FcInvestigateFeetemp getInvestigateFeetemp(Integer investigateFeetempId);
	/**
	 * 根据ID删除考察培训费用模板
	 * @param investigateFeetempId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.deleteInvestigateFeetemp", name = "根据ID删除考察培训费用模板", paramStr = "investigateFeetempId", description = "根据ID删除考察培训费用模板")
	public void deleteInvestigateFeetemp(Integer investigateFeetempId) throws ApiException;
	
	/**
	 * 考察培训费用模板分页查询
	 * @param maps
	 * @return
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.queryInvestigateFeetempPage", name = "考察培训费用模板分页查询", paramStr = "map", description = "考察培训费用模板分页查询")
	public QueryResult<FcInvestigateFeetemp> queryInvestigateFeetempPage(Map<String, Object> maps);
	/**
	 * 根据code获取考察培训费用模板 
	 * @param tenantCode
	 * @param investigateFeetempCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.getInvestigateFeetempByCode", name = "根据code获取考察培训费用模板", paramStr = "tenantCode,investigateFeetempCode", description = "根据code获取考察培训费用模板")
	public FcInvestigateFeetemp getInvestigateFeetempByCode(String tenantCode, String investigateFeetempCode)  throws ApiException;
	/**
	 * 根据code删除考察培训费用模板
	 * @param tenantCode
	 * @param investigateFeetempCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatefeetemp.deleteInvestigateFeetempByCode", name = "根据code删除考察培训费用模板", paramStr = "tenantCode,investigateFeetempCode", description = "根据code删除考察培训费用模板")
	public void deleteInvestigateFeetempByCode(String tenantCode, String investigateFeetempCode)  throws ApiException;
}
