/*
 * Declares the bus-exposed contract for appapiJson records, with each method tagged by an
 * ApiMethod code that callers use to reach it. Records can be addressed in two ways, by numeric id
 * or by a tenant code plus appapi code pair, and state change, fetch and delete each come in both
 * forms. State changes take the new state and the expected old state together, and the paged query
 * is driven entirely by a parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.appmanage.domain.AmAppapiJsonDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppapiJson;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="amAppapiJsonService", name="appapiJson", description="appapijson注册")
public interface AmAppapiJsonService extends BaseService{
   
	@ApiMethod(code = "am.appapiJson.saveAppapiJson", name = "appapiJson新增", paramStr = "amAppapiJsonDomain", description = "appapiJson新增")
	public String saveAppapiJson(AmAppapiJsonDomain amAppapiJsonDomain) throws ApiException;
	
	/**
	 * The batch save takes a list and, like the single save, returns a String.
	 */
	@ApiMethod(code = "am.appapiJson.saveAppapiJsonBatch", name = "appapiJson批量新增", paramStr = "amAppapiJsonDomainList", description = "appapiJson批量新增")
	public String saveAppapiJsonBatch(List<AmAppapiJsonDomain> amAppapiJsonDomainList) throws ApiException;
	
	/**
	 * paramStr lists the map argument under the name map, not paramMap.
	 */
	@ApiMethod(code = "am.appapiJson.updateAppapiJsonState", name = "appapiJson状态更新ID", paramStr = "appapiJsonId,dataState,oldDataState,map", description = "appapiJson状态更新ID")
	public void updateAppapiJsonState(Integer appapiJsonId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "am.appapiJson.updateAppapiJsonStateByCode", name = "appapiJson状态更新CODE", paramStr = "tenantCode,appapiCode,dataState,oldDataState,map", description = "appapiJson状态更新CODE")
	public void updateAppapiJsonStateByCode(String tenantCode, String appapiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	@ApiMethod(code = "am.appapiJson.updateAppapiJson", name = "appapiJson修改", paramStr = "amAppapiJsonDomain", description = "appapiJson修改")
	public void updateAppapiJson(AmAppapiJsonDomain amAppapiJsonDomain) throws ApiException;
	
	/**
	 * Unlike the lookup by code, this method declares no ApiException.
	 */
	@ApiMethod(code = "am.appapiJson.getAppapiJson", name = "根据ID获取appapiJson", paramStr = "appapiJsonId", description = "根据ID获取appapiJson")
	public AmAppapiJson getAppapiJson(Integer appapiJsonId);
	
    @ApiMethod(code = "am.appapiJson.deleteAppapiJson", name = "根据ID删除appapiJson", paramStr = "appapiJsonId", description = "根据ID删除appapiJson")
    public void deleteAppapiJson(Integer appapiJsonId) throws ApiException;
    
    /**
     * All filtering and paging input travels in the one map, and the result is a QueryResult of
     * model objects.
     */
    @ApiMethod(code = "am.appapiJson.queryAppapiJsonPage", name = "appapiJson分页查询", paramStr = "map", description = "appapiJson分页查询")
	public QueryResult<AmAppapiJson> queryAppapiJsonPage(Map<String, Object> paramMap);
    
    @ApiMethod(code = "am.appapiJson.getAppapiJsonByCode", name = "根据code获取appapiJson", paramStr = "tenantCode,appapiCode", description = "根据code获取appapiJson")
	public AmAppapiJson getAppapiJsonByCode(String tenantCode, String appapiCode) throws ApiException;
    
    /**
     * Deletion by code needs both the tenant code and the appapi code, the same pair the by-code
     * lookup uses.
     */
    @ApiMethod(code = "am.appapiJson.deleteAppapiJsonByCode", name = "根据code删除appapiJson", paramStr = "tenantCode,appapiCode", description = "根据code删除appapiJson")
    public void deleteAppapiJsonByCode(String tenantCode, String appapiCode) throws ApiException;
}
