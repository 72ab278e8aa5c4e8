/*
 * Declares the remote operations on UmReportForms records, published under the service id
 * umReportFormsService with um.reportForms.* method codes. It offers create, update, state change,
 * lookup, delete and paged query, with each record addressed by an Integer sheet id or by
 * tenantCode plus sheetCode. It also exposes generateAndUpdateReportForms, which takes only a
 * tenant code and returns nothing.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmReportFormsDomain;
import com.talvibex.laser.service.user.model.UmReportForms;

import java.util.List;
import java.util.Map;

@ApiService(id = "umReportFormsService", name = "服务费账龄报表", description = "服务费账龄报表服务")
public interface UmReportFormsService extends BaseService{
	@ApiMethod(code = "um.reportForms.saveReportForms", name = "服务费账龄报表新增", paramStr = "umReportFormsDomain", description = "服务费账龄报表新增")
	public String saveReportForms(UmReportFormsDomain umReportFormsDomain) throws ApiException ;

	@ApiMethod(code = "um.reportForms.saveReportFormsBatch", name = "服务费账龄报表批量新增", paramStr = "umReportFormsDomainList", description = "服务费账龄报表批量新增")
	public String saveReportFormsBatch(List<UmReportFormsDomain> umReportFormsDomainList) throws ApiException ;

	/**
	 * The paramStr keys records by sheetId and sheetCode even though the type is UmReportForms.
	 * The state change carries both the new and the old dataState plus a map.
	 */
	@ApiMethod(code = "um.reportForms.updateReportFormsState", name = "服务费账龄报表状态更新ID", paramStr = "sheetId,dataState,oldDataState,map", description = "服务费账龄报表状态更新ID")
	public void updateReportFormsState(Integer sheetId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "um.reportForms.updateReportFormsStateByCode", name = "服务费账龄报表状态更新CODE", paramStr = "tenantCode,sheetCode,dataState,oldDataState,map", description = "服务费账龄报表状态更新CODE")
	public void updateReportFormsStateByCode(String tenantCode, String sheetCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

	@ApiMethod(code = "um.reportForms.updateReportForms", name = "服务费账龄报表修改", paramStr = "umReportFormsDomain", description = "服务费账龄报表修改")
	public void updateReportForms(UmReportFormsDomain umReportFormsDomain) throws ApiException ;

	/**
	 * paramStr calls the id sheetId, and this read declares no ApiException, unlike
	 * deleteReportForms.
	 */
	@ApiMethod(code = "um.reportForms.getReportForms", name = "根据ID获取服务费账龄报表", paramStr = "sheetId", description = "根据ID获取服务费账龄报表")
	public UmReportForms getReportForms(Integer id);

	@ApiMethod(code = "um.reportForms.deleteReportForms", name = "根据ID删除服务费账龄报表", paramStr = "sheetId", description = "根据ID删除服务费账龄报表")
	public void deleteReportForms(Integer id) throws ApiException ;

	@ApiMethod(code = "um.reportForms.queryReportFormsPage", name = "服务费账龄报表分页查询", paramStr = "map", description = "服务费账龄报表分页查询")
	public QueryResult<UmReportForms> queryReportFormsPage(Map<String, Object> paramMap);

	/**
	 * tenantCode comes first in both the ByCode lookup and the ByCode delete, matching the
	 * paramStr order.
	 */
	@ApiMethod(code = "um.reportForms.getReportFormsByCode", name = "根据code获取服务费账龄报表", paramStr = "tenantCode,sheetCode", description = "根据code获取服务费账龄报表")
	public UmReportForms getReportFormsByCode(String tenantCode, String sheetCode) throws ApiException ;

	@ApiMethod(code = "um.reportForms.deleteReportFormsByCode", name = "根据code删除服务费账龄报表", paramStr = "tenantCode,sheetCode", description = "根据code删除服务费账龄报表")
	public void deleteReportFormsByCode(String tenantCode, String sheetCode) throws ApiException ;

	/**
	 * Only a tenant code is passed, so whatever rows or period the report covers is chosen inside
	 * the implementation. The ApiMethod name describes the call as a timed refresh.
	 */
	@ApiMethod(code = "um.reportForms.generateAndUpdateReportForms", name = "定时更新服务费报表", paramStr = "tenantCode", description = "定时更新服务费报表")
	public void generateAndUpdateReportForms(String tenantCode) throws ApiException ;

}
