/*
 * Serves the account-security pages under /web/mm/security. Each handler reads the logged-in
 * UserSession and delegates checks and updates to the member, random-code and login repositories.
 * A repository result is treated as failed when its "flag" entry is false, and its "message" is
 * then sent back. The verification-code calls use the same type string "0" as sendVerCode, but
 * each checks the code against a different phone. Binding and unbinding also refresh the HTTP
 * session and the login session store, so all three copies of the phone stay in step.
 */
package com.talvibex.laser.html.yqbsecurity.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/mm/security")
@Layout(frameName = "indexapplication")
public class SecurityCon extends SpringmvcController {
	@Autowired
	MmMerberRepository merberRepository;
	@Autowired
	RdrandomRepository rdrandomRepository;
	@Autowired
	OsLoginRepository loginRepository;

	@Override
	protected String getContext() {
		return "mm";
	}

	@RequestMapping(value = "index")
	public String add(HttpServletRequest request, ModelMap map) {
		UserSession user = getUserSession(request);
		map.addAttribute("user", user);
		// The view name is the per-request template path from getFtlTempPath with "index"
		// appended.
		return getFtlTempPath(request)+"index";
	}
	
	@RequestMapping(value = "updatePassword")
	@ResponseBody
	public HtmlJsonReBean updatePassword(HttpServletRequest request, String oldpasword, String newpasword) {
		// Both inputs are checked before the session is read, so a blank value returns an error
		// without calling any repository.
		if(StringUtils.isBlank(oldpasword)||StringUtils.isBlank(newpasword)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"密码为空！");
		}
		UserSession user = getUserSession(request);
		// The old password is checked using the session user's name, the app name and an empty
		// last argument. The map must hold a Boolean under "flag", since the next line unboxes it.
		Map<String, Object> map=merberRepository.queryMmuserCheck(user.getUserName(), oldpasword, ServletMain.getAppName(), "");
		if(!(boolean)map.get("flag")){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"原密码不正确！");
		}
		// The update is keyed by the session user id, not the name, and the repository's
		// HtmlJsonReBean is returned unchanged.
		return	merberRepository.updatePasawordById(user.getUserId(), newpasword);
	}

	@RequestMapping(value = "sendVerCode", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean sendVerCode(HttpServletRequest request, String userPhone) {
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		UserSession user = getUserSession(request);
		// A code is requested only if a phone is passed or the session has one, and a passed phone
		// wins. For example, with userPhone blank and session phone set, the code goes to the
		// session phone.
		if (StringUtils.isBlank(userPhone) && StringUtils.isBlank(user.getUserPhone())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有绑定手机号码！");
		}
		Map<String, Object> map = rdrandomRepository.getRandom("0",
				StringUtils.isBlank(userPhone) ? user.getUserPhone() : userPhone, ServletMain.getAppName(), tenantCode);
		if (!(boolean) map.get("flag"))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, map.get("message").toString());
		return new HtmlJsonReBean();
	}


	@RequestMapping(value = "updatePayPassword", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updatePayPassword(HttpServletRequest request, String paypasword, String verCode) {
		if (StringUtils.isBlank(paypasword) || StringUtils.isBlank(verCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码或密码为空！");
		}
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		UserSession user = getUserSession(request);
		// The code is checked against the session's phone, not a phone from the request, so it is
		// the code sent to the bound number that is expected.
		Map<String, Object> map = rdrandomRepository.check("0", user.getUserPhone(), tenantCode, verCode);
		if (!(boolean) map.get("flag"))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, map.get("message").toString());
		return merberRepository.updatembuserPypwById(user.getUserId(), paypasword);
	}
	@RequestMapping(value = "bindPhoneNumber", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean bindPhoneNumber(HttpServletRequest request, String phoneNumber, String verCode) {
		if (StringUtils.isBlank(phoneNumber) || StringUtils.isBlank(verCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "电话号码或密码为空！");
		}
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		UserSession user = getUserSession(request);
		// Here the code is checked against the new phoneNumber from the request, for example one
		// requested through sendVerCode with userPhone set to that number.
		Map<String, Object> map = rdrandomRepository.check("0",phoneNumber, tenantCode, verCode);
		if (!(boolean) map.get("flag"))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, map.get("message").toString());
		// After the code check, the steps run in order: database row, then session copy, then
		// login store keyed by the ticket token. Only the last call's result is returned; this
		// call's result is not inspected.
		merberRepository.updateMmuserPhone(user.getUserId(),phoneNumber);
		user.setUserPhone(phoneNumber);
		super.setUserSession(request, user);
		return loginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", phoneNumber);
	}
	@RequestMapping(value = "unbindPhoneNumber", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean unbindPhoneNumber(HttpServletRequest request,String verCode) {
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		// Reads the session attribute directly under SESSION_KEY. The bound-phone check comes
		// before the code check, so an account with no phone gets that error even when no code is
		// given.
		UserSession user=(UserSession) request.getSession().getAttribute(SpringMVCInterceptor.SESSION_KEY);;
		if (StringUtils.isBlank(user.getUserPhone())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有绑定手机号码！");
		}
		if (StringUtils.isBlank(verCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码为空！");
		}
		Map<String, Object> map = rdrandomRepository.check("0", user.getUserPhone(), tenantCode, verCode);
		if (!(boolean) map.get("flag"))
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, map.get("message").toString());
		merberRepository.deleteMmuserPhone(user.getUserId());
		// The phone is cleared to the empty string, not null, in both the session and the login
		// store, which matches the blank checks used in this controller.
		user.setUserPhone("");
		super.setUserSession(request, user);
		return loginRepository.updateLoginUserSession(user.getTicketTokenid(), "userPhone", "");
	}

	

}
