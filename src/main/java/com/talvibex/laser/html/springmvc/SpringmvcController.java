/*
 * Abstract base for MVC controllers that puts together session access, request parameter maps,
 * remote service calls and error handling. The user session is read from the HTTP session under
 * the interceptor's key. It may be swapped for a child session when the permission entry cached
 * for the current path and HTTP method says so. Remote lookups build a PostParamMap named by a
 * service code and send it through the injected htmlIBaseService. The exception handler reads the
 * two thread-local HandlerMethods to choose between an error view and a JSON error body.
 * Subclasses supply getContext, which serves as the view prefix and as the fallback template
 * directory.
 */
package com.talvibex.laser.html.springmvc;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.controller.bean.AmAppmanage;
import com.talvibex.laser.html.core.auth.AuthBean;
import com.talvibex.laser.html.core.auth.Permisson;
import com.talvibex.laser.html.core.auth.PermissonList;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.supcontroller.SupController;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.local.AuthThreadLocal;
import com.talvibex.laser.html.local.GlobalHandlerMethodLocal;
import com.talvibex.laser.html.local.HandlerMethodLocal;
import com.talvibex.laser.html.springmvc.authlogin.RequestUtil;
import com.talvibex.laser.html.springmvc.bean.TmRolePermissionDomain;
import com.talvibex.laser.html.springmvc.bean.TmTenant;
import com.talvibex.laser.html.springmvc.interceptor.SpringMVCInterceptor;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.method.HandlerMethod;

/**
 * 抽象类 其他Controller需要继承本类，使用已实现好的常用方法
 */
public abstract class SpringmvcController extends SupController {
	/**
	 * Injected service that carries every PostParamMap call in this class to the remote services.
	 */
	@Autowired
	public HtmlIBaseService htmlIBaseService;
	/**获取控制器目录*/
	protected abstract String getContext();

	/**
	 * Copies all request parameters into a map and adds the session user's tenantCode, so the
	 * request must belong to a logged-in session.
	 */
	protected Map<String,Object> getQueryMapParams(HttpServletRequest request){
		Map<String,Object> mapresult = HtmlUtil.getParameterMap(request);
		mapresult.put("tenantCode", getTenantCode(request));
		return mapresult;
	}

	/**
	 * Same as getQueryMapParams, but the map comes from HtmlUtil.buildPageMap, and the session
	 * tenantCode is added afterwards.
	 */
	protected Map<String,Object> getPageQueryMapParams(HttpServletRequest request){
		Map<String,Object> mapresult = HtmlUtil.buildPageMap(request);
		mapresult.put("tenantCode", getTenantCode(request));
		return mapresult;
	}
	/**
	 * A front-end session yields the user's pcode; any other session yields null.
	 */
	protected String getMerchantCode(HttpServletRequest request){
		UserSession userSession = getUserSession(request);
		if(userSession.isFront()){
			return userSession.getUserPcode();
		}
		return null;
	}

	/**
	 * For example, a context of "user" and a view of "list" give "user/list".
	 */
	protected String getViewName(String viewName) {
		return getContext() + "/" + viewName;
	}

	/**
	 * Returns null when there is no request, no session or no logged-in user. Otherwise it returns
	 * the stored session, or its child session when the path's cached permission has
	 * permissionUser equal to 1.
	 */
	public UserSession getUserSession(HttpServletRequest request) {
		if(null == request || null == request.getSession()){
			return null;
		}
		UserSession userSession = (UserSession)request.getSession().getAttribute(SpringMVCInterceptor.SESSION_KEY);
		if(userSession == null){
			return null;
		}
		
		// The child session is used only if it exists and the lookup gives exactly 1; a null
		// lookup keeps the parent session.
		Integer permissionUser = getPermissUserByRequest(request);
		if (userSession.getChildUserSession() != null && permissionUser != null && permissionUser == 1) {
			return userSession.getChildUserSession();
		}
		return userSession;
	}
	
