/*
 * Declares API methods over two record kinds, permissions (UpPermission) and their detail lists
 * (UpPermissionList). Each kind has save, get by id, update, delete by id, a list query and a
 * paged query, and there is also a parameterless queryLocalCache. Saves and updates take domain
 * beans, while reads return model types. Only the four save and update methods declare
 * ApiException.
 */
package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.domain.UpPermissionDomainBean;
import com.talvibex.laser.service.permis.domain.UpPermissionListDomainBean;
import com.talvibex.laser.service.permis.model.UpPermission;
import com.talvibex.laser.service.permis.model.UpPermissionList;

import java.util.List;
import java.util.Map;

/**
 * 权限服务接口（up.permis.* 权限）：PermissionServiceImpl (408_service) 的方法；api codes as the web layer (010_html PermissionCon, PermissionlistCon, 056_uper) calls them.
 */
@ApiService(id = "permissionService", name = "权限注册管理", description = "权限注册管理")
public interface PermissionService extends BaseService {

	/**
	 * Returns an UpPermission, unlike savePermissionList, which returns void.
	 */
	@ApiMethod(code = "up.permis.savePermission", name = "权限新增", paramStr = "upPermissionDomainBean", description = "")
	UpPermission savePermission(UpPermissionDomainBean upPermissionDomainBean) throws ApiException;

	@ApiMethod(code = "up.permis.getPermission", name = "根据ID获取权限", paramStr = "permissionId", description = "")
	UpPermission getPermission(Integer permissionId);

	@ApiMethod(code = "up.permis.updatePermission", name = "权限修改", paramStr = "upPermissionDomainBean", description = "")
	void updatePermission(UpPermissionDomainBean upPermissionDomainBean) throws ApiException;

	/**
	 * queryUpPermission and queryUpPermissionPage both take a Map; the first yields a List and the
	 * second a QueryResult page.
	 */
	@ApiMethod(code = "up.permis.queryUpPermission", name = "查询权限", paramStr = "map", description = "")
	List<UpPermission> queryUpPermission(Map<String, Object> map);

	@ApiMethod(code = "up.permis.deletePermission", name = "根据ID删除权限", paramStr = "permissionId", description = "")
	void deletePermission(Integer permissionId);

	@ApiMethod(code = "up.permis.savePermissionList", name = "权限明细新增", paramStr = "upPermissionListDomainBean", description = "")
	void savePermissionList(UpPermissionListDomainBean upPermissionListDomainBean) throws ApiException;

	@ApiMethod(code = "up.permis.getPermissionList", name = "根据ID获取权限明细", paramStr = "permissionListId", description = "")
	UpPermissionList getPermissionList(Integer permissionListId);

	/**
	 * The parameter and paramStr are named upPermissionList, but the type is
	 * UpPermissionListDomainBean, the same type that savePermissionList takes.
	 */
	@ApiMethod(code = "up.permis.updatePermissionList", name = "权限明细修改", paramStr = "upPermissionList", description = "")
	void updatePermissionList(UpPermissionListDomainBean upPermissionList) throws ApiException;

	@ApiMethod(code = "up.permis.queryUpPermissionList", name = "查询权限明细", paramStr = "map", description = "")
	List<UpPermissionList> queryUpPermissionList(Map<String, Object> map);

	/**
	 * Keyed by permissionListId, not by the permissionId that deletePermission takes; both are
	 * Integer, so a mix-up still compiles.
	 */
	@ApiMethod(code = "up.permis.deletePermissionList", name = "根据ID删除权限明细", paramStr = "permissionListId", description = "")
	void deletePermissionList(Integer permissionListId);

	@ApiMethod(code = "up.permis.queryUpPermissionPage", name = "分页查询权限", paramStr = "map", description = "")
	QueryResult<UpPermission> queryUpPermissionPage(Map<String, Object> map);

	/**
	 * Paged form of queryUpPermissionList over the detail records.
	 */
	@ApiMethod(code = "up.permis.queryUpPermissionListPage", name = "分页查询权限明细", paramStr = "map", description = "")
	QueryResult<UpPermissionList> queryUpPermissionListPage(Map<String, Object> map);

	/**
	 * Takes no arguments and returns no result, so any effect comes only from running it.
	 */
	@ApiMethod(code = "up.permis.queryLocalCache", name = "权限加载缓存", paramStr = "", description = "")
	void queryLocalCache();
}
