/*
 * Declares the organisation-list service contract published through @ApiService and @ApiMethod.
 * Each code string maps a method, and paramStr lists its arguments in order. It covers single and
 * batch saves, state and content updates, reads, deletes and paged queries. Records are addressed
 * by numeric orgId or by the pair tenantCode and orgName, mirroring the job-list service.
 */
package com.talvibex.laser.service.ver.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ver.domain.VerOrguserDomain;
import com.talvibex.laser.service.ver.model.VerOrguser;

import java.util.List;
import java.util.Map;

/**
 * VerOrguserService  
 * 功能说明：组织列表
 *
 */
@ApiService(id = "verOrguserService", name = "组织列表", description = "组织列表服务")
public interface VerOrguserService extends BaseService{

    @ApiMethod(code = "ve.verorguser.saveOrguser", name = "组织列表新增", paramStr = "verOrguserDomain", description = "组织列表新增")
	public String saveOrguser(VerOrguserDomain verOrguserDomain) throws ApiException;

    /**
     * Takes a list of domain objects in one call and returns a String whose content this contract
     * does not define.
     */
    @ApiMethod(code = "ve.verorguser.saveOrguserBatch", name = "组织列表批量新增", paramStr = "verOrguserDomainList", description = "组织列表批量新增")
    public String saveOrguserBatch(List<VerOrguserDomain> verOrguserDomainList) throws ApiException;
    
    /**
     * Takes the new state, an old state value and an extra parameter map; paramStr names the map
     * "map", while the Java parameter is jobParam.
     */
    @ApiMethod(code = "ve.verorguser.updateOrguserState", name = "组织列表状态更新ID", paramStr = "orgId,dataState,oldDataState,map", description = "组织列表状态更新ID")
	public void updateOrguserState(Integer orgId, Integer dataState, Integer oldDataState, Map<String, Object> jobParam) throws ApiException;
	
	@ApiMethod(code = "ve.verorguser.updateOrguserStateByCode", name = "组织列表状态更新CODE", paramStr = "tenantCode,orgName,dataState,oldDataState,map", description = "组织列表状态更新CODE")
	public void updateOrguserStateByCode(String tenantCode, String orgName, Integer dataState, Integer oldDataState, Map<String, Object> jobParam) throws ApiException;

	@ApiMethod(code = "ve.verorguser.updateOrguser", name = "组织列表修改", paramStr = "verOrguserDomain", description = "组织列表修改")
	public void updateOrguser(VerOrguserDomain verOrguserDomain) throws ApiException;

	/**
	 * Returns the VerOrguser model rather than the domain object, and declares no ApiException,
	 * unlike the code-based lookup.
	 */
	@ApiMethod(code = "ve.verorguser.getOrguser", name = "根据ID获取组织列表", paramStr = "orgId", description = "根据ID获取组织列表")
	public VerOrguser getOrguser(Integer orgId);

	@ApiMethod(code = "ve.verorguser.deleteOrguser", name = "根据ID删除组织列表", paramStr = "orgId", description = "根据ID删除组织列表")
	public void deleteOrguser(Integer orgId) throws ApiException;
	
	/**
	 * Filter and paging values arrive in a plain Map, so their keys are not checked at compile
	 * time.
	 */
	@ApiMethod(code = "ve.verorguser.queryOrguserPage", name = "组织列表分页查询", paramStr = "map", description = "组织列表分页查询")
	public QueryResult queryOrguserPage(Map<String, Object> map);
	
	/**
	 * The key is tenantCode plus orgName, not orgId.
	 */
	@ApiMethod(code = "ve.verorguser.getOrguserByCode", name = "根据code获取组织列表", paramStr = "tenantCode,orgName", description = "根据code获取组织列表")
	public VerOrguser getOrguserByCode(String tenantCode, String orgName) throws ApiException;

	/**
	 * Deletes by the same tenantCode and orgName pair used in the lookup above.
	 */
	@ApiMethod(code = "ve.verorguser.deleteOrguserByCode", name = "根据code删除组织列表", paramStr = "tenantCode,orgName", description = "根据code删除组织列表")
	public void deleteOrguserByCode(String tenantCode, String orgName) throws ApiException;

}
