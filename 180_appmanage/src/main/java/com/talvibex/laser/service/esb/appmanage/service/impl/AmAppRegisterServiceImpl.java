/*
 * Keeps application registrations held in the DisUtil cache in step with persisted app war records
 * and with path-based routing entries. saveCacheToAppwar runs only on the node whose key wins the
 * shared "apprg_mainkey" entry; it keeps one RgThread per app key found in the line-info and
 * "EcoreAppwar-pro" hashes, tracked in the static rgMap. testAppwar handles one app key: it
 * inserts a war record for a registration that has none, updates an existing war from its
 * registration, or purges a war whose registration is gone or expired. After an insert or update,
 * setNgCache and setNgPcodeCache point routing keys at the comma-joined addresses of live
 * instances.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.domain.AmAppwarDomain;
import com.talvibex.laser.service.esb.appmanage.domain.AppwarUpdateDomain;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwar;
import com.talvibex.laser.service.esb.appmanage.model.AmAppwarJar;
import com.talvibex.laser.service.esb.appmanage.service.AmAppRegisterService;
import com.talvibex.laser.service.esb.appmanage.service.AmAppwarService;
import com.talvibex.laser.service.esb.appmanage.service.AppmanageService;
import com.talvibex.laser.service.esb.appmanage.thread.RgThread;
import com.talvibex.laser.service.esb.appmanage.util.PointUtil;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 应用注册管理
 */
public class AmAppRegisterServiceImpl extends BaseServiceImpl implements AmAppRegisterService{
	private static final String SYS_CODE = "am.ESB.APPMANAGE.AmAppRegisterServiceImpl";
	//应用注册信息
	public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";
	//线路注册编码
	public static final String VFOAPPMANAGE_LINE = "EcoreAppmanage-line";
	/**
	 * Both services are injected through the setters below and must be set before testAppwar runs,
	 * since the insert, update and delete paths call them.
	 */
	private AmAppwarService amAppwarService;
	AppmanageService appmanageService;
	
