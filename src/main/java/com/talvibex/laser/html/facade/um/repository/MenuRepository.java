package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.bean.UpMenu;
import com.talvibex.laser.html.facade.um.bean.UpOpPermission;
import com.talvibex.laser.html.facade.um.domain.UpMenuDomainBean;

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

	/** the tenant's menus under menuParentCode, each with its children (up.permis.queryUpMenuTree) */
	@SuppressWarnings("unchecked")
	public List<UpMenuDomainBean> queryUpMenuTree(String tenantCode, String menuParentCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpMenuTree");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("menuParentCode", menuParentCode);
		return (List<UpMenuDomainBean>) htmlIBaseService.senReList(pmap, UpMenuDomainBean.class);
	}

	/**
	 * The tenant's menus under menuParentCode that its grants allow, each with its children
	 * (up.permis.queryUpMenuPermisTree); the application's code goes with them.
	 */
	@SuppressWarnings("unchecked")
	public List<UpMenuDomainBean> queryUpMenuPermisTree(String appmanageIcode, String menuParentCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpMenuPermisTree");
		pmap.putParam("appmanageIcode", appmanageIcode);
		pmap.putParam("menuParentCode", menuParentCode);
		pmap.putParam("tenantCode", tenantCode);
		return (List<UpMenuDomainBean>) htmlIBaseService.senReList(pmap, UpMenuDomainBean.class);
	}

	/** the menus the map selects (up.permis.queryUpMenu) */
	@SuppressWarnings("unchecked")
	public List<UpMenu> getMenuList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpMenu");
		pmap.putParamToJson("map", map);
		return (List<UpMenu>) htmlIBaseService.senReList(pmap, UpMenu.class);
	}

	/** the tenant's menus of the application under menuParentCode, each with its children (up.permis.queryUpMenuTreeByMap) */
	@SuppressWarnings("unchecked")
	public List<UpMenuDomainBean> queryUpMenuTreeByMap(String tenantCode, String appmanageIcode, String menuParentCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("appmanageIcode", appmanageIcode);
		map.put("menuParentCode", menuParentCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpMenuTreeByMap");
		pmap.putParamToJson("map", map);
		return (List<UpMenuDomainBean>) htmlIBaseService.senReList(pmap, UpMenuDomainBean.class);
	}
}
