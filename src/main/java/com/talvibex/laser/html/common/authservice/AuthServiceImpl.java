/*
 * Authorizes requests and loads menu and permission data into a shared cache. loadPerCache and
 * loadMenuCache fetch permission, permission-list and menu records through htmlIBaseService. They
 * store each record as JSON in hash entries keyed by app code plus permission code, action and
 * method, or menu code. check and checkWeChart read those entries to map a request's app, URL and
 * method to a permission-list record and its permission, and check also finds the menu the user
 * session can reach. check reports its verdict, page path and menu names in an AuthBean, so the
 * loaders must have run with matching cache keys first. navQuery and makeMenu read cached menu
 * lists and fall back to loadNavMenu and loadModleMenu, which fetch the lists and cache them
 * again.
 */
package com.talvibex.laser.html.common.authservice;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.service.HtmlIBaseService;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.AuthBean;
import com.talvibex.laser.html.core.auth.AuthCheck;
import com.talvibex.laser.html.core.auth.MenuBean;
import com.talvibex.laser.html.core.auth.Permisson;
import com.talvibex.laser.html.core.auth.PermissonList;
import com.talvibex.laser.html.core.auth.ResBean;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.supper.ObjectService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 权限过滤:
 */
public class AuthServiceImpl extends ObjectService {
	
	/**
	 * Prefix for every log tag this class writes, giving tags such as AuthServiceImpl.check2.
	 */
	private static final String sys_code = "AuthServiceImpl";
	

