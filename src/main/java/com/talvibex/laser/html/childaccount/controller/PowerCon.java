/*
 * Serves the permission-configuration pages and JSON endpoints for a tenant. Two page handlers
 * load roles, accounts and the tenant's apps, either for system management (type "0") or for
 * merchant management (type "1"). The JSON handlers build checkbox menu trees and save per-menu
 * ON/OFF permission records. Menus come from the repository, or for front sessions from the menu
 * JSON held in the session; makeMenuList can prune them by menu attribute, and the private
 * getMenuTree turns them into TreeNode lists, checking a leaf when the permission map holds a
 * non-blank value for its code. Writes go through saveOrUpdatePermission, which for front sessions
 * first needs isOwnPermissionTarget to confirm that the target and every submitted menu code lie
 * within what that session may manage.
 */
package com.talvibex.laser.html.childaccount.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.domain.AmAppmanageReDomain;
import com.talvibex.laser.html.facade.ar.repository.AppmanageRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.um.bean.TmRolePermission;
import com.talvibex.laser.html.facade.um.bean.UmUser;
import com.talvibex.laser.html.facade.um.bean.UpOpPermission;
import com.talvibex.laser.html.facade.um.constants.PermisConstants;
import com.talvibex.laser.html.facade.um.domain.TreeNode;
import com.talvibex.laser.html.facade.um.domain.UpMenuDomainBean;
import com.talvibex.laser.html.facade.um.domain.UpRoleReDomainBean;
import com.talvibex.laser.html.facade.um.repository.MenuRepository;
import com.talvibex.laser.html.facade.um.repository.RolePermissionRepository;
import com.talvibex.laser.html.facade.um.repository.RoleRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/** 权限配置控制器
 * */
@Controller
@RequestMapping("/web/mm/power")
public class PowerCon extends SpringmvcController{

	/**
	 * Reads roles and reads and writes the per-menu permission records through
	 * queryUpOpPermission, saveOpPermission and updateOpPermission.
	 */
	@Autowired
	private RoleRepository roleRepository;
	@Autowired
	private AppmanageRepository appmanageRepository;
	@Autowired
	private UserRepository userRepository;
	@Autowired
	private MenuRepository menuRepository;
	/**
	 * Lists the tenant's app permission rows, whose app codes decide which apps appear on both
	 * pages.
	 */
	@Autowired
	private RolePermissionRepository rolePermissionRepository;
	/*****商户******/
	@Autowired
	private MmUserRepository mmUserRepository;

	/**
	 * Supplies the context name "power" to the base controller.
	 */
	@Override
	@Autowired
	protected String getContext() {
		return "power";
	}

	/*****系统用户******/
	@RequestMapping("list")
	public String list(HttpServletRequest request, ModelMap map) {
		//查询角色列表
		List<UpRoleReDomainBean> roleList = getRoleList(request,"0");
		map.addAttribute("roleList",roleList);
		//查询后台用户列表
		List<UmUser> accountList = getUserList(request);

		map.addAttribute("accountList",accountList);
		//查询出来 租户所有的应用
		List<TmRolePermission> applist=rolePermissionRepository.queryPermissionByTenantCode(this.getTenantCode(request),"0");
		if (applist!=null && !applist.isEmpty()){
			// Collects the app code of each tenant permission row so that all those apps are
			// fetched in one query.
			List<String> icodeList = new ArrayList<String>();
			for (TmRolePermission tmRolePermission:applist){
				icodeList.add(tmRolePermission.getAppmanageIcode());
			}
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("appmanageIcodes", icodeList);
			List<AmAppmanageReDomain> appList = appmanageRepository.queryAppmanageListNopage(param);//查询应用列表
			// This attribute is set only when the tenant has permission rows, so otherwise appList
			// is absent from the model.
			map.addAttribute("appList", appList);
		}
		return this.getFtlTempPath(request) + "list";
	}
	/*****商户******/
	@RequestMapping("outlist")
	public String outlist(HttpServletRequest request, ModelMap map) {
		UserSession user = this.getUserSession(request);
		//查询角色列表
		List<UpRoleReDomainBean> roleList = getRoleList(request,"1");
		map.addAttribute("roleList",roleList);
		//查询会员列表
		List<MmMbuser> accountList = getMmUserList(request);
		map.addAttribute("accountList",accountList);
		//查询出来 租户所有的应用 
		List<TmRolePermission> applist=rolePermissionRepository.queryPermissionByTenantCode(this.getTenantCode(request),"1");
		if (applist!=null && !applist.isEmpty()){
			List<String> icodeList = new ArrayList<String>();
			for (TmRolePermission tmRolePermission:applist){
				icodeList.add(tmRolePermission.getAppmanageIcode());
			}
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("appmanageIcodes", icodeList);
			// For a front session with its own app codes, the comma-separated session list
			// replaces the tenant-derived list, so "a1,a2" queries only apps a1 and a2; the
			// parameter then holds a String array instead of a List.
			if(user.isFront() && StringUtils.isNotBlank(user.getAppIcodes())) {
				param.put("appmanageIcodes", user.getAppIcodes().split(","));
			}
			List<AmAppmanageReDomain> appList = appmanageRepository.queryAppmanageListNopage(param);//查询应用列表
			map.addAttribute("appList", appList);
		}
		return this.getFtlTempPath(request) + "outlist";
	}

