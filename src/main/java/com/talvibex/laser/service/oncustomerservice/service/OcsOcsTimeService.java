/*
 * Declares the remote contract for service time records, registered under the ocs.ocstime code
 * prefix. It follows the same pattern as the time range contract: save single or batch, state
 * change by id or by tenant code plus time code, update, get, delete and paged query. Each
 * @ApiMethod carries a paramStr whose names follow the Java parameter order. Three extra
 * operations work on service rules and service state, and none of the three declares ApiException.
 * getServiceStateNew answers with a String derived from a criteria map.
 */
package com.talvibex.laser.service.oncustomerservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTime;

import java.util.List;
import java.util.Map;

@ApiService(id="ocsOcsTimeService",name="服务时间",description="服务时间服务")
public interface OcsOcsTimeService	extends BaseService {
	/**
    * 服务时间新增
    * @param ocsOcsTimeDomain
    * @return
	 * @throws ApiException 
    */  
	@ApiMethod(code = "ocs.ocstime.saveOcsOcsTime", name = "服务时间新增", paramStr = "ocsOcsTimeDomain", description = "服务时间新增")
	public String saveOcsOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) throws ApiException;
	
	/**
    * 服务时间批量新增
    * @param ocsOcsTimeDomainList
    * @return
	 * @throws ApiException 
    */  
	@ApiMethod(code = "ocs.ocstime.saveOcsOcsTimeBatch", name = "服务时间批量新增", paramStr = "ocsOcsTimeDomainList", description = "服务时间批量新增")
	public String saveOcsOcsTimeBatch(List<OcsOcsTimeDomain> ocsOcsTimeDomainList) throws ApiException;
	
    /**
    * 服务时间修改状态
    * @param ocstimeId
    * @param dataState
    * @param oldDataState
    * @param paramMap
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocstime.updateOcsOcsTimeState", name = "服务时间状态更新ID", paramStr = "ocstimeId,dataState,oldDataState,map", description = "服务时间状态更新ID")
	public void updateOcsOcsTimeState(Integer ocstimeId, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
    * 服务时间修改状态
    * @param tenantCode
    * @param ocstimeCode
    * @param dataState
    * @param oldDataState
    * @param map
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocstime.updateOcsOcsTimeStateByCode", name = "服务时间状态更新CODE", paramStr = "tenantCode,ocstimeCode,dataState,oldDataState,map", description = "服务时间状态更新CODE")
	public void updateOcsOcsTimeStateByCode(String tenantCode,String ocstimeCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	/**
    * 服务时间修改
    * @param ocsOcsTimeDomain
	 * @throws ApiException 
    */ 
	@ApiMethod(code = "ocs.ocstime.updateOcsOcsTime", name = "服务时间修改", paramStr = "ocsOcsTimeDomain", description = "服务时间修改")
	public void updateOcsOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain) throws ApiException;
	/**
    * 服务时间获取
    * @param id
    * @return
    */
	@ApiMethod(code = "ocs.ocstime.getOcsOcsTime", name = "根据ID获取服务时间", paramStr = "ocstimeId", description = "根据ID获取服务时间")
    public OcsOcsTime getOcsOcsTime(Integer id);
    /**
    * 服务时间删除
    * @param ocstimeId
	 * @throws ApiException 
    */
	@ApiMethod(code = "ocs.ocstime.deleteOcsOcsTime", name = "根据ID删除服务时间", paramStr = "ocstimeId", description = "根据ID删除服务时间")
    public void deleteOcsOcsTime(Integer ocstimeId) throws ApiException;
	/**
	 * 
	 * 服务时间分页查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "ocs.ocstime.queryOcsOcsTimePage", name = "服务时间分页查询", paramStr = "map", description = "服务时间分页查询")
	public QueryResult<OcsOcsTime> queryOcsOcsTimePage(Map<String, Object> map);
	
	/**
	 * Looks up a service time by the pair of tenantCode and ocstimeCode rather than by id. The
	 * paramStr order must stay tenantCode then ocstimeCode to match the Java signature.
	 */
	@ApiMethod(code = "ocs.ocstime.getOcsOcsTimeByCode", name = "根据code获取服务时间", paramStr = "tenantCode,ocstimeCode", description = "根据code获取服务时间")
	OcsOcsTime getOcsOcsTimeByCode(String tenantCode, String ocstimeCode) throws ApiException;
	
	/**
	 * Deletes by the same tenantCode and ocstimeCode pair that getOcsOcsTimeByCode uses, and
	 * declares ApiException like the id-based delete.
	 */
	@ApiMethod(code = "ocs.ocstime.deleteOcsOcsTimeByCode", name = "根据code删除服务时间", paramStr = "tenantCode,ocstimeCode", description = "根据code删除服务时间")
	void deleteOcsOcsTimeByCode(String tenantCode, String ocstimeCode) throws ApiException;
	
	
	/**
	 * Takes a whole OcsOcsTimeDomain and returns nothing. Unlike saveOcsOcsTime, it gives back no
	 * String result and declares no ApiException.
	 */
	@ApiMethod(code = "ocs.ocstime.saveServiceByRule", name = "设置服务规则新", paramStr = "ocsOcsTimeDomain", description = "设置服务规则新")
	void saveServiceByRule(OcsOcsTimeDomain ocsOcsTimeDomain);
	
	/**
	 * Returns the service state as a String computed from the criteria map. It shares the
	 * map-style parameter with the query methods but yields a single value, not records.
	 */
	@ApiMethod(code = "ocs.ocstime.getServiceStateNew", name = "获取服务状态", paramStr = "map", description = "获取服务状态")
	public String getServiceStateNew(Map<String, Object> map);
	
	/**
	 * Updates a rule from an OcsOcsTimeDomain and declares no ApiException. It is registered under
	 * its own code, separate from ocs.ocstime.updateOcsOcsTime, which takes the same parameter
	 * type.
	 */
	@ApiMethod(code = "ocs.ocstime.updateOcsTime", name = "更新服务规则", paramStr = "ocsOcsTimeDomain", description = "更新服务规则")
	void updateOcsTime(OcsOcsTimeDomain ocsOcsTimeDomain);
}
