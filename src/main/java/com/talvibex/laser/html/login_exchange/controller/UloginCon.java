/*
 * Serves the front-end login, logout, registration, verification-code and password flows. Page
 * routes return template paths and ".json" routes return HtmlJsonReBean results. Most handlers
 * first resolve a tenant code from the request URL, then call the login, random-code and
 * member-user repositories, or send htmlIBaseService a PostParamMap that names a remote operation.
 * A successful login stores a UserSession through setUserSession and writes the token cookie
 * scoped by a group read from the distributed cache; logout clears both. Registration and
 * phone-based password change take two steps: checkRegist or checkUpdate validates the SMS code
 * remotely and parks it in the verCode_Key cache map under the phone, then saveUmUser or
 * updateUmUser compares against that cached value and deletes it.
 */
package com.talvibex.laser.html.login_exchange.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.bm.bean.CmsTginfoReDomain;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.login_exchange.bean.UserAppLogin;
import com.talvibex.laser.html.login_exchange.valcode.ValidateCodeManager;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.springmvc.bean.TmTenant;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.VerifyImgUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every route below is relative to /web/mi/mlogin and renders in the loginapplication layout frame
 * unless a method declares its own Layout.
 */
@Controller
@RequestMapping("/web/mi/mlogin")
@Layout(frameName = "loginapplication")
public class UloginCon extends SpringmvcController {
	/**
	 * Prefix for error codes and log keys, e.g. a failed login returns the code
	 * "login_exchange.loginIn.no".
	 */
	private static String CODE = "login_exchange";
	/**
	 * Base cookie name for the login ticket token. loginOut reads the token back from a cookie
	 * named this value plus "-" plus the group, so login and logout must resolve the same group.
	 */
	private static String Tokenkey = "tokenkey"; // ｃｏｏｋｉｅ用于令牌

	/**
	 * Distributed cache map holding phone -> verified SMS code between the check step
	 * (checkRegist, checkUpdate) and the save step (saveUmUser, updateUmUser).
	 */
	private static String verCodeKey = "verCode_Key"; // 验证码缓存key

	@Autowired
	private AuthService authService; // 权限认证

	@Autowired
	private OsLoginRepository osLoginRepository;
	
	@Autowired
	private RdrandomRepository rdrandomRepository;
	
	@Autowired
	private MmUserRepository userRepository;
	
	/**
	 * Template context used by this controller.
	 */
	@Override
	protected String getContext() {// 设置当前controller模板存放路径
		return "login";
	}

	/**
	 * 无权限提示页面
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("noresource")
	public String noresource(HttpServletRequest request, ModelMap map,String redirectURL) {
		// redirectURL is passed through to the template unchanged and may be null.
		map.addAttribute("redirectURL", redirectURL);
		return getFtlTempPath(request) + "noresource";
	}

	/**
	 * 登录页面
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("login")
	public String login(HttpServletRequest request, HttpServletResponse response, ModelMap map, String redirectURL) {
		map.addAttribute("redirectURL", redirectURL);
		// The cookie domain comes from the "DdFalgSetting-key" cache map; loginProcess reads the
		// same field when it builds the cookie URL.
		map.addAttribute("cookieDomain",SupDisUtil.getMap("DdFalgSetting-key", "00000000-cookie-cookieDomain"));
		// The template name carries the application name as a prefix, so for an app named "x" this
		// resolves to the template path plus "xlogin".
		return getFtlTempPath(request) + ServletMain.getAppName() + "login";
	}

	/**
	 * 登录信息
	 * 
	 * @param request
	 * @param response
	 * @param userName
	 * @param userPasswd
	 * @param redirectURL
	 * @return
	 */
	@RequestMapping(value = "loginIn.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean loginIn(HttpServletRequest request, HttpServletResponse response, String userName, String loginName,
			String userPasswd,String passwd, String redirectURL, String verCode, String loginType,String tenantCode) {
		// Either userName or loginName identifies the user. When both are given loginName wins,
		// and likewise passwd overrides userPasswd.
		if (StringUtils.isBlank(userName) && StringUtils.isBlank(loginName)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名为空");
		}
		if(StringUtils.isNotBlank(loginName)){
			userName = loginName;
		}
		if(StringUtils.isNotBlank(passwd)){
			userPasswd = passwd;
		}
		// userTenantCode keeps the single tenant for SMS-code checks, because tenantCode is
		// rewritten below into a comma-joined list for the login call.
		String userTenantCode = tenantCode;
		String phoneValid = ResourceUtil.getOut("laser", "", "phoneValid");
		String rTenantCode = getTenantCodeByURL(request, response);
		// With an explicit tenant "T" and URL tenant "U", the login receives "U,T" and codes are
		// checked against "T". Without one, the configured tenant "C" gives "C,U" and codes are
		// checked against "U".
		if(StringUtils.isNotBlank(tenantCode)){
			tenantCode = rTenantCode + "," + tenantCode;
		}else{
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode") + "," + rTenantCode;
			userTenantCode = rTenantCode;
		}
		Map<String, Object> result = null;
		// A null loginType means a plain password login through dologin. Any other value goes
		// through loginInMore and dologinAll, which also validates the login type.
		if (loginType == null) {
			// 执行登录操作
			result = loginProcess(request, response, userName, userPasswd, tenantCode, "", false);
			//如果登录失败，返回错误信息
			if (!(Boolean) result.get("flag")) {
				return new HtmlJsonReBean( CODE + ".loginIn.no", result.get("message").toString());
			}
			// On success the data is the UserSession that loginProcess filled, including its
			// cookieUrl.
			return new HtmlJsonReBean(result.get("userSession"));
		}else{
			return loginInMore(request, response, phoneValid, userName, userPasswd, tenantCode, verCode, loginType, userTenantCode);
		}
		
	}

