/*
 * Serves JSON arrays for dropdown lists of application records and menu records. Each handler puts
 * its filters into a map, stores that map as JSON under "map" in a PostParamMap named by a query
 * key, and fetches typed rows through the inherited htmlIBaseService.senReList. It then serializes
 * the rows with JsonUtil and passes the text through makeDescode. The two menu handlers first
 * gather the tenant's enabled operation permissions into a map keyed by menu code, and keep only
 * menus whose code appears there. An empty result or any exception gives the literal "[]".
 */
package com.talvibex.laser.html.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.controller.bean.AmAppmanage;
import com.talvibex.laser.html.controller.bean.UpMenu;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.router.HtmlRouter;
import com.talvibex.laser.html.facade.um.bean.TmRolePermission;
import com.talvibex.laser.html.facade.um.bean.UpOpPermission;
import com.talvibex.laser.html.facade.um.constants.PermisConstants;
import com.talvibex.laser.html.facade.um.repository.MenuRepository;
import com.talvibex.laser.html.facade.um.repository.RolePermissionRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 描 述: 公用查询下拉框
 *
 */
@Controller
@RequestMapping("/web/common/selectcon")
public class SelectCon extends SpringmvcController {
	
    @Autowired
    private HtmlRouter htmlRouter;


	/**
	 * Used only by queryAmAppmanageByuserCode, to read the role permissions of the session's
	 * tenant.
	 */
	@Autowired
	RolePermissionRepository rolePermissionRepository;
	
	/**
	 * Supplies the per-tenant operation permissions that decide which menus the two menu handlers
	 * return.
	 */
	@Autowired
	MenuRepository menuRepository;
	

	@Override
	protected String getContext() {
		return null;
	}


	/**
	 * 查询应用下拉列表
	 */
	@RequestMapping(value ="queryTenantSeletct",produces = "application/json")
	public @ResponseBody String queryTenantSeletct(HttpServletRequest request) {
		try{
			// The constructor argument names the query. The filters go in as JSON under "map" at
			// the putParamToJson call.
			PostParamMap<String,Object> paramMap=new PostParamMap<>("am.appmanage.queryAppmanageListNopage");
			Map<String,Object> map=new HashMap();
			// Only records with dataState 1 are requested.
			map.put("dataState", 1);
			String appmanageType=request.getParameter("appmanageType");
			//未指定类型时查询类型0和1
			if(StringUtils.isBlank(appmanageType)){
				// A blank or missing appmanageType sends the array key appmanageTypes ["0","1"],
				// while a value such as "2" sends the single key appmanageType "2".
				String[] type= {"0","1"};;
				map.put("appmanageTypes",type);
			}else{
			map.put("appmanageType", appmanageType);
			}
			paramMap.putParamToJson("map", map);
			List<AmAppmanage> list=(List<AmAppmanage>)htmlIBaseService.senReList(paramMap, AmAppmanage.class);
			// A null list and an empty list both answer "[]" without serializing.
			if(null==list||list.isEmpty()){
				return "[]";
			}
			String str=JsonUtil.buildNormalBinder().toJson(list);			
			return makeDescode(str);
		}catch (Exception e){
			// Any exception, including a failed cast of the returned list, is printed and answered
			// with "[]", so the client sees a failure the same as no data.
			e.printStackTrace();
			return "[]";
		}
	}


	@RequestMapping(value ="queryAmAppmanageByuserCode",produces = "application/json")
	public @ResponseBody String queryAmAppmanageByuserCode(HttpServletRequest request) {
		try{
            //查询权限
            UserSession user= this.getUserSession(request);
            // Only permissions with state "1" for the session's tenant are read. If the session is
            // missing, the getTenantCode call throws inside the try and the answer is "[]".
            String permissionState = "1";
            List<TmRolePermission> permissionList=rolePermissionRepository.queryPermissionByTenantCode(user.getTenantCode(), permissionState);
			if (null == permissionList || permissionList.isEmpty() ) {
				return "[]";
			}

			// Collects one application code per permission row, in order and with duplicates kept.
			List<String> appCodeList = new ArrayList<String>();
			for (TmRolePermission tmRolePermission : permissionList) {
				appCodeList.add(tmRolePermission.getAppmanageIcode());
			}
			// Looks up the application records for the collected codes through the inherited
			// queryAppmanage.
			List<AmAppmanage> list= queryAppmanage(appCodeList);
			if(null==list||list.isEmpty()){
				return "[]";
			}	
			String str=JsonUtil.buildNormalBinder().toJson(list);
			return makeDescode(str);
		}catch (Exception e){
			e.printStackTrace();
			return "[]";
		}
	}

