/*
 * Manages sub-accounts of the signed-in user under /web/mm/childaccount, storing them through
 * UserRepository with user type 1 and the caller's userPcode as parent code. The pages list those
 * sub-accounts with each one's role name looked up in RoleRepository, and offer the tenant's
 * manage type "0" roles as choices. The .json handlers return an HtmlJsonReBean, turning a
 * SupperSysException into an "error" bean carrying its message.
 */
package com.talvibex.laser.html.childaccount.controller;

import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.um.domain.UmUserDomainBean;
import com.talvibex.laser.html.facade.um.domain.UmUserReDomainBean;
import com.talvibex.laser.html.facade.um.domain.UpRoleReDomainBean;
import com.talvibex.laser.html.facade.um.repository.RoleRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mm/childaccount")
public class ChildAccountAddCon extends SpringmvcController{

    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private UserRepository userRepository;
    
    @Override
	@Autowired
	protected String getContext() {
		return "childaccount";
	}
	
	 @RequestMapping("index")
	 public String index(HttpServletRequest request,ModelMap map){
		// Supplies the role choices: roles of the session tenant with manage type "0".
		UserSession user=getUserSession(request);
		Map<String,Object> pmap=new HashMap<>();
		pmap.put("tenantCode", user.getTenantCode());
		pmap.put("roleManagetype", "0");
		List<UpRoleReDomainBean> rolelist =  roleRepository.queryUpRoleInfo(pmap);  
		map.addAttribute("rolelist", rolelist);
		return getFtlTempPath(request) + "index";
	}
	 
    @RequestMapping("list")
    public String list(HttpServletRequest request,ModelMap map,String userName){
    	UserSession user=getUserSession(request);
    	Map<String, Object> param = HtmlUtil.buildPage(request);
        param.putAll(map);
    	// Only users whose parent code is the caller's and whose type is 1 are listed; a non-empty
    	// userName adds a fuzzy name filter and is echoed back as queryName.
    	param.put("userPcode", user.getUserPcode());
    	param.put("userType", 1);//是否给子账户
        if(userName!=null&&!userName.equals("")){
			param.put("fuzzy", true);//模糊查询
			param.put("userName", userName);
			map.addAttribute("queryName", userName);
		}
    	SupQueryResult<UmUserReDomainBean> supQueryResult= userRepository.queryUserPage(param);
    	List<UmUserReDomainBean> userlist=supQueryResult.getList();
		// Runs one role query per user on the page and copies the first match's name onto the
		// user; a user whose role code matches nothing keeps whatever role name it already had.
		for(UmUserReDomainBean umUser:userlist) {
			//获取角色名称
			Map<String,Object> qmap=new HashMap<>();
			qmap.put("roleCode", umUser.getRoleCode());
			List<UpRoleReDomainBean> rolelist=roleRepository.queryUpRoleInfo(qmap);
			if(rolelist!=null&&rolelist.size()>0){
				UpRoleReDomainBean role=rolelist.get(0);
				umUser.setRoleName(role.getRoleName());
			}
		}
		// Fetches the same role choices as index, so the list page can offer them in its forms.
		Map<String,Object> roleMap=new HashMap<>();
		roleMap.put("tenantCode", user.getTenantCode());
		roleMap.put("roleManagetype", "0");
		List<UpRoleReDomainBean> rolelist =  roleRepository.queryUpRoleInfo(roleMap);  
		map.addAttribute("rolelist", rolelist);
    	map.addAttribute("userlist", userlist);
    	map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
    	return getFtlTempPath(request) + "list";
	}
    
    /*
     *新增子账户 
     */
    @RequestMapping("addUser.json")
    @ResponseBody
    public HtmlJsonReBean addUser(HttpServletRequest request,UmUserDomainBean umUser) {
    	UserSession user=getUserSession(request);
    	try {
    		// The tenant code here comes from ResourceUtil with these keys rather than from the
    		// session, and it is used both for the duplicate check and for the saved user.
    		String tenantCode=ResourceUtil.getOut("laser", "", "tenantCode");
    		UmUserReDomainBean olduser=userRepository.getUserByName(umUser.getUserName(),tenantCode);
    		// Any existing user with the same name in that tenant blocks the add.
    		if(olduser!=null){
        		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户名已注册！");
        	}
        	umUser.setTenantCode(tenantCode);
        	umUser.setUserPcode(user.getUserPcode());
        	umUser.setUserType(1);
        	// An empty phone is stored as null; a phone of only spaces is kept as sent.
        	if("".equals(umUser.getUserPhone())){
        		umUser.setUserPhone(null);
        	}
            userRepository.saveUser(umUser);  
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
    }
    
    @RequestMapping(value="deleteUser.json", produces = "application/json")
    @ResponseBody
	public HtmlJsonReBean deleteUser(HttpServletRequest request,Integer userId){
		try {
			userRepository.deleteUser(userId);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
    
    @RequestMapping(value="updateUserState.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateUserState(HttpServletRequest request,String userId,Integer dataState){
    	try {
    		Integer date=null;
            // Gives the repository a flipped value next to the received one: 0 gives 1 and any
            // other state gives 0, e.g. dataState=1 sends (userId, 0, 1). userId arrives as text
            // and is parsed, so a non-numeric id raises NumberFormatException rather than
            // producing an error bean.
            if(dataState==0){
            	date=1;
            }else{
            	date=0;
            }
            userRepository.updateUserState(Integer.parseInt(userId), date, dataState);
            return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
    }
    
    @RequestMapping(value="updateUser.json", produces = "application/json")
    @ResponseBody
	public HtmlJsonReBean updateUser(HttpServletRequest request,UmUserReDomainBean umUser){
		try {
			UserSession user=getUserSession(request);
			// Tenant, parent code and type are reset from the session before the update, replacing
			// whatever the form sent for them; an empty phone again becomes null.
			umUser.setTenantCode(user.getTenantCode());
			umUser.setUserPcode(user.getUserPcode());
			umUser.setUserType(1);
			umUser.setRoleCode(umUser.getRoleCode());
			if("".equals(umUser.getUserPhone())){
        		umUser.setUserPhone(null);
        	}
			userRepository.updateUser(umUser);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
    
}
