/*
 * Serves the signed-in member's own account pages: the profile page, a JSON save of profile
 * fields, phone binding with a verification code, and sending that code. Each handler except
 * getVerCode reads the session through getUserSession and loads the stored member row through
 * getMmMbuser, using the session's user code and tenant code. Phone binding expects getVerCode to
 * have sent a code first, because bindphone checks that code with the same type "0" before it
 * touches any account. When the phone already belongs to another account, bindphone may delete the
 * current account and log the browser in as the phone's owner.
 */
package com.talvibex.laser.html.mmber.controller;

import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.bean.AmAppmanage;
import com.talvibex.laser.html.facade.ar.repository.AppmanageRepository;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.um.bean.UpMenu;
import com.talvibex.laser.html.facade.um.repository.MenuRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mm/user/")
public class MmUserCom extends SpringmvcController{

	//应用仓库
	@Autowired
    private AppmanageRepository appmanageRepository;
	@Autowired
	private OsLoginRepository osLoginRepository;
	
	@Autowired
    private RdrandomRepository rdrandomRepository;
	
	//用户模块
	@Autowired
    private MmUserRepository mmUserRepository;
	
	  @Autowired
	    private MenuRepository    menuRepository;
	  
	  @Autowired
	private  MmMerberRepository	merberRepository;
	
	//配置上下文
	@Autowired
	protected String getContext(){
		return "user";
	}
	
	//个人中心信息页面
	@RequestMapping(value="userinfo")
	public String personalinfo(HttpServletRequest request,ModelMap map){
		// The app record and the menu list are looked up by the fixed key "chinaelevator", not by
		// the running app name, and only menus whose parent code is "-1" are requested.
		AmAppmanage app = appmanageRepository.getAppmanageByKey("chinaelevator");
		map.addAttribute("app",app);
		Map<String,Object> pmap=new HashMap<>();
		 pmap.put("appmanageIcode","chinaelevator");
		 pmap.put("menuParentCode","-1");
		List<UpMenu> list=menuRepository.getMenuList(pmap);
		 map.addAttribute("list",list);
		// Needs a signed-in session, because getMmMbuser reads the user code and tenant code from
		// it.
		UserSession user=getUserSession(request);
		MmMbuser mbuser=getMmMbuser(user);
		map.addAttribute("mbuser",mbuser);
		return getFtlTempPath(request)+"userinfo";
	}
	/**
	 * Loads the stored member row for the session's user code and tenant code; callers get
	 * whatever the repository returns for that pair.
	 */
	private MmMbuser getMmMbuser(UserSession user){
		Map<String, Object> pmap=new HashMap<>();
		 pmap.put("mbuserCode",user.getUserCode());
		 pmap.put("tenantCode",user.getTenantCode());
		 MmMbuser mbuser=	mmUserRepository.getMmMbuser(user.getUserCode() ,user.getTenantCode());
		 return mbuser;
	}
	@RequestMapping(value="saveUser.json")
	@ResponseBody
	 public HtmlJsonReBean personalSave(HttpServletRequest request,ModelMap map,MmMbuser user){
		// The stored row is loaded first so the protected fields below can be taken from it rather
		// than from the submitted form.
		UserSession userlo=getUserSession(request);
		MmMbuser ombuser=getMmMbuser(userlo);
		try {
			// The account's keys, login name, phone (changed only by bindphone.json with its code),
			// passwords, role and type stay the stored ones; the page saves the rest of its fields.
			user.setMbuserId(ombuser.getMbuserId());
			user.setMbuserCode(ombuser.getMbuserCode());
			user.setUserCode(ombuser.getUserCode());
			user.setMerberCode(ombuser.getMerberCode());
			user.setTenantCode(ombuser.getTenantCode());
			user.setMbuserName(ombuser.getMbuserName());
			user.setMbuserPhone(ombuser.getMbuserPhone());
			user.setMbuserPwsswd(ombuser.getMbuserPwsswd());
			user.setMbuserPypw(ombuser.getMbuserPypw());
			user.setMbuserOpenid(ombuser.getMbuserOpenid());
			user.setMbuserExcode(ombuser.getMbuserExcode());
			user.setRoleCode(ombuser.getRoleCode());
			user.setMbuserType(ombuser.getMbuserType());
			// copyAllPropertysNotNull is given the stored bean first and the form bean second, and
			// it is ombuser that updateMbuser saves below.
			BeanUtils.copyAllPropertysNotNull(ombuser, user);
		} catch (Exception e) {
			// A failure in the copy is only logged; the update below still runs with ombuser as it
			// stands.
			logger.error("/web/mm/info/saveUser.json",e.getMessage());
		}
		 return mmUserRepository.updateMbuser(ombuser);
	}
	
