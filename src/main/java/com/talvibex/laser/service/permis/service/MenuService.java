/*
 * Declares the menu operations published as API methods: create, read by id or by code, update,
 * delete, list and paged queries, tree queries, release and queryMenuLoad. Each @ApiMethod code is
 * the call name, and paramStr lists the parameter names in declaration order. Several operations
 * come twice, once with typed arguments and once with a Map, such as queryUpMenuTree and
 * queryUpMenuTreeByMap. Only saveMenu and updateMenu declare ApiException.
 */
package com.talvibex.laser.service.permis.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.domain.UpMenuDomainBean;
import com.talvibex.laser.service.permis.model.UpMenu;

import java.util.List;
import java.util.Map;

/**
 * 菜单服务接口（up.permis.* 菜单）：MenuServiceImpl (407_service) 的方法；api codes as the web layer (036_menu MenuCon, 056_uper) calls them.
 */
@ApiService(id = "menuService", name = "菜单注册管理", description = "菜单注册管理")
public interface MenuService extends BaseService {

	/**
	 * Takes the UpMenu model, while updateMenu takes UpMenuDomainBean, so one object cannot be
	 * passed to both.
	 */
	@ApiMethod(code = "up.permis.saveMenu", name = "菜单新增", paramStr = "upMenu", description = "")
	void saveMenu(UpMenu upMenu) throws ApiException;

	@ApiMethod(code = "up.permis.getMenu", name = "根据ID获取菜单", paramStr = "menuId", description = "")
	UpMenu getMenu(Integer menuId);

	@ApiMethod(code = "up.permis.getUpMenuByCode", name = "根据代码获取菜单", paramStr = "map", description = "")
	UpMenu getUpMenuByCode(Map<String, Object> map);

	@ApiMethod(code = "up.permis.updateMenu", name = "菜单修改", paramStr = "upMenu", description = "")
	void updateMenu(UpMenuDomainBean upMenu) throws ApiException;

	/**
	 * Takes a Map like queryUpMenuPage, but returns a plain List instead of a QueryResult page.
	 */
	@ApiMethod(code = "up.permis.queryUpMenu", name = "查询菜单", paramStr = "map", description = "")
	List<UpMenu> queryUpMenu(Map<String, Object> map);

	/**
	 * Takes no arguments and returns nothing, so any effect comes only from making the call.
	 */
	@ApiMethod(code = "up.permis.queryMenuLoad", name = "菜单加载缓存", paramStr = "", description = "")
	void queryMenuLoad();

	@ApiMethod(code = "up.permis.deleteMenu", name = "根据ID删除菜单", paramStr = "menuId", description = "")
	void deleteMenu(Integer menuId);

	@ApiMethod(code = "up.permis.queryUpMenuPage", name = "分页查询菜单", paramStr = "map", description = "")
	QueryResult<UpMenu> queryUpMenuPage(Map<String, Object> map);

	/**
	 * Argument order is tenantCode, then menuParentCode, which is the reverse of
	 * queryUpMenuPermisTree; both are String, so swapping them still compiles.
	 */
	@ApiMethod(code = "up.permis.queryUpMenuTree", name = "查询菜单树", paramStr = "tenantCode,menuParentCode", description = "")
	List<UpMenuDomainBean> queryUpMenuTree(String tenantCode, String menuParentCode);

	@ApiMethod(code = "up.permis.queryUpMenuPermisTree", name = "查询菜单权限树", paramStr = "menuParentCode,tenantCode", description = "")
	List<UpMenuDomainBean> queryUpMenuPermisTree(String menuParentCode, String tenantCode);

	/**
	 * Takes tenantCode and menuParentCode in the same order as queryUpMenuTree;
	 * queryMenuCodeByUrlMap is the Map-argument form.
	 */
	@ApiMethod(code = "up.permis.queryMenuCodeByUrl", name = "查询菜单的父", paramStr = "tenantCode,menuParentCode", description = "")
	Map<String, String> queryMenuCodeByUrl(String tenantCode, String menuParentCode);

	/**
	 * Keyed by menuId; updateMenuReleaseByCode and updateMenuReleaseAll take a Map instead.
	 */
	@ApiMethod(code = "up.permis.updateMenuRelease", name = "菜单发布", paramStr = "menuId", description = "")
	void updateMenuRelease(Integer menuId);

	@ApiMethod(code = "up.permis.updateMenuReleaseByCode", name = "根据代码发布菜单", paramStr = "map", description = "")
	void updateMenuReleaseByCode(Map<String, Object> map);

	@ApiMethod(code = "up.permis.queryUpMenuByCode", name = "根据代码查询菜单", paramStr = "tenantCode,menuCodeList", description = "")
	List<UpMenu> queryUpMenuByCode(String tenantCode, List<String> menuCodeList);

	@ApiMethod(code = "up.permis.updateMenuReleaseAll", name = "发布全部菜单", paramStr = "map", description = "")
	String updateMenuReleaseAll(Map<String, Object> map);

	@ApiMethod(code = "up.permis.queryUpMenuTreeByMap", name = "查询菜单树", paramStr = "map", description = "")
	List<UpMenuDomainBean> queryUpMenuTreeByMap(Map<String, Object> map);

	@ApiMethod(code = "up.permis.queryMenuCodeByUrlMap", name = "查询菜单的父", paramStr = "map", description = "")
	Map<String, String> queryMenuCodeByUrlMap(Map<String, Object> map);
}
