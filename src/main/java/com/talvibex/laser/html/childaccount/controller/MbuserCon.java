/*
 * Manages member users of the signed-in account under /web/mm/mbuser through MmMerberRepository,
 * using the session's userPcode as the member code that ties each record to the caller. Role
 * choices are roles of manage type "1" filtered by the caller's own role code. The add, state and
 * update handlers return the repository's HtmlJsonReBean directly, while delete builds its own
 * "success" bean. A SupperSysException from any of them becomes an "error" bean with its message.
 */
package com.talvibex.laser.html.childaccount.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.um.domain.UpRoleReDomainBean;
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
@RequestMapping("/web/mm/mbuser")
public class MbuserCon extends SpringmvcController{

    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private MmMerberRepository mmMerberRepository;
    
    @Override
	@Autowired
	protected String getContext() {
		return "mbuser";
	}
	
	 @RequestMapping("index")
	 public String index(HttpServletRequest request,ModelMap map){
		UserSession user=getUserSession(request);
		Map<String,Object> pmap=new HashMap<>();
		// Role choices are found by the caller's role code and manage type "1", not by tenant.
		pmap.put("roleCode", user.getRoleCode());
		pmap.put("roleManagetype", "1");
		List<UpRoleReDomainBean> rolelist =  roleRepository.queryUpRoleInfo(pmap);  
		map.addAttribute("rolelist", rolelist);
		return getFtlTempPath(request) + "index";
	}
	 
    @RequestMapping("list")
    public String list(HttpServletRequest request,ModelMap map,String userName){
    	UserSession user=getUserSession(request);
    	Map<String, Object> param = HtmlUtil.buildPage(request);
        param.putAll(map);
    	// Lists only member users whose member code is the caller's userPcode, with the order flag
    	// set; a non-blank userName is sent as a fuzzy mbuserName filter and echoed as queryName.
    	param.put("merberCode", user.getUserPcode());
    	param.put("order", true);
        if(StringUtils.isNotBlank(userName)){
        	param.put("fuzzy", true);//模糊查询
			param.put("mbuserName", userName);
			map.addAttribute("queryName", userName);
        }
        SupQueryResult<MmMbuserReDomain> supQueryResult= mmMerberRepository.queryMbuserPage(param);
        Map<String,Object> qmap=new HashMap<>();
		qmap.put("roleCode", user.getRoleCode());
		qmap.put("roleManagetype", "1");
		List<MmMbuserReDomain> userlist=supQueryResult.getList();
		Map<String,Object> roleMap=new HashMap<>();
		roleMap.put("tenantCode", user.getTenantCode());
		roleMap.put("roleManagetype", "0");
		// The role list uses qmap, the same role code and type "1" filter as index.
		List<UpRoleReDomainBean> rolelist =  roleRepository.queryUpRoleInfo(qmap);  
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
    public HtmlJsonReBean addUser(HttpServletRequest request,MmMbuserDomain umUser) {
    	UserSession user=getUserSession(request);
    	try {
    		String tenantCode=user.getTenantCode();
    		// A name already used by a member user in the session tenant blocks the add.
    		if(mmMerberRepository.getMbuserByMbuserName(umUser.getMbuserName(),tenantCode)!=null){
        		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户名已存在！");
        	}
        	umUser.setTenantCode(tenantCode);
        	umUser.setMerberCode(user.getUserPcode());
        	String mbuserPhone = umUser.getMbuserPhone();
        	// jsoup's isBlank treats null, empty and whitespace-only phones alike, and all of them
        	// are stored as null.
        	umUser.setMbuserPhone(StringUtil.isBlank(mbuserPhone)?null:mbuserPhone);
        	// The repository's own result bean goes straight back to the caller.
        	return mmMerberRepository.saveMbuser(umUser);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
    }
    
    @RequestMapping(value="deleteUser.json", produces = "application/json")
    @ResponseBody
	public HtmlJsonReBean deleteUser(HttpServletRequest request,Integer userId){
		try {
			mmMerberRepository.deleteMbuser(userId);
			return new HtmlJsonReBean("success");
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
    
    @RequestMapping(value="updateUserState.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateUserState(HttpServletRequest request,Integer userId,Integer dataState){
    	try {
    		Integer date=null;
            // Flips the state for the repository: 0 gives 1 and any other value gives 0, e.g.
            // dataState=0 sends (userId, 1, 0).
            if(dataState==0){
            	date=1;
            }else{
            	date=0;
            }
            return mmMerberRepository.updateMbuserState(userId, date, dataState);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
    }
    
    @RequestMapping(value="updateUser.json", produces = "application/json")
    @ResponseBody
	public HtmlJsonReBean updateUser(HttpServletRequest request,MmMbuserDomain umUser){
		try {
			UserSession user=getUserSession(request);
			// Tenant and member code are reset from the session before the update, replacing what
			// the form sent, and a blank phone becomes null as in addUser.
			umUser.setTenantCode(user.getTenantCode());
			umUser.setMerberCode(user.getUserPcode());
			umUser.setRoleCode(umUser.getRoleCode());
			String mbuserPhone = umUser.getMbuserPhone();
			umUser.setMbuserPhone(StringUtil.isBlank(mbuserPhone)?null:mbuserPhone);
			return mmMerberRepository.updateMbuser(umUser);
		} catch (SupperSysException e) {
			return new HtmlJsonReBean("error", e.getErrMsg());
		}
	}
    
}
