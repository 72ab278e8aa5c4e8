/*
 * Declares the remote operations for one record type, registered under a service id through
 * @ApiService. Each method carries an @ApiMethod code and a paramStr that names its parameters in
 * declaration order. Records are reached either by an Integer id or by tenantCode plus a record
 * code. Single and batch saves both return a String.
 */
package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcFranchiNodeDomain;
import com.talvibex.laser.service.fc.model.FcFranchiNode;

import java.util.List;
import java.util.Map;

/**
 *
 * FcFranchiNodeService接口
 * 处理加盟节点
 *
 */
@ApiService(id="fcFranchiNodeService",name="加盟节点",description="加盟节点服务")
public interface FcFranchiNodeService extends BaseService {
	
	@ApiMethod(code="fc.fcfranchinode.saveFranchiNode", name="加盟节点新增", paramStr="fcFranchiNodeDomain", description="加盟节点新增")
	String saveFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) throws ApiException;

	/**
	 * A batch save returns one String for the whole list, not one per element.
	 */
	@ApiMethod(code="fc.fcfranchinode.saveFranchiNodeBatch", name="加盟节点批量新增", paramStr="fcFranchiNodeDomainList", description="加盟节点批量新增")
	String saveFranchiNodeBatch(List<FcFranchiNodeDomain> fcFranchiNodeDomainList) throws ApiException;

	/**
	 * A state change passes both the new dataState and the oldDataState, and paramStr keeps that
	 * same order.
	 */
	@ApiMethod(code="fc.fcfranchinode.updateFranchiNodeState", name="加盟节点状态更新ID", paramStr="franchiNodeId,dataState,oldDataState", description="加盟节点状态更新ID")
	void updateFranchiNodeState(Integer franchiNodeId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code="fc.fcfranchinode.updateFranchiNodeStateByCode", name="加盟节点状态更新CODE", paramStr="tenantCode,franchiNodeCode,dataState,oldDataState", description="加盟节点状态更新CODE")
	void updateFranchiNodeStateByCode(String tenantCode,String franchiNodeCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code="fc.fcfranchinode.updateFranchiNode", name="加盟节点修改", paramStr="fcFranchiNodeDomain", description="加盟节点修改")
	void updateFranchiNode(FcFranchiNodeDomain fcFranchiNodeDomain) throws ApiException;

    /**
     * Unlike the other lookups, this one and the page query declare no ApiException.
     */
    @ApiMethod(code="fc.fcfranchinode.getFranchiNode", name="根据ID获取加盟节点", paramStr="franchiNodeId", description="根据ID获取加盟节点")
	FcFranchiNode getFranchiNode(Integer franchiNodeId);

	@ApiMethod(code="fc.fcfranchinode.deleteFranchiNode", name="根据ID删除加盟节点", paramStr="franchiNodeId", description="根据ID删除加盟节点")
	void deleteFranchiNode(Integer franchiNodeId) throws ApiException;
	
	/**
	 * Filters and paging arrive as a raw Map whose keys this interface does not fix.
	 */
	@ApiMethod(code="fc.fcfranchinode.queryFranchiNodePage", name="加盟节点分页查询", paramStr="map", description="加盟节点分页查询")
    QueryResult<FcFranchiNode> queryFranchiNodePage(Map<String,Object> map);
    
    /**
     * Lookups and deletes by code take tenantCode first, then the record code, matching the order
     * in paramStr.
     */
    @ApiMethod(code="fc.fcfranchinode.getFranchiNodeByCode", name="根据code获取加盟节点", paramStr="tenantCode,franchiNodeCode", description="根据code获取加盟节点")
    public FcFranchiNode getFranchiNodeByCode(String tenantCode, String franchiNodeCode) throws ApiException;

    @ApiMethod(code="fc.fcfranchinode.deleteFranchiNodeByCode", name="根据code删除加盟节点", paramStr="tenantCode,franchiNodeCode", description="根据code删除加盟节点")
    public void deleteFranchiNodeByCode(String tenantCode, String franchiNodeCode) throws ApiException;
}
