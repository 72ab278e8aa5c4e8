/*
 * Registers an application: keeps its RegeditBean through ServletMain, then, if a distributed
 * cache exists, writes three cache maps keyed by the bean's app key.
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
	public static final String MORE_POINT_SPLIT="-";
 

  public static final String VFOAPPMANAGE_LINE="EcoreAppmanage-line";
  
  public static final String VFOAPPMANAGE_LINEINFO="EcoreAppmanage-lineInfo";
  
  public static final String APPMANAGE_KEY="Appmanage-key-line";
 
	public static boolean doAddcache(RegeditBean regeditBean) throws IOException {
		try {  
			String appmanageIcode = regeditBean.getAppIcode();

 
			ServletMain.setRegeditBean(regeditBean);

			// With no cache, the call logs an error yet still returns true, so registration stays
			// local only.
			if (null == SupDisUtil.getDisCache()) {
				logger.error("PointUtils.nullcache", "nullcache");
				return true;
			}  
			// All three maps use the app key as field, so registering the same key again
			// overwrites its earlier values.
			SupDisUtil.setMap(APPMANAGE_KEY, regeditBean.getAppkey(), appmanageIcode);

			SupDisUtil.setMap(VFOAPPMANAGE_LINEINFO, regeditBean.getAppkey(), JsonUtil.buildNormalBinder().toJson(regeditBean));
			
			SupDisUtil.setMap(VFOAPPMANAGE_LINE, regeditBean.getAppkey(), regeditBean.getAppUuid());

			return true;
		} catch (Exception e) {
			logger.error("PointUtils", "e", e);
			return false;
		}
	}
	
 

}
