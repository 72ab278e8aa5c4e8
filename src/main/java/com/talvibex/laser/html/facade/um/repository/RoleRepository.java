/*
 * Wraps the permission service's role and menu-grant calls for the pages. Each method builds a
 * PostParamMap named by its api code, puts its arguments in, and sends it through the inherited
 * htmlIBaseService. Reads come back as a list, a page (SupQueryResult) or one role, each converted
 * to UpRoleReDomainBean or UpOpPermission. Writes drop whatever the service answers. No state is
 * kept between calls.
 */
package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.bean.UpOpPermission;
import com.talvibex.laser.html.facade.um.domain.UpRoleReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Roles (up.permis.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class RoleRepository extends SupperFacade {

	/** the roles the map selects (up.permis.queryUpRoleInfo) */
	@SuppressWarnings("unchecked")
	public List<UpRoleReDomainBean> queryUpRoleInfo(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpRoleInfo");
		pmap.putParamToJson("map", map);
		// The cast is unchecked: senReList's result is taken as a list of UpRoleReDomainBean.
		return (List<UpRoleReDomainBean>) htmlIBaseService.senReList(pmap, UpRoleReDomainBean.class);
	}

	/**
	 * Fetches one role by its id, which goes in as a plain parameter rather than inside a map.
	 */
	public UpRoleReDomainBean getRole(Integer roleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.getRole");
		pmap.putParam("roleId", roleId);
		return htmlIBaseService.senReObject(pmap, UpRoleReDomainBean.class);
	}

	/** a page of the roles the map selects (up.permis.queryUpRoleList) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<UpRoleReDomainBean> queryUpRoleList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpRoleList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, UpRoleReDomainBean.class);
	}

	/**
	 * The role goes in under upRoleDomainBean, the name the service reads for both save and
	 * update, and the answer is dropped.
	 */
	public void saveRole(UpRoleReDomainBean upRole) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.saveRole");
		pmap.putParamToJson("upRoleDomainBean", upRole);
		htmlIBaseService.sendMesReJson(pmap);
	}

	public void updateRole(UpRoleReDomainBean upRole) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.updateRole");
		pmap.putParamToJson("upRoleDomainBean", upRole);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Deletes by id alone, and nothing tells the caller what the service answered.
	 */
	public void deleteRole(Integer roleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.deleteRole");
		pmap.putParam("roleId", roleId);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** moves the role from oldDataState to dataState (up.permis.updateRoleState) */
	public void updateRoleState(Integer roleId, Integer dataState, Integer oldDataState) {
		// The three values go in as separate parameters, the old state beside the new one.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.updateRoleState");
		pmap.putParam("roleId", roleId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/** the menu grants the map selects (up.permis.queryUpOpPermission) */
	@SuppressWarnings("unchecked")
	public List<UpOpPermission> queryUpOpPermission(Map<String, Object> map) {
		// Unlike MenuRepository's queryOpPermissionByPermison, the caller builds the whole
		// condition map here.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.queryUpOpPermission");
		pmap.putParamToJson("map", map);
		return (List<UpOpPermission>) htmlIBaseService.senReList(pmap, UpOpPermission.class);
	}

	/**
	 * The whole list goes in one call under upOpPermissionList, rather than one request per grant.
	 */
	public void saveOpPermission(List<UpOpPermission> upOpPermissionList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.saveOpPermissionList");
		pmap.putParamToJson("upOpPermissionList", upOpPermissionList);
		htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * Uses the same key as the save, but a different api code.
	 */
	public void updateOpPermission(List<UpOpPermission> upOpPermissionList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("up.permis.updateOpPermissionList");
		pmap.putParamToJson("upOpPermissionList", upOpPermissionList);
		htmlIBaseService.sendMesReJson(pmap);
	}
}
