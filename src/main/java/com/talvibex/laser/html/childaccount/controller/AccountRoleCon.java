/*
 * Serves role management pages and JSON actions under /web/mm/role for the signed-in user's
 * tenant. Page handlers fill the ModelMap and return a template path made from getFtlTempPath plus
 * a view name. The .json handlers call RoleRepository and wrap the outcome in an HtmlJsonReBean,
 * turning a SupperSysException into an "error" bean carrying its message. addRole and updateRole
 * both call checkRoleExits before writing, and tenant, app and parent role values come from the
 * UserSession.
 */
package com.talvibex.laser.html.childaccount.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.um.domain.UpMenuDomainBean;
import com.talvibex.laser.html.facade.um.domain.UpRoleDomainBean;
import com.talvibex.laser.html.facade.um.domain.UpRoleReDomainBean;
import com.talvibex.laser.html.facade.um.repository.MenuRepository;
import com.talvibex.laser.html.facade.um.repository.RoleRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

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

@Controller
@RequestMapping("/web/mm/role")
public class AccountRoleCon extends SpringmvcController{

    @Autowired
    private RoleRepository roleRepository;
    
    @Autowired
    private MenuRepository menuRepository;
    
    @Override
    @Autowired
    protected String getContext() {
        return "accountrole";
    }
    
    /**
     * Puts the role into the model as "role" only when a roleId is given; without one the index
     * template renders with no role.
     */
    @RequestMapping("index")
	public String index(HttpServletRequest request,ModelMap map,Integer roleId){
    	if(roleId!=null&&!roleId.equals("")){
    		UpRoleReDomainBean role=roleRepository.getRole(roleId);
        	map.addAttribute("role", role);
    	}
		return getFtlTempPath(request) + "index";
	}
    @RequestMapping("list")
    public String list(HttpServletRequest request,ModelMap map,String queryRoleName){
    	
    	// The "type" parameter picks both the role manage type queried and the template: a missing
    	// or blank type becomes "0", giving view "list0", while type=1 gives "list1".
    	String roleManagetype = request.getParameter("type");
		if(StringUtil.isBlank(roleManagetype)){
			roleManagetype = "0";
		}
        UserSession user=getUserSession(request);
        // Paging values come from the request, then the model's entries are merged in, and tenant
        // and type are set last so they win over any same-named model entry.
        Map<String, Object> param = HtmlUtil.buildPage(request);
        param.putAll(map);
        param.put("tenantCode", user.getTenantCode());
        param.put("roleManagetype", roleManagetype);
        
        param.put("order", true);
        // A blank search term sends no name filter; a given one goes with the fuzzy flag and is
        // echoed back as queryRoleName so the search box keeps its text.
        if(StringUtils.isNotBlank(queryRoleName)){
        	param.put("roleName", queryRoleName);
			param.put("fuzzy", true);//模糊查询
			map.addAttribute("queryRoleName",queryRoleName);
        }
        SupQueryResult<UpRoleReDomainBean> supQueryResult=roleRepository.queryUpRoleList(param);
        map.addAttribute("rolelist", supQueryResult.getList());
        map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        return getFtlTempPath(request) + "list" + roleManagetype;
    }
    
    @RequestMapping("addRole.json")
    @ResponseBody
    public HtmlJsonReBean addRole(HttpServletRequest request,UpRoleReDomainBean upRole) {
    	UserSession user=getUserSession(request);
    	try{
    		// The add is refused when any role with the same name already exists in the caller's
    		// tenant for the same manage type.
    		if(checkRoleExits(upRole.getRoleName(), user.getTenantCode(), upRole.getRoleManagetype())){
        		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该角色已存在！"); 
        	}
        	// App code, parent role and tenant come from the session and overwrite whatever the
        	// form sent, so the new role sits under the caller's own role.
        	upRole.setAppmanageIcode(user.getAppmanageIcode());
        	upRole.setParentRoleCode(user.getRoleCode());
        	upRole.setTenantCode(user.getTenantCode());
        	roleRepository.saveRole(upRole);
        	return new HtmlJsonReBean("success");    		
    	}catch(SupperSysException e){
    		return new HtmlJsonReBean("error", e.getErrMsg());
    	}
    }
    
    /**
     * True when the query for this name, manage type and tenant finds at least one role; a null or
     * empty result counts as not existing.
     */
    private boolean checkRoleExits(String roleName,String tenantCode,String roleManagetype){
    	Map<String, Object> param =new HashMap<>();
		param.put("roleName", roleName);
		param.put("roleManagetype", roleManagetype);
		param.put("tenantCode", tenantCode);
		
		List<UpRoleReDomainBean> rolelist =  roleRepository.queryUpRoleInfo(param);
		if(rolelist!=null&&rolelist.size()>0){
			return true;
		}
		return false;
    }
    
    @RequestMapping(value="deleteRole.json", produces = "application/json")
    @ResponseBody
	public HtmlJsonReBean deleteRole(HttpServletRequest request,Integer roleId){
		try{
			roleRepository.deleteRole(roleId);
			return new HtmlJsonReBean("success");
		}catch(SupperSysException e){
    		return new HtmlJsonReBean("error", e.getErrMsg());
    	}
	}
    
    @RequestMapping(value="updateRole.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateRole(HttpServletRequest request,UpRoleDomainBean upRole){
    	try{
    		if(checkRoleExits(upRole.getRoleName(), getTenantCode(request), upRole.getRoleManagetype())){
        		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该角色已存在！"); 
        	}
    		// Only the name changes: the stored role is reloaded by id and just the new name is
    		// copied onto it, so other fields sent in the form are ignored.
    		UpRoleReDomainBean role= roleRepository.getRole(upRole.getRoleId());
    		role.setRoleName(upRole.getRoleName());
    	    roleRepository.updateRole(role);
    	    return new HtmlJsonReBean("success");
    	}catch (SupperSysException e){
    		return new HtmlJsonReBean("error", e.getErrMsg());
    	}
    }
    
    @RequestMapping(value="updateRoleState.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateRoleState(HttpServletRequest request,String roleId,Integer dataState){
    	try {
    		Integer date=null;
            // Gives the repository a flipped value next to the received one: a state of 0 gives 1
            // and any other state gives 0, e.g. dataState=2 sends (roleId, 0, 2).
            if(dataState==0){
            	date=1;
            }else{
            	date=0;
            }
            roleRepository.updateRoleState(Integer.parseInt(roleId), date, dataState);
            return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
    }
    
    /**
     * Not mapped to a URL; returns the menu tree for the session's app code, passing "-1" as the
     * second argument.
     */
    public List<UpMenuDomainBean> getMenuTree(HttpServletRequest request){
    	UserSession user=getUserSession(request);
    	List<UpMenuDomainBean> menulist =  menuRepository.queryUpMenuTree(user.getAppmanageIcode(), "-1");//查询菜单
    	return menulist;
    	
    }
    
}