	// bean注入
	public void setAppmanageService(AppmanageService appmanageService) {
		this.appmanageService = appmanageService;
	}
	/**
	 * @return the amAppwarService
	 */
	public AmAppwarService getAmAppwarService() {
		return amAppwarService;
	}
	/**
	 * @param amAppwarService the amAppwarService to set
	 */
	public void setAmAppwarService(AmAppwarService amAppwarService) {
		this.amAppwarService = amAppwarService;
	}
	// 获取当前任务服务
	private String getNowJobKey() {
		String appmanagerKey = ServletMain.getAppKey();
		String jobkey = "";
		//先查看本地类型
		if (StringUtils.isNotBlank(jobkey) && PointUtil.isAppOnline(jobkey)) {
			return jobkey;
		}
		String cacheKey = "apprg_mainkey";
		jobkey = DisUtil.getRemot(cacheKey);
		if (StringUtils.isNotBlank(jobkey) && PointUtil.isAppOnline(jobkey)) {
			return jobkey;
		}
		DisUtil.set(cacheKey, appmanagerKey);
		jobkey = DisUtil.getRemot(cacheKey);
		if (StringUtils.isNotBlank(jobkey) && PointUtil.isAppOnline(jobkey)) {
			return jobkey;
		}
		logger.error(SYS_CODE + ".getNowJobKey.appmanagerKey-jobkey", jobkey + "=" + appmanagerKey);
		return "";
	}
	/**
	 * Static map from app key to its started RgThread, shared by every instance in the JVM.
	 * ConcurrentHashMap lets the loops below remove entries while iterating keySet without a
	 * ConcurrentModificationException.
	 */
	public static Map<String, RgThread> rgMap = new ConcurrentHashMap<String, RgThread>();
	//为缓存中的每个注册应用启动处理线程，并停止已不存在的应用的线程
	@Override
	public void saveCacheToAppwar() {
		try {
			//判断是否允许执行服务
			synchronized(this){
				String jobkey = getNowJobKey();
				String appmanagerKey = ServletMain.getAppKey();
				// A node that is not elected stops and drops all of its threads, so the per-key
				// work only runs on the elected node.
				if(!appmanagerKey.equals(jobkey)) {
					//停止所有线程
					if(MapUtil.isNotEmpty(rgMap)) {
						for(String key:rgMap.keySet()) {
							RgThread rgThread = rgMap.remove(key);
							rgThread.stop();
						}
					}
					logger.info(SYS_CODE + ".saveCacheToAppwar.no", jobkey + "=" + appmanagerKey);
					return;
				}
				// keyMap gathers every key from both hashes and acts as the keep-set for the
				// cleanup loop. Example: appMap {a,b}, warkeyMap {b,c}, rgMap {a,d} → threads
				// start for b and c, a is kept, d is stopped, and the logged size is 3.
				Map<String, String> keyMap = new HashMap<String, String>();
				Map<String, String> appMap = DisUtil.getRemotMapAll(VFOAPPMANAGE_LINEINFO);
				Map<String, String> warkeyMap = DisUtil.getRemotMapAll("EcoreAppwar-pro");
				// Each thread receives the bean registered as "amAppRegisterService" in the Spring
				// context rather than this raw instance.
				AmAppRegisterService amAppRegisterService = (AmAppRegisterService) SpringApplicationContextUtil.getBean("amAppRegisterService");
				if(MapUtil.isNotEmpty(appMap)) {
					for(String key:appMap.keySet()) {
						keyMap.put(key, key);
						// A key already in rgMap keeps its running thread, so there is at most one
						// thread per key.
						if(rgMap.containsKey(key)) continue;
						RgThread rgThread = new RgThread(amAppRegisterService,key);
						rgMap.put(key, rgThread);
						rgThread.start();
					}
				}
				if(MapUtil.isNotEmpty(warkeyMap)) {
					for(String key:warkeyMap.keySet()) {
						keyMap.put(key, key);
						if(rgMap.containsKey(key)) continue;
						RgThread rgThread = new RgThread(amAppRegisterService,key);
						rgMap.put(key, rgThread);
						rgThread.start();
					}
				}
				for(String key:rgMap.keySet()) {
					if(!keyMap.containsKey(key)) {
						RgThread rgThread = rgMap.remove(key);
						rgThread.stop();
					}else {
						logger.info(SYS_CODE + ".queryCacheToAppwar.key", key);
					}
				}
				logger.info(SYS_CODE + ".queryCacheToAppwar.info", rgMap.size());
			}

		} catch (Exception e) {
			// A failure part way through leaves rgMap with whatever starts and stops were already
			// made; the next call reconciles it again.
			logger.error(SYS_CODE + ".queryCacheToAppwar.e", "", e);
		}

	}

