/*
 * Stores operation-permission rows and roles through two mappers, and works out which menus a user
 * may see. The query entry points fetch the user's own rows, then role rows through getRoleOpList.
 * permissionHandler merges the two sets, and permissionHandlerByTenant narrows the result by
 * tenant-level rows. The result maps each menuCode to a dash-joined string. makeChildren walks a
 * menu tree against such a map, and the init methods copy roles and permissions from the init
 * tenant to another tenant. Saving a list also increments a per-key counter in DisUtil.
 */
package com.talvibex.laser.service.permis.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.permis.PermisConstants;
import com.talvibex.laser.service.permis.dao.UpOpPermissionMapper;
import com.talvibex.laser.service.permis.dao.UpRoleMapper;
import com.talvibex.laser.service.permis.domain.Permisson;
import com.talvibex.laser.service.permis.domain.UpMenuDomainBean;
import com.talvibex.laser.service.permis.model.UpOpPermission;
import com.talvibex.laser.service.permis.model.UpRole;
import com.talvibex.laser.service.permis.service.OpPermissionService;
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

public class OpPermissionServiceImpl extends BaseServiceImpl  implements OpPermissionService{
	
    public static final String SYS_CODE = "up.PERMIS.OpPermissionServiceImpl";

	/**
	 * Both mappers are set only through the setters below, and every query and write in this class
	 * goes through them, so they must be injected before any call.
	 */
	private UpOpPermissionMapper			 upOpPermissionMapper;
	private UpRoleMapper upRoleMapper;

	public UpRoleMapper getUpRoleMapper() {
		return upRoleMapper;
	}

	public void setUpRoleMapper(UpRoleMapper upRoleMapper) {
		this.upRoleMapper = upRoleMapper;
	}

	public UpOpPermissionMapper getUpOpPermissionMapper() {
		return upOpPermissionMapper;
	}

	public void setUpOpPermissionMapper(UpOpPermissionMapper upOpPermissionMapper) {
		this.upOpPermissionMapper = upOpPermissionMapper;
	}

	/**
	 * A null row is ignored without error. Unlike the list overload, this single insert does not
	 * touch the DisUtil counter.
	 */
	@Override
	public void saveOpPermission(UpOpPermission upOpPermission) {
		if (null == upOpPermission) {
            return;
        }
		upOpPermissionMapper.insert(upOpPermission);
	}

	/**
	 * Failures are logged and rethrown, never returned as null. updateUserPermission loops over the
	 * result without a null check.
	 */
	private List<UpOpPermission> queryOpPermission(Map<String, Object> parammap) {
		try {
			return upOpPermissionMapper.query(parammap);
		} catch (Exception e) {
			logger.error("", e);
			throw new RuntimeException(e);
		}
	}
	/**
	 * Wraps role queries the same way as queryOpPermission, so a mapper failure aborts the init
	 * methods instead of reading as "no roles".
	 */
	private List<UpRole> queryOpRule(Map<String, Object> parammap) {
		try {
			return upRoleMapper.query(parammap);
		} catch (Exception e) {
			logger.error("", e);
			throw new RuntimeException(e);
		}
	}
	public UpOpPermission getOpPermission(Integer opPermissionId) {
		return upOpPermissionMapper.selectByPrimaryKey(opPermissionId);
	}

	public void updateOpPermission(UpOpPermission upOpPermission) {
		upOpPermissionMapper.updateByPrimaryKey(upOpPermission);
		
	}

	
	@Override
	public List<UpOpPermission> queryUpOpPermission(Map<String, Object> map) {
		
		return queryOpPermission(map);
	}

