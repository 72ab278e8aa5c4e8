package com.talvibex.laser.service.ifb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.domain.IfbUserRegionDomain;
import com.talvibex.laser.service.ifb.model.IfbUserRegion;

import java.util.List;
import java.util.Map;

/**
 * 用户区域接口
 *
 */
@ApiService(id="ifbUserRegionService",name="用户区域",description="用户区域服务")
public interface IfbUserRegionService extends BaseService {

	/**
	 * 用户区域新增
	 * 
	 * @param ifbUserRegionDomain
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbUserRegion.savebUserRegion",name="用户区域新增",paramStr="ifbUserRegionDomain",description="用户区域新增")
	String savebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException;

	/**
	 * 用户区域批量新增
	 * 
	 * @param ifbUserRegionDomainList
	 * @return String
	 */
	@ApiMethod(code="ifb.ifbUserRegion.savebUserRegionBatch",name="用户区域批量新增",paramStr="ifbUserRegionDomainList",description="用户区域批量新增")
	String savebUserRegionBatch(List<IfbUserRegionDomain> ifbUserRegionDomainList) throws ApiException;

	/**
	 * 用户区域状态更新ID
	 * 
	 * @param usreId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbUserRegion.updatebUserRegionState",name="用户区域状态更新ID",paramStr="usreId,dataState,oldDataState,map",description="用户区域状态更新ID")
	void updatebUserRegionState(Integer usreId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户区域状态更新CODE
	 * 
	 * @param tenantCode
	 * @param usreCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code="ifb.ifbUserRegion.updatebUserRegionStateByCode",name="用户区域状态更新CODE",paramStr="tenantCode,usreCode,dataState,oldDataState,map",description="用户区域状态更新CODE")
	void updatebUserRegionStateByCode(String tenantCode, String usreCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 用户区域修改
	 * 
	 * @param ifbUserRegionDomain
	 */
	@ApiMethod(code="ifb.ifbUserRegion.updatebUserRegion",name="用户区域修改",paramStr="ifbUserRegionDomain",description="用户区域修改")
	void updatebUserRegion(IfbUserRegionDomain ifbUserRegionDomain) throws ApiException;

	/**
	 * 根据ID获取用户区域
	 * 
	 * @param usreId
	 * @return IfbUserRegion
	 */
	@ApiMethod(code="ifb.ifbUserRegion.getbUserRegion",name="根据ID获取用户区域",paramStr="usreId",description="根据ID获取用户区域")
	IfbUserRegion getbUserRegion(Integer usreId);

	/**
	 * 根据ID删除用户区域
	 * 
	 * @param usreId
	 */
	@ApiMethod(code="ifb.ifbUserRegion.deletebUserRegion",name="根据ID删除用户区域",paramStr="usreId",description="根据ID删除用户区域")
	void deletebUserRegion(Integer usreId) throws ApiException;

	/**
	 * 用户区域分页查询
	 * 
	 * @param map
	 * @return QueryResult<IfbUserRegion>
	 */
	@ApiMethod(code="ifb.ifbUserRegion.querybUserRegionPage",name="用户区域分页查询",paramStr="map",description="用户区域分页查询")
	QueryResult<IfbUserRegion> querybUserRegionPage(Map<String, Object> map);

	/**
	 * 根据CODE获取用户区域
	 * 
	 * @param tenantCode
	 * @param usreCode
	 * @return IfbUserRegion
	 */
	@ApiMethod(code="ifb.ifbUserRegion.getbUserRegionByCode",name="根据code获取用户区域",paramStr="tenantCode,usreCode",description="根据code获取用户区域")
	IfbUserRegion getbUserRegionByCode(String tenantCode, String usreCode) throws ApiException;

	/**
	 * 根据CODE删除用户区域
	 * 
	 * @param tenantCode
	 * @param usreCode
	 */
	@ApiMethod(code="ifb.ifbUserRegion.deletebUserRegionByCode",name="根据code删除用户区域",paramStr="tenantCode,usreCode",description="根据code删除用户区域")
	void deletebUserRegionByCode(String tenantCode, String usreCode) throws ApiException;

}
