/*
 * Spring MVC controller under /web/mi/mlogin that handles registration, password and
 * verification-code login, logout, verification-code issuing and checking, and password and phone
 * changes. Most handlers fill a PostParamMap that names a remote service method with request
 * values, the configured tenant code and the app name from ServletMain, then send it through
 * htmlIBaseService. Service replies come back as maps whose Boolean "flag" entry decides success.
 * A successful login turns the returned session JSON into a UserSession, stores it with
 * setUserSession and writes the token cookie under a group read from the "osconfig_key" cache map;
 * loginOut looks up the same group to find that cookie again. Registration, code login and
 * password reset check codes with business type "0", so a code must first be issued for the phone,
 * as getVerCode.img does.
 */
package com.talvibex.laser.html.ulogin.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.util.CookieUtil;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.ar.repository.RdrandomRepository;
import com.talvibex.laser.html.facade.bm.datadictionary.repository.DdFalgSettingRepository;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.um.bean.TmRolePermission;
import com.talvibex.laser.html.facade.um.bean.UserBean;
import com.talvibex.laser.html.facade.um.repository.RolePermissionRepository;
import com.talvibex.laser.html.facade.um.repository.TmTenantRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.ulogin.bean.TmTenant;
import com.talvibex.laser.html.ulogin.bean.UmUser;
import com.talvibex.laser.html.ulogin.bean.UserLoginInfo;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.BrowTypeUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户登录接口
 */
@Controller
@RequestMapping("/web/mi/mlogin")
public class UloginCon extends SpringmvcController{
	/**
	 * Prefix for logger keys and for the failure code that the login endpoints return, e.g.
	 * "um.ulogin.con.loginIn.no".
	 */
	private static String CODE = "um.ulogin.con";
	/**
	 * Base cookie name for the login token. loginOut matches cookies named this value plus "-"
	 * plus the group, e.g. "tokenkey-g1" for group "g1".
	 */
	private static String Tokenkey="tokenkey";
	@Resource
	private RdrandomRepository rdrandomRepository;
	
	@Resource
	private UserRepository userRepository; //用户

	@Resource
	private TmTenantRepository tmTenantRepository; //租户

	@Resource
	private TeamRepository teamRepository; //团队

	@Resource
	private PtProjectRepository  ptProjectRepository; //项目

	@Resource
	private DdFalgSettingRepository ddFalgSettingRepository;
	
	/**
	 * The field has the same name as its type. Java resolves the simple name to this variable
	 * first, so calls written as RolePermissionRepository.queryPermissionByTenantCode run on the
	 * injected instance and are not static calls.
	 */
	@Autowired
	private RolePermissionRepository RolePermissionRepository;
	
	@Autowired
	private OsLoginRepository osLoginRepository;

	@Override
	protected String getContext() {
		// Context name handed to the SpringmvcController base class.
		return "ulogin";
	}
	/**
	 * 查询用户租户下的权限，只给角色的appCode
	 * 
	 * @param userSession
	 * @return
	 */
	public String queryTenantPermission(UserSession userSession) {
		 // Collects the appmanageIcode of each permission with state "0" for the session's tenant
		 // into one comma-joined string without duplicates. It writes that string into the session
		 // stored under the ticket token id, using the key "appIcodes". The method always returns
		 // null.
		 String tenantCode = userSession.getTenantCode();
		 String appCodes = "";
		 List<TmRolePermission> permissionList =RolePermissionRepository.queryPermissionByTenantCode(tenantCode, "0");//只有0的才是生效的权限
		 if (permissionList != null && !permissionList.isEmpty()) {
			 for (TmRolePermission tmRolePermissionDomain : permissionList) {
				 String appmanageIcode = tmRolePermissionDomain.getAppmanageIcode();
				 // Wrapping both strings in commas makes the test match whole codes only. With
				 // appCodes "a,bc" and candidate "b", the search for ",b," in ",a,bc," fails, so
				 // "b" is appended, while a second "bc" is skipped.
				 if (("," + appCodes + ",").indexOf("," + appmanageIcode + ",") > -1) {
					 continue;
				 }
				 appCodes = StringUtil.isBlank(appCodes) ? appmanageIcode : appCodes + "," + appmanageIcode;
			 }
		 }
		 if (StringUtil.isBlank(appCodes)) {
			 // Default used when no permission row supplies a code, for example when the query
			 // returns null or an empty list.
			 appCodes = "devucenter,devoperate";
		 }
		 reloadUserSession(userSession.getTicketTokenid(), "appIcodes", appCodes);
		 return null;
	}
	
	@RequestMapping("noresource")
	public String noresource(HttpServletRequest request, ModelMap map, String redirectURL ){
		// redirectURL is passed to the template unchanged; it is not checked here.
		map.addAttribute("redirectURL", redirectURL);
		return getFtlTempPath(request) + "noresource";
	}
	@RequestMapping("noper")
	public String noper(HttpServletRequest request, ModelMap map, String redirectURL ){
		map.addAttribute("redirectURL", redirectURL);
		return getFtlTempPath(request) + "noper";
	}
	
	@RequestMapping("login")
	public String login(HttpServletRequest request, ModelMap map, String redirectURL ){
		map.addAttribute("redirectURL", redirectURL);
		// The login page also gets the current app name to render.
		map.addAttribute("appName", ServletMain.getAppName());
		return getFtlTempPath(request) + "login";
	}
	/**
	 * 注册页面
	 * @param request
	 * @return
	 */
	@RequestMapping("regist")
	public String regist(HttpServletRequest request ){
		return getFtlTempPath(request) + "regist";
	}
	
