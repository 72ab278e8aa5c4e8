/*
 * Stores, reads and deletes operator permission rows through the injected mapper, and works out
 * which menus a user may see. Menu permission maps are built in up to three steps: user rows
 * (PERMIS_TYPE_OPER) are merged with role rows (PERMIS_TYPE_ROLE) in setMuserPermis, the result is
 * turned into menu-code strings by permissionHandler, and queryMuserPermissionTm can then narrow
 * it by tenant rows (PERMIS_TYPE_TENANT). The detail queries go further: they look up the caller's
 * first role through roleService, load a two-level menu list from the distributed cache, and walk
 * it with makeChildren. makeChildren uses the permission map and per-permission JSON from
 * SupDisUtil to decide which menus to keep, and renders each kept menu's attach text as a
 * FreeMarker template.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.PermisConstants;
import com.talvibex.laser.service.permis.dao.UpOpPermissionMapper;
import com.talvibex.laser.service.permis.domain.Permisson;
import com.talvibex.laser.service.permis.domain.UpMenuDomainBean;
import com.talvibex.laser.service.permis.model.UpOpPermission;
import com.talvibex.laser.service.permis.model.UpRole;
import com.talvibex.laser.service.permis.service.OpPermissionService;
import com.talvibex.laser.service.permis.service.RoleService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FreeMarkerTemplateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限操作实现
 *
 */
public class OpPermissionServiceImpl extends BaseServiceImpl implements OpPermissionService {
	/**
	 * Used as the prefix of the error code logged and thrown when a role cannot be found in
	 * queryMuserPermissionDetailWrapper.
	 */
	public static final String SYS_CODE = "up.PERMIS.OpPermissionServiceImpl";
    /**
     * Set through its setter before use; every read and write of permission rows in this class
     * goes through it.
     */
    private UpOpPermissionMapper upOpPermissionMapper;
    
    /**
     * Used only in queryMuserPermissionDetailWrapper, to look up the first role of a
     * comma-separated role list.
     */
    private RoleService roleService;

    public void setRoleService(RoleService roleService) {
		this.roleService = roleService;
	}

    public UpOpPermissionMapper getUpOpPermissionMapper() {
        return upOpPermissionMapper;
    }

    public void setUpOpPermissionMapper(UpOpPermissionMapper upOpPermissionMapper) {
        this.upOpPermissionMapper = upOpPermissionMapper;
    }
    
    /**
	 * 
	 * @see com.talvibex.laser.service.permis.service.OpPermissionService#saveOpPermission(com.talvibex.laser.service.permis.model.UpOpPermission)
	 */
    @Override
    public void saveOpPermission(UpOpPermission upOpPermission) {
		upOpPermissionMapper.insert(upOpPermission);
	}

	/**
	 * 按条件查询权限list信息，出错时返回null
	 * @param parammap 查询条件
	 * @return UpOpPermission list
	 */
	private List<UpOpPermission> queryOpPermission(Map<String,Object> parammap){
		// Any mapper exception is logged and swallowed, so callers get null rather than an
		// exception and must handle a null list.
		try {
			return upOpPermissionMapper.query(parammap);
		} catch (Exception e) {
			logger.error("", e);
		}
		return null;
	}


	/**
	 * 根据主键查询权限信息
	 * @param opPermissionId 权限主键
	 * @return UpOpPermission
	 */
    @Override
	public UpOpPermission getOpPermission(Integer opPermissionId){
		return upOpPermissionMapper.selectByPrimaryKey(opPermissionId);
	}
	
	/**
	 * 更新权限信息
	 * @param upOpPermission 权限对象
	 */
    @Override
	public void updateOpPermission(UpOpPermission upOpPermission){
		upOpPermissionMapper.updateByPrimaryKey(upOpPermission);
	}
    
    /**
	 * 按条件查询权限列表
	 * 
	 * @param map 查询条件
	 * @return List<UpOpPermission>
	 */
	@Override
	public List<UpOpPermission> queryUpOpPermission(Map<String,Object> map){
		return queryOpPermission(map);
	}
	   
