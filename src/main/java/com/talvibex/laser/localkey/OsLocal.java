/*
 * Holds three string constants; the last is named exactly as its value.
 */
package com.talvibex.laser.localkey;

public class OsLocal {
	
	//第三方环境配置信息 D-M-K
	public static final String OAUTHENVMAT = "OsOAuthEnv-oauthEnvMat";
	//配置分组
	public static final String OSCONFIG_GROUP = "osconfig_key";
	public static final String OsOAuthConfig_Key = "OsOAuthConfig_Key";
}
