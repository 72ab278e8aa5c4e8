/*
 * Holds this application's own registration bean in a static field, built by RegeditUtil.make on
 * first use, and offers getters that fall back to the laser configuration when a field of the bean
 * is blank.
 */
package com.talvibex.laser.service.suppercore.point;

import com.talvibex.laser.service.tool.util.StringUtils;

public class ServletMain {
	
	public static RegeditBean regeditBean;

	public static RegeditBean getRegeditBean() {
		// The bean is built on first use; later calls return the same bean.
		if (null == regeditBean) {
			setRegeditBean(RegeditUtil.make());
		}
		return regeditBean;
	}

	public static void setRegeditBean(RegeditBean regeditBean) {
		ServletMain.regeditBean = regeditBean;
	}
	
	public static void main(String[] args){
		System.out.println(istest());
	}

	public static boolean istest() {
		return RegeditUtil.istest();
	}
	
	/**
	 * Falls back from the bean's key to the configured key, then to the application name.
	 */
	public static String getAppKey() {
		String appKey = "";
		if (null == regeditBean) {
			regeditBean=RegeditUtil.make();
		}
		appKey = regeditBean.getAppkey();
		if(StringUtils.isBlank(appKey)){
			appKey= RegeditUtil.laserinit.getAppKey();
		}
		if(StringUtils.isBlank(appKey)){
			appKey=getAppName();
		}
		return appKey;
	}

	/**
	 * When the bean is missing it is built here, but the address then comes from
	 * RegeditUtil.getAppIp, the same configured value.
	 */
	public static String getAppIp() {
		String appIp = "";
		if (null!= regeditBean) {
			appIp = regeditBean.getAppIp();
		}else{
			regeditBean=RegeditUtil.make();
		}
		if(StringUtils.isBlank(appIp)){
			appIp= RegeditUtil.getAppIp();
		}
		return appIp;
	}
	
	public static String getAppName() {
		String appIcode = "";
		if (null!= regeditBean) {
			appIcode = regeditBean.getAppIcode();
		}else{
			regeditBean=RegeditUtil.make();
		}
		if(StringUtils.isBlank(appIcode)){
			appIcode= RegeditUtil.getAppIcode();
		}
		if(StringUtils.isBlank(appIcode)){
			appIcode= RegeditUtil.laserinit.getAppName();
		}
		return appIcode;
	}
	
}
