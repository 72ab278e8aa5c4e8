/*
 * Declares the mapping-relationship operations exposed through the ApiService and ApiMethod
 * annotations, around the SfMapping model. Records are addressed three ways: by mappingId for get,
 * state update and delete; by a Map of codes for getMappingByCode and delMappingByCode; and by
 * tenantCode, mappingSystem and mappingType for group lookups. saveMapping is the one write here
 * that returns a value, an Integer, unlike the void saves of the flow and dictionary services.
 * Writes keyed by mappingId or SfMappingDomain declare ApiException, while the map-based delete
 * does not.
 */
package com.talvibex.laser.service.serviceflow.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.serviceflow.domain.SfMappingDomain;
import com.talvibex.laser.service.serviceflow.model.SfMapping;

import java.util.List;
import java.util.Map;

/**
 * 映射关系
 */
@ApiService(id = "sfMappingService", name = "映射关系设置", description = "映射关系设置服务")
public interface SfMappingService extends BaseService {

	/**
	 * 保存映射关系设置
	 * @param sfMappingDomain
	 */
	@ApiMethod(code = "sf.serviceflow.saveMapping", name = "映射关系设置新增", paramStr = "sfMappingDomain", description = "")
	public Integer saveMapping(SfMappingDomain sfMappingDomain) throws ApiException;

	/**
     * 更新映射关系状态
     * @param mappingId
     * @param dataState
     * @param oldDataState
     */
	@ApiMethod(code = "sf.serviceflow.updateMappingState", name = "映射关系设置状态更新", paramStr = "mappingId,dataState,oldDataState", description = "")
	public void updateMappingState(Integer mappingId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
     * 修改映射关系
     * @param sfMappingDomain
     */
	@ApiMethod(code = "sf.serviceflow.updateMapping", name = "映射关系设置修改", paramStr = "sfMappingDomain", description = "")
	public void updateMapping(SfMappingDomain sfMappingDomain) throws ApiException;

	/**
	 * 获取映射关系
	 * @param mappingId
	 */
	@ApiMethod(code = "sf.serviceflow.getMapping", name = "根据ID获取映射关系设置", paramStr = "mappingId", description = "")
	public SfMapping getMapping(Integer mappingId);

	/**
	 * Takes the same tenantCode, mappingSystem and mappingType keys as queryMappingByCode plus a
	 * mappingLocal value, and returns a single SfMapping rather than a list; paramStr names the
	 * four arguments in their Java order.
	 */
	@ApiMethod(code = "sf.serviceflow.getMappingOutside", name = "获取外系统的映射值", paramStr = "tenantCode,mappingSystem,mappingType,mappingLocal", description = "")
	public SfMapping getMappingOutside(String tenantCode, String mappingSystem, String mappingType,String mappingLocal);

	/**
     * 删除映射关系
     * @param mappingId
     */
	@ApiMethod(code = "sf.serviceflow.deleteMapping", name = "根据ID删除映射关系设置", paramStr = "mappingId", description = "")
	public void deleteMapping(Integer mappingId) throws ApiException;

	/**
	 * 查询
	 * @param map
	 */
	@ApiMethod(code = "sf.serviceflow.queryMappingPage", name = "映射关系设置分页查询", paramStr = "map", description = "映射关系设置分页查询")
	public QueryResult<SfMapping> queryMappingPage(Map<String, Object> map);


	/**
	 * 通过code获取映射
	 * @param map
	 */
	@ApiMethod(code = "sf.serviceflow.getMappingByCode", name = "根据code获取映射关系设置", paramStr = "map",description = "根据code获取映射关系设置")
	public SfMapping getMappingByCode(Map<String,Object> map);

	/**
	 * 通过code删除映射
	 * @param map
	 */
	@ApiMethod(code = "sf.serviceflow.delMappingByCode", name = "根据code删除映射关系设置", paramStr = "map",description = "根据code删除映射关系设置")
	public void delMappingByCode(Map<String,Object> map);


	/**
	 * 查询一组映射关系
	 * @param tenantCode
	 * @param mappingSystem
	 * @param mappingType
	 */
	@ApiMethod(code = "sf.serviceflow.queryMappingByCode", name = "查询一组映射关系", paramStr = "tenantCode,mappingSystem,mappingType", description = "查询一组映射关系")
	public List<SfMapping> queryMappingByCode(String tenantCode,String mappingSystem,String mappingType);

	/**
	 * 缓存映射关系
	 */
	@ApiMethod(code = "sf.serviceflow.queryMappingCache", name = "映射缓存", paramStr = "", description = "缓存映射关系")
	public void queryMappingCache();
}