	/**
	 * Hash of jar lists, keyed "appIcode-apptype-tenantCode".
	 */
	private static String cache = "AmAppwar-jar";
	/**
	 * Hash of war lists, keyed "appIcode-tenantCode".
	 */
	private static String cachewar = "AmAppwar-icode";
	/**
	 * Hash whose values are app codes, keyed by app key; getPointAppKeys scans it in reverse.
	 */
	private static String APPMANAGE_KEY = "Appmanage-key-line";
	//获取编码对应的key的信息
	public List<RegeditBean> getPointAppKeys(String appmanageIcode) {
		if(StringUtils.isBlank(appmanageIcode)){
			return null;
		}
		Map<String, String> appkeyMap = DisUtil.getRemotMapAll(APPMANAGE_KEY);
		if(null == appkeyMap || appkeyMap.isEmpty()){
			logger.error(SYS_CODE+".getPointAppKeys.appkeyMap", appmanageIcode);
			return null;
		}
		List<RegeditBean> list = new ArrayList<RegeditBean>();
		for(String key:appkeyMap.keySet()){
			if(appmanageIcode.equals(appkeyMap.get(key))){
				RegeditBean regeditBean = getRegeditBean(key);
				if(regeditBean==null) continue;
				list.add(regeditBean);
			}
		}
		return list;
	}
	/**
	 * Returns null when the line-info hash has no or a blank entry for the key; otherwise the JSON
	 * is bound to a RegeditBean.
	 */
	public static RegeditBean getRegeditBean(String appmanageAppkey){
		String js = DisUtil.getRemotMap(VFOAPPMANAGE_LINEINFO,appmanageAppkey);
		if(StringUtils.isBlank(js)){
			return null;
		}
		RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
		return regeditBean;
	}
	/**
	 * Rewrites routing keys for each jar of the app. A blank apptype counts as "1", so code "abc"
	 * under tenant T reads the jar list at "abc-1-T". Each dotted jar code becomes a path key,
	 * e.g. "x.y.z" → "/x/y/z". That key is set to the live address list, or deleted when there is
	 * none.
	 */
	private void setNgCache(RegeditBean regeditBean, String tenantCode) {
		if (null == regeditBean) {
			return;
		}
		String type = regeditBean.getApptype();
		if (StringUtils.isBlank(type)) {
			type = "1";
		}
		String listStr = DisUtil.getRemotMap(cache, regeditBean.getAppIcode() + "-" + type + "-" + tenantCode);
		if (StringUtils.isBlank(listStr)) {
			return;
		}
		List<AmAppwarJar> jarList = (List) JsonUtil.buildNormalBinder().getJsonToList(listStr, AmAppwarJar.class);
		if (null == jarList || jarList.isEmpty()) {
			return;
		}
		List<RegeditBean> list = getPointAppKeys(regeditBean.getAppIcode());
		String url = "";
		if(ListUtil.isNotEmpty(list)) {
			String purl = "";
			Map<String, String> ipmap = new HashMap<String, String>();
			for (RegeditBean regeditBean1 : list) {
				// 查看状态
				if (!RegeditUtil.checkH(regeditBean1.getAppkey())) {
					continue;
				}
				// Only the first live instance per IP is used. Example: instances h1:8080 with
				// context ctx, h1:9090, h2:8080 → "h1:8080/ctx,h2:8080".
				if (StringUtils.isBlank(regeditBean1.getAppIp()) || StringUtils.isNotBlank(ipmap.get(regeditBean1.getAppIp()))) {
					continue;
				}
				// 相同的IP，视为同一个IP
				ipmap.put(regeditBean1.getAppIp(), regeditBean1.getAppIp());
				if (StringUtils.isNotBlank(purl)) {
					purl += ",";
				}
				purl += regeditBean1.getAppIp() + ":" + regeditBean1.getAppPort() + (StringUtils.isNotBlank(regeditBean1.getContextPath()) ? "/" + regeditBean1.getContextPath() : "");
			}
			if(StringUtils.isNotBlank(purl)){
				url = purl;
			}
		}
		for (AmAppwarJar amAppwarJar : jarList) {
			String key = amAppwarJar.getAppmanageIcode();
			// Codes without a dot are skipped and keep whatever routing entry they already have.
			if (StringUtils.isBlank(key) || key.indexOf(".") < 0) {
				continue;
			}
			key = "/" + key.replace(".", "/");
			// An empty url means no live instance passed the checks, so the stale route is removed
			// instead of being left pointing at a dead host.
			if (StringUtils.isBlank(url)) {
				DisUtil.del(key);
				continue;
			}
			DisUtil.set(key, url);
		}
	}
	/**
	 * Same address building as setNgCache, but driven by the war list stored at
	 * "appIcode-tenantCode" in cachewar. Each war code maps directly to the key "/" + appwarIcode,
	 * with no dot check.
	 */
	private void setNgPcodeCache(RegeditBean regeditBean, String tenantCode) {
		if (null == regeditBean) {
			return;
		}
		String type = regeditBean.getApptype();
		if (StringUtils.isBlank(type)) {
			type = "1";
		}
		String listStr = DisUtil.getRemotMap(cachewar, regeditBean.getAppIcode() + "-" + tenantCode);
		if (StringUtils.isBlank(listStr)) {
			return;
		}
		List<AmAppwar> warList = (List) JsonUtil.buildNormalBinder().getJsonToList(listStr, AmAppwar.class);
		if (null == warList || warList.isEmpty()) {
			return;
		}
		List<RegeditBean> list = getPointAppKeys(regeditBean.getAppIcode());
		String url = "";
		if(ListUtil.isNotEmpty(list)) {
			String purl = "";
			Map<String, String> ipmap = new HashMap<String, String>();
			for (RegeditBean regeditBean1 : list) {
				// 查看状态
				if (!RegeditUtil.checkH(regeditBean1.getAppkey())) {
					continue;
				}
				if (StringUtils.isBlank(regeditBean1.getAppIp()) || StringUtils.isNotBlank(ipmap.get(regeditBean1.getAppIp()))) {
					continue;
				}
				// 相同的IP，视为同一个IP
				ipmap.put(regeditBean1.getAppIp(), regeditBean1.getAppIp());
				if (StringUtils.isNotBlank(purl)) {
					purl += ",";
				}
				purl += regeditBean1.getAppIp() + ":" + regeditBean1.getAppPort() + (StringUtils.isNotBlank(regeditBean1.getContextPath()) ? "/" + regeditBean1.getContextPath() : "");
			}
			if(StringUtils.isNotBlank(purl)){
				url = purl;
			}
		}
		for (AmAppwar amAppwar : warList) {
			String key = amAppwar.getAppwarIcode();
			key = "/" + key;
			if (StringUtils.isBlank(url)) {
				DisUtil.del(key);
				continue;
			}
			DisUtil.set(key, url);
		}
	}
	//检测 appiCode 是否存在服务在线，存在则不更新内存
	private boolean checkAppicode(String appICode){
		if(StringUtils.isBlank(appICode)) {
			return true;
		}
		//应用属性
		Map<String, List<AppProperty>> appPropertyMap = DisUtil.getRemotMapByListJson("EcoreAppmanage-pro", String.class, AppProperty.class);

		if(MapUtil.isEmpty(appPropertyMap)) {
			return false;
		}
		if(null == appPropertyMap.get(appICode) || ListUtil.isEmpty(appPropertyMap.get(appICode))) {
			return false;
		}
		return true;
	}

