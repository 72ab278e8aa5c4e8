package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.bean.UpOpPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Menus and their grants (up.permis.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class MenuRepository extends SupperFacade {

	/**
	 * The menus granted in the application appmanageIcode to the operator of type opPermissionType
	 * and code permissionCode (a tenant's grants: type PERMIS_TYPE_TENANT, its tenant code), of one
	 * menu when menuCode is given.
	 */
	@SuppressWarnings("unchecked")
	public List<UpOpPermission> queryOpPermissionByPermison(String tenantCode, String appmanageIcode, Integer opPermissionType,
			String permissionCode, String menuCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpOpPermission");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("appmanageIcode", appmanageIcode);
		map.put("opPermissionType", opPermissionType);
		map.put("permissionCode", permissionCode);
		map.put("menuCode", menuCode);
		pmap.putParamToJson("map", map);
		return (List<UpOpPermission>) htmlIBaseService.senReList(pmap, UpOpPermission.class);
	}
}
