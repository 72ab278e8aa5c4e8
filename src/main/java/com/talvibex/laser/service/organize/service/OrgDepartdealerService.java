package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgDepartdealerDomain;
import com.talvibex.laser.service.organize.model.OrgDepartdealer;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 部门经销商业务接口
 * </p>
 */
@ApiService(id="orgDepartdealerService",name="部门经销商",description="部门经销商服务")
public interface OrgDepartdealerService extends BaseService {
	
	
 	
	/**
	 * 部门经销商新增
	 */
	@ApiMethod(code = "org.OrgDepartdealer.saveOrgDepartdealer", name = "部门经销商新增", paramStr = "orgDepartdealerDomain", description = "部门经销商新增")
 	String saveOrgDepartdealer(OrgDepartdealerDomain orgDepartdealerDomain) throws ApiException;

	/**
	 * 部门经销商批量新增
	 */
	@ApiMethod(code = "org.OrgDepartdealer.saveOrgDepartdealerBatch", name = "部门经销商批量新增", paramStr = "orgDepartdealerDomainList", description = "部门经销商批量新增")
 	String saveOrgDepartdealerBatch(List<OrgDepartdealerDomain> orgDepartdealerDomainList) throws ApiException;

	/**
	 * 部门经销商状态更新ID
	 */
	@ApiMethod(code = "org.OrgDepartdealer.updateOrgDepartdealerState", name = "部门经销商状态更新ID", paramStr = "departdealerId,dataState,oldDataState,map", description = "部门经销商状态更新ID")
 	void updateOrgDepartdealerState(Integer departdealerId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 部门经销商状态更新CODE
	 */
	@ApiMethod(code = "org.OrgDepartdealer.updateOrgDepartdealerStateByCode", name = "部门经销商状态更新CODE", paramStr = "tenantCode,departdealerCode,dataState,oldDataState,map", description = "部门经销商状态更新CODE")
 	void updateOrgDepartdealerStateByCode(String tenantCode,String departdealerCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 部门经销商修改
	 */
	@ApiMethod(code = "org.OrgDepartdealer.updateOrgDepartdealer", name = "部门经销商修改", paramStr = "orgDepartdealerDomain", description = "部门经销商修改")
 	void updateOrgDepartdealer(OrgDepartdealerDomain orgDepartdealerDomain) throws ApiException;
	
	/**
	 * 根据ID获取部门经销商
	 */
	@ApiMethod(code = "org.OrgDepartdealer.getOrgDepartdealer", name = "根据ID获取部门经销商", paramStr = "departdealerId", description = "根据ID获取部门经销商")
 	OrgDepartdealer getOrgDepartdealer(Integer departdealerId);

	/**
	 * 根据ID删除部门经销商
	 */
	@ApiMethod(code = "org.OrgDepartdealer.deleteOrgDepartdealer", name = "根据ID删除部门经销商", paramStr = "departdealerId", description = "根据ID删除部门经销商")
 	void deleteOrgDepartdealer(Integer departdealerId) throws ApiException;

	/**
	 * 部门经销商分页查询
	 */
	@ApiMethod(code = "org.OrgDepartdealer.queryOrgDepartdealerPage", name = "部门经销商分页查询", paramStr = "map", description = "部门经销商分页查询")
 	QueryResult<OrgDepartdealer> queryOrgDepartdealerPage(Map<String, Object> map);
	
	/**
	 * 根据code获取部门经销商
	 * @param tenantCode
	 * @param departdealerCode
	 */
	@ApiMethod(code = "org.OrgDepartdealer.getOrgDepartdealerByCode", name = "根据code获取部门经销商", paramStr = "tenantCode,departdealerCode", description = "根据code获取部门经销商")
 	OrgDepartdealer getOrgDepartdealerByCode(String tenantCode, String departdealerCode) throws ApiException;

	/**
	 * 根据code删除部门经销商
	 */
	@ApiMethod(code = "org.OrgDepartdealer.deleteOrgDepartdealerByCode", name = "根据code删除部门经销商", paramStr = "tenantCode,departdealerCode", description = "根据code删除部门经销商")
 	void deleteOrgDepartdealerByCode(String tenantCode, String departdealerCode) throws ApiException;

	/**
	 * 大区经理下的部门经销商
	 */
	@ApiMethod(code = "org.OrgDepartdealer.queryOrgDepartdealerByManager", name = "大区经理下的部门经销商", paramStr = "map", description = "大区经理下的部门经销商")
 	List<OrgDepartdealer> queryOrgDepartdealerByManager(Map<String, Object> map);
}