	/**
	 * 权限校验:
	 * 
	 * @param mperCacheKey  显示权限remkey
	 * @param mperlistCacheKey  访问权限remkey
	 * @param menuPermissCodeCacheKey  菜单code remkey
	 * @param authCheck
	 * @return AuthBean
	 */
	public AuthBean check(String mperCacheKey,String mperlistCacheKey,String menuPermissCodeCacheKey,AuthCheck authCheck){
		// A null request yields null rather than an AuthBean, so callers must handle a null result
		// as well as the flags.
		if (null==authCheck) {
			logger.error(sys_code+".check1", "authCheck is null");
			return null;
		}
		
		// Lookups go from most to least specific: appName-url-method, then appName-url-*, then the
		// segment wildcards from matchRestfulURI. perlistKey keeps the last key tried here and is
		// used only in log messages.
		String rootperlistKey = authCheck.getAppName()+"-"+authCheck.getUrl();
		String perlistKey = rootperlistKey+"-"+authCheck.getMethod();
		String perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistKey);
		if(StringUtils.isBlank(perlistStr))
		{
			perlistKey = rootperlistKey+"-*";
			perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistKey);
		}
		if(StringUtils.isBlank(perlistStr))
		{
			perlistStr = matchRestfulURI(mperlistCacheKey, authCheck);
		}
		// The flag starts as ok and each failed step below lowers it. Later steps can still
		// overwrite an earlier flag, as the sort checks after the lookups do.
		AuthBean authBean = new AuthBean();
		authBean.setFlag(AuthBean.anthFlag_ok);
		authBean.setUserSession(authCheck.getUserSession());
		// When nothing matched, the flag becomes nr and no ResBean is attached by this method.
		if(StringUtils.isBlank(perlistStr))
		{
			logger.error(sys_code+".check2", perlistKey+":perlistStr is null");
			authBean.setFlag(AuthBean.anthFlag_nr);
		}else {
			PermissonList permissonList = (PermissonList)JsonUtil.buildNormalBinder().getJsonToObject(perlistStr, PermissonList.class);
			if(null==permissonList)
			{
				authBean.setFlag(AuthBean.anthFlag_nr);
				logger.error(sys_code+".check3", perlistKey+":permissonList is null :" +perlistStr);
			}else {
				// The ResBean is attached before the permission lookup, so it is present for the
				// user-sort check below even when later lookups fail; that check reads its menu
				// code.
				ResBean resBean = new ResBean();
				authBean.setResBean(resBean);
				// Permission entries are keyed appName-permissionCode, the layout loadPerCache
				// writes.
				String perStr = SupDisUtil.getMap(mperCacheKey, authCheck.getAppName()+"-"+permissonList.getPermissionCode());
				if(StringUtils.isBlank(perStr)){
					authBean.setFlag(AuthBean.anthFlag_nr);
					logger.error(sys_code+".check", perlistKey+":perStr is null");
				}else {
					// The page path comes from the permission-list path first, then the
					// permission's path, then the chosen menu's path; each fallback fills only a
					// blank path.
					resBean.setUrlPath(permissonList.getPermissionListJspath());
					Permisson permisson = (Permisson)JsonUtil.buildNormalBinder().getJsonToObject(perStr, Permisson.class);
					if(null==permisson){
						authBean.setFlag(AuthBean.anthFlag_nr);
						logger.error(sys_code+".check4", perlistKey+":permisson is null :"+perStr);
					}else {
						if(StringUtils.isBlank(resBean.getUrlPath())){
							resBean.setUrlPath(permisson.getPermissionJspath());
						}
						resBean.setMenuName(permisson.getPermissionName());
						//菜单信息也在缓存里
						String menuStr = SupDisUtil.getMap(menuPermissCodeCacheKey, authCheck.getAppName()+"-"+permisson.getPermissionCode());
						UserSession userSession = authCheck.getUserSession();
						// Without a session map no menu is resolved, so menuCode stays blank and a
						// user-sort request later gets nr.
						if(StringUtils.isNotBlank(menuStr) && userSession!=null && userSession.getMap()!=null)
						{
							MenuBean menuBean = (MenuBean)JsonUtil.buildNormalBinder().getJsonToObject(menuStr, MenuBean.class);
							String menuListStr = SupDisUtil.getMap(menuPermissCodeCacheKey, authCheck.getAppName()+"-"+permisson.getPermissionCode()+"-list");
							if(StringUtils.isNotBlank(menuListStr))
							{
								List<MenuBean> menuBeanList = (List<MenuBean>)JsonUtil.buildNormalBinder().getJsonToList(menuListStr, MenuBean.class);
								if(ListUtil.isNotEmpty(menuBeanList))
								{
									// Picks the first menu whose ServletMain app name plus menu
									// code is a key in the session map; if none matches, menuBean
									// stays the last-loaded menu. Example: M1, M2 and M3 share a
									// permission and the session holds only M2's key, so M2 is
									// used. If the session holds none of the keys, M3 is used and
									// the user-sort check then flags np.
									for (MenuBean cursorMenu : menuBeanList) {
										if(userSession.getMap().containsKey(ServletMain.getAppName()+"-"+cursorMenu.getMenuCode())){
											menuBean = cursorMenu;break;
										}
									}
								}
							}
							
							if(null!=menuBean){
								if(StringUtils.isBlank(resBean.getUrlPath())){
									resBean.setUrlPath(menuBean.getMenuJspath());
								}
								resBean.setMenuName(menuBean.getMenuName());
								resBean.setMenuCode(menuBean.getMenuCode());
								String menuParentCode = menuBean.getMenuParentCode();
								// The parent is read from the separate -menuCode hash, keyed by
								// appName-menuCode, not from the permission-code hash.
								String parentmenuStr = SupDisUtil.getMap(menuPermissCodeCacheKey+"-menuCode", authCheck.getAppName()+"-"+menuParentCode);
								
								if(StringUtils.isNotBlank(parentmenuStr)){
									MenuBean parentmenuBean = (MenuBean)JsonUtil.buildNormalBinder().getJsonToObject(parentmenuStr, MenuBean.class);
									if(parentmenuBean!=null)
									{
										resBean.setMenuParentCode(parentmenuBean.getMenuCode());
										resBean.setMenuParentName(parentmenuBean.getMenuName());
									}
								}
							}else {
								logger.error(sys_code+".check5", perlistKey+":menuStr is null ");
							}
						}
					}
				}
				
				// The sort decides the final flag. A public entry sets ok even if an earlier
				// lookup set nr. User and login entries without a session become nl, which
				// replaces any earlier flag.
				if(PermissonList.sort_public.equals(permissonList.getPermissionListSort())){
					authBean.setFlag(AuthBean.anthFlag_ok);
				}else if(PermissonList.sort_user.equals(permissonList.getPermissionListSort())||PermissonList.sort_login.equals(permissonList.getPermissionListSort())){
					if(null==authCheck.getUserSession()){
						authBean.setFlag(AuthBean.anthFlag_nl);
					}
					
				}
				// Only user-sort entries need a menu grant. A blank menu code gives nr, a session
				// map lacking appName-menuCode gives np, and a missing map also gives np.
				// Login-sort entries need only a session.
				if(PermissonList.sort_user.equals(permissonList.getPermissionListSort()) && null!=authCheck.getUserSession()){
					
					if( StringUtils.isBlank(authBean.getResBean().getMenuCode())){
						authBean.setFlag(AuthBean.anthFlag_nr);
						logger.error(sys_code+".check.user.nr", perlistKey+":getMenuCode is null");
					}else if( null!=authCheck.getUserSession() && null!=authCheck.getUserSession().getMap() ){
						
						String per = (String)authCheck.getUserSession().getMap().get(ServletMain.getAppName()+"-"+authBean.getResBean().getMenuCode());
						if( StringUtils.isBlank(per) ){
							authBean.setFlag(AuthBean.anthFlag_np);
							logger.error(sys_code+".check.user.np", perlistKey+":per is null");
						}
					}else{
						authBean.setFlag(AuthBean.anthFlag_np);
						logger.error(sys_code+".check.user.npnull", perlistKey+":map is null");
					}
				}
			}
		}
		
		return authBean;
	}
	// Replaces path segments with "*" from the end until a wildcard permission entry is found
	private String matchRestfulURI(String mperlistCacheKey,AuthCheck authCheck){
		String perlistStr = null;
		String[] urls = authCheck.getUrl().split("\\/");
		// A trailing slash is appended so every segment, including the last, is bounded by slashes
		// for the lastIndexOf search. It is stripped again when the key is built.
		String url = authCheck.getUrl()+"/";
		for(int i = urls.length-1;i>0;i--){
			int pos = url.lastIndexOf("/"+urls[i]+"/");
			if(pos>=0){
				// Splices * in place of the segment; pos plus the segment length plus 2 skips the
				// leading slash, the segment and the following slash.
				url = url.substring(0,pos)+"/*/"+url.substring(pos+urls[i].length()+2);
			}
			String perlistTempKey = authCheck.getAppName()+"-"+url.substring(0,url.length()-1)+"-*";
			perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistTempKey);
			if(!StringUtils.isBlank(perlistStr)){
				break;
			}
		}
		return perlistStr;
	}
	
	/**
	 * Injected service that performs the remote list calls made by the loaders.
	 */
	@Autowired
	private HtmlIBaseService htmlIBaseService;
	
	public List<MenuBean> navQuery(String api,String cacheKey){
		List<MenuBean> menuList = null;
		// Only a null result triggers a reload through loadNavMenu; any other list from
		// getListJson is returned as is.
		menuList=SupDisUtil.getListJson(cacheKey,MenuBean.class);
		
		if(null==menuList){
			menuList = loadNavMenu(api,cacheKey);
		}
		return menuList;
	}
	
	/**
	 * 加载菜单设置到缓存:
	 */
	public List<MenuBean> loadNavMenu(String api,String cacheKey){
		logger.info(sys_code+".loadNavMenu", "===加载"+api+".start====");
		PostParamMap<String, Object>  pmap =  new PostParamMap<String, Object>(api);
		
		// The filters are sent as JSON under the "map" parameter.
		Map<String,Object> param = new ConcurrentHashMap<String, Object>();
		param.put("appmanageIcode", ServletMain.getAppName());
		param.put("menuShow", 0);
		param.put("menuType", "1");
		param.put("menuParentCode", "-1");
		pmap.putParamToJson("map", param);
		List<MenuBean> menuList = (List<MenuBean>)htmlIBaseService.senReList(pmap, MenuBean.class);
		
		 // The result is stored even when it is null or empty.
		 SupDisUtil.setJson(cacheKey,menuList);
		 logger.info(sys_code+".loadNavMenu", "===加载"+api+".end====");
		 return menuList;
	}
	
	public List<MenuBean> makeMenu(String menuParentCode,String cachechildKey,String api){
		List<MenuBean> menuList = null;
		// Child menus are cached per parent in the cachechildKey hash, under the field
		// appName-parentCode that loadModleMenu also writes.
		String field = ServletMain.getAppName()+"-"+menuParentCode;
		String json= SupDisUtil.getMap(cachechildKey, field);
		if(StringUtils.isNotBlank(json))
		{
			menuList = (List<MenuBean>)JsonUtil.buildNormalBinder().getJsonToList(json, MenuBean.class);
		}
		if(null==menuList)
		{
			menuList = loadModleMenu( menuParentCode, cachechildKey, api);
		}
		return menuList;
	}
	
	/**
	 * 加载子菜单菜单设置到缓存:
	 */
	public List<MenuBean> loadModleMenu(String menuParentCode,String cachechildKey,String api){
		logger.info(sys_code+".loadModleMenu", "===加载"+api+".start====");
		String field = ServletMain.getAppName()+"-"+menuParentCode;
		
		PostParamMap<String, Object>  pmap =  new PostParamMap<String, Object>(api);
		 pmap.putParam("appmanageIcode", ServletMain.getAppName());
		 pmap.putParam("menuParentCode", menuParentCode);
		 // The "map" parameter is a JSON copy of the params set so far, the app code and the
		 // parent code. tenantCode is added afterwards, so it is sent as a top-level parameter but
		 // not inside "map".
		 pmap.putParamToJson("map", new HashMap<String, Object>(pmap.getParam()));
		 pmap.putParam("tenantCode", ResourceUtil.getOut("laser", "", "tenantCode"));

		 List<MenuBean> menuList = (List<MenuBean>)htmlIBaseService.senReList(pmap, MenuBean.class);
		 
		 // Stores the list JSON under the parent's field, so a later makeMenu call finds it
		 // without calling the API.
		 SupDisUtil.setMap(cachechildKey, field,JsonUtil.buildNormalBinder().toJson(menuList));
		 
		 logger.info(sys_code+".loadModleMenu", "===加载"+api+".end====");
		 return menuList;
	}
	
	public void loadMenuCache(String cacheKey,String api)
    {
		logger.info(sys_code+".loadMenuCache", "===加载"+api+".start====");
		PostParamMap<String, Object>  pmap =  new PostParamMap<String, Object>(api);
		
		// Unlike loadNavMenu, no menuParentCode filter is sent, order is set to true, and the
		// filters go as a JSON string parameter instead of through putParamToJson.
		Map<String,Object> param = new ConcurrentHashMap<String, Object>();
		 param.put("appmanageIcode", ServletMain.getAppName());
		 param.put("menuShow", 0);
		param.put("order", true);
		param.put("menuType", "1");
		 pmap.putParam("map", JsonUtil.buildNormalBinder().toJson(param));
		
		 List<MenuBean> menuList = (List<MenuBean>)htmlIBaseService.senReList(pmap, MenuBean.class);
		 // A null or empty result returns early without writing either hash.
		 if(null==menuList||menuList.isEmpty()){
			 logger.info(sys_code+".loadMenuCache", "===加载"+api+".end== is null==");
			 return ;
		 }
		 Map<String, String> menuMap = new ConcurrentHashMap<String,String>();
		 Map<String, String> menuCodeMap = new ConcurrentHashMap<String,String>();
	  	 String menuKey = null;
	  	logger.info(sys_code+".loadMenuCache", "===封装"+api+".make.start====");
	  	 for (MenuBean menuBean : menuList) {
	  		menuKey = menuBean.getAppmanageIcode()+"-"+menuBean.getPermissionCode();
         	// A repeated permission code builds the -list entry. Example: M1, M2 and M3 share
         	// permission P. M1 sets P. M2 finds P but no list, so it starts the list as [M1, M2]
         	// from P's stored JSON. M3 appends to give [M1, M2, M3].
         	if(menuMap.containsKey(menuKey))
         	{
         		String menuListKey = menuKey+"-list";
         		String menuListJson = menuMap.get(menuListKey);
         		List<MenuBean> menuBeanList = null;
         		if(StringUtils.isBlank(menuListJson))
         		{
         			menuBeanList = new ArrayList<MenuBean>();
         			MenuBean first = (MenuBean)JsonUtil.buildNormalBinder().getJsonToObject(menuMap.get(menuKey), MenuBean.class);
         			menuBeanList.add(first);
         			menuBeanList.add(menuBean);
         		
         		}else {
         			menuBeanList = (List<MenuBean>)JsonUtil.buildNormalBinder().getJsonToList(menuListJson, MenuBean.class);
         			menuBeanList.add(menuBean);
         		}
         		menuMap.put(menuListKey, JsonUtil.buildNormalBinder().toJson(menuBeanList));
         	}
         	// The single entry is overwritten on each repeat, so it ends up holding the last menu
         	// of the group.
         	menuMap.put(menuKey, JsonUtil.buildNormalBinder().toJson(menuBean));
         	// Menus are also indexed by menu code for check's parent lookup; when a menu code
         	// repeats, the last menu wins.
         	menuCodeMap.put(menuBean.getAppmanageIcode()+"-"+menuBean.getMenuCode(), JsonUtil.buildNormalBinder().toJson(menuBean));
            
         	
        }
	  	
	  	 // The two maps go to cacheKey and cacheKey-menuCode, so check must receive this same
	  	 // cacheKey as menuPermissCodeCacheKey.
	  	 SupDisUtil.setMap(cacheKey, menuMap);
	  	 SupDisUtil.setMap(cacheKey+"-menuCode", menuCodeMap);
	  	logger.info(sys_code+".loadMenuCache", "===封装"+api+".make.end====");
	  	logger.info(sys_code+".loadMenuCache", "===加载"+api+".end====");
    }
	
	public void loadPerCache(String apiPermisson,String apiPermissonlist,String cachePermisson,String cachePermissonlist){
		logger.info(sys_code+".loadPerCache", "===加载"+apiPermisson+".start====");
		PostParamMap<String, Object>  pmap =  new PostParamMap<String, Object>(apiPermisson);
		
		Map<String,Object> param = new ConcurrentHashMap<String, Object>();
		param.put("appmanageIcode", ServletMain.getAppName());
		// The same app filter is reused for the permission-list call below.
		pmap.putParam("map", JsonUtil.buildNormalBinder().toJson(param));
		logger.info(sys_code+".loadPerCache.mperList", "===加载mperList.start====");
		List<Permisson> mperList = (List<Permisson>)htmlIBaseService.senReList(pmap, Permisson.class);	
		logger.info(sys_code+".loadPerCache.mperList", "===加载mperList.end====");
		// If no permissions load, the method returns before fetching permission-list entries, so
		// the list hash is not written either.
		if(null==mperList||mperList.isEmpty()){
			logger.info(sys_code+".loadPerCache", "===加载"+apiPermisson+".null.end====");
			return ;
		}	
		Map<String, String> mperMap = new ConcurrentHashMap<String,String>();
		String mperKey = null;
		logger.info(sys_code+".loadPerCache.makemperList", "===封装mperList.start====");
		for (Permisson permisson : mperList) {
			mperKey = permisson.getAppmanageIcode()+"-"+permisson.getPermissionCode();
			mperMap.put(mperKey, JsonUtil.buildNormalBinder().toJson(permisson));
		}

		SupDisUtil.setMap(cachePermisson, mperMap);
		
		logger.info(sys_code+".loadPerCache.makemperList", "===封装mperList.end====");
		pmap =  new PostParamMap<String, Object>(apiPermissonlist);
		
		 pmap.putParam("map", JsonUtil.buildNormalBinder().toJson(param));
		  logger.info(sys_code+".loadPerCache.mperlistList", "===加载mperList.start====");
		List<PermissonList> mperlistList = (List<PermissonList>)htmlIBaseService.senReList(pmap, PermissonList.class);	
		logger.info(sys_code+".loadPerCache.mperlistList", "===加载mperList.end====");
		if(null==mperlistList||mperlistList.isEmpty()){
			logger.info(sys_code+".loadPerCache", "===加载"+apiPermissonlist+"null.end====");
			return ;
		}	
		Map<String, String> mperlistMap = new ConcurrentHashMap<String,String>();
		String mperlistKey = null;
		logger.info(sys_code+".loadPerCache.makemperlistList", "===封装mperlistList.start====");
		for (PermissonList permissonList : mperlistList) {
			// Keyed appmanageIcode-action-method, which check matches against appName-url-method
			// and the * variants.
			mperlistKey = permissonList.getAppmanageIcode()+"-"+permissonList.getPermissionListAction()+"-"+permissonList.getPermissionListMethod();
			mperlistMap.put(mperlistKey, JsonUtil.buildNormalBinder().toJson(permissonList));
		}
		SupDisUtil.setMap(cachePermissonlist, mperlistMap);
		logger.info(sys_code+".loadPerCache.makemperlistList", "===封装mperlistList.end====");
		logger.info(sys_code+".loadPerCache", "===加载"+apiPermisson+".end====");
	}
	
	/**
	 * Resolves the permission-list entry with the same three-step lookup as check. It returns the
	 * entry only when the matching permission entry exists and does no menu, session or sort
	 * checks. Every failure returns null.
	 */
	public PermissonList checkWeChart(String mperCacheKey,String mperlistCacheKey,String menuPermissCodeCacheKey,AuthCheck authCheck){
		if (null==authCheck) {
			logger.error(sys_code+".check", "authCheck is null");
			return null;
		}
		String rootperlistKey = authCheck.getAppName()+"-"+authCheck.getUrl();
		String perlistKey = rootperlistKey+"-"+authCheck.getMethod();
		String perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistKey);
		if(StringUtils.isBlank(perlistStr))
		{
			perlistKey = rootperlistKey+"-*";
			perlistStr = SupDisUtil.getMap(mperlistCacheKey, perlistKey);
		}
		if(StringUtils.isBlank(perlistStr))
		{
			perlistStr = matchRestfulURI(mperlistCacheKey, authCheck);
		}
		// Unlike check, an unmatched request returns null, so callers cannot tell it apart from a
		// null authCheck or a missing permission.
		if(StringUtils.isBlank(perlistStr))
		{
			logger.error(sys_code+".check", perlistKey+":perlistStr is null");
			return null;
		}
		PermissonList permissonList = (PermissonList)JsonUtil.buildNormalBinder().getJsonToObject(perlistStr, PermissonList.class);
		if(null==permissonList){
			return null;
		}else {
			// The permission JSON is only checked for presence, never parsed.
			String perStr = SupDisUtil.getMap(mperCacheKey, authCheck.getAppName()+"-"+permissonList.getPermissionCode());
			if(StringUtils.isBlank(perStr)){
				
				return null;
			}
		}
		return permissonList;
	}
}
