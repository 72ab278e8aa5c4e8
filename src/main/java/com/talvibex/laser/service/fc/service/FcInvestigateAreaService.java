/*
 * Defines the service contract for FcInvestigateArea records, which the annotations name 考察地域.
 * Data goes in as FcInvestigateAreaDomain, one at a time or as a List for the batch save, and
 * comes out as the FcInvestigateArea model or, for the paged query, as a QueryResult filtered by a
 * Map. Records have two keys: the Integer investigateAreaId, and the pair tenantCode plus
 * investigateAreaCode. The state update, the fetch and the delete are each offered for both keys.
 * The single and batch saves both return a String.
 */
package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcInvestigateAreaDomain;
import com.talvibex.laser.service.fc.model.FcInvestigateArea;

import java.util.List;
import java.util.Map;

@ApiService(id = "fcInvestigateAreaService", name = "考察地域", description = "考察地域服务")
public interface FcInvestigateAreaService extends BaseService {
	/**
	 * 考察地域新增
	 * @param fcInvestigateAreaDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.saveInvestigateArea", name = "考察地域新增", paramStr = "fcInvestigateAreaDomain", description = "考察地域新增")
	public String saveInvestigateArea( FcInvestigateAreaDomain fcInvestigateAreaDomain) throws ApiException;
	/**
	 * 考察地域批量新增
	 * @param fcInvestigateAreaDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.saveInvestigateAreaBatch", name = "考察地域批量新增", paramStr = "fcInvestigateAreaDomainList", description = "考察地域批量新增")
	public String saveInvestigateAreaBatch(List<FcInvestigateAreaDomain> fcInvestigateAreaDomainList) throws ApiException;
	/**
	 * 考察地域状态更新ID
	 * @param investigateAreaId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.updateInvestigateAreaState", name = "考察地域状态更新ID", paramStr = "investigateAreaId,dataState,oldDataState", description = "考察地域状态更新ID")
	public void updateInvestigateAreaState(Integer investigateAreaId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 考察地域状态更新CODE
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.updateInvestigateAreaStateByCode", name = "考察地域状态更新CODE", paramStr = "tenantCode,investigateAreaCode,dataState,oldDataState", description = "考察地域状态更新CODE")
	public void updateInvestigateAreaStateByCode(String tenantCode, String investigateAreaCode, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 考察地域修改
	 * @param fcInvestigateAreaDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.updateInvestigateArea", name = "考察地域修改", paramStr = "fcInvestigateAreaDomain", description = "考察地域修改")
	public void  updateInvestigateArea( FcInvestigateAreaDomain fcInvestigateAreaDomain) throws ApiException;
	
	/**
	 * 根据ID获取考察地域
	 * @param investigateAreaId
	 * @return
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.getInvestigateArea", name = "根据ID获取考察地域", paramStr = "investigateAreaId", description = "根据ID获取考察地域")
	public  FcInvestigateArea getInvestigateArea(Integer investigateAreaId);
	/**
	 * 根据ID删除考察地域
	 * @param investigateAreaId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.deleteInvestigateArea", name = "根据ID删除考察地域", paramStr = "investigateAreaId", description = "根据ID删除考察地域")
	public void deleteInvestigateArea(Integer investigateAreaId) throws ApiException;
	
	/**
	 * 考察地域分页查询
	 * @param maps
	 * @return
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.queryInvestigateAreaPage", name = "考察地域分页查询", paramStr = "map", description = "考察地域分页查询")
	public QueryResult<FcInvestigateArea> queryInvestigateAreaPage(Map<String, Object> maps);
	/**
	 * 根据code获取考察地域 
	 * @param tenantCode
	 * @param investigateAreaCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.getInvestigateAreaByCode", name = "根据code获取考察地域", paramStr = "tenantCode,investigateAreaCode", description = "根据code获取考察地域")
	public FcInvestigateArea getInvestigateAreaByCode(String tenantCode, String investigateAreaCode)  throws ApiException;
	/**
	 * 根据code删除考察地域
	 * @param tenantCode
	 * @param investigateAreaCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcinvestigatearea.deleteInvestigateAreaByCode", name = "根据code删除考察地域", paramStr = "tenantCode,investigateAreaCode", description = "根据code删除考察地域")
	public void deleteInvestigateAreaByCode(String tenantCode, String investigateAreaCode)  throws ApiException;
}