	/**
	 * The same map feeds both the row query and the count, so any filter keys in it apply to the
	 * list and to the record count alike.
	 */
	@Override
	public QueryResult<UpOpPermission> queryOpPermissionPage(Map<String, Object> map) {
		List<UpOpPermission> upOpPermissionInfo = queryOpPermission(map);
		QueryResult<UpOpPermission> queryResult = new QueryResult<UpOpPermission>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countOpPermissionList(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(upOpPermissionInfo);
		return queryResult;
	}
	/**
	 * Count failures are logged and swallowed, so the page comes back with a record count of 0. A
	 * failing list query, by contrast, is rethrown.
	 */
	private int countOpPermissionList(Map<String, Object> map) {
		int i = 0;
		try {
			i = upOpPermissionMapper.count(map);
		} catch (Exception e) {
			logger.error("up.PERMIS.OpPermissionServiceImpl.countUser", e);
		}
		return i;
	}

	@Override
	public void deleteOpPermission(Integer opPermissionId) {
		upOpPermissionMapper.deleteByPrimaryKey(opPermissionId);
		
	}
	
	/**
	 * Unlike the tenant-aware queries, neither query filters by tenantCode. The whole roleCode
	 * string is used as one opPermissionCode, without splitting on commas. A failing user query
	 * returns null, but the role query is outside the try, so its exceptions propagate.
	 */
	public Map<String, String> queryMuserPermissionAndAttach(Integer opPermissionApp, String roleCode,
			String userCode) {
		List<UpOpPermission> muserPermisList = null;
		try {
			//逐级查询用户 角色用户权限
			muserPermisList = upOpPermissionMapper.query(this.getQueryParamMap("opPermissionApp,opPermissionType,opPermissionCode",
					new Object[]{opPermissionApp,PermisConstants.PERMIS_TYPE_OPER,userCode}));
		} catch (Exception e) {
			this.logger.error("up.PERMIS.OpPermissionServiceImpl.queryMuserPermissionTm.queryMuserPermissionTm","e",e);
			return null;
		}		
		//所有角色的权限一起查询，减少查询量
		List<UpOpPermission> rolePermisList = null;
		if(StringUtils.isNotBlank(roleCode) ){
			rolePermisList = upOpPermissionMapper.query(this.getQueryParamMap("opPermissionApp,opPermissionType,opPermissionCode",
					new Object[]{opPermissionApp,PermisConstants.PERMIS_TYPE_ROLE,roleCode}));
		}
		// With these two keys each value reads menuCode-attach. For example, menu M1 with attach
		// "id=1" gives "M1-id=1", and with a blank attach just "M1".
		return  this.permissionHandler(muserPermisList,rolePermisList,"menuCode,permissionAttach");
	}

	/**
	 * Uses the UM app code with no proappCode filter. The Tm variant below differs only in passing
	 * the MM app code.
	 */
	public Map<String, String> queryMuserPermission(String tenantCode, String roleCode, String userCode) {
		return queryMuserPermissionTm(tenantCode, PermisConstants.PERMIS_APP_UM, roleCode, userCode,null);
	}

	public Map<String, String> queryMuserPermissionTm(String tenantCode, String roleCode, String userCode) {
		return queryMuserPermissionTm(tenantCode, PermisConstants.PERMIS_APP_MM, roleCode, userCode,null);
	}

	
	/**
	 * This three-argument form goes through queryMuserPermissionTm, not the five-argument
	 * queryMuserPermissionByYH, so user rows are matched with the OPER type.
	 */
	public Map<String, String> queryMuserPermissionByYH(String tenantCode, String roleCode, String userCode) {
		return queryMuserPermissionTm(tenantCode, PermisConstants.PERMIS_APP_UM, roleCode, userCode,null);
	}

	/**
	 * Returns null only when the user-row query throws. Otherwise it returns the merged menu map,
	 * narrowed by tenant rows when the map is non-empty.
	 */
	private Map<String, String> queryMuserPermissionTm(String tenantCode, Integer opPermissionApp, String roleCode, String userCode, String proappCode) {
		List<UpOpPermission> muserPermisList = null;
		try {
			//逐级查询用户 角色用户权限
			Map<String, Object> pamap;
			// A blank proappCode, including the empty string used by some callers, drops the
			// appmanageIcode filter entirely.
			if(StringUtils.isBlank(proappCode)){
				pamap=this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
						new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_OPER,userCode});
			}else{
				pamap=this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode,appmanageIcode",
						new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_OPER,userCode,proappCode});
			}
			muserPermisList = upOpPermissionMapper.query(pamap);
		} catch (Exception e) {
			this.logger.error("up.PERMIS.OpPermissionServiceImpl.queryMuserPermissionTm.queryMuserPermissionTm","e",e);
			return null;
		}		
		List<UpOpPermission> rolePermisList = getRoleOpList(tenantCode, opPermissionApp, roleCode, proappCode);
		// With the single key menuCode, each value equals its key. For example, an entry for M1
		// maps to "M1".
		Map<String, String> map = this.permissionHandler(muserPermisList,rolePermisList,"menuCode");
		// An empty map skips the tenant query, because there is nothing to narrow.
		if(map!=null&& !map.isEmpty()){
			return permissionHandlerByTenant(tenantCode,opPermissionApp,map);
		}
		return map;
	}
	
	/**
	 * Same flow as queryMuserPermissionTm, except that the user rows are matched with the TENANT
	 * permission type and userCode as the code.
	 */
	public Map<String, String> queryMuserPermissionByYH(String tenantCode, Integer opPermissionApp, String roleCode, String userCode, String proappCode) {
		List<UpOpPermission> muserPermisList = null;
		try {
			//逐级查询用户 角色用户权限
			Map<String, Object> pamap;
			if(StringUtils.isBlank(proappCode)){
				pamap=this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
						new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_TENANT,userCode});
			}else{
				pamap=this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode,appmanageIcode",
						new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_TENANT,userCode,proappCode});
			}
			muserPermisList = upOpPermissionMapper.query(pamap);
		} catch (Exception e) {
			this.logger.error("up.PERMIS.OpPermissionServiceImpl.queryMuserPermissionTmByYH.queryMuserPermissionTmByYH","e",e);
			return null;
		}
		
		List<UpOpPermission> rolePermisList = getRoleOpList(tenantCode, opPermissionApp, roleCode, proappCode);
		Map<String, String> map = this.permissionHandler(muserPermisList,rolePermisList,"menuCode");
		if(map!=null&& !map.isEmpty()){
			return permissionHandlerByTenant(tenantCode,opPermissionApp,map);
		}
		return map;
	}
	
	/**
	 * roleCode is a comma-separated list. For each role, the rows for tenantCode are used, or the
	 * init tenant's rows when there are none, and the results are concatenated. For example, with
	 * "R1,R2", if R1 has tenant rows they are used, and if R2 has none its init rows are used. A
	 * blank roleCode returns null, which setMuserPermis treats as having no role rows.
	 */
	private List<UpOpPermission> getRoleOpList(String tenantCode, Integer opPermissionApp, String roleCode,String proappCode) {

		if(StringUtils.isBlank(roleCode) ){
			return null;
		}
		Map<String, Object> pmap = null;
		Map<String, Object> tpmap = null;
		List<UpOpPermission> rolePermisList = new ArrayList<UpOpPermission>();
		// A roleCode made only of commas splits to an empty array, so the method returns an empty
		// list rather than null.
		String[] roleStr = roleCode.split(",");
		if (null!=roleStr&&roleStr.length>0) {
			for (String string : roleStr) {
				if(StringUtils.isBlank(proappCode)){
					pmap = this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
							new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_ROLE,string});
					tpmap = this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
							new Object[]{"00000000",opPermissionApp,PermisConstants.PERMIS_TYPE_ROLE,string});
				}else{
					pmap = this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode,appmanageIcode",
							new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_ROLE,string,proappCode});
					tpmap = this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode,appmanageIcode",
							new Object[]{"00000000",opPermissionApp,PermisConstants.PERMIS_TYPE_ROLE,string,proappCode});
				}
				List<UpOpPermission> rolePermisList1 = upOpPermissionMapper.query(pmap);
				
				// The fallback is decided per role, not per menu. If the tenant has even one row
				// for a role, every init row for that role is ignored.
				if (rolePermisList1 == null || rolePermisList1.isEmpty()) {
					rolePermisList1 = upOpPermissionMapper.query(tpmap);
				}
	        	//如果用户管理后台角色 定义了，就取后台的，如果没有就取init的
	        	if(ListUtil.isNotEmpty(rolePermisList1)){
	        		rolePermisList.addAll(rolePermisList1);
	        	}
			}
		}
		return rolePermisList;
	}
	
	/**
	 * If the tenant has TENANT-type rows whose code is the tenantCode itself, a new map is built
	 * with only the menus whose tenant row state is ON. Each value is taken from the merged map,
	 * so it is null for a menu the user was not granted. For example, merged {M1:M1} and tenant
	 * rows M1 and M2 both ON give {M1:M1, M2:null}. With a blank tenantCode or no tenant rows, the
	 * map is returned unchanged.
	 */
	private Map<String, String> permissionHandlerByTenant(String tenantCode, Integer opPermissionApp,Map<String, String> map){
		List<UpOpPermission> tenantPermisList = null;
		if(StringUtils.isNotBlank(tenantCode)){
			//期间商管理权限
			tenantPermisList = upOpPermissionMapper.query(this.getQueryParamMap("tenantCode,opPermissionApp,opPermissionType,opPermissionCode",
					new Object[]{tenantCode,opPermissionApp,PermisConstants.PERMIS_TYPE_TENANT,tenantCode}));
		}
		if(tenantPermisList!=null && !tenantPermisList.isEmpty()){
			Map<String, String> newMap = new HashMap<String, String>();
			for(UpOpPermission upOpPermission:tenantPermisList){
				String menuCode = upOpPermission.getMenuCode();
				Integer opPermissionState = upOpPermission.getOpPermissionState();
				if(opPermissionState!=PermisConstants.USER_STATE_ON){
					continue;
				}
				newMap.put(menuCode, map.get(menuCode));
			}
			return newMap;
		}
		return map;
	}
	
	/**
	 * For each merged entry, the values of the listed keys are joined with "-", then cut at the
	 * last "-", which is always the one appended after the final key. For example, for M1 with
	 * attach "" and keys menuCode,permissionAttach, "M1--" becomes "M1-". A key missing from the
	 * entry contributes the text "null".
	 */
	private Map<String,String> permissionHandler(
			List<UpOpPermission> muserPermisList, List<UpOpPermission> rolePermisList,String valueKey) {
		Map<String, Object> muserPermis = this.setMuserPermis(muserPermisList, rolePermisList);
		Map<String,String> retMap = new HashMap<String, String>();
		for (Map.Entry<String, Object> entry : muserPermis.entrySet()) {
			String[] valueKeys = valueKey.split(",");
			StringBuffer returnSb = new StringBuffer("");
			for(String key:valueKeys){
				if (entry.getValue() != null) {  					
						// setMuserPermis only ever stores Map<String,String> values, so this cast
						// holds for every entry.
						Map<String, String> map = (Map<String, String>) entry.getValue();
						String value = map.get(key);
						returnSb.append(value);  		
						returnSb.append("-");  					
				}  
			}
			if(returnSb.length()>0){
				retMap.put(entry.getKey(),returnSb.substring(0,returnSb.lastIndexOf("-")) );
			}
		}
		return retMap;
	}
	
	/**
	 * User rows are applied first, then role rows fill only the menus not yet present. The order
	 * is required, because setMuserPermission writes each user row's state onto the matching role
	 * row. For example, a user row for M1 that is not ON and does not defer to its role changes
	 * the role row's state, so the loop below no longer grants M1 from it. Both passes modify the
	 * row objects that were passed in.
	 */
	private Map<String, Object> setMuserPermis(List<UpOpPermission> muserPermisList,List<UpOpPermission> rolePermisList){
		Map<String, Object> map = new HashMap<String, Object>();
		if(null!=muserPermisList && !muserPermisList.isEmpty()){
			Map<String, UpOpPermission> roleMap = getRoleMap(rolePermisList);
			this.setMuserPermission(map, muserPermisList, roleMap);
		}
		if(null != rolePermisList && !rolePermisList.isEmpty()){
			for(UpOpPermission mod : rolePermisList){
				// A role row with no state is given USER_STATE_ROLE, and is then granted only if
				// that value equals USER_STATE_ON.
				if(null == mod.getOpPermissionState()){
					mod.setOpPermissionState(PermisConstants.USER_STATE_ROLE);
				}
				if(PermisConstants.USER_STATE_ON.equals(mod.getOpPermissionState()) && map.get(mod.getMenuCode())==null){
					String permissionAttach = mod.getPermissionAttach();
					if(StringUtils.isBlank(permissionAttach)){
						permissionAttach="";
					}
					Map<String, String> param = new  HashMap<String, String>();
					param.put("permissionAttach", permissionAttach);
					param.put("menuCode", mod.getMenuCode());
					map.put(mod.getMenuCode(),param);
				}
			}
		}
		return map;
	}

	/**
	 * Rows that share a menuCode collapse to the last one. When several roles cover the same menu,
	 * only that last row receives the user's state in setMuserPermission. An earlier ON row for
	 * the same menu can still grant it in the role loop.
	 */
	private Map<String, UpOpPermission> getRoleMap(List<UpOpPermission> roleList) {
		Map<String, UpOpPermission> roleMap = new HashMap<String, UpOpPermission>();
		if(null == roleList || roleList.isEmpty()){
			return roleMap;
		}else{
			for(UpOpPermission permission : roleList){
				roleMap.put(permission.getMenuCode(), permission);
			}
		}
		return roleMap;
	}

	/**
	 * A menu is granted when the user row is ON, or when its state is USER_STATE_ROLE (including a
	 * null state defaulted here) and the matching role row is ON. For example, user M1 with a null
	 * state and role M1 ON means M1 is granted. roleMap is never null here, so roleMod is reset on
	 * every iteration.
	 */
	private void setMuserPermission(Map<String, Object> map,
			List<UpOpPermission> muserPermisList,  Map<String, UpOpPermission> roleMap) {
		UpOpPermission roleMod = null;
		for(UpOpPermission mod : muserPermisList){
			if(null != roleMap){
				roleMod = roleMap.get(mod.getMenuCode());
			}
			if(null == mod.getOpPermissionState()){
				mod.setOpPermissionState(PermisConstants.USER_STATE_ROLE);
			}
			if((null != roleMod &&  PermisConstants.USER_STATE_ROLE.equals(mod.getOpPermissionState()) 
					&&  PermisConstants.USER_STATE_ON.equals(roleMod.getOpPermissionState())) || PermisConstants.USER_STATE_ON.equals(mod.getOpPermissionState())){
				//先判断带属性
				String permissionAttach = mod.getPermissionAttach();
				if(StringUtils.isBlank(permissionAttach)){
					permissionAttach="";
				}
				Map<String, String> param = new  HashMap<String, String>();
				param.put("permissionAttach", permissionAttach);
				param.put("menuCode", mod.getMenuCode());
				map.put(mod.getMenuCode(),param);
			}
			// Copies the user's state onto the role row so the role pass in setMuserPermis follows
			// the user's decision for that menu.
			if(null != roleMod ){
				roleMod.setOpPermissionState(mod.getOpPermissionState());
			}
		}
	}
	/**
	 * Prefix of the DisUtil counter keys. The full key reads
	 * os-UpOpPermission_<tenantCode>-<opPermissionType>-<opPermissionCode>.
	 */
	String cachekey = "os-"+"UpOpPermission";
	/**
	 * Inserts every row, then increments the counter once per distinct tenant-type-code key. The
	 * HashMap collapses duplicate keys. For example, three rows for T1, type 2 and code U1 raise
	 * os-UpOpPermission_T1-2-U1 by one: a missing value counts as 0, so it goes from 0 to 1.
	 */
	@Override
	public void saveOpPermission(List<UpOpPermission> upOpPermissionList) {
		if(upOpPermissionList == null || upOpPermissionList.isEmpty()){
			return ;
		}

		Map<String,String> map = new HashMap<String,String>();
		String key="";
		for(UpOpPermission upOpPermission : upOpPermissionList){
			saveOpPermission(upOpPermission);
			key = upOpPermission.getTenantCode()+"-"+upOpPermission.getOpPermissionType()+"-"+upOpPermission.getOpPermissionCode();
			if (!map.containsKey(map)) {
				map.put(key, key);				
			}	
		}
		if(MapUtil.isNotEmpty(map)){
			int xu=0;
			for (String upkey:map.keySet()) {
				String xustr= DisUtil.getRemot(cachekey+"_"+upkey);
				if(StringUtils.isBlank(xustr)){
					xustr="0";
				}
				// The counter is stored as text and parsed back. This method only ever writes
				// numeric strings into it.
				xu= Integer.valueOf(xustr)+1;
				DisUtil.set(cachekey+"_"+upkey, String.valueOf(xu));
			}
		}
	}

	/**
	 * Updates each row by primary key. Unlike the list save, this does not change the DisUtil
	 * counter.
	 */
	@Override
	public void updateOpPermission(List<UpOpPermission> upOpPermissionList) {
		if(upOpPermissionList == null || upOpPermissionList.isEmpty()){
			return ;
		}
		for(UpOpPermission upOpPermission : upOpPermissionList){
			updateOpPermission(upOpPermission);	
		}
	}

	
	/**
	 * Passes an empty tenantCode, so the tenant narrowing step is skipped because the code is
	 * blank. proappCode becomes the appmanageIcode filter.
	 */
	@Override
	public Map<String, String> queryMuserPermissionDetail( String proappCode, String roleCode,
			 String userCode) {
		return queryMuserPermissionDetailWrapper(proappCode, PermisConstants.PERMIS_APP_UM, roleCode, userCode,"");
	}

	/*拼装menu的详细菜单 */
	public List<Map<String, Object>> makeChildren( List<UpMenuDomainBean> menuDomainList, Map<String, String> permisMap, Map<String, Object> paramMap) {
		
		if (ListUtil.isEmpty(menuDomainList)) return new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> menuShowList = new ArrayList<Map<String, Object>>();
		// flag stays true while the menu has not yet been added through its children, and this
		// stops it from being added twice.
		boolean flag = true;
		for (UpMenuDomainBean menu : menuDomainList) {
			Map<String, Object> returnMenu = new HashMap<String, Object> ();
			String permisValue = "";
			flag = true;
			if (ListUtil.isNotEmpty(menu.getChildren())) {
				List<Map<String, Object>> childList = makeChildren(menu.getChildren(), permisMap, paramMap);
				if (null != childList && !childList.isEmpty()) {
					returnMenu.put("children", childList);
					makeMenu(paramMap, menu, returnMenu, permisValue);
					menuShowList.add(returnMenu);
					flag = false;
				}
			}
			//有权限的菜单 
			if (flag && StringUtils.isNotBlank(menu.getPermissionCode())) {
				String perStr = SupDisUtil.getMap("UpPermission-permission",menu.getPermissionCode()+"-"+"00000000");
				if(StringUtils.isNotBlank(perStr)){
					Permisson permisson = (Permisson) JsonUtil.buildNormalBinder().getJsonToObject(perStr, Permisson.class);
					if (null != permisson) {
						if ("0".equals(permisson.getPermissionSort()) || (null != menu.getChildren() && !menu.getChildren().isEmpty())) {
							if ("0".equals(permisson.getPermissionSort())) {
								// makeMenu reads an attach only from a value shaped
								// menuCode-attach, as queryMuserPermissionAndAttach builds. The
								// values from queryMuserPermissionTm are just the menuCode, so no
								// template is rendered for them.
								permisValue = permisMap.get(menu.getMenuCode());
								if (StringUtils.isEmpty(permisValue) && (null == menu.getChildren() || menu.getChildren().isEmpty())) {
									continue;
								}
							}
							makeMenu(paramMap, menu, returnMenu, permisValue);
							menuShowList.add(returnMenu);
						}
					}
				}
			}
		}
		return menuShowList;
	}
	
	/**
	 * Sets menuDetailsCode to menuCode when blank, which modifies the bean itself. It then copies
	 * the bean into returnMenu and sets explicit keys over the copy: menuOrder comes from
	 * proappMenuOrder and menuIcon from menuJspath. Copy or render failures are printed, and
	 * menuActionParam then stays empty.
	 */
	private void makeMenu(Map<String, Object> paramMap,UpMenuDomainBean menu,Map<String, Object> returnMenu, String permisValue){
		if (StringUtils.isBlank(menu.getMenuDetailsCode())) menu.setMenuDetailsCode(menu.getMenuCode()); 
		try {
			BeanUtils.copyAllPropertys(returnMenu, menu);
		} catch (Exception e1) {
			e1.printStackTrace();
		}  // 拷贝 菜单属性到需要返回的map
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
			// paramMap is the caller's map and is passed to every makeMenu call in the tree, so
			// whatever this copy writes into it stays visible to menus handled later.
			BeanUtils.copyAllPropertysNotNull(paramMap, menu);
			if (StringUtils.isNotBlank(permisValue)) {
				// Only the second dash-separated segment is rendered. For example, "M1-id=${x}"
				// renders "id=${x}", while "M1-a-b" renders just "a".
				String[] attachs = permisValue.split("-");
				if(null != attachs && attachs.length >1 && StringUtils.isNotBlank(attachs[1])){
					Map<String, Object> amap=new HashMap<>();
					menuActionParam = getContent(amap, paramMap, attachs[1]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} // 拷贝菜单属性到需要解析的参数中
		returnMenu.put("menuActionParam", menuActionParam);
	}
	
	/**
	 * Copies paramMap into amap before rendering, so the template engine receives amap rather than
	 * the caller's map.
	 */
	private static  String getContent(Map<String, Object> amap,Map<String, Object> paramMap, String manualContent){
		if (MapUtil.isNotEmpty(paramMap)) {
			for (String key :paramMap.keySet()) {
				amap.put(key, paramMap.get(key));
			}
		}
		return FreeMarkerTemplateUtils.getContent(amap, manualContent);
	}

	/* 返回菜单详情信息Map */
	public Map<String, String> queryMuserPermissionDetailMap(Map<String, Object> map) {
		if(map!=null &&map.get("proappCode")!=null 
				&& map.get("userCode")!=null &&map.get("tenantCode")!=null ){
			String roleCode = String.valueOf(map.get("roleCode"));
			String userCode = String.valueOf(map.get("userCode"));
			String tenantCode = String.valueOf(map.get("tenantCode"));
			String proappCode = String.valueOf(map.get("proappCode"));
			return queryMuserPermissionDetailWrapper(proappCode, PermisConstants.PERMIS_APP_UM, roleCode, userCode, tenantCode);
		}
		return null;
	}
	
	/* 返回菜单详情信息Map */
	public Map<String, String> queryMuserPermissionDetailMapTm(Map<String, Object> map) {
		if(map!=null &&map.get("proappCode")!=null 
				&& map.get("userCode")!=null &&map.get("tenantCode")!=null ){
			String roleCode = String.valueOf(map.get("roleCode"));
			String userCode = String.valueOf(map.get("userCode"));
			String tenantCode = String.valueOf(map.get("tenantCode"));
			String proappCode = String.valueOf(map.get("proappCode"));
			return queryMuserPermissionDetailWrapper(proappCode, PermisConstants.PERMIS_APP_MM, roleCode, userCode, tenantCode);
		}
		return null;
	}
	
	//查询用户权限详细信息
	private Map<String, String> queryMuserPermissionDetailWrapper(String proappCode, Integer opPermissionApp, String roleCode,String userCode,String tenantCode){

		Map<String, String> permisMap = this.queryMuserPermissionTm(tenantCode,opPermissionApp, roleCode, userCode,proappCode);
		return permisMap;
	}

	/**
	 * Rows are matched by the first element's opPermissionCode, tenantCode and opPermissionType,
	 * deleted, and then replaced by the whole list. An empty or null list throws before
	 * anything is deleted.
	 */
	@Override
	public void updateUserPermission(List<UpOpPermission> upOpPermissionList) {
		String opPermissionCode = upOpPermissionList.get(0).getOpPermissionCode();
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("opPermissionCode", opPermissionCode);
		parammap.put("tenantCode", upOpPermissionList.get(0).getTenantCode());
		parammap.put("opPermissionType", upOpPermissionList.get(0).getOpPermissionType());
		List<UpOpPermission> upOpPermissions=this.queryOpPermission(parammap);
		for(UpOpPermission upOpPermission:upOpPermissions){
			this.deleteOpPermission(upOpPermission.getOpPermissionId());
		}
		// Reinserting through the list overload also increments the DisUtil counter for each
		// distinct tenant-type-code key in the new rows.
		this.saveOpPermission(upOpPermissionList);
	}

	@Override
	public void deleteOpPermissionList(List<UpOpPermission> upOpPermissionList) {
		if(upOpPermissionList == null || upOpPermissionList.isEmpty()){
			return ;
		}
		for(UpOpPermission upOpPermission : upOpPermissionList){
			this.deleteOpPermission(upOpPermission.getOpPermissionId());
		}
	}
	
	@Override
	public void saveOpPermissionInit(String tenantCode,String proappCode) {
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		String inittenantCode="00000000";
		List<UpRole> listRole=this.queryOpRule(this.getQueryParamMap("tenantCode", new Object[]{inittenantCode}));
		
		// With no init roles the method stops here, so no permission rows are copied either.
		if(ListUtil.isEmpty(listRole)){
			return;
		}
		List<UpRole> newRolelist=new ArrayList<UpRole>();
		for(UpRole upRole:listRole){
			List<UpRole> oldRolelist = this.queryOpRule(getQueryParamMap("tenantCode,roleCode,roleType,roleName,", new Object[]{tenantCode,upRole.getRoleCode(),upRole.getRoleType(),upRole.getRoleName()}));
			if(ListUtil.isEmpty(oldRolelist)){
				upRole.setTenantCode(tenantCode);
				upRole.setRoleId(null);
				newRolelist.add(upRole);
			}
		}
		for(UpRole upRole:newRolelist){
			upRoleMapper.insert(upRole);
		}
		List<UpOpPermission> list=this.queryOpPermission(getQueryParamMap("tenantCode,appmanageIcode", new Object[]{inittenantCode,proappCode}));
		if(ListUtil.isEmpty(list)){
			return;
		}
		List<UpOpPermission> newlist=new ArrayList<UpOpPermission>();
		for(UpOpPermission upOpPermission:list){
			List<UpOpPermission> oldlist = queryOpPermission(getQueryParamMap("tenantCode,appmanageIcode,menuCode,opPermissionApp,opPermissionCode,opPermissionType", new Object[]{tenantCode,upOpPermission.getAppmanageIcode(),upOpPermission.getMenuCode(),upOpPermission.getOpPermissionApp(),upOpPermission.getOpPermissionCode(),upOpPermission.getOpPermissionType()}));
			if(ListUtil.isEmpty(oldlist)){
				upOpPermission.setTenantCode(tenantCode);
				upOpPermission.setOpPermissionId(null);
				newlist.add(upOpPermission);
			}
		}
		// Goes through the list save, so the DisUtil counters for the copied keys are incremented
		// too.
		this.saveOpPermission(newlist);
		
	}

	@Override
	public void saveOpPermissionByChannelInit(Map<String, Object> param) {
		logger.info("up.PERMIS.OpPermissionServiceImpl.saveOpPermissionByChannelInit param：",param);
		String tenantCode=param.get("tenantCode")==null?null:String.valueOf(param.get("tenantCode"));
		String channelCode=param.get("channelCode")==null?null:String.valueOf(param.get("channelCode"));
		String channelName=String.valueOf(param.get("channelName"));
		String memberCode=String.valueOf(param.get("memberCode"));
		String memberName=String.valueOf(param.get("memberName"));
		String proappCode=String.valueOf(param.get("proappCode"));
		// A blank tenantCode or channelCode ends the call before anything is read or written.
		if(StringUtils.isBlank(tenantCode)){
			return;
		}
		if(StringUtils.isBlank(channelCode)){
			return;
		}
		String inittenantCode="00000000";
		List<UpRole> listRole=this.queryOpRule(this.getQueryParamMap("tenantCode", new Object[]{inittenantCode}));
		
		if(ListUtil.isEmpty(listRole)){
			return;
		}
		List<UpRole> newRolelist=new ArrayList<UpRole>();
		for(UpRole upRole:listRole){
			List<UpRole> oldRolelist = this.queryOpRule(getQueryParamMap("tenantCode,roleCode,roleType,roleName,channelCode", new Object[]{tenantCode,upRole.getRoleCode(),upRole.getRoleType(),upRole.getRoleName(),channelCode}));
			if(ListUtil.isEmpty(oldRolelist)){
				upRole.setTenantCode(tenantCode);
				upRole.setChannelCode(channelCode);
				upRole.setChannelName(channelName);
				upRole.setRoleId(null);
				newRolelist.add(upRole);
			}
		}
		for(UpRole upRole:newRolelist){
			upRoleMapper.insert(upRole);
		}
		List<UpOpPermission> list=this.queryOpPermission(getQueryParamMap("tenantCode,appmanageIcode", new Object[]{inittenantCode,proappCode}));
		if(ListUtil.isEmpty(list)){
			return;
		}
		List<UpOpPermission> newlist=new ArrayList<UpOpPermission>();
		for(UpOpPermission upOpPermission:list){
			List<UpOpPermission> oldlist = queryOpPermission(getQueryParamMap("tenantCode,appmanageIcode,menuCode,opPermissionApp,opPermissionCode,opPermissionType", new Object[]{tenantCode,upOpPermission.getAppmanageIcode(),upOpPermission.getMenuCode(),upOpPermission.getOpPermissionApp(),upOpPermission.getOpPermissionCode(),upOpPermission.getOpPermissionType()}));
			if(ListUtil.isEmpty(oldlist)){
				upOpPermission.setTenantCode(tenantCode);
				upOpPermission.setOpPermissionId(null);
				newlist.add(upOpPermission);
			}
		}
		this.saveOpPermission(newlist);
		
	}

}