	@Override
	public boolean testAppwar( String appwarAppkey) {
		if (StringUtils.isBlank(appwarAppkey)) {
			return true;
		}
		logger.info(SYS_CODE+".testAppwar.start", appwarAppkey);
		String appwarjson = DisUtil.getRemotMap("EcoreAppwar-pro", appwarAppkey);
		String regejson = DisUtil.getRemotMap(VFOAPPMANAGE_LINEINFO, appwarAppkey);
		if (StringUtils.isBlank(appwarjson) && StringUtils.isBlank(regejson)) {
			logger.info(SYS_CODE+".testAppwar.null.end", appwarAppkey);
			return false;
		} else if(StringUtils.isBlank(appwarjson) && StringUtils.isNotBlank(regejson)){
			RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(regejson, RegeditBean.class);
			boolean ckauw = delAppCache(regeditBean,"00000000");
			if(!ckauw){
				
			}
			if(ckauw){
				logger.info(SYS_CODE+".testAppwar.del.end", appwarAppkey);
				return false;
			}
			// Insert runs before the routing refresh so that the appmanage cache reload inside
			// insertAppwar happens before the routing keys are rewritten.
			insertAppwar(regeditBean);
			setNgCache(regeditBean,"00000000");
			setNgPcodeCache(regeditBean,"00000000");
			logger.info(SYS_CODE+".testAppwar.insert.end", appwarAppkey);
			return true;
		}
		AmAppwar amAppwar = (AmAppwar) JsonUtil.buildNormalBinder().getJsonToObject(appwarjson, AmAppwar.class);
		RegeditBean regeditBean = getRegeditBean(appwarAppkey);
		if (null != regeditBean) {
			updateAppwar(amAppwar, regeditBean);
			setNgCache(regeditBean,amAppwar.getTenantCode());
			setNgPcodeCache(regeditBean,amAppwar.getTenantCode());
		} else if(!"2".equals(amAppwar.getAppwarType()) && !"laser".equals(appwarAppkey) && !"com-mq".equals(appwarAppkey) 
				&& !"cms-com-er".equals(appwarAppkey)&& !"cms-com-bank".equals(appwarAppkey) && appwarAppkey.indexOf("paas-")<0 && appwarAppkey.indexOf("-bff")<0 && appwarAppkey.indexOf("bff-")<0){
			// 自动加载的，无需删除；各系统自己可以识别自己的应用   ; 定时任务配置除外
			DisUtil.delMap(VFOAPPMANAGE_LINEINFO,new String[]{appwarAppkey});
			DisUtil.delMap(APPMANAGE_KEY,new String[]{appwarAppkey});
			DisUtil.delMap(VFOAPPMANAGE_LINE,new String[]{appwarAppkey});
			DisUtil.delMap("EcoreAppwar-pro",new String[]{appwarAppkey});
			try {
				// If the database delete throws, the error is logged and control falls through to
				// return true, even though the cache entries were already removed.
				amAppwarService.delAppwarByCode(getQueryMapParam("appwarAppkey,tenantCode", new Object[] { appwarAppkey,"00000000" }));
				logger.info(SYS_CODE+".testAppwar.del.end", appwarAppkey);
				return false;
			} catch (Exception e) {
				logger.error(SYS_CODE+".testAppwar.e", appwarAppkey+"="+"00000000", e);
			}
		}
		logger.info(SYS_CODE+".testAppwar.end", appwarAppkey);
		return true;
	}
	
