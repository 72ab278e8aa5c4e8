/*
 * Stores a RegeditBean in the ServletMain holder and, when the distributed cache is present, in
 * three cache maps keyed by the bean's appKey.
 */
package com.talvibex.laser.service.esb.point;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;

public class PointUtils {

	private static final SupperLogUtil logger = new SupperLogUtil(PointUtils.class);	

	public static final String MORE_POINT_SPLIT = "-";


	/**
	 * Returns true even when no cache is available, since that case is only logged. It returns
	 * false only when an exception is caught, and that exception is logged rather than rethrown.
	 */
	public static boolean doAddcache(RegeditBean regeditBean) throws IOException {
		try {
			String appmanageIcode = regeditBean.getAppIcode();
			ServletMain.setRegeditBean(regeditBean);
			if (null != SupDisUtil.getDisCache()) {
				// The three maps hold appKey to service code, appKey to the bean as JSON, and
				// appKey to AppUuid.
				SupDisUtil.setMap("Appmanage-key-line", regeditBean.getAppkey(), appmanageIcode);
				SupDisUtil.setMap("EcoreAppmanage-lineInfo", regeditBean.getAppkey(), JsonUtil.buildNormalBinder().toJson(regeditBean));
				SupDisUtil.setMap("EcoreAppmanage-line", regeditBean.getAppkey(), regeditBean.getAppUuid());
				
			}  else {
				logger.error("PointUtils.nullcache", "nullcache");
			}

			return true;
		} catch (Exception e) {
			logger.error("PointUtils", e);
			return false;
		}

	}

}