	/**
	 * 门户管理下拉框
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value ="queryPortalmenuSelect",produces = "application/json")
	public @ResponseBody String queryPortalmenuSelect(HttpServletRequest request,HttpServletResponse response) {
		try{
			String appmanageIcode = request.getParameter("appmanageIcode");
			// The tenant comes from the request URL, not the session. It filters permissions only,
			// not the menu query.
			String tenantCode = this.getTenantCodeByURL(request,response);
			String menuType = request.getParameter("menuType");
			
			//如果注册例子不为空，则获取菜单项时根据注册例子获取
			if(StringUtils.isBlank(appmanageIcode))
				appmanageIcode = ServletMain.getAppName();
			// By this point appmanageIcode falls back to ServletMain.getAppName() when the request
			// leaves it blank.
			PostParamMap<String,Object> paramMap=new PostParamMap<String,Object>("up.permis.queryUpMenu");
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("appmanageIcode",appmanageIcode);
			map.put("menuType", menuType);
			map.put("dataState", 1);
			paramMap.putParamToJson("map", map);
			
      // Stays null when the tenant has no permission rows. The filtering step later reads null as
      // "no filtering".
      Map<String,String> permissionMap = null;
      //根据租户查询权限，封装一个map
      List<UpOpPermission> opPermissionList = menuRepository.queryOpPermissionByPermison(tenantCode,appmanageIcode,PermisConstants.PERMIS_TYPE_TENANT,tenantCode,null);
      if (null != opPermissionList && !opPermissionList.isEmpty() ) {
        permissionMap = new HashMap<>();
        for (UpOpPermission upOpPermission : opPermissionList) {
          Integer opPermissionState = upOpPermission.getOpPermissionState();
          // Rows whose state does not match USER_STATE_ON are skipped. Key and value are both the
          // menu code, so a non-blank lookup means the menu is enabled.
          if (opPermissionState != PermisConstants.USER_STATE_ON) {
            continue;
          }
          permissionMap.put(upOpPermission.getMenuCode(),upOpPermission.getMenuCode());
        }
      }
            
            List<UpMenu> returnList = new ArrayList<>();
			List<UpMenu> list=(List<UpMenu>)htmlIBaseService.senReList( paramMap,UpMenu.class);
			if(null == list || list.isEmpty()){
				return "[]";
			}

      // Example: with no permission rows every menu is returned. With rows that are all disabled
      // the map is empty, so no menu passes and the answer is an empty JSON array.
      if (null == permissionMap) {
      	returnList = list;
      }else {
        for (UpMenu upMenu : list) {
          String menuCode = upMenu.getMenuCode();
          if (StringUtil.isBlank(permissionMap.get(menuCode))) {
            continue;
          }
          returnList.add(upMenu);
        }
      }
			String str=JsonUtil.buildNormalBinder().toJson(returnList);			
			return makeDescode(str);
		}catch (Exception e){
			e.printStackTrace();
			return "[]";
		}
	}
	
	
	/**
	 * 查询菜单项
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value ="querymenuSelect",produces = "application/json")
	public @ResponseBody String querymenuSelect(HttpServletRequest request,HttpServletResponse response) {
		try{
			// The application code always comes from ServletMain.getAppName() and no request
			// parameter is read. menuType is fixed to "0" below.
			String appmanageIcode = ServletMain.getAppName();
			String tenantCode = this.getTenantCodeByURL(request,response);
			
			if(StringUtils.isBlank(appmanageIcode))
				appmanageIcode = ServletMain.getAppName();
			PostParamMap<String,Object> paramMap=new PostParamMap<String,Object>("up.permis.queryUpMenu");
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("appmanageIcode",appmanageIcode);
			map.put("menuType", "0");
			map.put("dataState", 1);
			paramMap.putParamToJson("map", map);
			
        // Built the same way as in queryPortalmenuSelect: null when no permission rows exist,
        // otherwise only enabled menu codes.
        Map<String,String> permissionMap = null;
        //根据租户查询权限，封装一个map
        List<UpOpPermission> opPermissionList = menuRepository.queryOpPermissionByPermison(tenantCode,appmanageIcode,PermisConstants.PERMIS_TYPE_TENANT,tenantCode,null);
        if (null != opPermissionList && !opPermissionList.isEmpty() ) {
            permissionMap = new HashMap<>();
            for (UpOpPermission upOpPermission : opPermissionList) {
              Integer opPermissionState = upOpPermission.getOpPermissionState();
              if (opPermissionState != PermisConstants.USER_STATE_ON) {
                continue;
              }
              permissionMap.put(upOpPermission.getMenuCode(),upOpPermission.getMenuCode());
            }
        }
        List<UpMenu> returnList = new ArrayList<>();
			// The menu query runs after the permission lookup, so a failure in either ends in the
			// catch.
			List<UpMenu> list=(List<UpMenu>)htmlIBaseService.senReList( paramMap,UpMenu.class);
			if(null == list || list.isEmpty()){
				return "[]";
			}

			// Unlike queryPortalmenuSelect, a null permission map leaves returnList empty here. A
			// tenant without permission rows therefore gets an empty array, not every menu.
			if (null != permissionMap) {
			for (UpMenu upMenu : list) {
				String menuCode = upMenu.getMenuCode();
				if (StringUtil.isBlank(permissionMap.get(menuCode))) {
					continue;
				}
				returnList.add(upMenu);
			}
			}
			// The filtered list is serialized even when nothing passed, which yields an empty JSON
			// array.
			String str=JsonUtil.buildNormalBinder().toJson(returnList);			
			return makeDescode(str);
		}catch (Exception e){
			e.printStackTrace();
			return "[]";
		}
	}
}
