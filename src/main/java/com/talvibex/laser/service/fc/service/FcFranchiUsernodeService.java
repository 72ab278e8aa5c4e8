/*
 * Defines the service contract for FcFranchiUsernode records, which the annotations name 加盟记录节点.
 * Inserts and edits take an FcFranchiUsernodeDomain, and the batch insert takes a List of them.
 * Lookups hand back the FcFranchiUsernode model, and the paged query returns a QueryResult built
 * from a Map of criteria. Each record can be addressed by its Integer franchiUsernodeId or by
 * tenantCode together with franchiUsernodeCode, so state change, fetch and delete each appear
 * twice, once per key. Its ten methods match the FcFranchiUserService contract one for one, with
 * only the entity name changed.
 */
package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcFranchiUsernodeDomain;
import com.talvibex.laser.service.fc.model.FcFranchiUsernode;

import java.util.List;
import java.util.Map;

@ApiService(id = "fcFranchiUsernodeService", name = "加盟记录节点", description = "加盟记录节点服务")
public interface FcFranchiUsernodeService extends BaseService {
	/**
	 * 加盟记录节点新增
	 * @param fcFranchiUsernodeDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.saveFranchiUsernode", name = "加盟记录节点新增", paramStr = "fcFranchiUsernodeDomain", description = "加盟记录节点新增")
	public String saveFranchiUsernode( FcFranchiUsernodeDomain fcFranchiUsernodeDomain) throws ApiException;
	/**
	 * 加盟记录节点批量新增
	 * @param fcFranchiUsernodeDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.saveFranchiUsernodeBatch", name = "加盟记录节点批量新增", paramStr = "fcFranchiUsernodeDomainList", description = "加盟记录节点批量新增")
	public String saveFranchiUsernodeBatch(List<FcFranchiUsernodeDomain> fcFranchiUsernodeDomainList) throws ApiException;
	/**
	 * 加盟记录节点状态更新ID
	 * @param franchiUsernodeId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.updateFranchiUsernodeState", name = "加盟记录节点状态更新ID", paramStr = "franchiUsernodeId,dataState,oldDataState", description = "加盟记录节点状态更新ID")
	public void updateFranchiUsernodeState(Integer franchiUsernodeId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 加盟记录节点状态更新CODE
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.updateFranchiUsernodeStateByCode", name = "加盟记录节点状态更新CODE", paramStr = "tenantCode,franchiUsernodeCode,dataState,oldDataState", description = "加盟记录节点状态更新CODE")
	public void updateFranchiUsernodeStateByCode(String tenantCode, String franchiUsernodeCode, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 加盟记录节点修改
	 * @param fcFranchiUsernodeDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.updateFranchiUsernode", name = "加盟记录节点修改", paramStr = "fcFranchiUsernodeDomain", description = "加盟记录节点修改")
	public void  updateFranchiUsernode( FcFranchiUsernodeDomain fcFranchiUsernodeDomain) throws ApiException;
	
	/**
	 * 根据ID获取加盟记录节点
	 * @param franchiUsernodeId
	 * @return
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.getFranchiUsernode", name = "根据ID获取加盟记录节点", paramStr = "franchiUsernodeId", description = "根据ID获取加盟记录节点")
	public  FcFranchiUsernode getFranchiUsernode(Integer franchiUsernodeId);
	/**
	 * 根据ID删除加盟记录节点
	 * @param franchiUsernodeId
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.deleteFranchiUsernode", name = "根据ID删除加盟记录节点", paramStr = "franchiUsernodeId", description = "根据ID删除加盟记录节点")
	public void deleteFranchiUsernode(Integer franchiUsernodeId) throws ApiException;
	
	/**
	 * 加盟记录节点分页查询
	 * @param maps
	 * @return
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.queryFranchiUsernodePage", name = "加盟记录节点分页查询", paramStr = "map", description = "加盟记录节点分页查询")
	public QueryResult<FcFranchiUsernode> queryFranchiUsernodePage(Map<String, Object> maps);
	/**
	 * 根据code获取加盟记录节点 
	 * @param tenantCode
	 * @param franchiUsernodeCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.getFranchiUsernodeByCode", name = "根据code获取加盟记录节点", paramStr = "tenantCode,franchiUsernodeCode", description = "根据code获取加盟记录节点")
	public FcFranchiUsernode getFranchiUsernodeByCode(String tenantCode, String franchiUsernodeCode)  throws ApiException;
	/**
	 * 根据code删除加盟记录节点
	 * @param tenantCode
	 * @param franchiUsernodeCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "fc.fcfranchiusernode.deleteFranchiUsernodeByCode", name = "根据code删除加盟记录节点", paramStr = "tenantCode,franchiUsernodeCode", description = "根据code删除加盟记录节点")
	public void deleteFranchiUsernodeByCode(String tenantCode, String franchiUsernodeCode)  throws ApiException;
}
