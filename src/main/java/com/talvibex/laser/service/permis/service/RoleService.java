/*
 * Declares the role API methods: save, get, update, delete and state change for single roles, a
 * paged query and a list query by Map, and two lookups by tenantCode. Only saveRole, updateRole
 * and updateRoleState declare ApiException.
 */
package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.domain.TmRolePermissionDomain;
import com.talvibex.laser.service.permis.domain.UpRoleDomainBean;
import com.talvibex.laser.service.permis.model.UpRole;

import java.util.List;
import java.util.Map;

/**
 * 角色服务接口（up.permis.* 角色）：RoleServiceImpl (407_service) 的方法；api codes as the web layer (010_html RoleCon) calls them.
 */
@ApiService(id = "roleService", name = "角色注册管理", description = "角色注册管理")
public interface RoleService extends BaseService {

	/**
	 * Takes an UpRoleDomainBean and returns a String, whereas getRole and the queries hand back
	 * the UpRole model.
	 */
	@ApiMethod(code = "up.permis.saveRole", name = "角色新增", paramStr = "upRoleDomainBean", description = "")
	String saveRole(UpRoleDomainBean upRoleDomainBean) throws ApiException;

	@ApiMethod(code = "up.permis.getRole", name = "根据ID获取角色", paramStr = "roleId", description = "")
	UpRole getRole(Integer roleId);

	@ApiMethod(code = "up.permis.updateRole", name = "角色修改", paramStr = "upRoleDomainBean", description = "")
	void updateRole(UpRoleDomainBean upRoleDomainBean) throws ApiException;

	/**
	 * Returns a QueryResult page; queryUpRoleInfo also takes a Map but returns a plain List.
	 */
	@ApiMethod(code = "up.permis.queryUpRoleList", name = "分页查询角色", paramStr = "map", description = "")
	QueryResult<UpRole> queryUpRoleList(Map<String, Object> map);

	@ApiMethod(code = "up.permis.queryUpRoleInfo", name = "查询角色", paramStr = "map", description = "")
	List<UpRole> queryUpRoleInfo(Map<String, Object> map);

	@ApiMethod(code = "up.permis.deleteRole", name = "根据ID删除角色", paramStr = "roleId", description = "")
	void deleteRole(Integer roleId);

	/**
	 * Takes the new dataState and the oldDataState along with roleId; all three are Integer, so
	 * callers must keep the paramStr order roleId, dataState, oldDataState.
	 */
	@ApiMethod(code = "up.permis.updateRoleState", name = "角色状态更新", paramStr = "roleId,dataState,oldDataState", description = "")
	void updateRoleState(Integer roleId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Both tenant lookups take only tenantCode; this one yields UpRole records, and
	 * queryPermissionByTenantCode yields TmRolePermissionDomain.
	 */
	@ApiMethod(code = "up.permis.queryPermissionRole", name = "查询租户的权限角色", paramStr = "tenantCode", description = "")
	List<UpRole> queryPermissionRole(String tenantCode);

	@ApiMethod(code = "up.permis.queryPermissionByTenantCode", name = "查询租户的角色功能", paramStr = "tenantCode", description = "")
	List<TmRolePermissionDomain> queryPermissionByTenantCode(String tenantCode);
}