	/*** 查询角色列表
	 * @param request
	 * @param roleManagetype 0系统管理,1商户管理
	 * @return
	 */
	public List<UpRoleReDomainBean> getRoleList(HttpServletRequest request, String roleManagetype){
		// Roles are limited to the session's tenant and to the given management type.
		UserSession user= this.getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode",user.getTenantCode());
		param.put("roleManagetype",roleManagetype);  //0系统管理,1商户管理
		List<UpRoleReDomainBean> rolelist = roleRepository.queryUpRoleInfo(param);

		return rolelist;
	}


	/**
	 * 获取后台用户列表
	 * @param request
	 * @return
	 */
	public List<UmUser> getUserList(HttpServletRequest request){
		UserSession user= this.getUserSession(request);
		Map<String, Object> param = new HashMap<String, Object>();
		// Lists the users under the session's userPcode that have userType 1.
		param.put("userPcode", user.getUserPcode());
		param.put("userType", 1);
		List<UmUser> userlist = (List<UmUser>) this.userRepository.queryUserList(param) ;
		return userlist;
	}

	/*****商户******/
	/**
	 * 获取会员列表
	 * @param request
	 * @return
	 */
	public List<MmMbuser> getMmUserList(HttpServletRequest request){
		Map<String, Object> param = new HashMap<String, Object>();
		UserSession userSession = getUserSession(request);
		// Front sessions see only members under their own userPcode; other sessions see the whole
		// tenant.
		if (userSession.isFront()) {
			param.put("merberCode", userSession.getUserPcode());
		}
		param.put("tenantCode", this.getTenantCode(request));
		SupQueryResult<MmMbuser> result = mmUserRepository.queryMbuserPage(param);
		if (result!=null) {
			List<MmMbuser> list = result.getList();
			if (list!=null && !list.isEmpty()) {
				// For a front session, the member whose code equals the session's own userCode is
				// removed, so it is not listed and, through isOwnPermissionTarget, cannot be
				// configured by that session. The scan runs backwards and stops at the first
				// match, so at most one entry is removed.
				if (userSession.isFront()) {
					String mbuserCode = userSession.getUserCode();
					for (int i=list.size()-1;i>=0;i--){
						if (list.get(i).getMbuserCode().equals(mbuserCode)) {
							list.remove(list.get(i));
							break;
						}
					}
				}
			}
			return list;
		}
		// Returns null when the repository returns no result.
		return null;
	}