	/**
	 * 登录验证
	 * @param request
	 * @param response
	 * @param phoneValid
	 * @param userName
	 * @param userPasswd
	 * @param userTenantCode
	 * @param verCode
	 * @param loginType
	 * @return
	 */
	private HtmlJsonReBean loginInMore(HttpServletRequest request, HttpServletResponse response, String phoneValid,
			String userName, String userPasswd, String tenantCode, String verCode, String loginType, String userTenantCode) {
		// SMS-code logins are validated under business type "1".
		String businessType = "1";
		// 密码登录，只校验密码
		if (loginType!=null && "pwd".equals(loginType)) {
			loginType = "1";
			// 密码为空，返回失败结果
			if (StringUtils.isBlank(userPasswd)) {
				logger.error(CODE + ".loginIn", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录参数为空");
			}
		} else if (loginType!=null && !"verCode".equals(loginType)) {
			// 不支持的登录方式
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未知的登陆方式！");
		} else {
			// 验证码登录
			loginType = "2";
			/*判断短信验证码是否符合*/
			if (StringUtils.isBlank(verCode)) {
				logger.error(CODE + ".loginIn", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录参数为空");
			}
			//验证短信验证码是否正确
			if (phoneValid == null || Boolean.valueOf(phoneValid)) {
				 if (!checkVerCode(businessType, userName, verCode, userTenantCode)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确！");
				}
			}
		}
		// allFlag=true routes to dologinAll with the numeric login type. In the code branch the
		// password may be blank and is passed as is.
		Map<String, Object> result = loginProcess(request, response, userName, userPasswd, tenantCode, loginType, true);
		// 如果登录失败，返回错误信息
		if (!(Boolean) result.get("flag")) {
			return new HtmlJsonReBean(  CODE + ".loginIn.no", result.get("message").toString());
		}

		// App logins return a UserAppLogin rather than the raw session. merberCode is seeded from
		// userPcode before the remaining session properties are copied across.
		UserSession userSession = (UserSession) result.get("userSession");
		UserAppLogin uli = new UserAppLogin();
		uli.setMerberCode(userSession.getUserPcode());
		// A copy failure is only printed, and the partly filled UserAppLogin is still returned as
		// a success.
		try {
			BeanUtils.copyAllPropertys(uli, userSession);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new HtmlJsonReBean(uli);
	}
	
	
	/**
	 * 登录
	 * @param request
	 * @param response
	 * @param userName
	 * @param passwd
	 * @param tenantCode
	 * @param loginType
	 * @param allFlag
	 * @return
	 */
	private Map<String, Object> loginProcess(HttpServletRequest request, HttpServletResponse response, String userName, String passwd,String tenantCode, String loginType,
			boolean allFlag) {
		Map<String, Object> result = null;
		// Browser type "1" from the User-Agent also sets the shared "initLoginFlag" cache entry
		// before the login call.
		String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
		if("1".equals(browType)){
			SupDisUtil.set("initLoginFlag", "true");
		}
		if (allFlag) {
			result = osLoginRepository.dologinAll(userName, passwd, browType, ServletMain.getAppName(), tenantCode, loginType);
		} else {
			result = osLoginRepository.dologin(userName, passwd, browType, ServletMain.getAppName(), tenantCode);
		}
		// 如果登录失败，返回错误信息
		if (!(Boolean) result.get("flag")) {
			return result;
		}
		// 否则设置session对象
		UserSession userSession = (UserSession) JsonUtil.getAllJsonUtil().getJsonToObject(result.get("session").toString(), UserSession.class);
		userSession.setFrontBackFlag("FRONT");
		setUserSession(request, userSession);
		reloadUserSession(userSession.getTicketTokenid(), "frontBackFlag", "FRONT");
		// 操作ｃｏｏｋｉｅ
		 String group = SupDisUtil.getMap("osconfig_key", ServletMain.getAppName());
		 CookieUtil.CreateCook(response, Tokenkey, userSession.getTicketTokenid(), group);
		// 获得cookieUrl和cookieDomain
		 String url = "";
		// When the "test" resource setting is "true", a fixed local cookie endpoint is used;
		// otherwise the URL comes from the "DdFalgSetting-key" cache map.
		if(ResourceUtil.getAll("laser", "", "test").equals("true")){
			 url = "http://127.0.0.1:8080/talvibex-app-wallet-html-devexchange/testReload/mp/mpercache/createCookie";		
		}else{
			 url = SupDisUtil.getMap("DdFalgSetting-key", "00000000-cookie-cookieUrl");
		}
		String domain = SupDisUtil.getMap("DdFalgSetting-key", "00000000-cookie-cookieDomain");
		
		// 拼接cookieurl 包含应用标识以重新生成cookie、登录系统的tokenkey、domain和系统跳转地址
		userSession.setCookieUrl(url+"?group="+group+"&tenantCode="+getTenantCode(request)+"&tokenkey="+userSession.getTicketTokenid()+ "&domain=" + domain+"&loginUrl="+getRequestservice(request)+request.getContextPath()+"/web/mi/mlogin/login");
		// The session is added to the repository result so callers can read both "flag" and
		// "userSession" from one map.
		result.put("userSession", userSession);
		return result;
	}

	/**
	 * 登出
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "loginOut.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean loginOut(HttpServletRequest request, HttpServletResponse response) {
		// The local session is cleared before the remote logout, so it is gone even if the remote
		// call fails.
		setUserSession(request, null);
		String group = SupDisUtil.getMap("osconfig_key", ServletMain.getAppName());
		String token = "";
		String tenantCode = getTenantCodeByURL(request, response);
		// The token is read from the cookie named tokenkey-group. If several match, the last one
		// wins; with no cookies an empty token is still sent to loginOut.
		if (request.getCookies() != null) {
			Cookie[] cookies = request.getCookies();
			for (Cookie cookie : cookies) {
				if (cookie.getName().equalsIgnoreCase(Tokenkey+"-"+group)) {
					token = cookie.getValue();
				}
			}
		}
		String appmanageIcode = ServletMain.getAppName();
		String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
		osLoginRepository.loginOut(token, browType, appmanageIcode, tenantCode);
		// A null value overwrites the token cookie for the same group.
		CookieUtil.CreateCook(response, Tokenkey, null, group);
		return new HtmlJsonReBean();
	}

	/**
	 * 注册页
	 * 
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping("regist")
	public String regist(HttpServletRequest request, String type, String remark, ModelMap map) {
		map.addAttribute("remark", remark);
		// remark "1" selects the find-password page. Otherwise type "1" selects company
		// registration, and any other type (null, empty or other) selects personal registration.
		if (remark != null && !remark.equals("") && remark.equals("1")) {
			return getFtlTempPath(request) + "find_password";
		} else {
			if (type == null || type.equals("") || !type.equals("1")) {
				return getFtlTempPath(request) + "regist";
			} else {
				return getFtlTempPath(request) + "regist_company";
			}
		}
	}

	/**
	 * 获取验证码（手机、图片、滑动验证码）
	 * @param request
	 * @param response
	 * @param userPhone
	 * @param imgCode
	 * @param businessType
	 * @param verType 种类 0：滑动验证码、 1：图片验证码、 2：手机验证码
	 * @param type 用户校验- 1：手机号须已注册 其他：手机号须未注册
	 * @param tenantCode
	 * @return
	 */
	@RequestMapping(value = "getVerCode.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean getVerCode(HttpServletRequest request, HttpServletResponse response, String userPhone,
			String imgCode, String businessType, Integer verType, Integer type, String tenantCode) {
		// Defaults: business type "0", code kind 2 (SMS), and the tenant from the URL when none is
		// sent.
		if (StringUtils.isEmpty(businessType)) {
			businessType = "0";
		}
		if(null == verType){
			verType = 2;
		}
		if(StringUtils.isBlank(tenantCode)){
			tenantCode = getTenantCodeByURL(request, response);
		}
		if (StringUtils.isEmpty(userPhone)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
		}
		// With a null type the phone is not looked up. type 1 requires a registered phone, and any
		// other type requires an unregistered one.
		if(type != null){
			MmMbuser mmbuser = userRepository.getMbuserByPhone(userPhone, tenantCode);
			if(type == 1){
				if(mmbuser == null){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该手机号不存在请注册后使用！");
				}
			}else{
				if(mmbuser!=null){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该手机号已存在,请重新输入");
				}
			}
		}
		// Kind 0 checks the slider answer stored through getSlide. Kind 1 checks the image code
		// under business type "2", keyed by the client IP just as getImgCode issues it. Kind 2
		// needs no pre-check, and other kinds are rejected.
		if(verType == 0){
			if (!ValidateCodeManager.verifyCode(request)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未通过验证！");
			}
		}else if(verType == 1){
			if (!checkVerCode("2", request.getRemoteAddr(), imgCode, tenantCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "图片验证码不正确！");
			}
		}else if(verType == 2){
			
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取验证码异常，未确定的验证码类型");
		}
		// Only after the gate passes is a code generated and issued for the phone under the chosen
		// business type.
		Map<String, Object> result = rdrandomRepository.getRandom(businessType, userPhone, ServletMain.getAppName(), tenantCode);
		if ((boolean) result.get("flag")) {
			return new HtmlJsonReBean();
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.get("message").toString());
		}
	}
	
	/**
	 * 获取图片验证码
	 * @param request
	 * @param response
	 */
	@RequestMapping(value = "getImgCode.json", produces = "application/json")
	@ResponseBody
	public void getImgCode(HttpServletRequest request, HttpServletResponse response) {
		// The image code is issued under business type "2" with the client IP as host, so
		// checkVerCode must later be called with the same IP and business type.
		String tenantCode = getTenantCodeByURL(request, response);
		String verCode = "";
		Map<String, Object> result = rdrandomRepository.getRandom("2", request.getRemoteAddr(), ServletMain.getAppName(), tenantCode);
		// When code generation fails nothing is written, and the response body stays empty.
		if ((boolean) result.get("flag")) {
			// No-cache headers and an already-expired date make each request fetch a fresh image
			// instead of a cached one.
			response.setHeader("Content-Type", "image/jpeg");
			response.setDateHeader("Expires", -1);
			response.setHeader("Cache-Control", "no-cache");
			response.setHeader("Pragma", "no-cache");
			// On success the repository returns the generated code in "message", and that code is
			// drawn into the JPEG.
			verCode = (String) result.get("message");
			BufferedImage bufferedImage = new VerifyImgUtils(verCode).getBuffImg();
			try {
				ImageIO.write(bufferedImage, "jpg", response.getOutputStream());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取滑动验证码
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value = "getSlide.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean getSlide(HttpServletRequest request, HttpServletResponse response) {
		// Returns the slider challenge; ValidateCodeManager.verifyCode later checks the answer in
		// getVerCode.
		String result = ValidateCodeManager.getValidateStr(request);
		return new HtmlJsonReBean(result);
	}

	/**
	 * 验证手机、图片验证码是否正确
	 * @param request
	 * @param response
	 * @param userPhone
	 * @param imgCode
	 * @param browType
	 * @param verCode
	 * @return
	 */
	@RequestMapping(value = "checkRegist.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean checkRegist(HttpServletRequest request, HttpServletResponse response, String userPhone, String verCode,	String imgCode,String browType) {
		String tenantCode = getTenantCodeByURL(request, response);
		// Registration check: the phone must not be registered yet, and the SMS code is validated
		// under business type "0", the default that getVerCode uses.
		if (!StringUtils.isBlank(userPhone) && !StringUtils.isBlank(verCode)) {
			MmMbuser  mmbuser =userRepository.getMbuserByPhone(userPhone, tenantCode);
			if(mmbuser!=null){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此号码已被注册！");
			}
			//校验手机验证码
			if (!checkVerCode("0", userPhone, verCode, tenantCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机验证码不正确！");
			}
			
			// The validated code is cached under the phone so that saveUmUser can confirm this
			// step without another remote call.
			SupDisUtil.setMap(verCodeKey, userPhone, verCode);
			return new HtmlJsonReBean();
		}
		logger.error(CODE + ".saveUmUser", "param is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");

	}

	/**
	 * 验证是图片验证码F12修改情况
	 * @param request
	 * @param response
	 * @param userPhone
	 * @param imgCode
	 * @param verCode
	 * @return
	 */
	@RequestMapping(value = "checkUpdate.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean checkUpdate(HttpServletRequest request, HttpServletResponse response, String userPhone, String verCode,	String imgCode,String browType) {
		String tenantCode = getTenantCodeByURL(request, response);
		// Update check: the phone must already be registered in the URL tenant.
		if (!StringUtils.isBlank(userPhone) && !StringUtils.isBlank(verCode)) {
			MmMbuser  mmbuser =userRepository.getMbuserByPhone(userPhone, tenantCode);
			if(mmbuser==null){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此号码没有注册！");
			}
			// The image code is required only for browser type "1", taken from the parameter or,
			// if blank, derived from the User-Agent.
			if(StringUtils.isBlank(browType)){
				browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
			}
			if ("1".equals(browType)) {
				if (!checkVerCode("2", request.getRemoteAddr(), imgCode, tenantCode)) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "图片验证码不正确！");
				}
			}
			if (!checkVerCode("0",userPhone, verCode, tenantCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机验证码不正确！");
			}
			
			//验证验证码是否通过
			SupDisUtil.setMap(verCodeKey, userPhone, verCode);
			return new HtmlJsonReBean();
		} 	
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");

	}
	
	/**
	 * 校验手机号码是否存在
	 * @param request
	 * @param response
	 * @param userPhone
	 * @return
	 */
	@RequestMapping(value = "checkPhone.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean checkPhone(HttpServletRequest request, HttpServletResponse response, String userPhone) {
		// Succeeds only if a member with this phone exists in the URL tenant.
		String tenantCode = getTenantCodeByURL(request, response);
		MmMbuser  mmbuser =userRepository.getMbuserByPhone(userPhone, tenantCode);
		if(mmbuser==null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此号码没有注册！");
		}
		return new HtmlJsonReBean();
	}
	
	
	/**
	 *  注册保存用户信息
	 * @param request
	 * @param response
	 * @param type 注册类型
	 * @param companyName 公司名称
	 * @param userName 用户名
	 * @param userPhone 手机号
	 * @param userPassword 密码
	 * @param verCode 验证码
	 * @param roleCode 角色编码
	 * @return
	 */
	@RequestMapping(value = "saveRegist.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean saveUmUser(HttpServletRequest request, HttpServletResponse response, String type,String companyName, String userName,
			String userPhone, String userPassword, String verCode,String roleCode) {
		// Phone, password and code are all required before any cache or repository access.
		if (!StringUtils.isBlank(userPhone) && !StringUtils.isBlank(userPassword) && !StringUtils.isBlank(verCode)) {
			String phoneValid = ResourceUtil.getOut("laser", "", "phoneValid");
			//获取缓存中的验证码
			if (StringUtils.isEmpty(phoneValid) || Boolean.valueOf(phoneValid)) {								
				String code = SupDisUtil.getMap(verCodeKey, userPhone);
				if (StringUtils.isBlank(code) || !code.equals(verCode)) {
					 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入正确验证码");
				}						
			}
			// Without a user name, the phone number becomes the account name.
			if(StringUtils.isEmpty(userName)){
				userName=userPhone;
			}
			String tenantCode = getTenantCodeByURL(request, response);
			//校验用户名是否可用
			if(!check(userName,tenantCode)){
				 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名不可用");
			}
			//流程成功清除缓存
			SupDisUtil.delMap(verCodeKey, userPhone);
			MmMbuser mmbuser =userRepository.getMbuserByPhone(userPhone, tenantCode);
			if(mmbuser==null){
				MmMerberDomain merberDomain=new MmMerberDomain();
				merberDomain.setUserName(userName);
				merberDomain.setMerberPhone(userPhone);
				merberDomain.setTenantCode(tenantCode);
				merberDomain.setMerberExcode(userPhone);
				merberDomain.setPaypw(userPassword);
				// type "0" creates member type 1. type "1" creates member type 2 with a company
				// name. In both cases a missing roleCode is read from cache field
				// tenant+"-roleCode-mmRoleCode-"+type, e.g. tenant "T", type "1" gives
				// "T-roleCode-mmRoleCode-1". Other types set neither member type nor role.
				if("0".equals(type)){
					merberDomain.setMerberType(1);
					if(StringUtils.isEmpty(roleCode)){
						roleCode=SupDisUtil.getDisCache().getMap("DdFalgSetting-key", tenantCode+"-roleCode-mmRoleCode-"+type);
					}	
					merberDomain.setRoleCode(roleCode);
				}
				if("1".equals(type)){
					merberDomain.setMerberCompname(companyName);
					merberDomain.setMerberType(2);
					if(StringUtils.isEmpty(roleCode)){
						roleCode=SupDisUtil.getDisCache().getMap("DdFalgSetting-key", tenantCode+"-roleCode-mmRoleCode-"+type);
					}
					merberDomain.setRoleCode(roleCode);
				}
				// An empty member code from the repository counts as failure; otherwise the new
				// member code is the response data.
				String merberCode=userRepository.registMerberCode(merberDomain);
				if(StringUtils.isEmpty(merberCode)){
					return new HtmlJsonReBean("error", "注册失败");
				}				
				return new HtmlJsonReBean(merberCode);
			}else{
				return new HtmlJsonReBean("error", "手机号已被注册");
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
	}
	
	
	/**
	 * 修改密码接口
	 * @param request
	 * @param response
	 * @param userPhone 用户手机号
	 * @param userPassword 密码 
	 * @param verCode 验证码
	 * @return
	 */
	@RequestMapping(value = "updateUmUser.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateUmUser(HttpServletRequest request, HttpServletResponse response,  String userPhone,
			String userPassword, String verCode) {
		if (!StringUtils.isBlank(userPhone) && !StringUtils.isBlank(userPassword) && !StringUtils.isBlank(verCode)) {
			// The cached code from checkUpdate is always required here; phoneValid has no bypass
			// in this flow.
			String code = SupDisUtil.getMap(verCodeKey, userPhone);
			if (StringUtils.isBlank(code) || !code.equals(verCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入正确验证码");
			}
			//流程成功清除缓存
			SupDisUtil.delMap(verCodeKey, userPhone);
			String tenantCode = getTenantCodeByURL(request, response);
			//汇用户体系中心
			PostParamMap<String, Object> pmap = new PostParamMap("mm.merber.getMbuserByUserPhone");
			MmMbuser mmbuser =userRepository.getMbuserByPhone(userPhone, tenantCode);
			if(mmbuser!=null){
				// The password change is sent as the remote operation
				// "mm.merber.updatePasawordById" with the member id, and its result is returned as
				// is.
				pmap=new PostParamMap("mm.merber.updatePasawordById");
				pmap.putParam("mbuserId", mmbuser.getMbuserId());
				pmap.putParam("mbuserPwsswd",userPassword);					
				return htmlIBaseService.sendMesReBean(pmap);
			}else{
                return new HtmlJsonReBean("error", "手机号未注册！");
			}						
		}		
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
	}
	
	/**
	 * 修改密码
	 * @param request
	 * @param response
	 * @param oldPassword 原密码
	 * @param newPassword 新密码
	 * @return
	 */
	@RequestMapping(value="updatePassword.json", produces = "application/json", method=RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean updatePassword(HttpServletRequest request, String oldPassword, String newPassword){
		
		// Needs a logged-in session. The tenant comes from that session rather than the URL.
		UserSession user=getUserSession(request);
		if(user==null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请重新登录");
		}
		String tenantCode =user.getTenantCode();
		if(!StringUtils.isEmpty(oldPassword) && !StringUtils.isEmpty(newPassword)){
			MmMbuser mbuser =userRepository.getMmMbuser(user.getUserCode(), tenantCode);
			if(mbuser!=null){
				// The old password is verified against the stored salted MD5 value before the
				// repository updates it.
				if(MD5Util.saltMD5Verify(mbuser.getMbuserPwsswd(),oldPassword)){
					return  userRepository.updatePasawordById(mbuser.getMbuserId(), newPassword);
				}else{
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "原密码错误");
				}
			}else{
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到用户信息，请重新登录后再次尝试");
			}			
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到验证参数！");
		}
		
				
	}
	
	
	/**
	 * 找回密码
	 * @param request
	 * @param response
	 * @param userPhone 用户手机号
	 * @param businessType 业务类型
	 * @param verCode 验证码
	 * @param password 密码
	 * @return
	 */
	@RequestMapping(value="getBackPassword.json", produces = "application/json", method=RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean getBackPassword(HttpServletRequest request, HttpServletResponse response,String userPhone,String businessType,String verCode,String password ){
		// The caller chooses the business type for the code check, which must match the one the
		// code was issued under (e.g. "0" from getVerCode's default).
		String phoneValid = ResourceUtil.getOut("laser", "", "phoneValid");
		String tenantCode = getTenantCodeByURL(request, response);
		if(StringUtils.isEmpty(userPhone)||StringUtils.isEmpty(businessType)||StringUtils.isEmpty(verCode)||StringUtils.isEmpty(password)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到验证参数！");
		}
		// Same phoneValid rule as loginInMore: only a present, non-"true" setting skips the check.
		if (phoneValid == null || Boolean.valueOf(phoneValid)) {
			if (!checkVerCode(businessType, userPhone, verCode, tenantCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确！");
			}
		}
		MmMbuser mbuser= userRepository.getMbuserByPhone(userPhone, tenantCode);
		if(mbuser!=null){
			return  userRepository.updatePasawordById(mbuser.getMbuserId(), password);
		}else{
			return new HtmlJsonReBean("error", "手机号未注册！");
		}
		
	
	}

	
	/**
	 * 校验 验证码
	 * @param businessType
	 * @param host
	 * @param verCode
	 * @param tenantCode
	 * @return
	 */
	private boolean checkVerCode(String businessType, String host, String verCode, String tenantCode) {
		// Asks the remote random service to validate a code. host is the phone number for SMS
		// codes and the client IP for image codes, and the result map's "flag" decides the
		// outcome.
		PostParamMap<String, Object> pmap_verCode = new PostParamMap("rd.random.executeRandomValidity");
		pmap_verCode.putParam("businessType", businessType);  
		pmap_verCode.putParam("host", host);
		pmap_verCode.putParam("random", verCode);
		pmap_verCode.putParam("proappCode", ServletMain.getAppName());
		pmap_verCode.putParam("tenantCode", tenantCode);
		Map<String, Object> result_code = (Map<String, Object>) htmlIBaseService.senReObject(pmap_verCode, Map.class);
		return (boolean) result_code.get("flag");
	}
	
	
	/**
	 * 用户验证码登录 获取验证码同注册/修改
	 * @param request
	 * @param response
	 * @param userPhone 用户手机号
	 * @param verCode 验证码
	 * @return
	 */
	@RequestMapping(value = "loginInByCode.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean loginIn(HttpServletRequest request, HttpServletResponse response, String userPhone, String verCode) {
		// SMS login: the code is validated under business type "0", the same type as registration
		// codes.
		if (StringUtils.isBlank(userPhone)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名为空");
		}
		try {
			String tenantCode=getTenantCodeByURL(request, response);
			String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
			if (!checkVerCode("0", userPhone, verCode, tenantCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确!");
			}
			MmMbuser  mmbuser =userRepository.getMbuserByPhone(userPhone, tenantCode);
			if(mmbuser==null){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该手机号还未注册！");
			}
			// Logs in with the stored password value from the member record. Unlike loginProcess,
			// it does not set the FRONT flag or build a cookieUrl.
			Map<String, Object> result = osLoginRepository.dologin(userPhone, mmbuser.getMbuserPwsswd(), browType, ServletMain.getAppName(), tenantCode);
			// 如果登录失败，返回错误信息
			if (!(Boolean) result.get("flag")) {
				return new HtmlJsonReBean(  CODE + ".loginIn.no", result.get("message").toString());
			}
			// 否则设置session对象
			UserSession userSession = (UserSession) JsonUtil.getAllJsonUtil().getJsonToObject(result.get("session").toString(), UserSession.class);
			
			setUserSession(request, userSession);
			// 操作ｃｏｏｋｉｅ
			String group = SupDisUtil.getMap("osconfig_key", ServletMain.getAppName());
			CookieUtil.CreateCook(response, Tokenkey, userSession.getTicketTokenid(), group);
			return new HtmlJsonReBean(userSession);
		} catch (Exception e) {
			// Any failure along the way, repository errors included, is rethrown as
			// SupperSysException carrying only the message.
			throw new SupperSysException(e.getMessage());
		}
	}
	
	
	/**
	 * 校验账号是否存在
	 * @param request
	 * @param response
	 * @param mbuserName
	 * @return
	 */
	@RequestMapping(value = "checkUserName.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean checkUserName(HttpServletRequest request, HttpServletResponse response, String mbuserName){
		// "Available" means no account with this name exists in the URL tenant.
		String tenantCode = getTenantCodeByURL(request, response);
		if(check(mbuserName,tenantCode)){
			return new HtmlJsonReBean("账号可用");
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "账号不可用");
	}
	
	
	/**
	 * Returns true when the lookup finds no user; a null result also counts as available.
	 */
	private boolean check(String account,String tenantCode){
		List<MmMbuser> list=userRepository.checkUserName(account, tenantCode);
		if(list!=null&&list.size()!=0){
			return false;
		}
		return true;
	}
	
	
	/**
	 * h5 pages use the h5loginapplication frame instead of the class-level layout.
	 */
	@RequestMapping("h5login")
	@Layout(frameName = "h5loginapplication")
	public String h5login(HttpServletRequest request, ModelMap map, String redirectURL) {
		map.addAttribute("redirectURL", redirectURL);
		return getFtlTempPath(request) + "h5login";
	}
	
	@RequestMapping("h5regist")
	@Layout(frameName = "h5loginapplication")
	public String h5regist(HttpServletRequest request, ModelMap map, String type) {
		map.addAttribute("type", type);
		return getFtlTempPath(request) + "h5regist";
	}
	
	/**
	 * Carries the phone and code from the previous h5 step into the save page's template.
	 */
	@RequestMapping("h5saveUser")
	@Layout(frameName = "h5loginapplication")
	public String h5saveUser(HttpServletRequest request, ModelMap map,String type, String userPhone, String verCode) {
		map.addAttribute("type", type);
		map.addAttribute("userPhone", userPhone);
		map.addAttribute("verCode", verCode);
		return getFtlTempPath(request) + "h5saveUser";
	}
	
	
	
	/**
	 * 验证短信验证码
	 * @param request
	 * @param response
	 * @param userPhone
	 * @param verCode
	 * @param businessType
	 * @return
	 */
	@RequestMapping(value="checkVerCode", produces = "application/json", method=RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean checkVerCode(HttpServletRequest request, HttpServletResponse response, 
			String userPhone, String verCode, String businessType){
		// GET endpoint that exposes the private code check. All three parameters are required.
		if (StringUtils.isEmpty(verCode) || StringUtils.isEmpty(userPhone) || StringUtils.isEmpty(businessType)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到验证参数");
		}
		String tenantCode = getTenantCodeByURL(request, response);
		if (!checkVerCode(businessType, userPhone, verCode, tenantCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确！");
		}
		return new HtmlJsonReBean();
	}
	
	
	
	
	/**
	 * 根据用户名查询注册的商家信息
	 * @param request
	 * @param loginName
	 * @return
	 */
	@RequestMapping("getMerberByLoginName.json")
	@ResponseBody
	public HtmlJsonReBean getUmUserByLoginName(HttpServletRequest request, String loginName){
		// Looks the login name up across all tenants by passing a null tenant. Each match becomes
		// a tenant/company/logo entry.
		if(StringUtils.isBlank(loginName)){
			logger.error(CODE + ".getUmUserByLoginName", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名为空");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("userName", loginName);
		List<MmMbuser> users = userRepository.checkUserName(loginName, null);
		if(ListUtil.isNotEmpty(users)){
			if(users.size()>0){
				List<Map<String, Object>> retMaps = new ArrayList<>();
				Map<String, Object> retMap = new HashMap<>();
				List<TmTenant> list = null;
				 //查询缓存中的租户，每个租户解析成对象存放
				 Map<String, String> tmtenant = SupDisUtil.getMapAll("tmtenant");
				 if(tmtenant.containsKey("list")){
					 String tmlistStr = tmtenant.get("list");
					 list = (List) JsonUtil.buildNormalBinder().getJsonToList(tmlistStr, TmTenant.class);
				 }
				 // Store info is cached per tenant code in "cms_tginfo_cache_all" and drives the
				 // logo of each entry.
				 Map<String, String> mapAll = SupDisUtil.getMapAll("cms_tginfo_cache_all");
				// Both branches yield one entry per matching user, in lookup order.
				if(users.size()>1){
					for (MmMbuser user : users) {
						retMaps.add(wrapperRetMap(user, list, mapAll));
					}
				}else{
					MmMbuser user = users.get(0);
					retMaps.add(wrapperRetMap(user, list, mapAll));
				}
				retMap.put("users", retMaps);
				return new HtmlJsonReBean(retMap);
			}
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户不存在");
	}
	
	
	/**
	 * Builds {tenantCode, userinfoCompname, userinfoLogo} for one user. The company name comes
	 * from the tenant list when that tenant is present, and is "" otherwise.
	 */
	private Map<String, Object> wrapperRetMap(MmMbuser user, List<TmTenant> list, Map<String, String> mapAll){
		Map<String, Object> tempMap = new HashMap<>();
		//用户租户code
		String tenantCode = user.getTenantCode();
		String userinfoCompname = "";
		 //查询缓存中的租户，每个租户解析成对象存放
		Map<String, TmTenant> tenantMap = getTenantMap(list, tenantCode);
		TmTenant tmTenant = tenantMap.get(tenantCode);
		if(tmTenant != null){
			//租户公司名称
			userinfoCompname = tmTenant.getTenantCompname();
		}
		//默认公司logo
		String tginfoLogo = "";
		// The logo starts from the configured default, or "" when that is blank.
		String loginTginfoDefaultLogo = SupDisUtil.getMap("DdFalgSetting-key", "00000000-mbuser-loginTginfoDefaultLogo");
		if(StringUtils.isNotBlank(loginTginfoDefaultLogo)){
			tginfoLogo = loginTginfoDefaultLogo;
		}
		//查询缓存中的CmsTginfo，每个店铺解析成对象存放
		if(MapUtil.isNotEmpty(mapAll)){
			String tmlistStr = mapAll.get(tenantCode);
			CmsTginfoReDomain tginfo = (CmsTginfoReDomain) JsonUtil.buildNormalBinder().getJsonToObject(tmlistStr, CmsTginfoReDomain.class);
			if(tginfo != null){
				tginfoLogo = tginfo.getTginfoLogo();
			}
		}
		tempMap.put("tenantCode", tenantCode);
		tempMap.put("userinfoCompname", userinfoCompname);
		tempMap.put("userinfoLogo", tginfoLogo);
		return tempMap;
	}
	
	/**
	 * 解析租户信息
	 * @param list
	 * @return
	 */
	private Map<String, TmTenant> getTenantMap(List<TmTenant> list, String tenantCode) {
		// Indexes tenants by code. A null list yields an empty map, and a later duplicate code
		// replaces an earlier entry.
		Map<String, TmTenant> tenantMap = new HashMap<>();
		if(list == null){
			return tenantMap;
		}
		for(TmTenant temp : list){
			tenantMap.put(temp.getTenantCode(), temp);
		}
		return tenantMap;
	}
}
