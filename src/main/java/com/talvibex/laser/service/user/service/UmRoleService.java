/*
 * Declares the role operations as the umRoleService api service, shaped like
 * UmRolePermissionService. It has a String-returning save and batch save, state updates that take
 * a trailing map, and get and delete by Integer roleId or by tenantCode with roleCode. The paged
 * query takes a map and returns a QueryResult of UmRole, and paramStr on each method repeats its
 * parameter names in order.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmRoleDomain;
import com.talvibex.laser.service.user.domain.UmRoleReDomain;
import com.talvibex.laser.service.user.model.UmRole;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Role: the public methods of UmRoleServiceImpl, each an api code um.role.&lt;method&gt;.
 */
@ApiService(id = "umRoleService", name = "umRoleService", description = "umRoleService")
public interface UmRoleService extends BaseService {

	/**
	 * Returns a String, not the saved UmRole.
	 */
	@ApiMethod(code = "um.role.saveRole", name = "saveRole", paramStr = "umRoleDomain", description = "saveRole")
	String saveRole(UmRoleDomain umRoleDomain) throws ApiException;

	@ApiMethod(code = "um.role.saveRoleBatch", name = "saveRoleBatch", paramStr = "umRoleDomainList", description = "saveRoleBatch")
	String saveRoleBatch(List<UmRoleDomain> umRoleDomainList) throws ApiException;

	/**
	 * The order is roleId, dataState, oldDataState, map; the two Integer states are easy to swap
	 * at a call site without the compiler noticing.
	 */
	@ApiMethod(code = "um.role.updateRoleState", name = "updateRoleState", paramStr = "roleId,dataState,oldDataState,map", description = "updateRoleState")
	void updateRoleState(Integer roleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Keyed form: tenantCode comes before roleCode, both Strings, then the state pair and the map,
	 * matching paramStr.
	 */
	@ApiMethod(code = "um.role.updateRoleStateByCode", name = "updateRoleStateByCode", paramStr = "tenantCode,roleCode,dataState,oldDataState,map", description = "updateRoleStateByCode")
	void updateRoleStateByCode(String tenantCode, String roleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.role.updateRole", name = "updateRole", paramStr = "umRoleDomain", description = "updateRole")
	void updateRole(UmRoleDomain umRoleDomain) throws ApiException;

	@ApiMethod(code = "um.role.getRole", name = "getRole", paramStr = "roleId", description = "getRole")
	UmRole getRole(Integer roleId) throws ApiException;

	@ApiMethod(code = "um.role.deleteRole", name = "deleteRole", paramStr = "roleId", description = "deleteRole")
	void deleteRole(Integer roleId) throws ApiException;

	/**
	 * Criteria arrive in a map, so the keys used are not fixed by this signature.
	 */
	@ApiMethod(code = "um.role.queryRolePage", name = "queryRolePage", paramStr = "map", description = "queryRolePage")
	QueryResult<UmRole> queryRolePage(Map<String, Object> map) throws ApiException;

	/**
	 * Needs both tenantCode and roleCode, while getRole needs only the Integer roleId.
	 */
	@ApiMethod(code = "um.role.getRoleByCode", name = "getRoleByCode", paramStr = "tenantCode,roleCode", description = "getRoleByCode")
	UmRole getRoleByCode(String tenantCode, String roleCode) throws ApiException;

	@ApiMethod(code = "um.role.deleteRoleByCode", name = "deleteRoleByCode", paramStr = "tenantCode,roleCode", description = "deleteRoleByCode")
	void deleteRoleByCode(String tenantCode, String roleCode) throws ApiException;
}