	/**
	 * 获取树节点集合
	 * @param menuList
	 * @return
	 */
	private List<TreeNode> getMenuTree(List<UpMenuDomainBean> menuList,Map<String,String> permissionMap) {
		// The recursion ends at a null child list, which becomes a null children field on the
		// node.
		if (menuList==null) {
			return null;
		}
		List<TreeNode> childTree = new ArrayList<TreeNode>();
		for (UpMenuDomainBean menuBean:menuList) {
			TreeNode treeNode = new TreeNode();
			treeNode.setId(menuBean.getMenuCode());
			treeNode.setText(menuBean.getMenuName());
			treeNode.setParentId(menuBean.getMenuParentCode());
			List<UpMenuDomainBean> children = menuBean.getChildren();
			// Branch nodes are only marked as parents and never checked; only leaves take their
			// checked state from the map. A key mapped to null, as set by an account OFF record,
			// counts as blank and stays unchecked.
			if (children!=null && !children.isEmpty()) {
				treeNode.setParent(true);
			}else {
				String menuCode = menuBean.getMenuCode();
				if (!StringUtil.isBlank(permissionMap.get(menuCode))) {
					treeNode.setChecked(true);
				}
			}
			treeNode.setChildren(this.getMenuTree(children,permissionMap));
			childTree.add(treeNode);
		}
		return childTree;
	}
	/**
	 * 对应上不用属性菜单权限的分配 
	 * @param request
	 * @param roleCode
	 * @return
	 */
	@RequestMapping("getMenuTree.json")
	@ResponseBody
	public List<TreeNode> getMenuTree(HttpServletRequest request,String roleCode,String appICode) {
		// Both an app code and a role code are required; if either is blank the response body is
		// null.
		if (StringUtil.isBlank(appICode)) {
			return null;
		}
		if (StringUtil.isBlank(roleCode)) {
			return null;
		}
		List<UpMenuDomainBean> menuList = menuRepository.queryUpMenuPermisTree(appICode,"-1",this.getTenantCode(request));
		// Only role records in the ON state are fetched, so every entry in the map below means the
		// menu is granted.
		List<UpOpPermission> permissionList = getRolePower(this.getTenantCode(request),roleCode,appICode,PermisConstants.USER_STATE_ON,PermisConstants.PERMIS_TYPE_ROLE);

		Map<String,String> permissionMap = new HashMap<String, String>();
		if (permissionList!=null && !permissionList.isEmpty()) {

			for (UpOpPermission upOpPermission:permissionList) {
				// Key and value are both the menu code; getMenuTree only tests whether the value
				// is blank.
				permissionMap.put(upOpPermission.getMenuCode(), upOpPermission.getMenuCode());
			}
			//根据权限字段是否存在做判断值
		}
		// An optional menuTypepro request parameter prunes the tree before it is turned into
		// nodes.
		String menuTypepro = request.getParameter("menuTypepro");//菜单属性
		if (StringUtils.isNotBlank(menuTypepro)) {
			menuList = makeMenuList(menuList, menuTypepro);
		}

		return this.getMenuTree(menuList,permissionMap);
	}


	/**
	 * 获取某个权限属性的menu
	 * @param menuList
	 * @param menuTypePro
	 * @return
	 */
	private List<UpMenuDomainBean> makeMenuList(List<UpMenuDomainBean> menuList,String menuTypePro) {
		// Returns null for null or empty input. Branches are filtered recursively and kept only if
		// some child survives. Leaves are kept when their own attribute contains the filter as a
		// substring: filter "A" keeps a leaf with "AB" and drops one with "B" or with none. A
		// blank filter keeps every leaf.
		if (menuList!=null && !menuList.isEmpty()) {
			List<UpMenuDomainBean> list = new ArrayList<UpMenuDomainBean>();
			for (UpMenuDomainBean menuBean:menuList) {
				List<UpMenuDomainBean> children = menuBean.getChildren();
				if (children!=null && !children.isEmpty()) {
					children = makeMenuList(children, menuTypePro);
					if (children!=null && !children.isEmpty()) {
						// Surviving branches are changed in place, because the filtered children
						// replace the list on the original bean, so the input tree changes too.
						menuBean.setChildren(children);
						list.add(menuBean);
					}else {
						continue;
					}
				}else {
					String menuTypepro = menuBean.getMenuTypepro();
					if (StringUtils.isNotBlank(menuTypePro)) {
						if (StringUtils.isNotBlank(menuTypepro)) {
							if (menuTypepro.indexOf(menuTypePro)>-1) {
								list.add(menuBean);
							}
						}
					}else {
						list.add(menuBean);
					}
				}
			}
			return list;
		}
		return null;
	}


