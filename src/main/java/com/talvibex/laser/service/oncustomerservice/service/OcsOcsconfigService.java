/*
 * Declares the remote contract for online customer service settings, registered under the
 * ocs.ocsconfig code prefix. It offers save single or batch, state change by id or by tenant code
 * plus config code, update, get, delete and a paged query. Each @ApiMethod carries a paramStr
 * naming the parameters in Java order. Here the two state updates take only the new and old
 * dataState, with no extra map. queryOcsconfigList answers with OcsOcsconfigReDomain objects
 * rather than the OcsOcsconfig model.
 */
package com.talvibex.laser.service.oncustomerservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsconfigDomain;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsconfigReDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsconfig;

import java.util.List;
import java.util.Map;

@ApiService(id="ocsOcsconfigService",name="在线客服设置",description="在线客服设置服务")
public interface OcsOcsconfigService	extends BaseService {
	/**
    * 在线客服设置新增
    * @param ocsOcsconfigDomain
    * @return
	 * @throws ApiException 
    */  
	@ApiMethod(code = "ocs.ocsconfig.saveOcsconfig", name = "在线客服设置新增", paramStr = "ocsOcsconfigDomain", description = "在线客服设置新增")
	public String saveOcsconfig(OcsOcsconfigDomain ocsOcsconfigDomain) throws ApiException;
	
	/**
    * 在线客服设置批量新增
    * @param ocsOcsconfigDomainList
    * @return
	 * @throws ApiException 
    */  
	@ApiMethod(code = "ocs.ocsconfig.saveOcsconfigBatch", name = "在线客服设置批量新增", paramStr = "ocsOcsconfigDomainList", description = "在线客服设置批量新增")
	public String saveOcsconfigBatch(List<OcsOcsconfigDomain> ocsOcsconfigDomainList) throws ApiException;
	
    /**
    * 在线客服设置修改状态
    * @param ocsconfigId
    * @param dataState
    * @param oldDataState
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocsconfig.updateOcsconfigState", name = "在线客服设置状态更新ID", paramStr = "ocsconfigId,dataState,oldDataState", description = "在线客服设置状态更新ID")
	public void updateOcsconfigState(Integer ocsconfigId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
    * 在线客服设置修改状态
    * @param tenantCode
    * @param ocsconfigCode
    * @param dataState
    * @param oldDataState
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocsconfig.updateOcsconfigStateByCode", name = "在线客服设置状态更新CODE", paramStr = "tenantCode,ocsconfigCode,dataState,oldDataState", description = "在线客服设置状态更新CODE")
	public void updateOcsconfigStateByCode(String tenantCode,String ocsconfigCode,Integer dataState,Integer oldDataState) throws ApiException;
	/**
    * 在线客服设置修改
    * @param ocsOcsconfigDomain
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocsconfig.updateOcsconfig", name = "在线客服设置修改", paramStr = "ocsOcsconfigDomain", description = "在线客服设置修改")
	public void updateOcsconfig(OcsOcsconfigDomain ocsOcsconfigDomain) throws ApiException;
	/**
    * 在线客服设置获取
    * @param id
    * @return
    */
	@ApiMethod(code = "ocs.ocsconfig.getOcsconfig", name = "根据ID获取在线客服设置", paramStr = "ocsconfigId", description = "根据ID获取在线客服设置")
    public OcsOcsconfig getOcsconfig(Integer id);
    /**
    * 在线客服设置删除
    * @param ocsconfigId
	 * @throws ApiException 
    */
	@ApiMethod(code = "ocs.ocsconfig.deleteOcsconfig", name = "根据ID删除在线客服设置", paramStr = "ocsconfigId", description = "根据ID删除在线客服设置")
    public void deleteOcsconfig(Integer ocsconfigId) throws ApiException;
	/**
	 * 
	 * 在线客服设置分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "ocs.ocsconfig.queryOcsconfigPage", name = "在线客服设置分页查询", paramStr = "map", description = "在线客服设置分页查询")
	public QueryResult<OcsOcsconfig> queryOcsconfigPage(Map<String, Object> map);
	
	/**
	 * Looks up one setting by the pair of tenantCode and ocsconfigCode rather than by id. Because
	 * this method declares ApiException, callers must handle it, unlike getOcsconfig.
	 */
	@ApiMethod(code = "ocs.ocsconfig.getOcsconfigByCode", name = "根据code获取在线客服设置", paramStr = "tenantCode,ocsconfigCode", description = "根据code获取在线客服设置")
	OcsOcsconfig getOcsconfigByCode(String tenantCode, String ocsconfigCode) throws ApiException;
	
	/**
	 * Deletes by the same tenantCode and ocsconfigCode pair used for lookup, so a caller holding
	 * only codes needs no id first.
	 */
	@ApiMethod(code = "ocs.ocsconfig.deleteOcsconfigByCode", name = "根据code删除在线客服设置", paramStr = "tenantCode,ocsconfigCode", description = "根据code删除在线客服设置")
	void deleteOcsconfigByCode(String tenantCode, String ocsconfigCode) throws ApiException;
	
	/**
	 * Returns a List of OcsOcsconfigReDomain built from the criteria map, without a QueryResult
	 * paging wrapper. The name registered in paramStr is map, while the Java parameter is paraMap.
	 */
	@ApiMethod(code = "ocs.ocsconfig.queryOcsconfigList", name = "当前在线客服查询", paramStr = "map", description = "当前在线客服查询")
	public List<OcsOcsconfigReDomain> queryOcsconfigList(Map<String, Object> paraMap);
}
