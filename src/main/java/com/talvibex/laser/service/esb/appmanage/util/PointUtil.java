/*
 * Decides whether applications are online from their registration records, which are kept as JSON
 * in a remote map keyed by app key. A record counts as online only if its last registration time
 * is no more than 40 seconds old. isAppOnline checks a single key and prefers this process's own
 * ServletMain registration over the remote copy. getPointAppKeys collects the online keys that map
 * to a given icode.
 */
package com.talvibex.laser.service.esb.appmanage.util;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PointUtil {
	
	/**
	 * How long, in milliseconds, a record stays online after its last registration time: 40000 ms
	 * is 40 seconds.
	 */
	public final static Long REGEDIT_OVER_TIME = 40000l;
	public final static String APPMANAGE_KEY = "Appmanage-key-line";
	public final static String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";
	
	/**
	 * APP服务是否在线  true:在线   false：离线
	 * @param appmanageAppkey
	 * @return
	 */
	public static boolean isAppOnline(String appmanageAppkey) {
		if (StringUtils.isBlank(appmanageAppkey))
			return false;
		RegeditBean regeditBean = null;
		//优先使用本机的注册信息，否则从远程缓存获取
		if (null!=ServletMain.regeditBean && appmanageAppkey.equals(ServletMain.regeditBean.getAppkey())) {
			regeditBean = ServletMain.regeditBean;
		}
		if (null == regeditBean) {
			regeditBean = getRegeditBean(appmanageAppkey);
		}
		if(regeditBean ==null){
			return false;
		}
		// For example, a lastDate of 10:00:00 stays online through 10:00:40, and one millisecond
		// later this returns false.
		if (System.currentTimeMillis() > regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME) {
			return false;
		}
		return true;
	}

	/**
	 * 获取APP的注册信息
	 * @param appmanageAppkey
	 * @return
	 */
	public static RegeditBean getRegeditBean(String appmanageAppkey) {
		String js = DisUtil.getRemotMap(VFOAPPMANAGE_LINEINFO, appmanageAppkey);
		if (StringUtils.isBlank(js))
			return null;
		RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(js,RegeditBean.class);
		return regeditBean;
	}

	/**
	 * 根据icode获取在线APP的KEY，all=获取所有应用
	 * 
	 * @param appmanageIcode
	 * @param appmanageAppkey
	 * @return
	 */
	public static Set<String> getPointAppKeys(String appmanageIcode, String appmanageAppkey) {
		if (StringUtils.isBlank(appmanageIcode) || StringUtils.isBlank(appmanageAppkey))
			return null;
		// 在线点
		Map<String, String> appkeyMap = DisUtil.getRemotMapAll(APPMANAGE_KEY);
		// For "all", every key in the map is returned as is, without the freshness check used
		// below.
		if ("all".equals(appmanageIcode) && null != appkeyMap) {
			return appkeyMap.keySet();
		}
		// 根据icode获取在线APPkey
		Set<String> newAppKey = new HashSet<String>();

		if (null != appkeyMap && !appkeyMap.isEmpty()) {
			for (String key : appkeyMap.keySet()) {
				// Each map value is the icode of its key, and a match still needs a fresh remote
				// record to count as online.
				if (appmanageIcode.equals(appkeyMap.get(key))) {
					RegeditBean regeditBean = getRegeditBean(key);
					if (regeditBean == null || System.currentTimeMillis() > regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME) {
						continue;
					}
					newAppKey.add(key);
				}
			}
		} else {
			// 获取本地点信息
			RegeditBean regeditBean = getRegeditBean(appmanageAppkey);
			if (null != regeditBean && System.currentTimeMillis() <= regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME) {
				newAppKey.add(appmanageAppkey);
			}
		}
		// If nothing qualified, the caller's own key is returned anyway, so outside the "all" case
		// a non-null result is never empty.
		if (newAppKey.isEmpty()) {
			newAppKey.add(appmanageAppkey);
		}
		return newAppKey;
	}


}