	/**
	 * 根据角色和账号，以及应用code获取树节点集合
	 * @return
	 */
	@RequestMapping("getUserMenuTree.json")
	@ResponseBody
	public List<TreeNode> getUserMenuTree(HttpServletRequest request,String roleCode,String accountCode,String appICode){
		UserSession user = this.getUserSession(request);
		List<UpMenuDomainBean> menuList = null;
		// Front sessions build the tree from the menu JSON in their session, taking the children
		// of each entry whose app code matches. Other sessions load the tenant's tree from the
		// repository.
		if(user.isFront()) {
			menuList = new ArrayList<UpMenuDomainBean>();
			String menuStr = user.getMenuList();
			List<UpMenuDomainBean> usermenuList = (List<UpMenuDomainBean>) JsonUtil.buildNormalBinder().getJsonToList(menuStr, UpMenuDomainBean.class);
			if(usermenuList != null && !usermenuList.isEmpty()) {
				for(UpMenuDomainBean upMenuDomainBean : usermenuList) {
					if(upMenuDomainBean.getAppmanageIcode().equals(appICode)) {
						menuList.addAll(upMenuDomainBean.getChildren());
					}
				}
			}
		}else {
			menuList = menuRepository.queryUpMenuPermisTree(appICode,"-1",this.getTenantCode(request));
		}

		String menuTypepro = request.getParameter("menuTypepro");//菜单属性
		if (StringUtils.isNotBlank(menuTypepro)) {
			menuList = makeMenuList(menuList, menuTypepro);
		}
		// Role records of any state are read. If the tenant has none for this role, the same query
		// is repeated with the fixed tenant code "00000000".
		List<UpOpPermission>  rolePermissionList=getRolePower(this.getTenantCode(request),roleCode,appICode,null,PermisConstants.PERMIS_TYPE_ROLE);
		if (rolePermissionList==null || rolePermissionList.isEmpty()) {
			rolePermissionList=getRolePower("00000000",roleCode,appICode,null,PermisConstants.PERMIS_TYPE_ROLE);
		}
		//account权限
		List<UpOpPermission> accountPermissionsList = getRolePower(this.getTenantCode(request),accountCode,appICode,null,PermisConstants.PERMIS_TYPE_OPER);
		Map<String,String> permissionMap = new HashMap<String, String>();
		if (rolePermissionList!=null && !rolePermissionList.isEmpty()) {
			for (UpOpPermission upOpPermission:rolePermissionList) {
				Integer state = upOpPermission.getOpPermissionState();
				// Only role records in the ON state grant a menu.
				if(state == PermisConstants.USER_STATE_ON) {
					permissionMap.put(upOpPermission.getMenuCode(), upOpPermission.getMenuCode());
				}
			}
		}
		//根据角色权限和员工权限判断权限
		if (accountPermissionsList!=null && !accountPermissionsList.isEmpty()) {
			for (UpOpPermission upOpPermission:accountPermissionsList) {
				String menuCode = upOpPermission.getMenuCode();
				Integer state = upOpPermission.getOpPermissionState();
				// An account OFF record overwrites any role grant with null, which getMenuTree
				// treats as unchecked; any other account state grants the menu. For example, role
				// ON plus account OFF for menu M1 leaves M1 unchecked, while no role record plus
				// account ON checks it.
				if(state == PermisConstants.USER_STATE_OFF) {//如果为off状态，移除
					permissionMap.put(menuCode, null);
				}else {
					permissionMap.put(upOpPermission.getMenuCode(), upOpPermission.getMenuCode());
				}
			}
		}
		return this.getMenuTree(menuList,permissionMap);
	}

