/*
 * Implements AuthService for the "up" permission domain by handing AuthServiceImpl's generic
 * routines its own cache keys and query codes. The reload methods fill the permission, menu and
 * nav-menu caches, while check, needCache, checkWeChart, navQuery and makeMenu read back from
 * those same keys. The remaining methods send requests through HtmlIBaseService to the oauth
 * server and the member service for token validation, session updates, and WeChat user lookup,
 * registration and login.
 */
package com.talvibex.laser.html.uper.loadcache;

import com.talvibex.laser.html.common.authservice.AuthServiceImpl;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.AuthBean;
import com.talvibex.laser.html.core.auth.AuthCheck;
import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.auth.MenuBean;
import com.talvibex.laser.html.core.auth.MmMbuser;
import com.talvibex.laser.html.core.auth.MmMerberDomain;
import com.talvibex.laser.html.core.auth.PermissonList;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class UperAuthServiceImpl extends AuthServiceImpl implements AuthService {

	/**
	 * Prefix for the tag of every log line written here.
	 */
	private final static String sys_code = "MperAuthServiceImpl";

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Built once when the class loads, so the app name in effect at that moment is baked into
	 * every key and keeps each application's entries apart.
	 */
	private static String uperCacheKey = ServletMain.getAppName() + "-uper-html-CacheKey";
	private static String uperlistCacheKey = ServletMain.getAppName() + "-uperlist-html-CacheKey";
	private static String umenuCacheKey = ServletMain.getAppName() + "-umenu-html-CacheKey";
	private static String umenuchildCacheKey = ServletMain.getAppName() + "-umenuchild-html-CacheKey";
	
	private static String umenuPermissCodeCacheKey = ServletMain.getAppName() + "-umenuPer-html-CacheKey";
	
	public AuthBean check(AuthCheck authCheck) {
		// A null request is logged and answered with null instead of reaching the shared check.
		if (null == authCheck) {
			logger.error(sys_code + ".check", "authCheck is null");
			return null;
		}
		// Passes the single-permission map, the permission-list map and the menu permission-code
		// map that the reload methods below fill.
		return check(uperCacheKey, uperlistCacheKey, umenuPermissCodeCacheKey, authCheck);
	  }
	
	/**
	 * Each cache has its own lock: two reloads of the same cache run one after the other, while
	 * reloads of different caches may overlap.
	 */
	private Object perlock=new Object();
	
	@Override
	public void loadPermissonCache() {
		synchronized (perlock) {

		logger.info(sys_code + ".loadCache", "===加载mper.start====");
		// The first query fills uperCacheKey and the list query fills uperlistCacheKey, the map
		// needCache reads.
		loadPerCache("up.permis.queryUpPermission", "up.permis.queryUpPermissionList", uperCacheKey, uperlistCacheKey);
		logger.info(sys_code + ".loadCache", "===加载mper.end====");
		}
	}

	@Override
	public void rePermissonLoadCache() {
		// Goes through loadPermissonCache so this path takes the same lock.
		loadPermissonCache();
	}
	
	@Override
	public List<MenuBean> navQuery() {
		return navQuery("up.permis.queryUpMenu",umenuCacheKey);
	}
	
	@Override
	public List<MenuBean> makeMenu(String menuParentCode) {
		return makeMenu(menuParentCode, umenuchildCacheKey, "up.permis.queryUpMenu");
	}

	private Object menulock=new Object();
	@Override
	public void reMenuLoadCache() {
		synchronized (menulock) {
			// Fills umenuPermissCodeCacheKey, which check and checkWeChart also receive.
			loadMenuCache(umenuPermissCodeCacheKey, "up.permis.queryUpMenu");
		}
	}

	private Object navmenulock=new Object();
	@Override
	public void reNavMenuLoadCache() {
		synchronized (navmenulock) {

		logger.info(sys_code + ".reNavMenuLoadCache", "===加载reNavMenuLoadCache.start====");
		// Top-level nav menus go to umenuCacheKey, then each one's subtree goes to
		// umenuchildCacheKey, the key makeMenu reads; a null or empty list returns early and
		// leaves the child cache as it was.
		List<MenuBean> menuList = loadNavMenu("up.permis.queryUpMenu", umenuCacheKey);
		if (null == menuList || menuList.isEmpty()) {
			logger.info(sys_code + ".reNavMenuLoadCache", "===加载reNavMenuLoadCache is null.end====");
			return;
		}
		for (MenuBean menuBean : menuList) {
			loadModleMenu(menuBean.getMenuCode(), umenuchildCacheKey, "up.permis.queryUpMenuTree");
		}

		logger.info(sys_code + ".reNavMenuLoadCache", "===加载reNavMenuLoadCache.end====");
		}
	}


	
	@Override
	public UserSession checkOauth(String token, String appmanagerIcode,String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"os.oauthserver.saasValidateToken");
		pmap.putParam("oauthTokenToken", token);
		pmap.putParam("app_id", appmanagerIcode);
		pmap.putParam("tenantCode", tenantCode);
		Map<String, Object> map = (Map<String, Object>) htmlIBaseService.senReObject(
				pmap, Map.class);
		// The token counts as valid only when isAlive is the Boolean TRUE; the message field is
		// then parsed as JSON into a UserSession, and any other reply yields null.
		if (map != null && Boolean.TRUE.equals(map.get("isAlive"))) {
			return (UserSession) JsonUtil.buildNormalBinder().getJsonToObject(
					map.get("message").toString(), UserSession.class);
		} else
			return null;
	}



	@Override
	public boolean needCache(AuthCheck authCheck) {
		// Example: app "shop", url "/a/b", method "GET" looks up "shop-/a/b-GET" and, if that is
		// blank, falls back to "shop-/a/b-*"; authCheck must not be null.
		String rootperlistKey = (authCheck.getAppName() + "-" + authCheck.getUrl());
		String perlistKey = rootperlistKey + "-" + authCheck.getMethod();
		String perlistStr = SupDisUtil.getMap(uperlistCacheKey, perlistKey);// 职权信息
	    if(StringUtils.isBlank(perlistStr)){
	    	perlistKey =  rootperlistKey + "-" + "*";
	    	perlistStr = SupDisUtil.getMap(uperlistCacheKey, perlistKey);// 职权信息
	    }
	    
	    AuthBean authBean = new AuthBean();
		
	    authBean.setFlag(AuthBean.anthFlag_ok);
	    authBean.setUserSession(authCheck.getUserSession());
	    
	    if(StringUtils.isBlank(perlistStr)){
	    	return false;
	    }
	    // True only when an entry exists and its permissionListCache equals 1; a missing entry, a
	    // null flag or any other value gives false.
	    PermissonList permissonList = (PermissonList) JsonUtil.buildNormalBinder().getJsonToObject(perlistStr, PermissonList.class);

	    if (permissonList != null && permissonList.getPermissionListCache() != null
				&& permissonList.getPermissionListCache() == 1) {
	    	return true;
		}
	    return false;
	}
	

	@Override
	public void reloadUserSession(String tokenId, String key, String value) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"os.oauthserver.reLoadUserSession");
		pmap.putParam("oauthTokenToken", tokenId);
		pmap.putParam("key", key);
		pmap.putParam("value", value);
		// The calling application identifies itself by its own app name.
		pmap.putParam("appmanageIcode", ServletMain.getAppName());
		htmlIBaseService.sendMesReBean(pmap);
	}

	@Override
	public PermissonList checkWeChart(AuthCheck authCheck) {
		return checkWeChart(uperCacheKey, uperlistCacheKey, umenuPermissCodeCacheKey, authCheck);
	}

	@Override
	public String registWeChart(UserSession user) {
		// Looks for an existing member whose openid is the user's name within the same tenant.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMbuserPage");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mbuserOpenid",user.getUserName());
		map.put("tenantCode",user.getTenantCode());
		pmap.putParamToJson("map", map);
		SupQueryResult<MmMbuser> rs = htmlIBaseService.sendReSupObject(pmap, MmMbuser.class);
		logger.info("查询用户",user.getUserName()+"---"+((rs != null && rs.getList() != null) ? rs.getList().size() : 0));
		if (rs !=null&&rs.getList()!=null&&rs.getList().size()>0) {
			// With several matches, the first one in the returned list supplies the name.
			return rs.getList().get(0).getMbuserName();
		}else{
			MmMerberDomain mUser = new MmMerberDomain();
			mUser.setUserName(user.getUserName());
			// For a new member the user name doubles as openid and external code.
			mUser.setMbuserOpenid(user.getUserName());
			mUser.setTenantCode(user.getTenantCode());
			mUser.setMerberType(1);
			mUser.setMerberExcode(user.getUserName());
			mUser.setMerberOrg(user.getUseragent());
			mUser.setMbextendSex(user.getMbextendSex());
			mUser.setMbuserNickname(user.getUserNickname());
			mUser.setMbuserImgurl(user.getUserImgpath());
			pmap = new PostParamMap<String, Object>("mm.merber.sendOpenMerber");
			pmap.putParamToJson("mmMerberDomain", mUser);
			htmlIBaseService.sendMesReJson( pmap);
			// After sending the registration the method returns null, so callers see null for a
			// first-time user and a member name once one exists.
			return null;
		}

	}

	@Override
	public String loginWeChart(String userName,String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("os.oauthserver.LoginWithName");
		pmap.putParam("app_id", ServletMain.getAppName());
		pmap.putParam("browType", "WEB");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("userName", userName);
		// Returns the login service's raw JSON reply without parsing it.
		return htmlIBaseService.sendMesReJson(pmap);
	}
	
}