	/**
	 * 检查电话号码
	 * @param request
	 * @param phone
	 * @return
	 */
	@RequestMapping("checkPhone.json")
	@ResponseBody
	public HtmlJsonReBean checkphone(HttpServletRequest request, String phone){
		// The tenant is always the configured one and never a request value, so the duplicate
		// check covers only that tenant.
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.getUserByName");
		pmap.putParam("userName", phone);
		pmap.putParam("tenantCode", tenantCode);
		UmUser olduser = htmlIBaseService.sendMes(pmap, UmUser.class);
		// A non-null lookup means the phone is already used as a user name. An HtmlJsonReBean with
		// no arguments is the success reply.
		if (olduser != null) {// 判断是否已经注册过
			
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已注册！");
		} 
		return new HtmlJsonReBean();
	}
	/**
	 * 注册新用户
	 * @param request
	 * @param map
	 * @param phone
	 * @param password
	 * @param verCode
	 * @return
	  */
	@RequestMapping("saveRegist.json")
	@ResponseBody
	public HtmlJsonReBean saveUmUser(HttpServletRequest request, ModelMap map, String phone, String password, String verCode){
		// Steps run in this order: duplicate lookup, blank-parameter check, code check, save.
		// Because of that order, a blank phone is still sent to um.user.getUserByName before it is
		// rejected.
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.getUserByName");
		pmap.putParam("userName", phone);
		pmap.putParam("tenantCode", tenantCode);
		UmUser olduser = htmlIBaseService.sendMes(pmap, UmUser.class);
		if (olduser != null) {// 判断是否已经注册过
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该手机号已注册！");
		
		} else if (StringUtils.isBlank(phone) || StringUtils.isBlank(password)
				|| StringUtils.isBlank(verCode)) {
			logger.error(CODE+".saveUmUser", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
					"参数为空！");
		}
		// The code must have been issued for this phone under business type "0" and the configured
		// tenant.
		if (!checkVerCode("0", phone, verCode, tenantCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
					"验证码不正确！");
		}
		// The phone becomes both the user name and the phone number, and the password is set
		// exactly as received.
		UmUser user = new UmUser();
		user.setUserName(phone);
		user.setUserPhone(phone);
		user.setUserPwsswd(password);
		user.setTenantCode(tenantCode);
		
		// Reads the default role from the distributed cache map "DdFalgSetting-key" under the
		// field tenantCode + "-user-defRole", e.g. "T1-user-defRole". If that value is blank, no
		// role code is set.
		String defRole = (String) SupDisUtil.getDisCache().getMap(
				"DdFalgSetting-key", tenantCode+"-"+"user-defRole");
		if(StringUtils.isNotBlank(defRole)){
			user.setRoleCode(defRole);
		}
		pmap = new PostParamMap<>(
				"um.user.saveUmuserAll");
		pmap.putParamToJson("umUserDomainBean", user);
		// The user returned by the save call replaces the local object and is put on the model.
		// The JSON reply itself carries no data.
		user = htmlIBaseService.sendMes(pmap, UmUser.class);
		map.addAttribute("user", user);
		return new HtmlJsonReBean();
	}
	/**
	 * 登录接口
	 * @param request
	 * @param response
	 * @param loginName
	 * @param passwd
	 * @param code
	 * @param redirectURL
	 * @param tenantCode
	 * @return
	 */
	@RequestMapping("loginIn.json")
	public ResponseEntity<HtmlJsonReBean> loginIn(HttpServletRequest request, HttpServletResponse response, String loginName, String passwd,
			String code, String redirectURL, String tenantCode) {
		// Every reply from this endpoint, errors included, is sent as text/plain with HTTP 200.
		// Failures show only in the bean.
		HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_PLAIN);
		Map<String, Object> result;
		if (StringUtils.isBlank(loginName) || StringUtils.isBlank(passwd)) {
			logger.error(CODE+".loginIn", "param is null");
			return new ResponseEntity<>(new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null"), headers, HttpStatus.OK);
		}
		// Configured and request tenants are joined. With configured "T0" and request "T5", the
		// service gets "T0,T5"; with no request tenant, it gets just "T0".
		if(StringUtils.isBlank(tenantCode)){
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		}else{
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode") + "," + tenantCode;
		}
		// This value can be blank only when no request tenant was given, because any request value
		// makes the joined string non-blank.
		if(StringUtils.isBlank(tenantCode)){
			logger.error("laser.properties tenantCode missing 应用配置租户code配置缺失");
			return new ResponseEntity<>(new HtmlJsonReBean("error", "租户Code缺失，请联系客服"), headers, HttpStatus.OK);
		}		
		// The browser type comes from the User-Agent header and goes to the login service with the
		// credentials.
		String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
		// The four-argument overload calls os.oauthserver.validateLogin. The result must hold a
		// Boolean "flag", plus "message" on failure or "session" on success.
		result = executeLogin(loginName, passwd, tenantCode, browType);
		if (!(Boolean) result.get("flag")) {
			return new ResponseEntity<>(new HtmlJsonReBean(CODE+".loginIn.no", result.get("message").toString()), headers, HttpStatus.OK);
		}
		// "session" holds a JSON string, which is deserialized into the UserSession kept for this
		// request.
		UserSession userSession = (UserSession) JsonUtil.getAllJsonUtil().getJsonToObject(result.get("session").toString(),
				UserSession.class);
		setUserSession(request, userSession);
		// The cookie group comes from the "osconfig_key" cache map keyed by app name. loginOut
		// repeats this lookup so it can find the same cookie.
		String group = SupDisUtil.getMap("osconfig_key", ServletMain.getAppName());
		CookieUtil.CreateCook(response, Tokenkey, userSession.getTicketTokenid(), group);
		// The key has no user or session part, so every login writes the same shared value.
		SupDisUtil.set("initLoginFlag", "true");
		// An unaccepted redirect target is dropped. The bean then carries null, which means there
		// is nothing to redirect to.
		if (redirectURL != null && !isLocalRedirect(request, redirectURL)) {
			redirectURL = null;
		}
		return new ResponseEntity<>(new HtmlJsonReBean(redirectURL), headers, HttpStatus.OK);
	}

