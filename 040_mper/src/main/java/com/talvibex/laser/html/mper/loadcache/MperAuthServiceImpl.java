/*
 * Wires the generic permission, menu and token logic inherited from AuthServiceImpl to this
 * module's fixed cache keys and remote query codes. The check, navQuery and makeMenu methods pass
 * their keys and codes to inherited routines, and the reload methods pass the same keys and codes,
 * each under its own lock. checkOauth stands apart: it posts a token, app code and tenant code to
 * a remote validation call and turns a live reply into a UserSession.
 */
package com.talvibex.laser.html.mper.loadcache;

import com.talvibex.laser.html.common.authservice.AuthServiceImpl;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.core.auth.AuthBean;
import com.talvibex.laser.html.core.auth.AuthCheck;
import com.talvibex.laser.html.core.auth.AuthService;
import com.talvibex.laser.html.core.auth.MenuBean;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class MperAuthServiceImpl  extends AuthServiceImpl implements AuthService {
    /**
     * Prefix for every log tag in this class, joined with the method name, as in
     * "MperAuthServiceImpl.check".
     */
    private static final String sys_code = "MperAuthServiceImpl";
    @Autowired
    private HtmlIBaseService htmlIBaseService;
   
    /**
     * The permission check and loadPermissonCache share mperCacheKey and mperlistCacheKey.
     * reMenuLoadCache uses menuPermissCodeCacheKey, which the check also uses. navQuery and
     * reNavMenuLoadCache share menuCacheKey, and makeMenu and the nav reload share
     * menuchildCacheKey. Renaming a key means changing every call that passes it.
     */
    private static String mperCacheKey ="mper-html-CacheKey";
    private static String mperlistCacheKey ="mperlist-html-CacheKey";
    private static String menuCacheKey ="menu-html-CacheKey";
    private static String menuchildCacheKey ="menuchild-html-CacheKey";
    private static String menuPermissCodeCacheKey ="menuPer-html-CacheKey";
	@Override
	public  AuthBean check(AuthCheck authCheck) {
		// A null request is logged and answered with null before any inherited check runs.
		if (authCheck == null){
			this.logger.error(sys_code+".check", "authCheck is null");
			return null;
		}
		return check(mperCacheKey,mperlistCacheKey,menuPermissCodeCacheKey,authCheck);
	}
	/**
	 * Each reload kind has its own lock, so two permission reloads run one after the other while a
	 * menu or nav reload can run at the same time; the locks are per instance, not static.
	 */
	private Object perlock = new Object();
	@Override
	public void loadPermissonCache() {
		synchronized (perlock) {
			this.logger.info(sys_code+".loadCache", "===加载mper.start====");
			loadPerCache("mp.mpermis.queryMpMpermission","mp.mpermis.queryMpMpermissionList",mperCacheKey,mperlistCacheKey);
			this.logger.info(sys_code+".loadCache", "===加载mper.end====");
		}
	}
	public void rePermissonLoadCache() {
		loadPermissonCache();
	}
	public List<MenuBean> navQuery() {
		return navQuery("mp.mpermis.queryMpMmenu",menuCacheKey);
	}

	public List<MenuBean> makeMenu(String menuParentCode) {
		return makeMenu(menuParentCode,menuchildCacheKey,"mp.mpermis.queryMpMmenuTree");
	}
	private Object menulock = new Object();
	@Override
	public void reMenuLoadCache() {
		synchronized (menulock) {
			loadMenuCache(menuPermissCodeCacheKey,"mp.mpermis.queryMpMmenu");
		}
	}
	private Object navmenulock = new Object();
	@Override
	public void reNavMenuLoadCache() {
		synchronized (navmenulock) {
			this.logger.info(sys_code+".reNavMenuLoadCache", "===加载reNavMenuLoadCache.start====");
			List<MenuBean> menuList = loadNavMenu("mp.mpermis.queryMpMmenu",menuCacheKey);
			// A null or empty top-level list ends the reload early, so no child menus are loaded.
			if(null==menuList || menuList.isEmpty()){
				this.logger.info(sys_code+".reNavMenuLoadCache", "===加载reNavMenuLoadCache is null.end====");
				return;
			}
			// One inherited child-menu load runs per top-level menu code, all inside the same
			// lock.
			for (MenuBean menuBean : menuList) {
				loadModleMenu(menuBean.getMenuCode(),menuchildCacheKey,"mp.mpermis.queryMpMmenuTree");
			}
			this.logger.info(sys_code+".reNavMenuLoadCache", "===加载reNavMenuLoadCache.end====");
		}
	}
	
	public UserSession checkOauth(String token,String appmanagerIcode,String tenantCode) {
		PostParamMap<String, Object> pmap= new PostParamMap("os.oauthserver.saasValidateToken");
		pmap.putParam("oauthTokenToken", token);
		pmap.putParam("app_id", appmanagerIcode);
		pmap.putParam("tenantCode", tenantCode);
		Map<String, Object> map=(Map<String, Object>) this.htmlIBaseService.senReObject(pmap,Map.class);
		// Only a real Boolean TRUE under isAlive counts; a string "true", a missing key or a null
		// reply all give null. The message value is turned into a string and parsed as JSON into
		// UserSession.
		if(map != null && Boolean.TRUE.equals(map.get("isAlive"))){
			return  (UserSession) JsonUtil.buildNormalBinder().getJsonToObject(map.get("message").toString(), UserSession.class);
		}
		return null;
	}
}
