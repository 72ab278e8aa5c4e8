/*
 * Reads fee entries from a distributed cache map named after the application plus "-fee-list";
 * getDdValue returns the field stored under the given key.
 */
package com.talvibex.laser.service.paytradeengine.cache;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;

/**
 * <p>
 * TPE 缓存
 * <p/>
 */
public class PteCachekeyUtil {
	/**
	 * DIS缓存
	 */
	public final static String CACHEKEY_FEE = ServletMain.getAppName() + "-fee-list";

	/**
	 * 取缓存值
	 * 
	 * @param key
	 * @return
	 */
	public static String getDdValue(String key) {

		return DisUtil.getMap(CACHEKEY_FEE, key);
	}
}
