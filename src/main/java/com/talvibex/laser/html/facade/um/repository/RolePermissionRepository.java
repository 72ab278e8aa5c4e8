package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.bean.TmRolePermission;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A tenant's role permissions (um.rolePermission.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class RolePermissionRepository extends SupperFacade {

	/** the tenant's role permissions in the state permissionState; null when the answer holds none */
	public List<TmRolePermission> queryPermissionByTenantCode(String tenantCode, String permissionState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.rolePermission.queryRolePermissionPage");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", permissionState);
		pmap.putParamToJson("map", map);
		SupQueryResult<TmRolePermission> result = htmlIBaseService.sendReSupObject(pmap, TmRolePermission.class);
		return null == result ? null : result.getList();
	}
}
