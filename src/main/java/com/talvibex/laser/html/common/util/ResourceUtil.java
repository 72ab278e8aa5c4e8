/*
 * Static accessors for API settings read from the "laser" configuration through SupResourceUtil;
 * the key strings are held in public static fields.
 */
package com.talvibex.laser.html.common.util;

import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

public class ResourceUtil extends SupResourceUtil{
	
	//配置文件标识
	public static String RENAME = "laser";
	//配置文件路径
	public static String RENAME_PATH = "appres.path";


	public static String API_VERSION = "api.version";
	
	public static String API_CHARSET = "api.charset";
	//应用名称
	public static String APPNAME = "appName";
	public static String API_ROUTER = "routerDire";
	
	
	public static String getAppVersion() {
		return getIn(RENAME, API_VERSION);
	}
	
	public static String getCharset() {
		return getIn(RENAME,API_CHARSET);
	}
	

	
	public static String getAppName() {		
		return getAll(RENAME,RENAME_PATH,APPNAME);
	}
	
	public static String getApiRouter() {	
		// A blank or missing router setting falls back to "0", so PostParamMap always gets a
		// non-null router value.
		String vl=getIn(RENAME, API_ROUTER);
		if(StringUtils.isBlank(vl)){
			vl="0";
		}
		return vl;
	}

}