	/**
	 * Finds the cached permission for the current path in two steps. The first cache map takes a
	 * path key and returns a PermissonList. Its permissionCode then keys the second map, which
	 * holds the Permisson. Any blank or unparsable entry along the way gives null.
	 */
	private Integer getPermissUserByRequest(HttpServletRequest request) {
		String url = request.getServletPath();
		String appName = ServletMain.getAppName();
		String method = request.getMethod();
		String perlistKey = null;
		String rootperlistKey = appName+"-"+url;
		String mperlistCacheKey = appName + "-uperlist-html-CacheKey";
		String mperCacheKey = appName + "-uper-html-CacheKey";
		// The first lookup key is app name, servlet path and HTTP method joined by "-", for
		// example "app-/order/list-GET".
		perlistKey = rootperlistKey+"-"+method;
		
		String perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistKey);
		// If no entry exists for this exact method, the "*" entry for the path is tried, which
		// covers permissions that hold for any method.
		if(StringUtils.isBlank(perlistStr)){
			perlistKey = rootperlistKey+"-*";
			perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistKey);
		}
		//以上都查不到权限时，使用rest风格的URI模糊匹配
		if(StringUtils.isBlank(perlistStr)){
			perlistStr = matchRestfulURI(mperlistCacheKey, appName, url);
		}

		if (StringUtil.isBlank(perlistStr)){
			return null;
		}
		PermissonList permissonList = JsonUtil.buildNormalBinder().getJsonToObject(perlistStr, PermissonList.class);
		if(null == permissonList){
			return null;
		}
		// Permission entries are keyed by app name plus "-" plus the permission code.
		String perStr = SupDisUtil.getMap(mperCacheKey, appName+"-"+permissonList.getPermissionCode());
		if (StringUtil.isBlank(perStr)){
			return null;
		}
		Permisson permisson = JsonUtil.buildNormalBinder().getJsonToObject(perStr, Permisson.class);
		if(permisson == null){
			return null;
		}
		return permisson.getPermissionUser();
	}
	
	private String matchRestfulURI(String mperlistCacheKey, String appName, String url){
		String perlistStr = null;
		String perlistTempKey = null;
		// A leading "/" makes urls[0] empty, so the loop stops at index 1 and never replaces that
		// empty piece.
		String[] urls = url.split("\\/");
		// The trailing "/" lets the last segment be found with the same "/segment/" pattern as the
		// others.
		url = url+"/";
		for (int i = urls.length-1; i > 0; i--) {
			int pos = url.lastIndexOf("/"+urls[i]+"/");
			if (pos >= 0) {
				url = url.substring(0, pos)+"/*/"+url.substring(pos+urls[i].length()+2);
			}
			// Removes the helper trailing "/" before the key is built.
			perlistTempKey = appName+"-"+url.substring(0,url.length()-1)+"-*";
			perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistTempKey);
			if(!StringUtils.isBlank(perlistStr)){
				break;
			}
		}
		return perlistStr;
	}
	
	/**
	 * Stores the session under the same key that getUserSession reads; a null request is ignored.
	 */
	public void setUserSession(HttpServletRequest request,UserSession userSession){
		if(null == request || null == request.getSession()){
			return ;
		}
		request.getSession().setAttribute(SpringMVCInterceptor.SESSION_KEY, userSession);
		
	}

	/**
	 * The path comes from the thread-local AuthBean's resource, not from the request, which is
	 * only checked for null. An empty string is returned when no AuthBean or resource is set for
	 * this thread.
	 */
	public String getUrlPath(HttpServletRequest request) {
		if (null == request) {
			return "";
		}
		AuthBean authBean = AuthThreadLocal.get();
		if (null != authBean && null != authBean.getResBean()) {
			return authBean.getResBean().getUrlPath();
		}
		return "";

	}

	/**
	 * Reads the tenant from the session, so a request with no logged-in user makes getUserSession
	 * return null here.
	 */
	public String getTenantCode(HttpServletRequest request) {
		return getUserSession(request).getTenantCode();
	}

	/**
	 * Reads the configured tenantCode from the "laser" resource rather than from any session.
	 */
	public String getTenantCode() {
		return ResourceUtil.getOut("laser", "", "tenantCode");
	}

	public String getTenantCodeByURL(HttpServletRequest request, HttpServletResponse response) {
		return RequestUtil.getTenantCodeByURL(request, response);
	}
	
	/**
	 * Re-decodes a parameter that was read as ISO-8859-1 bytes into UTF-8 text. A missing
	 * parameter makes getParameter return null, and the call then throws NullPointerException.
	 */
	protected String getParamEncode(HttpServletRequest request,String str) throws UnsupportedEncodingException{
		return new String(new  String(request.getParameter(str).getBytes("iso-8859-1"), "UTF-8") );
	}
	/**
	 * The reverse of getParamEncode: UTF-8 bytes are read back as ISO-8859-1 characters.
	 */
	protected String makeDescode(String str) throws UnsupportedEncodingException{
		return new String(new  String(str.getBytes("UTF-8"), "iso-8859-1") );
	}

	/**
	 * 获取模板路径，以"/"结尾
	 * 
	 * @param request
	 * @return
	 */
	public String getFtlTempPath(HttpServletRequest request) {
		// The thread's resource URL path is preferred, with the controller context as the
		// fallback.
		String context = getUrlPath(request);
		if (StringUtils.isBlank(context)) {
			context = getContext();
		}

		// Adds a "/" only when one is missing, so "user" becomes "user/" while "user/" stays the
		// same; a blank context is returned unchanged.
		if (StringUtils.isNotBlank(context) && !"/".equals(context.substring(context.length() - 1))) {
			context = context + "/";
		}
		return context;
	}

	/**构建分页对象*/
	public SupPageTools buildPage(SupPageTools supPageTools, HttpServletRequest request) {
		// Without a page parameter the tools object is returned untouched.
		String page = request.getParameter("page");
		String rows = request.getParameter("rows");
		if (StringUtils.isBlank(page)) {
			return supPageTools;
		}
		// A non-numeric page or rows value makes Integer.parseInt throw NumberFormatException.
		Integer pageNo = Integer.parseInt(page);

		if (StringUtils.isBlank(rows)) {
			rows = "30";
		}
		// The start row is zero-based. For example, page=3 with no rows parameter uses 30 rows per
		// page and gives 30 * 2 = 60.
		supPageTools.setStartRow(Integer.parseInt(rows) * (pageNo - 1));

		return supPageTools;
	}

	/**通过运营帐号查询对方租户信息*/
	public String getTenantCodeself(String userPcode) {
		// Searches tenants whose operating user is the given pcode and returns the first match's
		// tenantCode, or null when none is found.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tenant.queryTenantPage");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantOpuser", userPcode);
		map.put("order", true);
		pmap.putParamToJson("map", map);
		SupQueryResult<TmTenant> queryResult = htmlIBaseService.sendReSupObject(pmap, TmTenant.class);
		
		if(queryResult!=null && queryResult.getList()!=null && !queryResult.getList().isEmpty()) {			
			return queryResult.getList().get(0).getTenantCode();
		}
		return null;
	}
	/**重新加载用户对象*/
	public void reloadUserSession(String tokenId,String key,String value) {
		// Asks the OAuth service to set one key/value on the session of the given token for this
		// app.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.reLoadUserSession");
		pmap.putParam("oauthTokenToken", tokenId);
		pmap.putParam("key", key);
		pmap.putParam("value", value);
		pmap.putParam("appmanageIcode", ServletMain.getAppName());
		htmlIBaseService.sendMesReBean(pmap);
	}
	/**通过租户查询角色权限列表*/
	public List<TmRolePermissionDomain> queryPermissionByTenantCode(String tenantCode){
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"tm.rolePermission.queryRolePermissionPage");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		// Only rows with dataState "1" are requested, sorted ascending by ROLE_PERMISSION_ID; a
		// null query result gives null.
		map.put("dataState", "1");
		map.put("order", true);
		map.put("orderstr", "ROLE_PERMISSION_ID asc");
		pmap.putParamToJson("map", map);
		SupQueryResult<TmRolePermissionDomain> queryResult = htmlIBaseService.sendReSupObject(pmap,
				TmRolePermissionDomain.class);
		if(queryResult!=null) {
			return queryResult.getList();
		}
		return null;
	}
	/**通过应用编码查询应用列表*/
	public List<AmAppmanage> queryAppmanage(List<String> appCodeList){
		// The whole code list is sent as one unpaged query.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.queryAppmanageListNopage");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appmanageIcodes", appCodeList);
		pmap.putParamToJson("map", map);
		List<AmAppmanage> list = (List<AmAppmanage>) htmlIBaseService.senReList(pmap, AmAppmanage.class);
		return list;
	}

	protected String getRequestservice(HttpServletRequest request){
		int port=request.getServerPort();
		String schemeStr = ResourceUtil.getAll("laser", "", "app.scheme");
		
		// When a server name is cached under this setting and the request host contains it, the
		// scheme becomes https no matter what is configured.
		String ddserverName=SupDisUtil.getMap("DdFalgSetting-key", "00000000-serverName-serverName");
		String serverName=request.getServerName();
		if(StringUtils.isNotBlank(ddserverName) && serverName.indexOf(ddserverName)>-1){
			schemeStr = "https";
		}

		// A blank configured scheme falls back to http.
		schemeStr = StringUtils.isBlank(schemeStr) ? "http" : schemeStr;
		String str =  schemeStr+"://"+request.getServerName();
		if(port!=80){
			 str +=":"+port;
		}
		return str;
	}
	
	protected HtmlJsonReBean sendValidateCodeByLoginUser(HttpServletRequest request,String userPhone,String businessType){
		
		// Reads the tenant from the session, so this needs a logged-in user.
		UserSession userSession = getUserSession(request);
		String tenantCode = userSession.getTenantCode();
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rd.random.createRandom");
		String phone = userSession.getUserPhone();
		// A phone number passed in wins over the session user's phone; if both are blank, an error
		// bean is returned before any remote call.
		if(StringUtils.isNotBlank(userPhone)){
			phone = userPhone;
		}
		
		if(StringUtils.isBlank(phone)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户手机号不存在");
		}
		pmap.putParam("businessType", businessType);
		pmap.putParam("host", phone);
		pmap.putParam("app_id", ServletMain.getAppName());
		pmap.putParam("tenantCode", tenantCode);
		Map<String, Object> result = (Map<String, Object>) htmlIBaseService.sendMes(pmap, Map.class);
		// The remote result must hold a Boolean "flag". On success the whole map is wrapped; on
		// failure its "message" becomes the error text.
		if((Boolean)result.get("flag")){
			return new HtmlJsonReBean(result);
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result.get("message").toString());
		}
	}
	
	protected boolean checkValidateCode(String businessType,String host,String verCode,String tenantCode){
		
		// Sends the code to the random-code service together with the same businessType, host, app
		// id and tenant used when it was created, and returns the service's "flag".
		PostParamMap<String, Object> pmap_verCode = new PostParamMap<String, Object>("rd.random.executeRandomValidity");
		pmap_verCode.putParam("businessType", businessType);
		pmap_verCode.putParam("host", host);
		pmap_verCode.putParam("random", verCode);
		pmap_verCode.putParam("app_id", ServletMain.getAppName());
		pmap_verCode.putParam("tenantCode", tenantCode);
		Map<String, Object> result_code = (Map<String, Object>) htmlIBaseService.senReObject(pmap_verCode, Map.class);
		return (boolean) result_code.get("flag");
	}
	
	@ExceptionHandler(Exception.class)  
    public String exception(HttpServletRequest request, HttpServletResponse response, Exception e) {  
        // Sets the server address and context path as request attributes for use by the error
        // pages.
        logger.error(e);
        request.setAttribute("path_servername",this.getRequestservice(request));
        request.setAttribute("sysAppContextPath", request.getContextPath());
        HandlerMethod viewHandler = HandlerMethodLocal.get();
        HandlerMethod globalHandler = GlobalHandlerMethodLocal.get();
        // A view is rendered only when a controller method is recorded for this thread and the
        // global handler is not marked @ResponseBody; otherwise a JSON body is written.
        boolean randerView = true;
        if(viewHandler == null){
        	randerView = false;
        }else if(globalHandler != null && globalHandler.getMethodAnnotation(ResponseBody.class) != null){
        	randerView = false;
        }
        
        if(randerView){
        	request.setAttribute("ex", e.getMessage());
        	// A NullPointerException leads to the "/404" view; every other exception leads to
        	// "/500".
        	if((Object)e instanceof NullPointerException){
        		return "/404";
        	}else if((Object)e instanceof SupperSysException){
        		return "/500";
        	}else{
        		return "/500";
        	}
        }else{
        	// The default content type is HTML in UTF-8; the handler's first declared produces
        	// value replaces it, with ";charset=UTF-8" added when no charset is given.
        	String contextType = "text/html;charset=UTF-8";
        	if(globalHandler != null){//使用处理方法声明的Produces作为响应类型
        		String[] produces = globalHandler.getMethodAnnotation(RequestMapping.class).produces();
    			if(produces != null && produces.length >0){
    				contextType = produces[0];
    				if(contextType.indexOf("charset") <0){
    					contextType +=";charset=UTF-8";
    				}
    			}
        	}
        	// The body is an HtmlJsonReBean with code "error" and the exception message, written
        	// as UTF-8 bytes.
        	String str = JsonUtil.buildNormalBinder().toJson(new HtmlJsonReBean("error",e.getMessage()));
			response.setHeader("Content-type", contextType);
			try {
				response.getOutputStream().write(str.getBytes("UTF-8"));
				response.getOutputStream().flush();
				response.getOutputStream().close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
        	// The body has already been written and the stream closed, so no view name is
        	// returned.
        	return null;
        }
    }  
	/**
	 * Renders a template string with the given model, using a new FreeMarker Configuration on each
	 * call.
	 */
	public static StringWriter getTemplateContent(Map<String, Object> map,String content) throws IOException, TemplateException { 
		Configuration cfg = new Configuration();
    	// Classic-compatible mode renders null or missing values as empty text instead of failing.
    	cfg.setClassicCompatible(true);
		StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();
		// The string is registered under one constant name and fetched by that same name, so each
		// call renders only the content it was given.
		stringTemplateLoader.putTemplate(VfinOpenConstants.FREEMAKER_STR_KEY, content);
		cfg.setTemplateLoader(stringTemplateLoader);
		cfg.setDefaultEncoding("UTF-8");
		Template template = cfg.getTemplate(VfinOpenConstants.FREEMAKER_STR_KEY);
		StringWriter writer = new StringWriter();
        template.process(map, writer);
		return writer;//得到模版内容
	}

	/**
	 * Each controller instance has its own lock, so UUID creation is serialized only within one
	 * instance.
	 */
	private Object UUIDLock = new Object();
	protected String createUUIDString(){
		synchronized (UUIDLock) {
			// Gives a 32-character hex string with the hyphens removed.
			return UUID.randomUUID().toString().replace("-", "");
		}
	}
	/**
	 * Matches a comma-separated key list to values by position. A key written "name:sub" opens a
	 * nested map that is stored as JSON under "name", and later plain keys go into that nested
	 * map. For example, keys "a,b:x,c" with values 1, 2, 3 give {a=1, b="{x:2,c:3}"}. There must
	 * be at least as many values as keys, and a blank key list gives an empty immutable map.
	 */
	protected <P> Map<String, P> getQueryMapParam(String keyStr,Object ... values){
		if(StringUtils.isBlank(keyStr)){
			return Collections.emptyMap();
		}
		Map<String, P> result = new HashMap <String, P>();
		String[] keys = keyStr.split(",");
		boolean isSubMap = false;
		for (int i =0; i< keys.length; i++){
			String k = keys[i];
			if(k.contains(":")){
				isSubMap = true;
				result.put(k.split(":")[0], (P)JsonUtil.buildNormalBinder().toJson(this.getSubMap(keys,values,i)));
			}else if(!isSubMap && values[i] != null){
				// Strings, numbers, booleans and characters are stored as they are; any other
				// value is stored as its JSON text.
				if(this.isBaseType(values[i])){
					result.put(k, (P)values[i]);
				}else{
					result.put(k, (P)JsonUtil.buildNormalBinder().toJson(values[i]));
				}
			}
		}
		return result;
	}
	private boolean isBaseType(Object obj){
		return (obj instanceof String || obj instanceof java.lang.Number || obj instanceof java.lang.Boolean || obj instanceof java.lang.Character);
	}
	/**
	 * Starts with the part after ":" of the opening key and keeps collecting the following plain
	 * keys with their values. It stops at the next key that contains ":", which then opens its own
	 * nested map.
	 */
	private <P> Map<String,P> getSubMap(String[] keys,Object[] values,Integer start){
		Map<String, P> result = new HashMap <String, P>();
		result.put(keys[start].split(":")[1], (P)values[start]);
		for(int i = start + 1; i < keys.length; i++){
			String key = keys[i];
			if(key.contains(":")){
				break;
			}else{
				result.put(key, (P)values[i]);
			}
		}
		return result;
	}
	
	/**
	 * Returns the server address plus the web context path; the tenantCode argument does not
	 * change the result.
	 */
	protected String getAllPathUrl(HttpServletRequest request,String tenantCode){
		return getRequestservice(request)+request.getContextPath();
	}
	
	/**
	* 获取客户端ip地址
	 */
	protected String getClientIp(HttpServletRequest request) {
		//getHeader指定的是要取得Header的名称。当getHeader里面传递的参数不存在时，返回null。
		//getHeader("x-forwarded-for")指用户端的IP
		String ip = request.getHeader("x-forwarded-for");
		// A header counts as missing when it is null, empty or "unknown", and then the next source
		// is tried.
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			//如果代理软件设定了Proxy-Client-IP属性，用户通过代理上网时，可以获得用户的IP
			ip = request.getHeader("Proxy-Client-IP");
		}
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			//如果代理软件设定了WL-Proxy-Client-IP属性，用户通过代理上网时，可以获得用户的IP
			ip = request.getHeader("WL-Proxy-Client-IP");
		}
		// The socket's remote address is the final fallback when no proxy header has a usable
		// value.
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			//从Headers里面取不到用户的IP，只能通过下面的方法从Socket中取得
			ip = request.getRemoteAddr();
		}
		return ip;
	}
}
