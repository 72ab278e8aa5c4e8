/*
 * Serves the signed-in user's personal-information pages: it renders a profile view, saves edited
 * profile fields and changes the password. Each handler first takes the UserSession from the
 * request through getUserSession and uses its pcode, id, name or tenant code to address remote
 * calls, which are built as a PostParamMap naming a service code and sent through
 * htmlIBaseService. Password changes split on whether the session is a front user: those go
 * through MmMerberRepository, others through the um.user services. Views are returned as the path
 * from getFtlTempPath plus a page name.
 */
package com.talvibex.laser.html.ulogin.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.MmMbuser;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.ulogin.bean.TmTenant;
import com.talvibex.laser.html.ulogin.bean.UmUser;
import com.talvibex.laser.html.ulogin.bean.UmUserinfo;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 个人信息
 */
@Controller
@RequestMapping("/web/mi/uinfo")
public class UInfoCon extends SpringmvcController {
	@Autowired
	private MmMerberRepository merberRepository;

	@Resource
	private FileRepository fileRepository;

	protected String getContext() {
		return "uinfo";
	}

	@RequestMapping("index")
	public String index(HttpServletRequest request, ModelMap map){
		UserSession user = getUserSession(request);
		
		// The profile is looked up by userinfoCode equal to the session's pcode, and only the
		// first match is used; an empty result fails the request with SupperSysException instead
		// of rendering a blank page.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryUserinfoList");
		Map<String, Object> mapp = new HashMap<String,Object>();
		mapp.put("userinfoCode", user.getUserPcode());
		pmap.putParamToJson("map", mapp);
		List<UmUserinfo> umUserinfo = htmlIBaseService.senReList(pmap, UmUserinfo.class);
		if(null == umUserinfo || umUserinfo.isEmpty())
			throw new SupperSysException("未查询到用户信息");
		
		map.put("umUserinfo", umUserinfo.get(0));
		
		pmap = new PostParamMap<String,Object>("tm.tenant.queryTenantPage");
		// Clearing and refilling the same map drops userinfoCode, so the tenant query filters only
		// on tenantOpuser.
		mapp.clear();
		mapp.put("tenantOpuser", user.getUserPcode());
		pmap.putParamToJson("map", mapp);
		SupQueryResult<TmTenant> rs = htmlIBaseService.sendReSupObject(pmap, TmTenant.class);
		if(null == rs || rs.getList()==null || rs.getList().size()==0)
			throw new SupperSysException("未查询到用户信息");
		
		// Only the code of the first tenant on the returned page reaches the model; when no tenant
		// matches, the request fails with the same message as a missing profile.
		map.addAttribute("tenantCode", rs.getList().get(0).getTenantCode());
		
		return this.getFtlTempPath(request) + "index";
	}

	
	@ResponseBody
	@RequestMapping(value = "saveInfo", produces = "application/json")
	public HtmlJsonReBean saveUmUserInfo(HttpServletRequest request, UmUserinfo umUserinfo) {
		UserSession user = getUserSession(request);
		
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.queryUserinfoList");
		Map<String, Object> mapp = new HashMap<String,Object>();
		mapp.put("userinfoCode", user.getUserPcode());
		pmap.putParamToJson("map", mapp);
		List<UmUserinfo> umUserinfolist = htmlIBaseService.senReList(pmap, UmUserinfo.class);
		if(null == umUserinfolist || umUserinfolist.isEmpty())
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到用户信息");
		UmUserinfo umUserinfoOld = umUserinfolist.get(0);
		// The id and code are set from the stored record before copying, so the update is keyed by
		// the session's own record whatever the request bound into those fields.
		umUserinfo.setUserinfoId(umUserinfoOld.getUserinfoId());
		umUserinfo.setUserinfoCode(umUserinfoOld.getUserinfoCode());
		// copyProperties copies every readable property of the bound object, nulls included, onto
		// the stored one, so a field missing from the form becomes null in the update.
		BeanUtils.copyProperties(umUserinfo, umUserinfoOld);
		
		pmap = new PostParamMap<String,Object>("um.user.updateUserinfoByUserinfoCode");
		pmap.putParamToJson("umUserinfoDomainBean", umUserinfoOld);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	
    @RequestMapping("updatepwd")
	public String updateView(HttpServletRequest request, ModelMap map){
    	return this.getFtlTempPath(request) + "updatepwd";
	}
	
	@RequestMapping(value="updatepwd.json")
	@ResponseBody
	public HtmlJsonReBean updatePassword(HttpServletRequest request,String opassword,String password){
		UserSession user = this.getUserSession(request);
		// Front sessions are member accounts checked through MmMerberRepository; every other
		// session is checked against the user service.
		if(user.isFront()){
			return updateMmPassword(user,opassword,password);
		}else{
			return updateUmPassword(user,opassword,password);
		}
		
	}

	private HtmlJsonReBean updateUmPassword(UserSession user,String opassword,String password){
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.user.getUserByName");
		pmap.putParam("userName", user.getUserName());
		pmap.putParam("tenantCode", user.getTenantCode());
		UmUser umuser = htmlIBaseService.sendMes(pmap, UmUser.class);
		// not found under the user's tenant: retry with the current tenant
		if(null == umuser) {
			pmap.putParam("tenantCode", getTenantCode());
			umuser = htmlIBaseService.sendMes(pmap, UmUser.class);
		}
			
		// A blank old password fails before any hash check; otherwise saltMD5Verify compares it
		// with the stored salted hash, and only on a match is the new password sent, keyed by the
		// session's userId.
		if(!StringUtils.isBlank(opassword)&&MD5Util.saltMD5Verify(opassword, umuser.getUserPwsswd())){
			pmap = new PostParamMap<String,Object>("um.user.updateUserPwsswd");
			pmap.putParam("userId", user.getUserId());
			pmap.putParam("userPwsswd", password);
			
			return htmlIBaseService.sendMesReBean(pmap);
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "原密码错误!");
	}

	private HtmlJsonReBean updateMmPassword(UserSession user,String opassword,String password){
		MmMbuserDomain mbuser = merberRepository.getMbuser(user
				.getUserId());
		// A blank old password and a wrong one return the same error as in the user-service path,
		// and only a verified match reaches updatePasawordById.
		if(!StringUtils.isBlank(opassword)&&MD5Util.saltMD5Verify(opassword, mbuser.getMbuserPwsswd())){
			return merberRepository.updatePasawordById(user.getUserId(), password);
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "原密码错误!");
	}
	
    @RequestMapping(value = "updateMbuser.json")
	@ResponseBody
	public HtmlJsonReBean updateUserIcon(HttpServletRequest request,MmMbuser mmMbuser) {
		return new HtmlJsonReBean();
	}

	private FileDomain saveFile(MultipartFile file, String tenantCode, String fileSort, String relationCode,
			String fileRemark) {
		FileDomain fileDomain = fileRepository.saveFile(file, tenantCode, fileSort, relationCode, fileRemark);
		if(fileDomain != null) {
			// rootPath is joined from url, code and type: fileUrl "/up/2", fileCode "F9" and
			// fileCtype "png" give "/up/2/F9.png". A null result from the repository is returned
			// as null.
			fileDomain.setRootPath(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
			
			return fileDomain;
		}
		return null;
	}

}
