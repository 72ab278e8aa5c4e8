/*
 * Holds shared codes for the appmanage package as static constants: a system code, interface
 * parameter types, application package types, and permission sort and type codes. Callers only
 * read these fields.
 */
package com.talvibex.laser.service.esb.appmanage;

/**
 * <p>
 * Title: AppManageConstants
 * </p>
 */
public class AppManageConstants {
	
	
	public static final String  SYS_CODE = "am.ESB.APPMANAGE";    
	
	/**
	 * 接口参数类型 0-公用参数
	 */
	public static final String API_PARAM_TYPE_PUBLIC = "0";
	/**
	 * 接口参数类型 1-数据参数
	 */
	public static final Integer API_PARAM_TYPE_DATA = 1;

    /**
     * 应用jarwar类型 0应用包
     */
    public static final String APP_WAR_JAR_TYPE_PACKAGE = "0";

    /**
     * 应用jarwar类型 1应用路由
     */
    public static final String APP_WAR_JAR_TYPE_ROUTER = "1";
	
	
		/**
		 * Permission sort codes 0 to 3. They reuse the numbers of the PERMIS_TYPE codes below, so
		 * the field a value is compared with decides what it means.
		 */
		public static final Integer PERMIS_SORT_OPER = 0;
		public static final Integer PERMIS_SORT_LOGIN = 1;
		public static final Integer PERMIS_SORT_PUBLIC = 2;
		public static final Integer PERMIS_SORT_SYS = 3;

    /**
     * 权限类型 0为操作权限范围
     */
    public static final Integer PERMIS_TYPE_OPER = 0;
    /**
     * 权限类型 1-角色权限范围
     */
    public static final Integer PERMIS_TYPE_ROLE = 1;
    /**
     * 权限类型 2-租户权限范围
     */
    public static final Integer PERMIS_TYPE_TENANT = 2;
	
}