    /**
	 * 分页查询UpOpPermission信息
	 * @param map 查询条件
	 * @return QueryResult<UpOpPermission>分页对象
	 */
    @Override
	public QueryResult<UpOpPermission> queryOpPermissionPage(Map<String,Object> map){
		{
			List<UpOpPermission> upOpPermissionInfo = queryOpPermission(map);
			// The list and the record count come from two separate queries on the same map. If the
			// list query fails, the list is null, and if the count query fails, the count is 0.
			QueryResult<UpOpPermission> queryResult = new QueryResult();
			PageTools pageTools = new PageTools();
			pageTools.setRecordCount(countOpPermissionList(map));
			queryResult.setPageTools(pageTools);
			queryResult.setList(upOpPermissionInfo);
			return queryResult;
		}
	}
    
    /**
	 * 统计list的个数，出错时返回0
	 * @param map 条件
	 * @return int 个数
	 */
	private int countOpPermissionList(Map<String,Object> map){
		// Stays 0 when the count query throws, so a failed count looks the same as an empty
		// result.
		int i = 0;
		try{
			i = upOpPermissionMapper.count(map);
		}catch (Exception e) {
			logger.error("up.PERMIS.OpPermissionServiceImpl.countUser", e);
		}
		return i;
	}

	/**
	 * 根据主键删除权限信息
	 * @param opPermissionId
	 */
    @Override
	public void deleteOpPermission(Integer opPermissionId){
		upOpPermissionMapper.deleteByPrimaryKey(opPermissionId);
	}
	
	/**
	 * 查询用户及角色的菜单权限（含权限附加信息）
	 * @param opPermissionApp	::菜单模块
	 * @param roleCode		::角色编码
	 * @param userCode		::用户编码
	 * @return Map<String, String> 菜单编码 -> 菜单编码-权限附加信息
	 */
	public Map<String, String> queryMuserPermissionAndAttach(Integer opPermissionApp, String roleCode, String userCode) {
		//查询用户权限
		List<UpOpPermission> muserPermisList = null;
		try
		{
			// Unlike queryMuserPermissionTm, this user query has no tenant filter. If it fails,
			// the method returns null before any role query runs.
			muserPermisList = upOpPermissionMapper.query(getQueryParamMap("opPermissionApp,opPermissionType,opPermissionCode",
					new Object[]{opPermissionApp,PermisConstants.PERMIS_TYPE_OPER,userCode}));
		}catch(Exception e)
		{
			logger.error("up.PERMIS.OpPermissionServiceImpl.queryMuserPermissionTm.queryMuserPermissionTm","e",e);
			return null;
		}
		//查询角色权限
		List<UpOpPermission> rolePermisList = null;
		// roleCode is not split on commas here, so "R1,R2" is queried as one role code. A blank
		// roleCode leaves the role list null, and only user rows count.
		if(StringUtils.isNotBlank(roleCode))
		{
			// Not inside the try block above, so an exception from this role query reaches the
			// caller.
			rolePermisList = upOpPermissionMapper.query(getQueryParamMap("opPermissionApp,opPermissionType,opPermissionCode",
					new Object[]{opPermissionApp, PermisConstants.PERMIS_TYPE_ROLE,roleCode}));
		}
		// Each value joins menuCode and permissionAttach with a hyphen. For example, menu M1 with
		// attach "x" gives "M1-x", and with an empty attach it gives "M1-".
		return permissionHandler(muserPermisList, rolePermisList,"menuCode,permissionAttach");
	}
	/**
	 * 用户管理平台菜单权限查询
	 * @param tenantCode	::租户编码
	 * @param roleCode		::角色:逗号分隔
	 * @param userCode		::用户编码
	 * @return Map<String, String>
	 */
	@Override
	public Map<String, String> queryMuserPermission(String tenantCode, String roleCode, String userCode) {
		// Same lookup as queryMuserPermissionTm below, but for the PERMIS_APP_UM menu module
		// instead of PERMIS_APP_MM.
		return queryMuserPermissionTm(tenantCode,PermisConstants.PERMIS_APP_UM,roleCode,userCode);
	}
	/**
	 * 配送平台菜单权限查询
	 * @param tenantCode	::租户编码
	 * @param roleCode		::角色:逗号分隔
	 * @param userCode		::用户编码
	 * @return Map<String, String>
	 */
	@Override
	public Map<String, String> queryMuserPermissionTm(String tenantCode, String roleCode, String userCode) {
		return queryMuserPermissionTm(tenantCode,PermisConstants.PERMIS_APP_MM,roleCode,userCode);
	}