	/**
	 * Returns true for relative URLs that have no scheme and no authority, e.g. "/web/home".
	 * Absolute URLs pass only when their host equals the request's server name, ignoring case. An
	 * unparseable URL returns false.
	 */
	private static boolean isLocalRedirect(HttpServletRequest request, String url) {
		try {
			URI uri = new URI(url);
			if (uri.getHost() == null) {
				// "mailto:x" has a scheme but no host, so it is rejected. "//other.example/x" has
				// a host, so it falls through to the host comparison below.
				return uri.getScheme() == null && uri.getRawAuthority() == null;
			}
			return uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}
	

	// -----------------------------------用户中心接口----------------------------------
	@RequestMapping(value = "getRegistrationID.json", produces = "application/json", method = { RequestMethod.GET })
	@ResponseBody
	public HtmlJsonReBean getRegistrationID(HttpServletRequest request) {
		// Only when a registrationID parameter is present, all request parameters plus userCode
		// and app name go to imsg.imsg.clearOtherRegistrationID asynchronously. The reply does not
		// wait for that call.
		UserSession userSession = getUserSession(request);
		Map<String, Object> param =HtmlUtil.tranMap(request.getParameterMap());
		if(param != null && param.get("registrationID") != null){
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.clearOtherRegistrationID");
			param.put("userCode", userSession.getUserCode());
			param.put("appmanageIcode", ServletMain.getAppName());
			pmap.putParamToJson("map", param);
			htmlIBaseService.sendMesReBeanInAsync(pmap);
		}
		return new HtmlJsonReBean();
	}
	
	@RequestMapping(value = "handLoginOut.json", produces = "application/json", method = { RequestMethod.GET })
	@ResponseBody
	public HtmlJsonReBean handLoginOut(HttpServletRequest request,String userName, String browType, String tenantCode) {
		// User name and tenant come from the session, so the userName and tenantCode parameters
		// are not used. browType comes from the request parameter, not from the User-Agent header.
		UserSession userSession = getUserSession(request);
		if (userSession == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		osLoginRepository.handLoginOut(userSession.getUserName(), browType, userSession.getTenantCode(),ServletMain.getAppName());
		return new HtmlJsonReBean();
	}
	
	@RequestMapping("loginToken.json")
	@ResponseBody
	public HtmlJsonReBean loginToken(HttpServletRequest request, HttpServletResponse response, @RequestBody UmUser umUser){
		// Reads the login fields from the JSON body and hands them to loginProcess.
		return loginProcess(request,response, umUser);
	}
	
	/**
	 * 登陆
	 * @param request
	 * @param response
	 * @param umUser loginName 登陆名
	 * @param passwd 密码
	 * @param verCode 验证码   
	 * @param loginType pwd 密码登陆，verCode或为空 验证码登陆
	 * @param tenantCode
	 * @return
	 */
	public HtmlJsonReBean loginProcess(HttpServletRequest request, HttpServletResponse response, UmUser umUser) {
		// loginType decides the route. "pwd" needs name and password and becomes "1". null or
		// "verCode" needs name and code and becomes "2". Any other value is rejected.
		String loginName=umUser.getLoginName();
		String passwd=umUser.getPasswd();
		String loginTenantCode=umUser.getTenantCode();
		String verCode=umUser.getVerCode();
		String tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		// A null phoneValid, or one Boolean.valueOf reads as true (e.g. "TRUE"), turns on the code
		// check. Any other value, such as "false", skips it.
		String phoneValid = ResourceUtil.getOut("laser","","phoneValid");//是否需要验证码验证
		String loginType = umUser.getLoginType();
		// If the body has no tenant, the configured "apptenantCode" is the login tenant.
		if(StringUtils.isBlank(loginTenantCode)){
			loginTenantCode = ResourceUtil.getOut("laser", "", "apptenantCode");
		}
		if(loginType!=null&&"pwd".equals(loginType)){ //按密码验证登陆
			if (StringUtils.isBlank(loginName) || StringUtils.isBlank(passwd) || StringUtils.isBlank(loginTenantCode)) {
				logger.error(CODE+".loginIn", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录参数为空");
			} 
			loginType = "1";
		}else if(loginType!=null&&!"verCode".equals(loginType)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未知的登陆方式！");
		}else{ //按验证码验证登陆 默认验证码登陆 
			if (StringUtils.isBlank(loginName) || StringUtils.isBlank(verCode)|| StringUtils.isBlank(loginTenantCode)) {
				logger.error(CODE+".loginIn", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录参数为空");
			}
			// The code is checked against the configured tenantCode, not the login tenant.
			if((phoneValid==null||Boolean.valueOf(phoneValid))&& !checkVerCode("0", loginName,verCode, tenantCode)){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确！");
			}
			loginType = "2";
		}
		// When the type is null or "verCode", passwd may be null and is sent to the service as is.
		String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));
		// The service receives both tenants, e.g. "T0,T9" for configured "T0" and login tenant
		// "T9".
		tenantCode =tenantCode+","+loginTenantCode; 
		// The five-argument overload calls validateLoginByAll with loginType "1" or "2". Unlike
		// loginIn, this path sets no initLoginFlag and handles no redirect.
		Map<String, Object> result = executeLogin(loginName, passwd, tenantCode, browType,loginType);
		if (!(Boolean) result.get("flag")) {// 登录失败则返回错误信息
			return new HtmlJsonReBean(CODE+".loginIn.no", result.get("message").toString());
		}
		UserSession userSession = (UserSession) JsonUtil.getAllJsonUtil().getJsonToObject(result.get("session").toString(),
				UserSession.class);
		setUserSession(request, userSession); 
		String group = SupDisUtil.getMap("osconfig_key", ServletMain.getAppName());
		CookieUtil.CreateCook(response, Tokenkey, userSession.getTicketTokenid(), group);
		
		// pmap starts as null. getTeamCode and getCompanyCode assign their own parameter, so this
		// variable stays null until it is reassigned below.
		PostParamMap<String, Object> pmap = null;// 参数
		List<Map<String, Object>> teams = (List<Map<String, Object>>) getTeamCode(pmap, userSession.getUserCode());
		String teamCode = "";
		String teamName = "";
		String companyCode = "";
		String companyName = "";
		if (ListUtil.isNotEmpty(teams)) {
			// Takes the first team whose teamCode is non-null and not "", along with its name and
			// companyCode. If no team qualifies, all three stay "".
			for (Map<String, Object> team : teams) {
				if (team.get("teamCode") != null && !"".equals(team.get("teamCode"))) {
					teamCode = (String) team.get("teamCode");
					teamName = (String) team.get("teamName");
					companyCode = (String) team.get("companyCode");
					break;
				}
			}
		}
		// The company lookup runs even when companyCode is still "". In that case companyName
		// stays "" unless a non-empty map comes back.
		Map<String, Object> company = (Map<String, Object>) getCompanyCode(pmap, companyCode);
		if (MapUtil.isNotEmpty(company)) {
			companyName = (String) company.get("companyName");
		}

		// This pmap is filled later, after tenantCode is added to param, and is sent as the
		// project query.
		pmap = new PostParamMap<String, Object>("pt.project.queryByUserCode");// 接口
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userCode", userSession.getUserCode());
		param.put("dataState", "0");
		param.put("teamCode", teamCode);

		Map<String, Object> map2 = new HashMap<>();
		map2.put("userCode", userSession.getUserCode());
		map2.put("queryParentTeam", "1");
		// The first element of getTeamInfo (queried with queryParentTeam "1") becomes the parent
		// team code. It is cleared when it equals the current team: teamCode "A" with teamInfo[0]
		// "A" gives "".
		String[] teamInfo = teamRepository.getTeamInfo(map2);
		String teamCodeParent = "";
		if(teamInfo!=null&&teamInfo.length>0&&teamInfo[0]!=null){
			teamCodeParent = teamInfo[0];
			if(teamCode.equals(teamCodeParent)){
				teamCodeParent = "";
			}
		}
		
		// Holds every project code found for the user. Being a set, it keeps each code once.
		Set<Object> repeatProjectCodes = new HashSet<>();
		
		// 根据用户查询项目
		param.put("tenantCode", loginTenantCode);
		pmap.putParamToJson("map", param);
		List<Map<String, Object>> projects = (List<Map<String, Object>>) htmlIBaseService.senBySupRq(pmap, new HashMap<>());
		String project = "";// 项目名称
		String projectCode = "";// 项目Code
 		// The first returned project becomes the current project, read from the upper-case keys
 		// PROJECT_CODE and PROJECT_NAME.
 		if (projects != null && projects.size() > 0) {
 			// 取第一个项目作为当前项目
 			Map<String, Object> firstProject = projects.get(0);
 			projectCode = (String) firstProject.get("PROJECT_CODE"); 
 			project = (String) firstProject.get("PROJECT_NAME");
 			for (Map<String, Object> map : projects) {
				repeatProjectCodes.add(map.get("PROJECT_CODE"));//收集全部项目，兼容多个项目操作一个单据
			}
		}
 		// The area lookup runs even when projectCode is "", and areaCode stays "" if no project
 		// bean comes back.
 		String areaCode = "";
 		// 查询项目区域
 		Map<String,Object> map = new HashMap<String,Object>();
 		map.put("projectCode", projectCode);
 		map.put("tenantCode", loginTenantCode);
 		ProjectReBean projectReBean = ptProjectRepository.getProjectByCode(map);
 		if(projectReBean != null) {
 			areaCode = projectReBean.getAreaCode();
 		}
		// UserLoginInfo starts as a property copy of the session. A copy failure is only printed,
		// and the explicit setters below still run.
		UserLoginInfo uli=new UserLoginInfo();
		try {
			BeanUtils.copyAllPropertys(uli, userSession);
		} catch (Exception e) {
			e.printStackTrace();
		}
		uli.setProject(project);
		uli.setProjectCode(projectCode);
		uli.setTeamName(teamName);
		uli.setTeamCode(teamCode);
		uli.setCompanyCode(companyCode);
		uli.setCompanyName(companyName);
		uli.setTeamCodeParent(teamCodeParent);
		uli.setAreaCode(areaCode);
		uli.setUserId(userSession.getUserId());
		uli.setRepeatProjectCodes(repeatProjectCodes);
		// The reply carries the login info as data. This path writes the cookie but sends no
		// redirect target.
		return new HtmlJsonReBean(uli);
	}

	

	/**
	 * Sends the fields as separate flat parameters to validateLogin. The raw reply map is returned
	 * to the caller without checks.
	 */
	private Map<String, Object> executeLogin(String loginName, String passwd, String tenantCode, String browType) {
		// 参数
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.validateLogin");
		pmap.putParam("userName", loginName);
		pmap.putParam("userPasswd", passwd);
		pmap.putParam("browType", browType);
		pmap.putParam("appmanageIcode", ServletMain.getAppName());
		pmap.putParam("tenantCode", tenantCode);

		// 接口
		Map<String, Object> result = htmlIBaseService.senReObject(pmap, Map.class);
		return result;
	}
	/**
	 * Unlike the other overload, this one packs the fields into one map serialized under "map" and
	 * adds loginType.
	 */
	private Map<String, Object> executeLogin(String loginName, String passwd, String tenantCode, String browType,String loginType) {
		// 参数
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.validateLoginByAll");
		Map<String, String> map = new HashMap<>();
		map.put("userName", loginName);
		map.put("userPasswd", passwd);
		map.put("browType", browType);
		map.put("appmanageIcode", ServletMain.getAppName());
		map.put("tenantCode", tenantCode);
		map.put("loginType", loginType);
		pmap.putParamToJson("map", map);
		// 接口
		Map<String, Object> result = htmlIBaseService.senReObject(pmap, Map.class);
		return result;
	}
	
	@RequestMapping("loginOut.json")
	@ResponseBody
	public HtmlJsonReBean loginOut(HttpServletRequest request, HttpServletResponse response) {
		// The session is cleared before the token is read from the cookie and revoked remotely.
		setUserSession(request, null);

		String appName = ServletMain.getAppName();
		String group = SupDisUtil.getMap("osconfig_key", appName);

		// 退出登录
		String token = "";
		String tenantCode = "";

		// Cookie names are compared ignoring case, and if several match, the last one's value
		// wins. With no cookies, an empty token is sent.
		if (null != request.getCookies()) {
			Cookie[] cookies = request.getCookies();
			for (Cookie cookie : cookies) {
				if (cookie.getName().equalsIgnoreCase(Tokenkey+"-"+group)) {
					token = cookie.getValue();
				}
			}
		}
		// Logout always uses the configured tenant and never the tenant the user logged in with.
		tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");

		String browType = BrowTypeUtil.getBrowType(request.getHeader("User-Agent"));

		PostParamMap<String, Object> pmap = new PostParamMap<>("os.oauthserver.LoginOut");
		pmap.putParam("oauthTokenToken", token);
		pmap.putParam("browType", browType);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("appmanageIcode", appName);

		// The logout reply is not inspected, so the rest of the method runs whatever it returns.
		htmlIBaseService.sendMesReJson(pmap);

        // 跳转页面，从cookie中取，没有取的则跳转到登录模块
		
		CookieUtil.CreateCook(response, Tokenkey, null, group);
		// The returned value is where the page goes next. "devucenter" is kept, any other app
		// becomes "devlogin", the "test" setting "true" replaces that with a fixed prefix plus the
		// app name, and a non-blank "loginUrl" cookie overrides all of these and is then cleared.
		if (!"devucenter".equals(appName)) {
			appName = "devlogin";
		}
		if(ResourceUtil.getAll("laser", "", "test").equals("true")){
			appName = ServletMain.getAppName();
			appName = "talvibex-app-wallet-html-"+appName;
		}
		String loginUrl=CookieUtil.getCookie(request, "loginUrl", group);
		if(StringUtils.isNotBlank(loginUrl)) {
			appName = loginUrl;
			CookieUtil.CreateCook(response, "loginUrl", null, group);
		}
		
		return new HtmlJsonReBean(appName);
	}

	
	/**
	 * 获取验证码
	 * @param request
	 * @return
	 */
	@RequestMapping( value = "getVerCode", produces = "application/json", method = { RequestMethod.GET })
	@ResponseBody
	public HtmlJsonReBean getVerCode(HttpServletRequest request){
		// businessType, userPhone and type are all required. Type "1" requires the phone to match
		// an existing user, type "2" requires that it does not, and any other type skips the
		// existence check.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		String businessType = "";
		String host = "";
		if (param != null && param.get("businessType") != null && param.get("userPhone") != null && param.get("type") != null ) {
			// The user lookup and the code issue both use the tenant from the base class
			// getTenantCode(request).
			param.put("tenantCode", getTenantCode(request));
			Object user = userRepository.getUserByNameOrPhone(param);
			if("1".equals(param.get("type"))){
				if(user == null){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号有误,请重新输入");
				}
			}else if("2".equals(param.get("type"))){
				if(user != null){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该手机号已存在,请重新输入");
				}				
			}
			businessType = (String) param.get("businessType");
			host = (String) param.get("userPhone");
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到手机号");
		}
		
		// The repository issues the code for this business type and phone. A false "flag" returns
		// its "message" text.
		Map<String, Object> random = rdrandomRepository.getRandom(businessType, host, ServletMain.getAppName(), getTenantCode(request));
		if(!(Boolean) random.get("flag")){
			return new HtmlJsonReBean( HtmlJsonReBean.ERRORCODE, random.get("message").toString());
		}
		return new HtmlJsonReBean();
	}
	@RequestMapping( value = "checkVerCode", produces = "application/json", method = { RequestMethod.GET })
	@ResponseBody
	public HtmlJsonReBean checkVerCode(HttpServletRequest request){
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// All three parameters are required, and the check uses the tenant from
		// getTenantCode(request).
		if (param != null  && param.get("verCode") != null && param.get("userPhone") != null && param.get("businessType") != null ) {

			if (!checkVerCode(param, getTenantCode(request))) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确！");
			}
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到验证参数");
		}
		return new HtmlJsonReBean();
	}

	
	/**
	 * Reads businessType, userPhone and verCode from the map and returns the repository's Boolean
	 * "flag". The String-argument overload below calls a remote service instead.
	 */
	private boolean checkVerCode(Map<String, Object> param,String tenantCode){
		String businessType = (String) param.get("businessType");
		String host = (String) param.get("userPhone");
		String verCode = (String) param.get("verCode");
		Map<String, Object> result_code = rdrandomRepository.check(businessType, host, tenantCode, verCode);
		return (Boolean) result_code.get("flag");
	}
	@RequestMapping(value = "updateUserPhone", produces = "application/json", method = { RequestMethod.POST })
	@ResponseBody
	public HtmlJsonReBean updateUserPhone(HttpServletRequest request){
		// The code is checked for the new phone in userPhone before the change. The old phone
		// comes from the session user.
		UserSession user = getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (param != null  && param.get("verCode") != null && param.get("userPhone") != null && param.get("businessType") != null ) {

			if (!checkVerCode(param, getTenantCode(request))) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码不正确！");
			}
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到验证参数！");
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oldUserPhone", user.getUserPhone());
		map.put("tenantCode", getTenantCode(request));
		map.put("newUserPhone", param.get("userPhone"));
		// needSFFlow "1" is passed to the repository unchanged.
		map.put("needSFFlow", "1");
		map = userRepository.updateUserPhoneByOldUserPhone(map);
		// Only a true "successFlag" in the repository reply counts as success.
		if(!(Boolean) map.get("successFlag")){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改失败！");
		}
		return new HtmlJsonReBean();
	}
	/**
	 * 获取验证码
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getVerCode.img", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean getVerCode(HttpServletRequest request,String phone) {
		// A tenantCode request parameter overrides the configured tenant for this code issue.
		String tenantCode = request.getParameter("tenantCode");
		if(StringUtils.isBlank(tenantCode)){
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
		"rd.random.createRandom");
		// Business type 0 here matches the "0" passed by the registration, code-login and
		// password-reset checks.
		pmap.putParam("businessType", 0);
		pmap.putParam("host", phone);
		pmap.putParam("app_id", ServletMain.getAppName());
		pmap.putParam("tenantCode", tenantCode);
		Map<String, Object> result = htmlIBaseService.sendMes(pmap, Map.class);
		// The reply's "flag" must be a Boolean. On false, its "message" text is returned.
		if ((Boolean) result.get("flag")) {
			return new HtmlJsonReBean();
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.get("message").toString());
	}
	/**
	 * 验证验证码
	 */
	private boolean checkVerCode(String businessType, String host, String verCode, String tenantCode) {
		// Validates the code remotely: the phone goes as "host" and the code as "random", with app
		// name and tenant. The reply's Boolean "flag" is the result.
		PostParamMap<String, Object> pmap_verCode = new PostParamMap<String, Object>(
		"rd.random.executeRandomValidity");
		pmap_verCode.putParam("businessType",  businessType);
		pmap_verCode.putParam("host", host);
		pmap_verCode.putParam("random", verCode);
		pmap_verCode.putParam("app_id", ServletMain.getAppName());
		pmap_verCode.putParam("tenantCode", tenantCode);
		Map<String, Object> result_code = htmlIBaseService.senReObject(pmap_verCode, Map.class);
		return (Boolean) result_code.get("flag");
	}
	/**
	 * 忘记密码页面
	 * @param request
	 * @return
	 */
	@RequestMapping("findPassword")
	public String findPassword(HttpServletRequest request ){
		return getFtlTempPath(request) + "findPassword";
	}
	/**
	 * 根据登录名获取Umuser
	 * @param request
	 * @param loginName
	 * @return
	  */
	@RequestMapping("getUmUserByLoginName.json")
	@ResponseBody
	public HtmlJsonReBean getUmUserByLoginName(HttpServletRequest request, String loginName, String userPhone){
		// At least one identifier is needed. When both are given, loginName is used and userPhone
		// is ignored.
		if (StringUtils.isBlank(loginName) && StringUtils.isBlank(userPhone)) {
			logger.error(CODE+".getUmUserByLoginName", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名为空");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		if(StringUtils.isNotBlank(loginName)){
			map.put("userName",loginName);
		}else if(StringUtils.isNotBlank(userPhone)){
			map.put("userPhone",userPhone);
		}
		// The unchecked cast treats the repository result as a list of UserBean.
		List<UserBean> users = (List) userRepository.queryUserList(map);
		if(ListUtil.isNotEmpty(users) && users.size()>0){
			List<Map<String, Object>> retMaps = new ArrayList<>();
			List<TmTenant> list = new ArrayList<>();
			// The tenant list is read as JSON from field "list" of the cache hash "tmtenant". If
			// that field is missing, the list stays empty and each company name comes back null.
			Map<String, String> tmtenant = SupDisUtil.getMapAll("tmtenant");
			if(tmtenant.containsKey("list")){
				String tmlistStr = tmtenant.get("list");
				list = JsonUtil.buildNormalBinder().getJsonToList(tmlistStr, TmTenant.class);
			}
			String sysTenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
			// The single-user branch and the loop build the same map, one entry per user.
			if(users.size() == 1 ){
				Map<String, Object> retMap = new HashMap<>();
				UserBean user = users.get(0);
				String userPcode = user.getUserPcode();
				String tenantCode = user.getTenantCode();
				Integer type = 1;
				// Users in the configured tenant are matched by their userPcode against each
				// tenant's operator (type 1). Users in other tenants are matched by their own
				// tenant code (type 2).
				if(!sysTenantCode.equals(tenantCode)){
					userPcode = tenantCode;
					type = 2;
				}
				String[] tmInfo = getTmInfo(list,userPcode,type);
				String userinfoCompname = tmInfo[1];
				retMap.put("userRelname", user.getUserRelname());
				retMap.put("tenantCode", tenantCode);
				retMap.put("userinfoCompname", userinfoCompname);
				retMaps.add(retMap);
			}else {				
				for (UserBean user : users) {
					String tenantCode = user.getTenantCode();
					String userPcode = user.getUserPcode();
					Integer type = 1;
					if(!sysTenantCode.equals(tenantCode)){
						userPcode = tenantCode;
						type = 2;
					}

					String[] tmInfo = getTmInfo(list,userPcode,type);
					String userinfoCompname = tmInfo[1];
					Map<String, Object> retMap = new HashMap<>();
					retMap.put("userRelname", user.getUserRelname());
					retMap.put("tenantCode", tenantCode);
					retMap.put("userinfoCompname", userinfoCompname);
					retMaps.add(retMap);
				}	
			}
			return new HtmlJsonReBean(retMaps);
		}
		// Reached only when the query finds no user.
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到有多个用户存在");
	}
	/**
	 * 
	 * @param list 租户信息
	 * @param userPcode 查询值
	 * @param type 1按租户操作人匹配 2按租户code匹配
	 * @return
	 */
	private String[] getTmInfo(List<TmTenant> list, String userPcode, Integer type) {
		// Scans the whole list, so the last matching tenant wins. result[0] is its code and
		// result[1] its company name, with blank turned into "". With no match, both slots stay
		// null.
		String[] result = new String[2];
		for (TmTenant temp : list) {
			String tenantOpuser = temp.getTenantOpuser();
			String tenantCode = temp.getTenantCode();
			if(type == 1 ){
				if(StringUtils.isNotBlank(tenantOpuser)&&tenantOpuser.equals(userPcode)){
					result[0] = temp.getTenantCode();
					String tenantCompname = temp.getTenantCompname();
					if(StringUtils.isBlank(tenantCompname)){
						tenantCompname = "";
					}
					result[1] = tenantCompname;
				}
			}else {				
				if(StringUtils.isNotBlank(tenantCode)&&tenantCode.equals(userPcode)){
					result[0] = temp.getTenantCode();
					String tenantCompname = temp.getTenantCompname();
					if(StringUtils.isBlank(tenantCompname)){
						tenantCompname = "";
					}
					result[1] = tenantCompname;
				}
			}
			
		}
		return result;
	}
	@RequestMapping("getUserByName.json")
	@ResponseBody
	public HtmlJsonReBean getUmserByName(HttpServletRequest request, String phone){
		// No tenant code is sent here, unlike checkPhone and the registration lookup.
		if(StringUtils.isBlank(phone)){
			logger.error(CODE+".loginIn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号码为空");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.getUserByName");
		pmap.putParam("userName", phone);
		UmUser user = htmlIBaseService.sendMes(pmap, UmUser.class);
		if(user == null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号码未查询到用户信息");
		}
		return new HtmlJsonReBean();
	}
	@RequestMapping("findNewPassword")
	public String findNewPassword(HttpServletRequest request, String phone, String tenantCode ){
		// Phone and, when present, tenantCode are put on the request for the new-password
		// template.
		request.setAttribute("phone", phone);
		if(StringUtils.isNotBlank(tenantCode)){
			request.setAttribute("tenantCode", tenantCode);
		}
		return getFtlTempPath(request) + "findNewPassword";
	}
	@RequestMapping("upadtePassword.json")
	@ResponseBody
	public HtmlJsonReBean upadtePassword(HttpServletRequest request, String phone, String verCode, String password, String tenantCode){
		if(StringUtils.isBlank(phone)){
			logger.error(CODE+".loginIn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号码为空");
		}
		// A blank tenant falls back to the configured one. The user is looked up in that tenant,
		// but the code below is checked against the configured tenant.
		if(StringUtils.isBlank(tenantCode)){
			logger.error(CODE+".upadtePassword.json", "获取租户为空");
			tenantCode = ResourceUtil.getOut("laser", "", "tenantCode");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.getUserByName");
		pmap.putParam("userName", phone);
		pmap.putParam("tenantCode",tenantCode);
		UmUser user = htmlIBaseService.sendMes(pmap, UmUser.class);
		if(user == null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户查询错误！");
		}
		if (checkVerCode("0", phone, verCode, ResourceUtil.getOut("laser", "", "tenantCode"))) {
			pmap = new PostParamMap<String, Object>(
			"um.user.updateUserPwsswd");
			// The password is updated by the looked-up user's id and sent exactly as received.
			pmap.putParam("userId", user.getUserId());
			pmap.putParam("userPwsswd", password);
			return htmlIBaseService.sendMesReBean(pmap);			
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误！");
	}
	
	/**
	 * 修改用户新密码
	 * @param request
	 * @param user 原密码及新密码
	 * @return
	 */
	@RequestMapping("updatePasswordToken.json")
	@ResponseBody
	public HtmlJsonReBean upadtePassword(HttpServletRequest request, @RequestBody UmUser user ){
		// A session is required. The stored user is looked up by the session's user name without a
		// tenant code.
		UserSession userSession = getUserSession(request);
		if(userSession==null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		if(user==null){
			logger.error(CODE+".loginIn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "输入参数为空");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.user.getUserByName");
		pmap.putParam("userName", userSession.getUserName());
		UmUser queryUser = htmlIBaseService.sendMes(pmap, UmUser.class);
		// MD5Util.saltMD5Verify compares the old password given in the body with the stored value.
		// Only a match sends newPasswd to the update call.
		if(MD5Util.saltMD5Verify(user.getPasswd(), queryUser.getUserPwsswd())){
			pmap = new PostParamMap<>("um.user.updateUserPwsswd");
			pmap.putParam("userId", queryUser.getUserId());
			pmap.putParam("userPwsswd", user.getNewPasswd());
			return htmlIBaseService.sendMesReBean(pmap);	
		}
		logger.error(CODE+".updatePasswordToken", "not match the old password");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "原密码错误");
	}
	
	@RequestMapping("regenerateApp.json")
	@ResponseBody
	public HtmlJsonReBean regenerateApp(HttpServletRequest request, String key){
		// key is the flag-setting code, and the tenant comes from the no-argument getTenantCode().
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(StringUtils.isEmpty(key) || param == null){
			logger.error(CODE+".regenerateApp", "获取更新失败，未传入code值");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取更新失败");
		}
		param.put("flagSettingCode", key);
		param.put("tenantCode", getTenantCode());
		Map<String, Object> ddFalg = ddFalgSettingRepository.getFalgSetting(param);
		// The map is cleared and reused, so the reply holds only these five mapped fields:
		// FLAG_SETTING_INFO as appUrl, PRO as appSize, PRO1 as forceUpgrade, PRO2 as version and
		// MEMO as appDesc.
		param.clear();
		param.put("appUrl", ddFalg.get("FLAG_SETTING_INFO"));
		param.put("appSize", ddFalg.get("FLAG_SETTING_PRO"));
		param.put("forceUpgrade", ddFalg.get("FLAG_SETTING_PRO1"));
		param.put("version", ddFalg.get("FLAG_SETTING_PRO2"));
		param.put("appDesc", ddFalg.get("MEMO"));
		return new HtmlJsonReBean(param);
	}
	@RequestMapping("getSession.json")
	@ResponseBody
	public HtmlJsonReBean getSession(HttpServletRequest request){
		// Returns the whole session as data, or an error code with an empty message when there is
		// no session.
		UserSession user = getUserSession(request);
		if(user==null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
		}
		return new HtmlJsonReBean(user);
	}
	@RequestMapping("getMbuserInfo.json")
	@ResponseBody
	public HtmlJsonReBean getMbuserInfo(HttpServletRequest request){
		// Always replies with an empty success bean.
		return new HtmlJsonReBean();
	}
	/**
	 * 获取用户团队Code
	 * 
	 * @param pmap
	 *            参数
	 * @param userCode
	 * @return 数据
	 */
	public Object getTeamCode(PostParamMap<String, Object> pmap, String userCode) {
		// The incoming pmap is replaced by a new one, and the caller's variable is not changed.
		// loginProcess reads teamCode, teamName and companyCode from each map in the returned
		// list.
		pmap = new PostParamMap<String, Object>("um.user.queryTeamByUser");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userCode", userCode);

		pmap.putParamToJson("map", param);

		return htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
	}

	/**
	 * 获取企业名称
	 * 
	 * @param pmap
	 *            参数
	 * @param companyCode
	 * @return 数据
	 */
	public Object getCompanyCode(PostParamMap<String, Object> pmap, String companyCode) {
		// Replaces the passed pmap the same way and queries um.user.getCompanyByCode. loginProcess
		// reads "companyName" from the returned map.
		pmap = new PostParamMap<String, Object>("um.user.getCompanyByCode");

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("companyCode", companyCode);

		pmap.putParamToJson("map", param);

		return htmlIBaseService.senBySupRq(pmap, new HashMap<String, Object>());
	}

}
