/*
 * Connects this application to service discovery and a shared cache. It describes the local
 * application from the injected laser configuration, looks up other services' instances through
 * Spring Cloud's DiscoveryClient, and merges each instance with the JSON registration kept in the
 * "EcoreAppmanage-lineInfo" cache map. The merged beans are written back to that map and used to
 * fill "{appIp}", "{appPort}" and "{contextPath}/" placeholders in url templates. Static helpers
 * read the laser bean through laserinit, which is set only when Spring runs init, so the component
 * must be created before they are called. The cache connection string comes from a system property
 * or is assembled from a properties bundle.
 */
package com.talvibex.laser.service.suppercore.point;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.UUID;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.client.ServiceInstance;
import org.springframework.cloud.client.discovery.DiscoveryClient;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

/**
 * 微服务注册
 * 
 */
@Component
@DependsOn("laser")
public class RegeditUtil {
	/**
	 * Name of the cache map that holds each registration as JSON, keyed by application key or
	 * service id.
	 */
	public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";
	/**
	 * Cache map of health flags per application key; checkH treats the value "1" as healthy.
	 */
	public static final String VFOAPPWAR_HEALTHYLINE = "EcoreAppwar-healthyline";
	public static final String VFOAPPWAR_HEALTHYLINEPRO = "EcoreAppwar-healthylinePro";
	public static final String VFOAPPMANAGE_LINE = "EcoreAppmanage-line";
	public static final String APPMANAGE_KEY = "Appmanage-key-line";
	/**
	 * Metadata keys read from a discovered instance: appKey, type and routerDir.
	 */
	public static final String appKey = "appKey";
	public static final String appTime = "appTime";
	public static final String type = "type";
	public static final String routerDir = "routerDir";
	public static final String uuid = "uuid";

	protected final SupperLogUtil logger = new SupperLogUtil(RegeditUtil.class);

	@Autowired
	private Laser laser;
	/**
	 * Static copy of the injected laser bean so static methods can reach it; it is null until init
	 * runs.
	 */
	public static Laser laserinit;
	@Autowired
    DiscoveryClient discoveryClient;

	/**
	 * Demo only: prints "dafs/dee/dde", showing that replace turns each "//" into "/".
	 */
	public static void main(String[] args) {
		String tpl = "dafs//dee/dde";
		System.out.println(tpl.replace("//", "/"));
	}

	@PostConstruct
	public void init() {
		laserinit = laser;
	}
	
	public static boolean istest() {
		return laserinit.isTest();
	}

