/*
 * Holds the fixed codes the reb service uses: its system code, lookup keys, dotted method names,
 * points direction codes, state codes and flag values. Nothing here has behavior; each member is a
 * public static final String or Integer. The String constants are inlined into callers at compile
 * time, so changing one means recompiling its callers.
 */
package com.talvibex.laser.service.reb;

public class RebConstants {
	
	public static final String SYS_CODE="reb";
	
	public static final  String   REBPOINTSTYPE="RebPoints-type"   ;
	
	public static final  String   REBPOINTSRULEAPI="REBPointsRule-api"   ;
	
	
	/**
	 * The comment above names four states, but only 0, 1 and 3 have constants, and they are
	 * declared out of numeric order. These are Integer objects, so compare them with equals rather
	 * than ==.
	 */
	public static final Integer  POINTSSTART_STOP=3;  //（0：自由  1  审核中  2 已审核  3  冻结   ）
	public static final Integer  POINTSSTART_START=0;
	public static final Integer  POINTSSTART_AUDIT=1;

	
	/**
	 * Direction codes are Strings, so their text order is not numeric: "18" and "19" sort before
	 * "2". Codes 10 to 17 are not declared here.
	 */
	public static final String   DIRECTION_ADD="0";//增加
	public static final String   DIRECTION_CAN="1";//取消增加
	public static final String   DIRECTION_USE="2";//使用
	public static final String   DIRECTION_LOC="3";//锁定
	public static final String   DIRECTION_UNL="4";//解锁定
	public static final String   DIRECTION_UUSE="5";//取消使用
	public static final String   DIRECTION_CUSE="6";//提现
	public static final String   DIRECTION_RCON="7";//取消提现
	public static final String   DIRECTION_CON="8";//提现确认
	public static final String   DIRECTION_REF="9";//退款
	public static final String   DIRECTION_CLEAR="19"; //清算
	public static final String   DIRECTION_ENTRY="18"; //录入

	
	public static final String  UPOINTS_MARKETING="0" ;//营销
	public static final String  UPOINTS_CASH="1" ;//现金
	
	
	/**
	 * UPM_UPDATE and UPM_UPDATE_NEW carry the same comment and differ only in their text values,
	 * so only the value tells them apart.
	 */
	public static final String   UPM_INSERT ="insert" ; //新增
	public static final String   UPM_UPDATE ="update" ; //解冻
	public static final String   UPM_UPDATE_NEW ="newUpdate" ; //解冻
	public static final String   REB_INSERT_NEW ="newInsert" ; //后台录入
	
	public static final String REB_CONTRACT  ="contract" ;
	

	
	public static final String TENANTCODE="00000000";
	
	
	public static final String   CONTRACTaPI="oc.contract.getContractByCode"   ;
	public static final String   CONTRACTGOODS_TYPE_17="17"   ;
	public static final String   CONTRACTGOODS_TYPE_18="18"   ;
	
	// 任务条件  明细  状态
	public static final String  DATASTATE              = "0"	    ;
	public static final String  DATASTATE_1           = "1"		 ;
	public static final String  DATASTATE_2			 = "2"      ;
	public static final String  DATASTATE_3           = "3"      ;
	
	public static final String 	MEMJOB_DATETYPE_0 =  "0"	;		// //有效期类型：0按天(目前仅支持天)
	public static final String 	MEMJOB_DATETYPE_1 =  "1"	;
	public static final String 	MEMJOB_DATETYPE_2 =  "2"	;
	public static final String 	MEMJOB_DATETYPE_3 =  "3"	;      //   //统计维度按用户、按月、年
	

	/**
	 * These codes reuse "1", "2" and "3", as do the MEMJOB_DATETYPE and DATASTATE families. A bare
	 * value means nothing until you know which family the field draws from.
	 */
	public static final String  REBPOINT_DATATYPE_SINGLE = "1" ;		// 积分总数计算 颗粒度01：按交易单颗粒度
	public static final String  REBPOINT_DATATYPE_MONTH = "2" ;		// 积分总数计算 粒度02：按日、月、周、季、年
	public static final String  REBPOINT_DATATYPE_STANDARD = "3" ;		// 积分总数计算 粒度03：粒度标准( 年 ：beginDate 20191120 endDate 20991120 ，季：beginDate 20190101 endDate 20190331）

	public static final String  REBPOINT_STANDARD_BYSEASON = "1";// 季
	public static final String  REBPOINT_STANDARD_BYYEAR = "2" ;// 年
	
	
	
	// 合同相关
	public static final Integer  CONTRACT_COMPLETE_STATE     = 4;  	// 合同 履约完成 状态
	public static final String   QUERY_CONTRACT_API          = "oc.contract.queryContractPageReDomain";
	public static final String   QUERY_SKU_API               = "rs.sku.getSkuDomainByCode"	;
	public static final String   QUERY_USER_QUA_API               = "um.userinfoQua.queryUserinfoQuaPage";
	
	
	
	public static final String   UNSHARE_BILLING="0" ;   // sku  不分摊
	public static final String   SHARE_BILLING="1" ;   //分摊  
	


	/**
	 * UPOINT_STATE_3 has the same value as POINTSSTART_STOP, but the two families carry different
	 * comments. Check which family a state field belongs to before comparing it.
	 */
	public static final Integer  UPOINT_STATE_0    = 0;  	// 创建  待审核
	public static final Integer  UPOINT_STATE_1    = 1;  	//  审核通过
	public static final Integer  UPOINT_STATE_2    = 2;  	//  审核拒绝
	public static final Integer  UPOINT_STATE_3    = 3;  	//  发放  
	public static final Integer  UPOINT_STATE_4    = 4;  	//  锁定
	public static final Integer  UPOINT_STATE_5    = 5;  	//  解锁定

	
}
