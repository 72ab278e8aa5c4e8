/*
 * Declares the job-list service contract exposed through the @ApiService and @ApiMethod
 * annotations. Each method carries a code string and a paramStr that lists its argument names in
 * order. Records can be saved singly or in a batch, changed in state or content, read, deleted and
 * queried by page. They are addressed either by numeric jobId or by the pair tenantCode and
 * jobName.
 */
package com.talvibex.laser.service.ver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ver.domain.VerJoblistDomain;
import com.talvibex.laser.service.ver.model.VerJoblist;

import java.util.List;
import java.util.Map;

/**
 * VerJoblistService  
 * 功能说明：版本管理列表
 *
 */
@ApiService(id = "verJoblistService", name = "版本管理列表", description = "版本管理列表服务")
public interface VerJoblistService extends BaseService{

    /**
     * Takes a domain object and returns a String; this contract does not say what the String
     * contains.
     */
    @ApiMethod(code = "ve.verjoblist.saveJoblist", name = "版本管理列表新增", paramStr = "verJoblistDomain", description = "版本管理列表新增")
	public String saveJoblist(VerJoblistDomain verJoblistDomain) throws ApiException;

    /**
     * Its elements are VerJoblistDomain.
     */
    @ApiMethod(code = "ve.verjoblist.saveJoblistBatch", name = "版本管理列表批量新增", paramStr = "verJoblistDomainList", description = "版本管理列表批量新增")
    public String saveJoblistBatch(List<VerJoblistDomain> verJoblistDomainList) throws ApiException;
    
    /**
     * Takes the new state, an old state value and a map of extra parameters. The paramStr names
     * the map as "map", not jobParam, so the listed names do not all match the Java parameter
     * names.
     */
    @ApiMethod(code = "ve.verjoblist.updateJoblistState", name = "版本管理列表状态更新ID", paramStr = "jobId,dataState,oldDataState,map", description = "版本管理列表状态更新ID")
	public void updateJoblistState(Integer jobId, Integer dataState, Integer oldDataState, Map<String, Object> jobParam) throws ApiException;
	
	@ApiMethod(code = "ve.verjoblist.updateJoblistStateByCode", name = "版本管理列表状态更新CODE", paramStr = "tenantCode,jobName,dataState,oldDataState,map", description = "版本管理列表状态更新CODE")
	public void updateJoblistStateByCode(String tenantCode, String jobName, Integer dataState, Integer oldDataState, Map<String, Object> jobParam) throws ApiException;

	@ApiMethod(code = "ve.verjoblist.updateJoblist", name = "版本管理列表修改", paramStr = "verJoblistDomain", description = "版本管理列表修改")
	public void updateJoblist(VerJoblistDomain verJoblistDomain) throws ApiException;

	/**
	 * Returns the VerJoblist model rather than the domain type, and unlike most methods here it
	 * declares no ApiException.
	 */
	@ApiMethod(code = "ve.verjoblist.getJoblist", name = "根据ID获取版本管理列表", paramStr = "jobId", description = "根据ID获取版本管理列表")
	public VerJoblist getJoblist(Integer jobId);

	@ApiMethod(code = "ve.verjoblist.deleteJoblist", name = "根据ID删除版本管理列表", paramStr = "jobId", description = "根据ID删除版本管理列表")
	public void deleteJoblist(Integer jobId) throws ApiException;
	
	/**
	 * The API code ends in queryJoblistPage but the Java method is queryJoblistModelPage, so
	 * searching for one name will not find the other.
	 */
	@ApiMethod(code = "ve.verjoblist.queryJoblistPage", name = "版本管理列表分页查询", paramStr = "map", description = "版本管理列表分页查询")
	public QueryResult queryJoblistModelPage(Map<String, Object> map);
	
	/**
	 * The lookup key here is the pair tenantCode and jobName, not the numeric id.
	 */
	@ApiMethod(code = "ve.verjoblist.getJoblistByCode", name = "根据code获取版本管理列表", paramStr = "tenantCode,jobName", description = "根据code获取版本管理列表")
	public VerJoblist getJoblistByCode(String tenantCode, String jobName) throws ApiException;

	@ApiMethod(code = "ve.verjoblist.deleteJoblistByCode", name = "根据code删除版本管理列表", paramStr = "tenantCode,jobName", description = "根据code删除版本管理列表")
	public void deleteJoblistByCode(String tenantCode, String jobName) throws ApiException;

}