	/**
	 * 更新 角色对应的权限 粒度 菜单
	 * @param request
	 * @param menuCodes 增加成on
	 * @param state
	 * @param roleCode
	 * @return
	 */
	@RequestMapping(value="addRolePower.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addRolePower(HttpServletRequest request,String menuCodes,String state,String roleCode,String offMenuCodes,String appICode){
		try {
			// A SupperSysException, including the refusal from the ownership check, becomes an
			// error body carrying its message; other exceptions propagate.
			this.saveOrUpdatePermission(request, menuCodes, appICode, roleCode, offMenuCodes, PermisConstants.PERMIS_TYPE_ROLE);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
		return new HtmlJsonReBean("success");
	}

	/**
	 * 添加user权限配置
	 * @param request
	 * @param menuCodes 选中的on
	 * @param userCode
	 * @param offMenuCodes 未选中的off
	 * @param appICode
	 * @return
	 */
	@RequestMapping(value="addUserPower.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean addUserPower(HttpServletRequest request,String menuCodes,String userCode,String offMenuCodes,String appICode){
		try {
			// Same flow as addRolePower, but for an account's own records (PERMIS_TYPE_OPER),
			// keyed by userCode.
			this.saveOrUpdatePermission(request, menuCodes, appICode, userCode, offMenuCodes, PermisConstants.PERMIS_TYPE_OPER);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
		return new HtmlJsonReBean("success");
	}

	/**
	 * 权限处理过程
	 * @param request
	 * @param menuCodes
	 * @param appICode
	 * @param opPermissionCode
	 * @param offMenuCodes
	 */
	private void saveOrUpdatePermission(HttpServletRequest request,String menuCodes,String appICode,String opPermissionCode,String offMenuCodes,Integer permisType)  {
		String tenantCode = this.getTenantCode(request);
		UserSession user = this.getUserSession(request);
		// Front sessions may change only the roles or accounts, and the menus, that they can
		// manage themselves; other sessions skip this check.
		if (user.isFront() && !isOwnPermissionTarget(request, user, appICode, opPermissionCode, permisType, menuCodes, offMenuCodes)) {
			throw new SupperSysException("无权配置该权限！");
		}
		// Existing records of every state are loaded and indexed by menu code, so each submitted
		// code either updates its record or creates a new one.
		List<UpOpPermission> accountPowerList = getRolePower(tenantCode,opPermissionCode,appICode,null,permisType);
		Map<String, UpOpPermission> permissionMap = new HashMap<String, UpOpPermission>();
		if (accountPowerList!=null && !accountPowerList.isEmpty()) {
			for (UpOpPermission upOpPermission:accountPowerList) {
				permissionMap.put(upOpPermission.getMenuCode(), upOpPermission);
			}
		}
		List<UpOpPermission> accountAddPowerList = new ArrayList<UpOpPermission>();
		List<UpOpPermission> accountUpdateList = new ArrayList<UpOpPermission>();
		if (StringUtils.isNotBlank(menuCodes)) {
			// The checked list is trimmed and split on commas, so "m1,m2" gives two codes. A
			// missing record is inserted as ON, an OFF record is flipped to ON, and an ON record
			// is left as it is.
			String[] codes = menuCodes.trim().split(",");
			for (String code:codes) {
				UpOpPermission upOpPermission = permissionMap.get(code);
				if (upOpPermission==null) {
					UpOpPermission permission = new UpOpPermission();
					permission.setAppmanageIcode(appICode);
					permission.setMenuCode(code);
					permission.setOpPermissionType(permisType);
					permission.setOpPermissionCode(opPermissionCode);
					permission.setOpPermissionState(PermisConstants.USER_STATE_ON);
					permission.setTenantCode(tenantCode);
					accountAddPowerList.add(permission);
				}else {
					Integer permissionState = upOpPermission.getOpPermissionState();
					if (permissionState==PermisConstants.USER_STATE_OFF) {//如果是 off就更新页面传参的on
						upOpPermission.setOpPermissionState(PermisConstants.USER_STATE_ON);
						accountUpdateList.add(upOpPermission);
					}
				}
			}
		}
		// Unchecked codes mirror this with OFF. This pass runs after the ON pass, so an existing
		// record named in both lists ends up OFF.
		if (StringUtils.isNotBlank(offMenuCodes)) {
			String[] codes = offMenuCodes.trim().split(",");
			for (String code:codes) {
				UpOpPermission upOpPermission = permissionMap.get(code);
				if (upOpPermission==null) {
					UpOpPermission permission = new UpOpPermission();
					permission.setAppmanageIcode(appICode);
					permission.setMenuCode(code);
					permission.setOpPermissionType(permisType);
					permission.setOpPermissionCode(opPermissionCode);
					permission.setOpPermissionState(PermisConstants.USER_STATE_OFF);
					permission.setTenantCode(tenantCode);
					accountAddPowerList.add(permission);
				}else {
					Integer permissionState = upOpPermission.getOpPermissionState();
					if (permissionState==PermisConstants.USER_STATE_ON) {//如果是 on就更新页面 off
						upOpPermission.setOpPermissionState(PermisConstants.USER_STATE_OFF);
						accountUpdateList.add(upOpPermission);
					}
				}
			}
		}

		// Inserts are written before updates, and each repository call is skipped when its list is
		// empty.
		if (accountAddPowerList!=null&&accountAddPowerList.size()>0) {
			roleRepository.saveOpPermission(accountAddPowerList);
		}
		if (accountUpdateList!=null&&accountUpdateList.size()>0) {
			roleRepository.updateOpPermission(accountUpdateList);
		}
	}

	/**
	 * 判断商户用户是否可以配置该角色或账号以及这些菜单
	 */
	private boolean isOwnPermissionTarget(HttpServletRequest request, UserSession user, String appICode, String opPermissionCode, Integer permisType, String menuCodes, String offMenuCodes) {
		List<String> ownTargets = new ArrayList<String>();
		// For role targets the allowed codes are the tenant's merchant-type ("1") roles. For
		// account targets they are the members returned by getMmUserList, which leaves out the
		// session's own account.
		if (permisType.equals(PermisConstants.PERMIS_TYPE_ROLE)) {
			List<UpRoleReDomainBean> roleList = getRoleList(request, "1");
			if (roleList != null) {
				for (UpRoleReDomainBean role : roleList) {
					ownTargets.add(role.getRoleCode());
				}
			}
		} else {
			List<MmMbuser> accountList = getMmUserList(request);
			if (accountList != null) {
				for (MmMbuser account : accountList) {
					ownTargets.add(account.getMbuserCode());
				}
			}
		}
		if (!ownTargets.contains(opPermissionCode)) {
			return false;
		}
		List<String> ownMenus = new ArrayList<String>();
		// The allowed menus are every code, branches included, under the session's menu JSON
		// entries for this app; entries with a null app code are skipped.
		List<UpMenuDomainBean> usermenuList = (List<UpMenuDomainBean>) JsonUtil.buildNormalBinder().getJsonToList(user.getMenuList(), UpMenuDomainBean.class);
		if (usermenuList != null) {
			for (UpMenuDomainBean upMenuDomainBean : usermenuList) {
				if (upMenuDomainBean.getAppmanageIcode() != null && upMenuDomainBean.getAppmanageIcode().equals(appICode)) {
					collectMenuCodes(upMenuDomainBean.getChildren(), ownMenus);
				}
			}
		}
		// Every code in both the checked and the unchecked list must be allowed, and blank lists
		// pass. One outside code rejects the whole request: with allowed {m1,m2}, menuCodes
		// "m1,m3" returns false.
		for (String codeStr : new String[]{menuCodes, offMenuCodes}) {
			if (StringUtils.isNotBlank(codeStr)) {
				for (String code : codeStr.trim().split(",")) {
					if (!ownMenus.contains(code)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Adds codes depth first, each parent before its children; a null list adds nothing.
	 */
	private void collectMenuCodes(List<UpMenuDomainBean> menus, List<String> codes) {
		if (menus == null) {
			return;
		}
		for (UpMenuDomainBean menu : menus) {
			codes.add(menu.getMenuCode());
			collectMenuCodes(menu.getChildren(), codes);
		}
	}
	/**
	 * 查询用户指定时 得角色对应的权限设置
	 * @param tenantCode
	 * @param opPermissionCode
	 * return List<UpOpPermission>
	 */
	public List<UpOpPermission> getRolePower (String tenantCode,String opPermissionCode ,String appICode,Integer opPermissionState,Integer opPermissionType){
		// A blank target code returns null without querying, and callers handle that like having
		// no records.
		if(StringUtil.isBlank(opPermissionCode)){
			return null;
		}
		// App and tenant always go into the query, even when null. The state filter is added only
		// when given, so a null state returns records of every state.
		Map<String, Object> paraM = new HashMap<String, Object>();
		paraM.put("opPermissionCode", opPermissionCode);
		paraM.put("appmanageIcode", appICode);
		paraM.put("tenantCode", tenantCode);
		paraM.put("opPermissionType", opPermissionType);
		if (opPermissionState!=null) {
			paraM.put("opPermissionState", opPermissionState);
		}

		List<UpOpPermission> rolePermissionlist = roleRepository.queryUpOpPermission(paraM);
		return rolePermissionlist;
	}



}