	  @RequestMapping(value="bindphone.json")
	  @ResponseBody
	    public HtmlJsonReBean bindphone(HttpServletRequest request,HttpServletResponse response,ModelMap map,String mbuserPhone,String code){
		  
		UserSession user=  getUserSession(request);
		 
		 // Type "0" is the same code type getVerCode sends. The result carries a boolean "flag"
		 // and, on failure, a "message" that is returned as it is.
		 Map<String, Object> pmap=rdrandomRepository.check("0",  mbuserPhone, user.getTenantCode(), code);
		 
		 if(!(boolean)pmap.get("flag")){
		 return new HtmlJsonReBean(pmap.get("message").toString());
		 }
		
	
		 // Loads the current account and any account in the same tenant that already holds this
		 // phone.
		 MmMbuser mbuser=getMmMbuser(user);
		
		MmMbuser user1=mmUserRepository.getMbuserByPhone(   mbuserPhone, user.getTenantCode());
		 // Merge case: the phone has an owner and the current account's openid equals its own
		 // login name. The phone owner takes the session's user name as its openid, the current
		 // account is deleted by user id, and the browser is logged in as the phone owner.
		 if(user1!=null&&mbuser.getMbuserOpenid()!=null&&mbuser.getMbuserOpenid().equals(mbuser.getMbuserName())){
			 user1.setMbuserOpenid(user.getUserName());
			 mmUserRepository.updateMbuser(user1);
			 mmUserRepository.delMmuser(user.getUserId());
			 //有手机号 将手机号的登入id放在cookie中 提示手机号以存在
			 Map<String, Object> rs = osLoginRepository.dologin(user1.getMbuserName(), BrowTypeUtil.getBrowUtype(request.getHeader("User-Agent")),ServletMain.getAppName(), user.getTenantCode());
		
			 // The token from the new login is written to the cookie under the interceptor's token
			 // key, together with the group value read from the osconfig_key cache map for this
			 // app.
			 String token = (String) rs.get(SpringMVCInterceptor.Tokenkey);
		
			String group=SupDisUtil.getMap("osconfig_key",ServletMain.getAppName());
			CookieUtil.CreateCook(response, SpringMVCInterceptor.Tokenkey, token, group);
			 return new HtmlJsonReBean("手机号已注册过，已经切换到注册账号");
		 }
	
		 // Reached only when the merge case does not apply. A phone held by an account with a
		 // different login name is refused, while a phone already on this account falls through to
		 // the update.
		 if(user1!=null&&!Objects.equals(user1.getMbuserName(), mbuser.getMbuserName())){
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"手机号已绑定其他账号");
		 }
		//修改
		 mmUserRepository.updateMmuserPhone(user.getUserId(), mbuserPhone);
		 return new HtmlJsonReBean();
	 }
	
	
	    @RequestMapping(value="getVerCode.json")
	    @ResponseBody
	    public HtmlJsonReBean getVerCode(HttpServletRequest request,HttpServletResponse response,String userPhone){
	    	   
	    	
	    	 // The tenant code comes from configuration here, while bindphone checks the code with
	    	 // the session's tenant code. A false flag returns the repository message with the
	    	 // error code.
	    	 String tenantCode = ResourceUtil.getOut("laser","", "tenantCode");
	        
		 Map<String, Object> result = rdrandomRepository.getRandom("0",userPhone , ServletMain.getAppName(), tenantCode);
		 if((boolean)result.get("flag")){
		 return new HtmlJsonReBean();
		 }
		 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,result.get("message").toString());
	    }
}