	/**
	 * 菜单权限查询，合并用户、角色权限后按租户权限过滤
	 * @param tenantCode		::租户编码
	 * @param opPermissionApp	::菜单模块
	 * @param roleCode		::角色:逗号分隔
	 * @param userCode		::用户编码
	 * @return Map<String, String>
	 */

	private Map<String, String> queryMuserPermissionTm(String tenantCode, Integer opPermissionApp, String roleCode, String userCode) {

		//查询用户权限
		List<UpOpPermission> muserPermisList = null;
		try
		{
			// User-level rows are limited to this tenant, module and user code. A query exception
			// makes the whole lookup return null.
			muserPermisList = upOpPermissionMapper.query(getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
					new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_OPER,userCode}));
		}catch(Exception e)
		{
			logger.error("up.PERMIS.OpPermissionServiceImpl.queryMuserPermissionTm.queryMuserPermissionTm","e",e);
			return null;
		}

		//查询角色权限
		List<UpOpPermission> rolePermisList = getRoleOpList(tenantCode, opPermissionApp, roleCode);
		// With the single value key "menuCode", each value is just the menu code, for example M1
		// maps to "M1".
		Map<String, String> map=permissionHandler(muserPermisList, rolePermisList,"menuCode");
		// An empty merged map skips the tenant query entirely.
		if(null==map||map.isEmpty()){
			return map;
		}else{
			return permissionHandlerByTenant(tenantCode,opPermissionApp,map);
		}
		
	}
	/**
	 * Returns null for a blank roleCode, which setMuserPermis treats as no role rows. Otherwise
	 * the rows of each comma-separated role are appended in order, so the same menu can appear
	 * once per role.
	 */
	private List<UpOpPermission> getRoleOpList( String tenantCode, Integer opPermissionApp, String roleCode) {
		if(StringUtils.isBlank(roleCode)){
			return null;
		}
		List<UpOpPermission> rolePermisList=new ArrayList<UpOpPermission>();
		String[] roleStr= roleCode.split(",");
		if(null!=roleStr&&roleStr.length>0){
			for (String string : roleStr) {
				List<UpOpPermission> rolePermisList1 = upOpPermissionMapper.query(getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
						new Object[]{tenantCode,opPermissionApp, PermisConstants.PERMIS_TYPE_ROLE,string}));
				// For each role, falls back to rows stored under the default tenant code
				// "00000000" when the tenant has none for that role.
				if(rolePermisList1 ==null || rolePermisList1.isEmpty()){
					//租户下无该角色权限时取默认租户的
					rolePermisList1=upOpPermissionMapper.query(getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
							new Object[]{"00000000",opPermissionApp, PermisConstants.PERMIS_TYPE_ROLE,string}));
				}
				if(ListUtil.isNotEmpty(rolePermisList1)){
					rolePermisList.addAll(rolePermisList1);
				}
			}
		}
		return rolePermisList;
	}

	/**
	 * Narrows the merged map to menus the tenant has enabled. A blank tenant code, or a tenant
	 * with no tenant-type rows, returns the merged map unchanged.
	 */
	private Map<String, String> permissionHandlerByTenant(String tenantCode, Integer opPermissionApp, Map<String, String> map) {
		List<UpOpPermission> tenantPermisList =null;
		if(StringUtils.isNotBlank(tenantCode))
		{
			tenantPermisList = upOpPermissionMapper.query(getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
					new Object[]{tenantCode,opPermissionApp, PermisConstants.PERMIS_TYPE_TENANT,tenantCode}));
		}
		if(tenantPermisList==null || tenantPermisList.isEmpty()){
			return map;
		}else{
			Map<String,String> newMap=new HashMap<String,String>();
			// Keys come from the tenant rows, not the merged map. A menu enabled for the tenant
			// but missing from the merged map is therefore put with a null value, and menus the
			// tenant does not list are dropped.
			for (UpOpPermission upOpPermission : tenantPermisList) {
				String menuCode = upOpPermission.getMenuCode();
				Integer opPermissionState = upOpPermission.getOpPermissionState();
				if(opPermissionState!=PermisConstants.USER_STATE_ON) {
					continue;
				}
				newMap.put(menuCode, map.get(menuCode));
			}
			return newMap;
		}
	}

	/**
	 * 权限list转为map,合并处理相应权限信息
	 * @param muserPermisList  用户权限
	 * @param rolePermisList	角色权限
	 * @param valueKey		返回对应的key，逗号分隔
	 * @return Map<String, String>
	 */
	private Map<String, String> permissionHandler(List<UpOpPermission> muserPermisList, List<UpOpPermission> rolePermisList,String valueKey)
	{
		//权限处理
		Map<String,Object> muserPermis = setMuserPermis(muserPermisList,rolePermisList);
		//返回map
		Map<String,String> retMap = new HashMap<String,String>();
		//返回单一权限菜单码相应返回数据
		for (Map.Entry<String, Object> entry : muserPermis.entrySet()) {
			// Every requested key's value is appended followed by a hyphen, and the text after the
			// last hyphen is cut off afterwards. For example, "M1" + "-" + "" + "-" = "M1--",
			// which is cut to "M1-". With only "menuCode" the text is "M1-", which becomes "M1".
			String[] valueKeys = valueKey.split(",");
			StringBuffer returnSb = new StringBuffer("");
			for (String key : valueKeys) {
				if(entry.getValue()!=null)
				{
					Map<String, String> map = (Map<String,String>) entry.getValue();
					String value = map.get(key);
					returnSb.append(value);
					returnSb.append("-");
				}
			}
			// The builder stays empty only when the entry value is null, and such entries are left
			// out of the result.
			if(returnSb.length()>0)
				retMap.put(entry.getKey(), returnSb.substring(0,returnSb.lastIndexOf("-")));
		}
		return retMap;
	}

    /**
	 * 合并用户权限与角色权限
	 * @param muserPermisList :: 	用户权限
	 * @param rolePermisList :: 角色权限
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Map<String,Object> setMuserPermis(List<UpOpPermission> muserPermisList, List<UpOpPermission> rolePermisList) {
		// Keyed by menu code, each value a map of menuCode and permissionAttach. User rows are
		// handled first, so a role row can only add a menu the user rows did not already grant.
		Map<String,Object> map = new HashMap<String,Object>();
		//循环处理用户权限
		if(null==muserPermisList || muserPermisList.isEmpty()){
			
		}else{
			// When several role rows share a menu code, the last one is kept in this lookup map.
			Map<String, UpOpPermission> roleMap = getRoleMap(rolePermisList);
			setMuserPermission(map, muserPermisList, roleMap);
		}
		
		//循环处理添加角色权限
		if(null==rolePermisList || rolePermisList.isEmpty()){
			
		}else{
			// Role rows with a null state are set to USER_STATE_ROLE in place, which changes the
			// caller's objects.
			for (UpOpPermission mod : rolePermisList) {
				if(null==mod.getOpPermissionState()){
					mod.setOpPermissionState(PermisConstants.USER_STATE_ROLE);
				}
				// This runs after setMuserPermission has copied the user's state onto the matching
				// role row. A user row with a state other than ON therefore stops that role row
				// from granting the menu here.
				if(PermisConstants.USER_STATE_ON.equals(mod.getOpPermissionState()) && map.get(mod.getMenuCode())==null)
				{
					String permissionAttach = mod.getPermissionAttach();
					if(StringUtils.isBlank(permissionAttach))
						permissionAttach = "";
					Map<String, String> param = new HashMap<String, String>();
					param.put("permissionAttach", permissionAttach);
					param.put("menuCode", mod.getMenuCode());
					map.put(mod.getMenuCode(), param);
				}
			}
		}
		return map;
	}
	
	private Map<String,UpOpPermission> getRoleMap(List<UpOpPermission> roleList) {
		Map<String,UpOpPermission> roleMap=new HashMap<String,UpOpPermission>();
		if(null==roleList||roleList.isEmpty()){
			
		}else{
			for (UpOpPermission  permission : roleList) {
				roleMap.put(permission.getMenuCode(), permission);
			}
		}
		return roleMap;
	}

	/**
	 * Grants a menu to the user, and copies each user row's state onto the role row with the same
	 * menu code so that the later role pass respects the user's override.
	 */
	private void setMuserPermission(Map<String, Object> map, List<UpOpPermission> muserPermisList, Map<String, UpOpPermission> roleMap) {
		// Declared outside the loop, but roleMap is never null here, so each pass reassigns it.
		// get returns null when no role row matches.
		UpOpPermission roleMod=null;
		for (UpOpPermission mod : muserPermisList) {
			if(null!=roleMap){
				 roleMod = roleMap.get(mod.getMenuCode());
			}
			// A user row with no state is treated as USER_STATE_ROLE, meaning it inherits from the
			// role.
			if(null==mod.getOpPermissionState()){
				mod.setOpPermissionState(PermisConstants.USER_STATE_ROLE);
			}
			// Granted when the user row is ON, or when it is ROLE and a role row for the same menu
			// is ON. For example, user M1 = ROLE with role M1 = ON grants M1, while user M1 = ROLE
			// with no role row for M1 does not.
			if((null != roleMod && PermisConstants.USER_STATE_ROLE.equals(mod.getOpPermissionState()) &&
					PermisConstants.USER_STATE_ON.equals(roleMod.getOpPermissionState())) || PermisConstants.USER_STATE_ON.equals(mod.getOpPermissionState()))
			{
				String permissionAttach = mod.getPermissionAttach();
				if(StringUtils.isBlank(permissionAttach))
					permissionAttach = "";
				Map<String, String> param = new HashMap<String, String>();
				param.put("permissionAttach", permissionAttach);
				param.put("menuCode", mod.getMenuCode());
				map.put(mod.getMenuCode(), param);
			}
			if(null!=roleMod){
				roleMod.setOpPermissionState(mod.getOpPermissionState());
			}
		}
	}
    
    /**
	 * 保存权限list集合
	 * 
	 * @param upOpPermissionList
	 */
	@Override
	public void saveOpPermission(List<UpOpPermission> upOpPermissionList) {
		// A null or empty list does nothing. Otherwise rows are inserted one by one, in list
		// order.
		if (null == upOpPermissionList || upOpPermissionList.isEmpty()) {
			return;
		}
		for (UpOpPermission upOpPermission : upOpPermissionList) {
			saveOpPermission(upOpPermission);
		}
	}
    
    /**
	 * 修改权限list集合
	 * 
	 * @param upOpPermissionList
	 */
	@Override
	public void updateOpPermission(List<UpOpPermission> upOpPermissionList) {
		// A null or empty list does nothing. Otherwise each row is updated by its primary key, in
		// list order.
		if (null == upOpPermissionList || upOpPermissionList.isEmpty()) {
			return;
		}
		for (UpOpPermission upOpPermission : upOpPermissionList) {
			updateOpPermission(upOpPermission);
		}
	}
	/**
	 * 用户管理菜单权限详细信息
	 * @param proappCode		:: 应用编码
	 * @param roleCode			:: 角色,逗号分隔
	 * @param userCode			:: 用户编码
	 * @return
	 */
	@Override
	public Map<String, Object> queryMuserPermissionDetail(String proappCode, String roleCode, String userCode) {
		// Passes an empty tenant code. The role lookup then uses "" as the tenant before the
		// default tenant, and permissionHandlerByTenant skips tenant filtering because the code is
		// blank.
		return queryMuserPermissionDetailWrapper(proappCode, PermisConstants.PERMIS_APP_UM,roleCode,userCode,"");
	}
	/**
	 * Recursive. A menu is kept as a parent, with an empty permission value, whenever its children
	 * produce any entries. Only a menu with no surviving children is checked against its own
	 * permission. An empty or null input gives an empty list, never null.
	 */
	public List<Map<String, Object>> makeChildren(List<UpMenuDomainBean> menuDomainList, Map<String, String> permisMap, Map<String, Object> paramMap) {
		if(ListUtil.isEmpty(menuDomainList)){
			return new ArrayList<Map<String, Object>>();
		}
		List<Map<String, Object>> menuShowList = new ArrayList<Map<String, Object>>();
		//判断
		boolean flag=true;
		//循环父菜单
		for (UpMenuDomainBean menu : menuDomainList) {
			Map<String, Object> returnMenu = new HashMap<String, Object>();
			String permisValue="";
			// Reset for each menu so that a parent kept through its children does not skip the
			// check for the next sibling.
			flag=true;
			//存在子菜单先循环子菜单
			if(ListUtil.isNotEmpty(menu.getChildren())){
				List<Map<String, Object>> childList = makeChildren(menu.getChildren(), permisMap, paramMap);
				//存在子菜单返回，加入子菜单返回列表中
				if(null!=childList && !childList.isEmpty()){
					returnMenu.put("children", childList);
					makeMenu(paramMap, menu, returnMenu,permisValue);
					menuShowList.add(returnMenu);
					flag=false;
				}
			}
			if(flag){
				//菜单->非导航菜单
				if (StringUtils.isBlank(menu.getPermissionCode()))
					continue;
				// The cache key always ends in the default tenant code, whatever tenant the
				// request is for. Menus with no cached permission entry are dropped.
				String perStr = SupDisUtil.getMap("UpPermission-permission",menu.getPermissionCode() + "-" + "00000000");
				if (StringUtils.isBlank(perStr)) continue;
				Permisson permisson = (Permisson) JsonUtil.buildNormalBinder().getJsonToObject(perStr, Permisson.class);
				// A permission whose sort is not "0" is dropped unless the menu has children. It
				// is kept only when children exist but none of them survived.
				if (null == permisson || (!"0".equals(permisson.getPermissionSort()) && (null ==menu.getChildren() || menu.getChildren().isEmpty()))) continue;
				//菜单->导航菜单->判断权限集是否包含该菜单
				if ("0".equals(permisson.getPermissionSort())) {
					// For sort "0", the menu needs a non-empty value in the permission map, unless
					// it has children.
					permisValue = permisMap.get(menu.getMenuCode());
					if (StringUtils.isEmpty(permisValue)&&(null ==menu.getChildren() || menu.getChildren().isEmpty())) continue;
				}
				makeMenu(paramMap, menu, returnMenu,permisValue);
				menuShowList.add(returnMenu);
			
			}
		}
		return menuShowList;
	}

	/**
	 * Fills the given map with the menu's display fields, and renders the attach template into
	 * menuActionParam. Sets menuDetailsCode on the passed menu itself when it is blank.
	 */
	private void makeMenu(Map<String, Object> paramMap, UpMenuDomainBean menu, Map<String, Object> returnMenu,String permisValue) {
		if (StringUtils.isBlank(menu.getMenuDetailsCode()))
			 menu.setMenuDetailsCode(menu.getMenuCode());
		try {
			// The explicit puts below run after this bulk copy, so they win for those keys.
			// menuOrder takes proappMenuOrder, and menuIcon takes menuJspath.
			BeanUtils.copyAllPropertys(returnMenu, menu);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		returnMenu.put("proappMenuPcode", menu.getProappMenuPcode());
		returnMenu.put("proappMenuCode", menu.getProappMenuCode());
		returnMenu.put("proappCode", menu.getProappCode());
		returnMenu.put("proappMenuRemark", menu.getProappMenuRemark());
		returnMenu.put("proappMenuOrder", menu.getProappMenuOrder());
		returnMenu.put("menuCode", menu.getMenuCode());
		returnMenu.put("menuName", menu.getMenuName());
		returnMenu.put("menuShow", menu.getMenuShow());
		returnMenu.put("menuOrder", menu.getProappMenuOrder());
		returnMenu.put("menuAction", menu.getMenuAction());
		returnMenu.put("menuDetailsCode", menu.getMenuDetailsCode());
	
		returnMenu.put("menuIcon", menu.getMenuJspath());
		String menuActionParam = "";
		try {
			// paramMap is the one map created in queryMuserPermissionDetailWrapper and passed
			// through every recursive call, so whatever this copy writes into it is shared across
			// menus.
			BeanUtils.copyAllPropertysNotNull(paramMap, menu);
			if (StringUtils.isNotBlank(permisValue)) {
				//权限值格式：菜单编码-附加模板
				String[] attachs = permisValue.split("-");
				if(attachs !=null && attachs.length>1 && StringUtils.isNotBlank(attachs[1])){
					Map<String, Object> amap=new HashMap<String, Object>();
					menuActionParam = getContent(amap, paramMap, attachs[1]);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		returnMenu.put("menuActionParam", menuActionParam);
	}
	/**
	 * Copies paramMap into the given fresh map, so the shared paramMap is not changed by
	 * rendering. It then renders manualContent as a FreeMarker template against that map.
	 */
	private static String getContent(Map<String, Object> amap, Map<String, Object> paramMap, String manualContent) {
		if (MapUtil.isNotEmpty(paramMap)) {
			for (String key : paramMap.keySet()) {
				amap.put(key, paramMap.get(key));
			}
		}
        
        return FreeMarkerTemplateUtils.getContent(amap, manualContent);
	}
	/**
	 * 用户管理菜单权限详细信息
	 * @param map 参数Map
	 * 		userCode
	 * 		tenantCode
	 * 		proappCode
	 * 		roleCode
	 */
	@Override
	public Map<String, Object> queryMuserPermissionDetailMap(Map<String, Object> map) {
		// Returns null unless proappCode, userCode and tenantCode are all present. roleCode is
		// optional, and the other values are turned into strings with String.valueOf.
		if (null==map||null==map.get("proappCode")||null==map.get("userCode")||null == map.get("tenantCode")){
			return null;
		}else{
			String roleCode = null == map.get("roleCode") ? null : String.valueOf(map.get("roleCode"));
			String userCode = String.valueOf(map.get("userCode"));
			String tenantCode = String.valueOf(map.get("tenantCode"));
			String proappCode = String.valueOf(map.get("proappCode"));
			return queryMuserPermissionDetailWrapper(proappCode, PermisConstants.PERMIS_APP_UM,roleCode,userCode,tenantCode);
		}
	}
	/**
	 * 配送菜单权限详细权限信息
	 * @param map  参数Map
	 * 		userCode
	 * 		tenantCode
	 * 		proappCode
	 * 		roleCode
	 */
	@Override
	public Map<String, Object> queryMuserPermissionDetailMapTm(Map<String, Object> map) {
		// Same checks as queryMuserPermissionDetailMap, but resolves PERMIS_APP_MM menus.
		if (null==map||null==map.get("proappCode")||null==map.get("userCode")||null == map.get("tenantCode")){
			return null;
		}else{
			String roleCode = null == map.get("roleCode") ? null : String.valueOf(map.get("roleCode"));
			String userCode = String.valueOf(map.get("userCode"));
			String tenantCode = String.valueOf(map.get("tenantCode"));
			String proappCode = String.valueOf(map.get("proappCode"));
			return queryMuserPermissionDetailWrapper(proappCode, PermisConstants.PERMIS_APP_MM,roleCode,userCode,tenantCode);
		}
	}
	/**
	 * The result can hold up to three keys: "role", "permis" and "menu". It returns early with
	 * only "role" (or nothing) when the permission map or the menu list is empty. "permis" and
	 * "menu" are always set together.
	 */
	private Map<String, Object> queryMuserPermissionDetailWrapper(String proappCode,Integer opPermissionApp, String roleCode, String userCode,String tenantCode) {
		Map<String, Object> returnMap = new HashMap<String, Object>();
		
		//角色编码及名称
		if(StringUtils.isNotBlank(roleCode)){
			String[] roleStr = roleCode.split(",");
			// Only the first role in the comma list is looked up, first under the given tenant and
			// then under the default tenant "00000000". An ApiException is thrown if it exists in
			// neither.
			String role1 =roleStr[0];
			List<UpRole>	roleList =roleService.queryUpRoleInfo(getQueryParamMap("roleCode,tenantCode", new Object[]{role1,tenantCode}));
			if(ListUtil.isEmpty(roleList)){
				roleList =roleService.queryUpRoleInfo(getQueryParamMap("roleCode,tenantCode", new Object[]{role1,"00000000"}));
				if(ListUtil.isEmpty(roleList)){
					logger.error(SYS_CODE+"queryMuserPermissionDetail.error", "role is not exsit");
					throw new ApiException(SYS_CODE+"queryMuserPermissionDetail.error", " 角色不存在 roleCode=" + roleCode + " ,tenantCode="+  tenantCode);
				}
			}
			returnMap.put("role", roleList.get(0));
		}
		
		//权限查询
		Map<String, String> permisMap = queryMuserPermissionTm(tenantCode,opPermissionApp,roleCode,userCode);
		if (MapUtil.isEmpty(permisMap))
			return returnMap;
		//查询用户拥有菜单列表
		List<UpMenuDomainBean> menuDomainList = getTenantMenu(tenantCode,proappCode);
		if (ListUtil.isEmpty(menuDomainList))
			return returnMap;
		
		//用户管理菜单参数
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Becomes the FreeMarker model base for every menu template. roleCode is the full
		// comma-separated string, and may be null.
		paramMap.put("roleCode", roleCode);
		
		returnMap.put("permis", permisMap);
		returnMap.put("menu", makeChildren(menuDomainList, permisMap, paramMap));
		
		return returnMap;
	}
	private List<UpMenuDomainBean> getTenantMenu(String tenantCode, String proappCode) {
		String cachekeyOne = "TmProappMenuListOne-";
		String cachekeyChild = "TmProappMenuListChild-";
		// Each prefix already ends with a hyphen, so keys contain a double hyphen. For example, P1
		// and T1 give "TmProappMenuListOne--P1-T1". Returns null when the top-level list is absent
		// or empty.
		List<UpMenuDomainBean> list = DisUtil.getListJson(cachekeyOne+"-"+proappCode+"-"+tenantCode, UpMenuDomainBean.class);
		if(null!=list&&!list.isEmpty()){
			for (UpMenuDomainBean upMenuDomainBean : list) {
				// Child lists are cached per top-level menu, keyed by that menu's proappMenuCode,
				// the app and the tenant.
				List<UpMenuDomainBean> chirdlist = DisUtil.getListJson(cachekeyChild+"-"+upMenuDomainBean.getProappMenuCode()+"-"+proappCode+"-"+tenantCode, UpMenuDomainBean.class);
				upMenuDomainBean.setChildren(chirdlist);
			}
			return list;
		}else{
			return null;
		}
	}

	/**
	 * 删除第一条权限的编码、租户和类型对应的全部权限后重新保存
	 * 
	 * @param upOpPermissionList 权限信息
	 */
	@Override
	public void updateUserPermission(List<UpOpPermission> upOpPermissionList) {
		// Needs a non-empty list, since get(0) throws otherwise. The first row's code, tenant and
		// type choose which existing rows are deleted.
		String opPermissionCode = upOpPermissionList.get(0).getOpPermissionCode();
		Map<String,Object> parammap = new HashMap<String,Object>();
		parammap.put("opPermissionCode", opPermissionCode);
		parammap.put("tenantCode", upOpPermissionList.get(0).getTenantCode());
		parammap.put("opPermissionType", upOpPermissionList.get(0).getOpPermissionType());
		List<UpOpPermission> upOpPermissions = queryOpPermission(parammap);
		// Existing rows are deleted one by one by id, and the whole new list is inserted
		// afterwards. This replaces that code's permissions instead of merging with them.
		for(UpOpPermission upOpPermission : upOpPermissions){
			this.deleteOpPermission(upOpPermission.getOpPermissionId());
		}
		this.saveOpPermission(upOpPermissionList);
	}
	
	/**
	 * 删除权限数据
	 */
	@Override
	public void deleteOpPermissionList(List<UpOpPermission> upOpPermissionList) {
		// A null or empty list does nothing. Otherwise each row is deleted by its opPermissionId,
		// and other fields are ignored.
		if (null == upOpPermissionList || upOpPermissionList.isEmpty()) {
			return;
		}
		for (UpOpPermission upOpPermission : upOpPermissionList) {
			deleteOpPermission(upOpPermission.getOpPermissionId());
		}
		
	}
}
