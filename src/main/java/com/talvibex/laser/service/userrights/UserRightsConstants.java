/*
 * Holds shared constants: a system code string, four contract role type codes, three integer
 * data-state values for user-rights records, and a tenant code string.
 */
package com.talvibex.laser.service.userrights;

public class UserRightsConstants {
	
	//系统编码
	public static final String SYS_CODE = "ur";
	
	
	//合同角色类型
	public static final String TYPE_DC = "DC";//设计单位
	public static final String TYPE_FA = "FA";//代理商
	public static final String TYPE_CO = "CO";//分销商
	public static final String TYPE_FP = "FP";//工厂（合同供货方）
	
	
	public static final Integer USERRIGHTS_DATASTATE_START = 0; // 等待审核
	public static final Integer USERRIGHTS_DATASTATE_END = -1 ;//取消申请/审核终止
	public static final Integer USERRIGHTS_DATASTATE_WAIT = 1;//等待生效
	
	
	public static final String TENANTCODE="00000000";//租户编号
}