	/**
	 * Returns true only when the health map holds exactly "1" for the key; a blank key, a missing
	 * entry or any other value gives false.
	 */
	public static boolean checkH(String appkey) {
		if (StringUtils.isBlank(appkey)) {
			return false;
		}
		String datajs = SupDisUtil.getRemotMap(VFOAPPWAR_HEALTHYLINE, appkey);
		if (!StringUtils.isBlank(datajs)&&"1".equals(datajs)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns a value from 0 to i-1; i must be positive or nextInt throws
	 * IllegalArgumentException. The modulo by i+1 leaves num unchanged because num is already
	 * below i, e.g. i=3 and num=2 gives 2 % 4 = 2.
	 */
	public static int getRandom(int i) {
		/**
		 * 0~i-1 的随机数
		 */
		int min = 0;
		Random rand = new Random();
		int num = rand.nextInt(i);
		int srand = num % (i - min + 1) + min;
		return srand;
	}

	/**
	 * Picks one instance of the service at random and fills the template with its address. Each
	 * call queries discovery again and rewrites the cache through getRegeditBeanList. A blank
	 * template gives "", a blank key returns the template untouched, and a service with no
	 * instances gives "".
	 */
	public String replaceServiceUrl(String appmanageKey, String tpl) {
		if (StringUtils.isBlank(tpl)) {
			return "";
		}
		if (StringUtils.isBlank(appmanageKey)) {
			return tpl;
		}
		List<RegeditBean> st = getRegeditBeanList(appmanageKey);
		if (ListUtil.isEmpty(st)) {
			return "";
		}
		int len = st.size();
		int i = getRandom(len);
		RegeditBean regeditBean = st.get(i);
		// The virtual IP wins whenever it is non-null; for beans built by getRegeditBeanList both
		// fields hold the instance host.
		tpl = tpl.replace("{appIp}", (null==regeditBean.getAppVirIp())? regeditBean.getAppIp() : regeditBean.getAppVirIp());
		tpl = tpl.replace("{appPort}", regeditBean.getAppPort());
		// Only a "{contextPath}/" token is replaced; a blank context path also drops the slash, so
		// "{contextPath}/api" becomes "api".
		tpl = tpl.replace("{contextPath}/", (StringUtils.isNotBlank(regeditBean.getContextPath())?regeditBean.getContextPath()+"/":""));
		return tpl;
	}

	public static String replaceCacheUrl(String tpl) {
		if (StringUtils.isBlank(tpl)) {
			return "";
		}
		tpl = tpl.replace("{cacheUrl}", getCacheUrl());
		return tpl;
	}

	/**
	 * A blank configured key, or one still holding the "{uuid}" placeholder, is replaced as a
	 * whole by a random UUID, e.g. "svc-{uuid}" becomes a bare UUID. Writing it back to laser
	 * makes later calls return the same key for the life of the process.
	 */
	public static String getAppKey() {
		String appKey = laserinit.getAppKey();
		if (StringUtils.isBlank(appKey) || appKey.indexOf("{uuid}") >= 0) {
			appKey = UUID.randomUUID().toString();
			laserinit.setAppKey(appKey);
		}
		return appKey;
	}

	public static String getAppIcode() {
		return laserinit.getAppName();
	}

	public static String getAppIp() {
		return laserinit.getIp();
	}

	public static String getAppType() {
		return laserinit.getType();
	}

	public static String getAppTenant() {
		return laserinit.getAppTenant();
	}

	public static String getRouterDir() {
		return laserinit.getRouterDir();
	}

	public static String getAppVirIp() {
		return laserinit.getVip();
	}

	public static String getAppPort() {
		return laserinit.getPort();
	}

	/**
	 * The laserCacheUrl system property is used as given, even when empty; only when it is unset
	 * is the string built from the redis properties.
	 */
	public static String getCacheUrl() {
		String cacheUrl = System.getProperty("laserCacheUrl");
		if (null == cacheUrl) {
			cacheUrl = getCachePro();
		}
		return cacheUrl;
	}

	/**
	 * Builds "index:scheme:ip:port:name:psword" from the redis.* keys of the bundle named by the
	 * laserCacheRes property, or of "cache" when that is blank. A missing key makes getString
	 * throw and leaves the default: "" for ip, port, name and password, "ShardedJedisUtil" for
	 * scheme, "0" for index. For example, with only redis.ip=host1 and redis.port=6379 the result
	 * is "0:ShardedJedisUtil:host1:6379::". No bundle at all gives "".
	 */
	private static String getCachePro() {
		String resPath = System.getProperty("laserCacheRes");
		ResourceBundle recerintcode = getResourceBundle(resPath, "redis.path", "cache");
		if (null == recerintcode) {
			return "";
		}
		String ports = "";
		try {
			ports = recerintcode.getString("redis.port");
		} catch (Exception e) {
		}
		if (null == ports) {
			ports = "";
		}
		String ip = "";
		try {
			ip = recerintcode.getString("redis.ip");
		} catch (Exception e) {
		}
		if (null == ip) {
			ip = "";
		}
		String name = "";
		try {
			name = recerintcode.getString("redis.name");
		} catch (Exception e) {
		}
		if (null == name) {
			name = "";
		}
		String psword = "";
		try {
			psword = recerintcode.getString("redis.psword");
		} catch (Exception e) {
		}
		if (null == psword) {
			psword = "";
		}
		String scheme = "ShardedJedisUtil";
		try {
			scheme = recerintcode.getString("redis.scheme");
		} catch (Exception e) {
		}
		if (null == scheme) {
			scheme = "ShardedJedisUtil";
		}
		String index = "0";
		try {
			index = recerintcode.getString("redis.index");
		} catch (Exception e) {
		}
		if (null == index) {
			index = "0";
		}
		return index + ":" + scheme + ":" + ip + ":" + ports + ":" + name + ":" + psword;
	}
	
	/**
	 * Resolves a bundle in two steps. A value without a slash or backslash is a classpath bundle
	 * base name (name is used when url is blank), and its tpp key is read as a file path; a value
	 * with a separator is loaded as a properties file. For example "cache" whose cache.properties
	 * has redis.path=conf/redis.properties leads to that file. If the classpath bundle loads but
	 * tpp is missing or the file cannot be read, the classpath bundle is returned; if neither
	 * loads, null.
	 */
	public static ResourceBundle getResourceBundle(String url, String tpp, String name) {
		ResourceBundle recerintcode = null;
		if (StringUtils.isBlank(url)) {
			url = name;
		}
		if (StringUtils.isBlank(url)) {
			return null;
		}
		if (StringUtils.isNotBlank(url)) {
			url = url.trim();
		}
		if (url.indexOf("/") < 0 && url.indexOf("\\") < 0) {
			try {
				recerintcode = ResourceBundle.getBundle(url);
				url = recerintcode.getString(tpp);
			} catch (Exception e) {
				url = "";
			}
		}
		if (!StringUtils.isBlank(url) && (url.indexOf("/") >= 0 || url.indexOf("\\") >= 0)) {
			InputStream in = null;
			try {
				if (StringUtils.isNotBlank(url)) {
					url = url.trim();
				}
				in = new BufferedInputStream(new FileInputStream(url));
				recerintcode = new PropertyResourceBundle(in);
			} catch (Exception e) {
			} finally {
				if (null != in) {
					try {
						in.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return recerintcode;
	}
	
	/**
	 * 本地系统信息增加
	 * 
	 * @return
	 */
	public static RegeditBean make() {
		RegeditBean regeditBean = new RegeditBean();
		regeditBean.setAppIcode(getAppIcode());
		regeditBean.setAppIp(getAppIp());
		regeditBean.setAppVirIp(getAppVirIp());
		regeditBean.setAppkey(getAppKey());
		regeditBean.setAppPort(getAppPort());
		regeditBean.setApptype(getAppType());
		regeditBean.setDate(new Date());
		regeditBean.setLastDate(new Date());
		regeditBean.setAppUuid(UUID.randomUUID().toString());
		regeditBean.setAppTenant(getAppTenant());
		regeditBean.setRouterDir(getRouterDir());
		return regeditBean;
	}
	/**
	 * True when discovery lists at least one instance of the service.
	 */
	public boolean checkService(String appmanageIcode) {
		if (StringUtils.isBlank(appmanageIcode)) {
			return false;
		}
		List<ServiceInstance> list = getServiceInstance(appmanageIcode);
		if(ListUtil.isEmpty(list)){
			return false;
		}
		return true;
	}
	//获取该服务webapi 信息
	public List<ServiceInstance> getServiceInstance(String appmanageIcode) {
		if (StringUtils.isBlank(appmanageIcode)) {
			return null;
		}
		return discoveryClient.getInstances(appmanageIcode);
	}
	/**
	 * Returns the instance's "appKey" metadata entry, null when that entry is absent, and "" for a
	 * null instance.
	 */
	public String getAppanageKey(ServiceInstance serviceInstance) {
		if (null == serviceInstance) {
			return "";
		}
		String key="";
		key = serviceInstance.getMetadata().get(appKey);
		return key;
	}
	/**
	 * Merges each discovered instance with its cached registration, looked up by the instance's
	 * appKey metadata; without one, a new bean is started with tenant "00000000" and the key as
	 * uuid. Location fields then come from discovery and the bean is stored under the instance's
	 * service id. Returns null, not an empty list, for a blank name or when there are no
	 * instances.
	 */
	public List<RegeditBean> getRegeditBeanList(String appmanageIcode) {
		if (StringUtils.isBlank(appmanageIcode)) {
			return null;
		}
		List<ServiceInstance> list = getServiceInstance(appmanageIcode);
		if(ListUtil.isEmpty(list)){
			return null;
		}
		List<RegeditBean> relist=new ArrayList<>();
		String key="";
		for (ServiceInstance serviceInstance : list) {
			key = getAppanageKey(serviceInstance);
			RegeditBean regeditBean = getRegeditBeanByKey(key);
			if(null==regeditBean){
				regeditBean=new RegeditBean();
				regeditBean.setAppTenant("00000000");
				regeditBean.setAppUuid(key);
			}
			regeditBean.setApptype(serviceInstance.getMetadata().get(type));
			regeditBean.setRouterDir(serviceInstance.getMetadata().get(routerDir));
			regeditBean.setAppIcode(appmanageIcode);
			regeditBean.setAppIp(serviceInstance.getHost());
			// Here appkey is set to the service id rather than the metadata key, unlike
			// getRegeditBeanOne.
			regeditBean.setAppkey(serviceInstance.getServiceId());
			regeditBean.setAppPort(String.valueOf(serviceInstance.getPort()));
			regeditBean.setAppVirIp(serviceInstance.getHost());
			regeditBean.setLastDate(new Date());
			SupDisUtil.setMap(VFOAPPMANAGE_LINEINFO, serviceInstance.getServiceId(),
					JsonUtil.buildNormalBinder().toJson(regeditBean));
			relist.add(regeditBean);
		}
		return relist;
	}
	/**
	 * Returns the first instance whose appKey metadata equals appmanageKey, merged as in
	 * getRegeditBeanList but stored in the cache under appmanageKey. Each non-matching instance is
	 * logged at debug level; null means no match, a blank argument or no instances.
	 */
	public RegeditBean getRegeditBeanOne(String appmanageIcode, String appmanageKey) {
		if (StringUtils.isBlank(appmanageIcode) || StringUtils.isBlank(appmanageKey)) {
			logger.debug("RegeditUtil.getRegeditBeanOne.null", appmanageIcode+"="+appmanageKey);
			return null;
		}
		List<ServiceInstance> list = getServiceInstance(appmanageIcode);
		if(ListUtil.isEmpty(list)){
			logger.debug("RegeditUtil.getRegeditBeanOne.list", appmanageIcode+"="+appmanageKey);
			return null;
		}
		String key="";
		for (ServiceInstance serviceInstance : list) {
			key = getAppanageKey(serviceInstance);
			if(appmanageKey.equals(key)){
				RegeditBean regeditBean = getRegeditBeanByKey(key);
				if(null==regeditBean){
					regeditBean=new RegeditBean();
					regeditBean.setAppTenant("00000000");
					regeditBean.setAppUuid(key);
				}
				regeditBean.setApptype(serviceInstance.getMetadata().get(type));
				regeditBean.setRouterDir(serviceInstance.getMetadata().get(routerDir));
				regeditBean.setAppIcode(appmanageIcode);
				regeditBean.setAppIp(serviceInstance.getHost());
				regeditBean.setAppkey(key);
				regeditBean.setAppPort(String.valueOf(serviceInstance.getPort()));
				regeditBean.setAppVirIp(serviceInstance.getHost());
				regeditBean.setLastDate(new Date());
				SupDisUtil.setMap(VFOAPPMANAGE_LINEINFO, appmanageKey,
						JsonUtil.buildNormalBinder().toJson(regeditBean));
				return regeditBean;
			}else{
				logger.debug("RegeditUtil.getRegeditBeanOne.key", appmanageIcode+"="+appmanageKey +"="+key);
			}
		}
		logger.debug("RegeditUtil.getRegeditBeanOne.return", appmanageIcode+"="+appmanageKey);
		return null;
	}
	/**
	 * Null when the cache has no entry or a blank one; otherwise the JSON is parsed into a
	 * RegeditBean.
	 */
	public RegeditBean getRegeditBeanByKey(String appmanageAppkey) {
		String js = SupDisUtil.getRemotMap(VFOAPPMANAGE_LINEINFO, appmanageAppkey);
		if (StringUtils.isBlank(js)) {
			return null;
		}
		RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
		return regeditBean;
	}

	/**
	 * Fills a url template ("http://{appIp}:{appPort}/{contextPath}/...", 356_job's schedule urls)
	 * with the registration of the application key (the "EcoreAppmanage-lineInfo" cache, or this
	 * application's own one), as replaceServiceUrl does for a service's instances. A blank template
	 * gives "", an unknown key or a template without placeholders is returned as it is.
	 */
	public static String replaceUrl(String appmanageKey, String tpl) {
		if (StringUtils.isBlank(tpl)) {
			return "";
		}
		if (StringUtils.isBlank(appmanageKey) || tpl.indexOf("{") < 0) {
			return tpl;
		}
		RegeditBean regeditBean = null;
		// This application's own bean, when already built and its key matches, is used without a
		// cache read.
		if (null != ServletMain.regeditBean && appmanageKey.equals(ServletMain.regeditBean.getAppkey())) {
			regeditBean = ServletMain.regeditBean;
		}
		if (null == regeditBean) {
			String js = SupDisUtil.getRemotMap(VFOAPPMANAGE_LINEINFO, appmanageKey);
			if (StringUtils.isNotBlank(js)) {
				regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
			}
		}
		if (null == regeditBean) {
			return tpl;
		}
		tpl = tpl.replace("{appIp}", (null == regeditBean.getAppVirIp()) ? regeditBean.getAppIp() : regeditBean.getAppVirIp());
		tpl = tpl.replace("{appPort}", regeditBean.getAppPort());
		tpl = tpl.replace("{contextPath}/", (StringUtils.isNotBlank(regeditBean.getContextPath()) ? regeditBean.getContextPath() + "/" : ""));
		return tpl;
	}
}
