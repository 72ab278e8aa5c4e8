/*
 * Decides whether client applications are online from their registration records, treating a
 * record as live while its last date is at most 40 seconds old. isAppOnline prefers the local
 * ServletMain registration when its app key matches. Otherwise it reads the JSON record from the
 * "EcoreAppmanage-lineInfo" map through getRegeditBean. getPointAppKeys uses the same records and
 * age limit to pick the live app keys for a system code from the "Appmanage-key-line" map.
 */
package com.talvibex.laser.service.job.schedule;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 客户端验证
 * 
 */
public class PointUtil {

	/**
	 * 默认登记超时时间40秒
	 */
	public static final Long REGEDIT_OVER_TIME = 1000 * 40l;

	/**
	 * 系统标识
	 */
	public static final String APPMANAGE_KEY = "Appmanage-key-line";
	public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";

	public static boolean isAppOnline(String appmanageAppkey) {
		if (StringUtils.isBlank(appmanageAppkey))
			return false;

		RegeditBean regeditBean = null;
		if (null != ServletMain.regeditBean && appmanageAppkey.equals(ServletMain.regeditBean.getAppkey())) {
			regeditBean = ServletMain.regeditBean;
		}
		if (null == regeditBean) {// 本地没有
			regeditBean = getRegeditBean(appmanageAppkey);
		}

		if (regeditBean == null)
			return false;

		// Example: with a last date at t, the app counts as online up to t+40000 ms inclusive and
		// offline from t+40001.
		if (System.currentTimeMillis() > regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME)
			return false;
		return true;
	}

	public static RegeditBean getRegeditBean(String appmanageAppkey) {
		String js = DisUtil.getRemotMap(VFOAPPMANAGE_LINEINFO,appmanageAppkey);

		if (StringUtils.isBlank(js))
			return null;

		RegeditBean regeditBean = JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
		return regeditBean;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Set<String> getPointAppKeys(String appmanageIcode, String appmanageAppkey) {
		if (StringUtils.isBlank(appmanageIcode) || StringUtils.isBlank(appmanageAppkey))
			return null;

		Set<String> newAppKey;
		Map<String, String> appkeyMap = (Map<String, String>) DisUtil.getRemotMapAll(APPMANAGE_KEY);
		if ("all".equals(appmanageIcode) && null != appkeyMap) {// 所有
			return appkeyMap.keySet();
			
		} else {
			newAppKey = new HashSet<String>();
			if (null != appkeyMap && !appkeyMap.isEmpty()) {// 有取系统
				RegeditBean regeditBean;
				for (String key : appkeyMap.keySet()) {
					if (appmanageIcode.equals(appkeyMap.get(key))) {
						regeditBean = getRegeditBean(key);
						if (regeditBean == null)
							continue;

						if (System.currentTimeMillis() > regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME)
							continue;
						newAppKey.add(key);
					}
				}
			} else {
				RegeditBean regeditBean = getRegeditBean(appmanageAppkey);
				if (null != regeditBean && System.currentTimeMillis() <= regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME)
					newAppKey.add(appmanageAppkey);
			}
			if (newAppKey.isEmpty() ) {
				newAppKey.add(appmanageAppkey);
			}
		}

		return newAppKey;
	}

}
