/*
 * Declares the remote contract for service time range records, registered under the ocs.ocstimesc
 * code prefix. Callers address each operation by its @ApiMethod code string, and paramStr lists
 * the argument names in the same order as the Java parameters. A record can be fetched, changed or
 * deleted either by integer id or by the pair of tenant code and range code. Every save, update
 * and delete declares ApiException, as does the lookup by code, while the id lookup and the three
 * map-based queries declare none. Both state-update methods take the new dataState, the previous
 * dataState and an extra map.
 */
package com.talvibex.laser.service.oncustomerservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeScDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeSc;

import java.util.List;
import java.util.Map;

@ApiService(id="ocsOcsTimeScService",name="服务时间范围",description="服务时间范围服务")
public interface OcsOcsTimeScService	extends BaseService {
	/**
    * 服务时间范围新增
    * @param ocsOcsTimeScDomain
    * @return
	 * @throws ApiException 
    */  
	@ApiMethod(code = "ocs.ocstimesc.saveOcsOcsTimeSc", name = "服务时间范围新增", paramStr = "ocsOcsTimeScDomain", description = "服务时间范围新增")
	public String saveOcsOcsTimeSc(OcsOcsTimeScDomain ocsOcsTimeScDomain) throws ApiException;
	
	/**
    * 服务时间范围批量新增
    * @param ocsOcsTimeScDomainList
    * @return
	 * @throws ApiException 
    */  
	@ApiMethod(code = "ocs.ocstimesc.saveOcsOcsTimeScBatch", name = "服务时间范围批量新增", paramStr = "ocsOcsTimeScDomainList", description = "服务时间范围批量新增")
	public String saveOcsOcsTimeScBatch(List<OcsOcsTimeScDomain> ocsOcsTimeScDomainList) throws ApiException;
	
    /**
    * 服务时间范围修改状态
    * @param ocstimeId
    * @param dataState
    * @param oldDataState
    * @param paramMap
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocstimesc.updateOcsOcsTimeScState", name = "服务时间范围状态更新ID", paramStr = "ocstimeId,dataState,oldDataState,map", description = "服务时间范围状态更新ID")
	public void updateOcsOcsTimeScState(Integer ocstimeId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
    * 服务时间范围修改状态
    * @param tenantCode
    * @param ocstimeScCode
    * @param dataState
    * @param oldDataState
    * @param map
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocstimesc.updateOcsOcsTimeScStateByCode", name = "服务时间范围状态更新CODE", paramStr = "tenantCode,ocstimeScCode,dataState,oldDataState,map", description = "服务时间范围状态更新CODE")
	public void updateOcsOcsTimeScStateByCode(String tenantCode,String ocstimeScCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	/**
    * 服务时间范围修改
    * @param ocsOcsTimeScDomain
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocstimesc.updateOcsOcsTimeSc", name = "服务时间范围修改", paramStr = "ocsOcsTimeScDomain", description = "服务时间范围修改")
	public void updateOcsOcsTimeSc(OcsOcsTimeScDomain ocsOcsTimeScDomain) throws ApiException;
	/**
    * 服务时间范围获取
    * @param id
    * @return
    */
	@ApiMethod(code = "ocs.ocstimesc.getOcsOcsTimeSc", name = "根据ID获取服务时间范围", paramStr = "ocstimeId", description = "根据ID获取服务时间范围")
    public OcsOcsTimeSc getOcsOcsTimeSc(Integer id);
    /**
    * 服务时间范围删除
    * @param ocstimeId
	 * @throws ApiException 
    */
	@ApiMethod(code = "ocs.ocstimesc.deleteOcsOcsTimeSc", name = "根据ID删除服务时间范围", paramStr = "ocstimeId", description = "根据ID删除服务时间范围")
    public void deleteOcsOcsTimeSc(Integer ocstimeId) throws ApiException;
	/**
	 * 
	 * 服务时间范围分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "ocs.ocstimesc.queryOcsOcsTimeScPage", name = "服务时间范围分页查询", paramStr = "map", description = "服务时间范围分页查询")
	public QueryResult<OcsOcsTimeSc> queryOcsOcsTimeScPage(Map<String, Object> map);
	
	/**
	 * Looks up a single range by the pair of tenantCode and ocstimeScCode rather than by id. The
	 * paramStr order, tenantCode then ocstimeScCode, must stay matched to the Java parameter
	 * order.
	 */
	@ApiMethod(code = "ocs.ocstimesc.getOcsOcsTimeScByCode", name = "根据code获取服务时间范围", paramStr = "tenantCode,ocstimeScCode", description = "根据code获取服务时间范围")
	OcsOcsTimeSc getOcsOcsTimeScByCode(String tenantCode, String ocstimeScCode) throws ApiException;
	
	/**
	 * Deletes by the same tenantCode and ocstimeScCode pair that getOcsOcsTimeScByCode uses for
	 * lookup. Unlike the id-based delete, it needs no prior lookup to find the integer id.
	 */
	@ApiMethod(code = "ocs.ocstimesc.deleteOcsOcsTimeScByCode", name = "根据code删除服务时间范围", paramStr = "tenantCode,ocstimeScCode", description = "根据code删除服务时间范围")
	void deleteOcsOcsTimeScByCode(String tenantCode, String ocstimeScCode) throws ApiException;
	
	/**
	 * Returns one OcsOcsTimeSc chosen by the criteria map. This differs from
	 * queryOcsOcsTimeScPage, which answers the same kind of map with a QueryResult wrapper.
	 */
	@ApiMethod(code = "ocs.ocstimesc.getOcsOcsTimeScByMap", name = "查询单个服务时间范围", paramStr = "map", description = "查询单个服务时间范围")
	public OcsOcsTimeSc getOcsOcsTimeScByMap(Map<String, Object> map);
	
	/**
	 * Returns a plain List of model objects rather than a QueryResult, so the caller gets no
	 * paging wrapper around the rows. The registered parameter name is parammap.
	 */
	@ApiMethod(code = "ocs.ocstimesc.queryOcsOcsTimeScModelPage", name = "查询服务时间集合", paramStr = "parammap", description = "查询服务时间集合")	
	public List<OcsOcsTimeSc> queryOcsOcsTimeScModelPage(Map<String, Object> parammap);
}