	/**
	 * Builds a war record from the registration with fixed tenant "00000000" and fwtype "0". A
	 * blank apptype becomes "1" when appIcode starts with "con" (e.g. "console-x") and "0"
	 * otherwise. A blank routerDir is set to "0" on the bean itself; a non-numeric one makes
	 * Integer.valueOf throw NumberFormatException. The appmanage cache is reloaded after the save.
	 */
	private void insertAppwar(RegeditBean regeditBean){
		if(null == regeditBean){
			return ;
		}
		AmAppwarDomain amAppwarDomain = new AmAppwarDomain();
		amAppwarDomain.setAppwarAppkey(regeditBean.getAppkey());
		amAppwarDomain.setAppwarApptype(regeditBean.getApptype());
		amAppwarDomain.setAppwarFwtype("0");
		amAppwarDomain.setAppwarIcode(regeditBean.getAppIcode());
		amAppwarDomain.setAppwarName(regeditBean.getAppIcode());
		amAppwarDomain.setAppwarType(regeditBean.getApptype());
		if(StringUtils.isBlank(amAppwarDomain.getAppwarType())) {
			if(regeditBean.getAppIcode().indexOf("con") == 0) {
				amAppwarDomain.setAppwarType("1");
			}else {
				amAppwarDomain.setAppwarType("0");
			}
		}
		if(StringUtils.isBlank(regeditBean.getRouterDir())){
			regeditBean.setRouterDir("0");
		}
			
		amAppwarDomain.setRouterDire(Integer.valueOf(regeditBean.getRouterDir()));
		amAppwarDomain.setAppwarUuid(regeditBean.getAppUuid());
		amAppwarDomain.setAppwarIp(regeditBean.getAppIp());
		amAppwarDomain.setAppwarVirip(regeditBean.getAppVirIp());
		amAppwarDomain.setAppwarPort(regeditBean.getAppPort());
		amAppwarDomain.setAppwarContext(regeditBean.getContextPath());
		amAppwarDomain.setAppwarDomain("http://"+regeditBean.getAppIp()+":"+regeditBean.getAppPort()+"/"+regeditBean.getContextPath());
		amAppwarDomain.setTenantCode("00000000");
		amAppwarDomain.setDataStateOld(0);
		amAppwarService.saveAppwar(amAppwarDomain);
		appmanageService.queryAppmanageLoadCache();
	}
	
	/**
	 * Registration lifetime in milliseconds (30 seconds) past the bean's lastDate.
	 */
	public static final Long REGEDIT_OVER_TIME = 30000l;
	
