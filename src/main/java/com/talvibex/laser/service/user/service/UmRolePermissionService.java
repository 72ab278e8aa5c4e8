/*
 * Declares the role-permission operations as the umRolePermissionService api service. A single
 * record is reached by Integer permissionId or by tenantCode with permissionCode, while
 * deleteRolePerByRoleCode works from a roleCode instead. Both state updates take a map after the
 * state pair, saves return a String, and paramStr on each method repeats its parameter names in
 * order, so it must change whenever a signature does.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmRolePermissionDomain;
import com.talvibex.laser.service.user.domain.UmRolePermissionReDomain;
import com.talvibex.laser.service.user.model.UmRolePermission;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of RolePermission: the public methods of UmRolePermissionServiceImpl, each an api code um.rolePermission.&lt;method&gt;.
 */
@ApiService(id = "umRolePermissionService", name = "umRolePermissionService", description = "umRolePermissionService")
public interface UmRolePermissionService extends BaseService {

	/**
	 * Returns a String rather than the UmRolePermission that was saved.
	 */
	@ApiMethod(code = "um.rolePermission.saveRolePermission", name = "saveRolePermission", paramStr = "umRolePermissionDomain", description = "saveRolePermission")
	String saveRolePermission(UmRolePermissionDomain umRolePermissionDomain) throws ApiException;

	/**
	 * Batch form of the save, taking the whole list in one call and also returning a String.
	 */
	@ApiMethod(code = "um.rolePermission.saveRolePermissionBatch", name = "saveRolePermissionBatch", paramStr = "umRolePermissionDomainList", description = "saveRolePermissionBatch")
	String saveRolePermissionBatch(List<UmRolePermissionDomain> umRolePermissionDomainList) throws ApiException;

	/**
	 * The order is permissionId, dataState, oldDataState, map; the two Integer states can be
	 * swapped without a compile error, and paramStr lists the same four names in the same order.
	 */
	@ApiMethod(code = "um.rolePermission.updateRolePermissionState", name = "updateRolePermissionState", paramStr = "permissionId,dataState,oldDataState,map", description = "updateRolePermissionState")
	void updateRolePermissionState(Integer permissionId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * Keyed form of the state update: tenantCode and permissionCode are both Strings, so their
	 * order matters as much as the state pair's, and the trailing map comes last here too.
	 */
	@ApiMethod(code = "um.rolePermission.updateRolePermissionStateByCode", name = "updateRolePermissionStateByCode", paramStr = "tenantCode,permissionCode,dataState,oldDataState,map", description = "updateRolePermissionStateByCode")
	void updateRolePermissionStateByCode(String tenantCode, String permissionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.rolePermission.updateRolePermission", name = "updateRolePermission", paramStr = "umRolePermissionDomain", description = "updateRolePermission")
	void updateRolePermission(UmRolePermissionDomain umRolePermissionDomain) throws ApiException;

	/**
	 * Lookup by Integer id, where getRolePermissionByCode needs tenantCode and permissionCode.
	 */
	@ApiMethod(code = "um.rolePermission.getRolePermission", name = "getRolePermission", paramStr = "permissionId", description = "getRolePermission")
	UmRolePermission getRolePermission(Integer permissionId) throws ApiException;

	@ApiMethod(code = "um.rolePermission.deleteRolePermission", name = "deleteRolePermission", paramStr = "permissionId", description = "deleteRolePermission")
	void deleteRolePermission(Integer permissionId) throws ApiException;

	/**
	 * Paged query over a map of criteria, returning a QueryResult of UmRolePermission.
	 */
	@ApiMethod(code = "um.rolePermission.queryRolePermissionPage", name = "queryRolePermissionPage", paramStr = "map", description = "queryRolePermissionPage")
	QueryResult<UmRolePermission> queryRolePermissionPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.rolePermission.getRolePermissionByCode", name = "getRolePermissionByCode", paramStr = "tenantCode,permissionCode", description = "getRolePermissionByCode")
	UmRolePermission getRolePermissionByCode(String tenantCode, String permissionCode) throws ApiException;

	@ApiMethod(code = "um.rolePermission.deleteRolePermissionByCode", name = "deleteRolePermissionByCode", paramStr = "tenantCode,permissionCode", description = "deleteRolePermissionByCode")
	void deleteRolePermissionByCode(String tenantCode, String permissionCode) throws ApiException;

	/**
	 * Keyed on roleCode rather than permissionCode, the only method in this interface keyed that
	 * way, with tenantCode still first.
	 */
	@ApiMethod(code = "um.rolePermission.deleteRolePerByRoleCode", name = "deleteRolePerByRoleCode", paramStr = "tenantCode,roleCode", description = "deleteRolePerByRoleCode")
	void deleteRolePerByRoleCode(String tenantCode, String roleCode) throws ApiException;
}
