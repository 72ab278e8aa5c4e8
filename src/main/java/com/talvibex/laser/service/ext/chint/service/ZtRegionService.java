package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.domain.chint.ZtRegionDomain;
import com.talvibex.laser.service.ext.chint.model.ZtRegion;

import java.util.List;
import java.util.Map;

/**
 * 
 * RegionService接口
 *　 */
@ApiService(id = "ztRegionService", name = "区域设置", description = "区域设置服务")
public interface ZtRegionService extends BaseService {

	/**
	 * 保存 区域设置信息
	 * 
	 * @param ztRegionDomain
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.ZtRegion.saveRegion", name = "区域设置新增", paramStr = "ztRegionDomain", description = "区域设置新增")
	public String saveRegion(ZtRegionDomain ztRegionDomain) throws ApiException;

	/**
	 * 查询 区域设置信息
	 * 
	 * @param ztRegionDomain
	 * @return ZtRegion
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.ZtRegion.queryRegion", name = "查询区域设置", paramStr = "ztRegionDomain", description = "查询区域设置")
	public ZtRegion queryRegion(ZtRegionDomain ztRegionDomain) throws ApiException;

	/**
	 * 批量保存 区域设置信息
	 * 
	 * @param ztRegionDomainList
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.ZtRegion.saveRegionBatch", name = "区域设置批量新增", paramStr = "ztRegionDomainList", description = "区域设置批量新增")
	public String saveRegionBatch(List<ZtRegionDomain> ztRegionDomainList) throws ApiException;

	/**
	 * 区域设置状态更新ID
	 * 
	 * @param regionId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.ZtRegion.updateRegionState", name = "区域设置状态更新ID", paramStr = "regionId,dataState,oldDataState,map", description = "区域设置状态更新ID")
	public void updateRegionState(Integer regionId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 区域设置状态更新CODE
	 * 
	 * @param tenantCode
	 * @param regionCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.ZtRegion.updateRegionStateByCode", name = "区域设置状态更新CODE", paramStr = "tenantCode,regionCode,dataState,oldDataState,map", description = "区域设置状态更新CODE")
	public void updateRegionStateByCode(String tenantCode, String regionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 区域设置信息修改
	 * 
	 * @param ztRegionDomain
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.ZtRegion.updateRegion", name = "区域设置修改", paramStr = "ztRegionDomain", description = "区域设置修改")
	public void updateRegion(ZtRegionDomain ztRegionDomain) throws ApiException;

	/**
	 * 区域设置信息获取
	 * 
	 * @param regionId
	 * @return ZtRegion
	 */
	@ApiMethod(code = "zt.ZtRegion.getRegion", name = "根据ID获取区域设置", paramStr = "regionId", description = "根据ID获取区域设置")
	public ZtRegion getRegion(Integer regionId);

	/**
	 * 区域设置信息删除
	 * 
	 * @param regionId
	 */
	@ApiMethod(code = "zt.ZtRegion.deleteRegion", name = "根据ID删除区域设置", paramStr = "regionId", description = "根据ID删除区域设置")
	public void deleteRegion(Integer regionId) throws ApiException;
	
	/**
	 * 区域设置信息 分页查询
	 * 
	 * @param map
	 * @return QueryResult<ZtRegion>
	 */
	@ApiMethod(code = "zt.ZtRegion.queryRegionPage", name = "区域设置分页查询", paramStr = "map", description = "区域设置分页查询")
	public QueryResult<ZtRegion> queryRegionPage(Map<String, Object> map);

	// /////////----根据code操作
	/**
	 * 区域设置信息获取
	 * 
	 * @param regionCode
	 * @param tenantCode
	 * @return ZtRegion
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.ZtRegion.getRegionByCode", name = "根据code获取区域设置", paramStr = "tenantCode,regionCode", description = "根据code获取区域设置")
	public ZtRegion getRegionByCode(String tenantCode,String regionCode) throws ApiException;

	/**
	 * 区域设置信息删除
	 * 
	 * @param regionCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "zt.ZtRegion.deleteRegionByCode", name = "根据code删除区域设置", paramStr = "tenantCode,regionCode", description = "根据code删除区域设置")
	public void deleteRegionByCode(String tenantCode,String regionCode) throws ApiException;
	
}