	/**
	 * Returns true only when it purged the registration. Exempt keys and fresh registrations
	 * return false. Example: lastDate 12:00:00 is kept at 12:00:30 because the test is ≤, and
	 * purged at 12:00:31. The purge clears the app key from all four hashes, then the database row
	 * for the tenant. A database failure is only logged, so the method still returns true.
	 */
	private boolean delAppCache(RegeditBean regeditBean,String tenantCode) {
		if(null == regeditBean){
			return false;
		}
		String appkey = regeditBean.getAppkey();
		// 自动加载的，无需删除；各系统自己可以识别自己的应用   ; 定时任务配置除外
		if("laser".equals(appkey) || "com-mq".equals(appkey) || "cms-com-er".equals(appkey) || "cms-com-bank".equals(appkey) || appkey.indexOf("paas-")>=0 || appkey.indexOf("-bff")>=0 || appkey.indexOf("bff-")>=0){
			return false;
		}
		if(System.currentTimeMillis() <= (regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME)){
			return false;
		}
		logger.error(SYS_CODE+".delAppCache.cache", regeditBean.getAppkey()+ "=" + DateUtil.getDateString(regeditBean.getLastDate(), "yyyy-MM-dd HH:mm:ss"));
		DisUtil.delMap(VFOAPPMANAGE_LINEINFO,new String[]{regeditBean.getAppkey()});
		DisUtil.delMap(APPMANAGE_KEY,new String[]{regeditBean.getAppkey()});
		DisUtil.delMap(VFOAPPMANAGE_LINE,new String[]{regeditBean.getAppkey()});
		DisUtil.delMap("EcoreAppwar-pro",new String[]{regeditBean.getAppkey()});
		try {
			amAppwarService.delAppwarByCode(getQueryMapParam("appwarAppkey,tenantCode", new Object[] { regeditBean.getAppkey(),tenantCode }));
		} catch (Exception e) {
			logger.error(SYS_CODE+".delAppCache.e", regeditBean.getAppkey()+"="+tenantCode, e);
		}
		return true;
	}
	
	/**
	 * Copies the update fields onto the caller's AmAppwar object and marks it with dataState 1. It
	 * then persists through updateAppwaruuid and reloads the appmanage cache when checkAppicode
	 * finds no properties for the app code.
	 */
	private void updateAppwaruuid(AmAppwar amAppwar,AppwarUpdateDomain appwarUpdateDomain) {
		if (null == appwarUpdateDomain || null == amAppwar) {
			return;
		}
		if(null == appwarUpdateDomain.getDataStateOld()){
			appwarUpdateDomain.setDataStateOld(0);
		}
		amAppwar.setAppwarIp(appwarUpdateDomain.getAppwarIp());
		amAppwar.setAppwarDomain(appwarUpdateDomain.getAppwarDomain());
		amAppwar.setAppwarUuid(appwarUpdateDomain.getAppwarUuid());
		amAppwar.setDataStateOld(appwarUpdateDomain.getDataStateOld());
		amAppwar.setAppwarPort(appwarUpdateDomain.getAppwarPort());
		amAppwar.setAppwarContext(appwarUpdateDomain.getAppwarContext());
		amAppwar.setRouterDire(appwarUpdateDomain.getRouterDire());
		amAppwar.setDataState(1);
		amAppwarService.updateAppwaruuid(appwarUpdateDomain);
		if(!checkAppicode(amAppwar.getAppwarIcode())) {
			appmanageService.queryAppmanageLoadCache();
		}
	}
	
	private void updateAppwar(AmAppwar amAppwar, RegeditBean regeditBean) {
		if (null == amAppwar || null == regeditBean) {
			return;
		}
		AppwarUpdateDomain appwarUpdateDomain = new AppwarUpdateDomain();
		appwarUpdateDomain.setAppwarAppkey(amAppwar.getAppwarAppkey());
		appwarUpdateDomain.setTenantCode(amAppwar.getTenantCode());
		appwarUpdateDomain.setAppwarIcode(amAppwar.getAppwarIcode());
		appwarUpdateDomain.setAppwarIp(regeditBean.getAppIp());
		appwarUpdateDomain.setAppwarVirip(regeditBean.getAppVirIp());
		appwarUpdateDomain.setAppwarUuid(regeditBean.getAppUuid());
		appwarUpdateDomain.setAppwarPort(regeditBean.getAppPort());
		appwarUpdateDomain.setAppwarContext(regeditBean.getContextPath());
		appwarUpdateDomain.setAppwarType(regeditBean.getApptype());
		String domain = "http://"+regeditBean.getAppIp()+":"+regeditBean.getAppPort()+"/"+regeditBean.getContextPath();
		appwarUpdateDomain.setAppwarDomain(domain);
		if(StringUtils.isBlank(regeditBean.getRouterDir())){
			regeditBean.setRouterDir("0");
		}
		
		appwarUpdateDomain.setRouterDire(Integer.valueOf(regeditBean.getRouterDir()));
		appwarUpdateDomain.setDataStateOld(0);
		boolean ckauw = delAppCache(regeditBean,amAppwar.getTenantCode());
		if(!ckauw){
			if(checkHealthy(domain)){
				appwarUpdateDomain.setDataStateOld(1);
			} else {
				logger.error(SYS_CODE+".updateAppwar.checkHealthy", amAppwar.getAppwarAppkey());
			}
			updateAppwaruuid(amAppwar,appwarUpdateDomain);
		}else {
			logger.error(SYS_CODE+".updateAppwar.cache", amAppwar.getAppwarAppkey());
		}

		if(!checkAppicode(amAppwar.getAppwarIcode())) {
			appmanageService.queryAppmanageLoadCache();
		}
	}
	public static void main(String[] args) {
		String domain = "http://cms-com-job.app-service.example:8080/";
		String url =domain+"/laserDirect/healthy";
		if ("/".equals(domain.substring(domain.length() - 1))) {
			url  = domain + "laserDirect/healthy";
		} 
		
		System.out.println(url);
	}
	//验证是否存活
	private boolean checkHealthy(String domain ){
		if(StringUtils.isBlank(domain)){
			return false;
		}
		String url =domain+"/laserDirect/healthy";
		if ("/".equals(domain.substring(domain.length() - 1))) {
			url = domain + "laserDirect/healthy";
		}
		try {
			String res  = WebUtils.doGet(url,null, 5000,10000);
			if(!"ok".equals(res)){
				return false;
			}
			return true;
		} catch (Exception e) {
			logger.error(SYS_CODE+".checkHealthy.e", url,e);
		}
		return false;
	}
	//启动mq
	private boolean doStarMq(String domain,String appwarAppIcode, String appwarAppkey) {
		if (StringUtils.isBlank(domain)) {
			return false;
		}
		String flag = "mqstart_";
		Set<String> pointAppKeys = PointUtil.getPointAppKeys(appwarAppIcode, appwarAppkey);
		int appnum = 1;
		if(null != pointAppKeys) {
			appnum = pointAppKeys.size();
		}
		String redisnum = DisUtil.getRemot(flag + appwarAppkey);
		int num = 0;
		if (StringUtils.isNotBlank(redisnum)) {
			num = Integer.valueOf(redisnum);
		}
		if (num >= appnum) {
			return false;
		}
		String mqurl = "laserDirect/http/get?method=mq.mq.doJmsStartAll&version=1.0&charset=utf-8";
		String url = "";
		// Joins domain and path with exactly one slash, as checkHealthy does.
		if ("/".equals(domain.substring(domain.length() - 1))) {
			url = domain +  mqurl;
		} else {
			url = domain + "/" + mqurl;
		}
		for (int i = 0; i < appnum; i++) {
			try {
				String res = WebUtils.doGet(url, null, 1000, 1000);
				if (!"ok".equals(res)) {
					DisUtil.set(flag + appwarAppkey, String.valueOf(num + 1), 60);
				}
			} catch (Exception e) {
				DisUtil.set(flag + appwarAppkey, String.valueOf(num + 1), 60);
				logger.error(SYS_CODE + ".doStarMq.e", url, e);
			}
		}

		return false;
	}
}
