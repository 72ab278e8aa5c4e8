/*
 * Collects the reb module's fixed codes in one class of public static final fields: a system code,
 * configuration keys, points direction and category codes, record states, operation tags, API
 * method names and a default tenant code. Most codes are Strings, but the points start states,
 * CONTRACT_COMPLETE_STATE and the UPOINT_STATE values are Integer, so a value must be compared
 * against a constant of the matching type.
 */
package com.talvibex.laser.service.reb;

public class RebConstants {
    public static final String SYS_CODE = "reb";
    public static final String	REBPOINTSTYPE = "RebPoints-type";											//类型
    public static final String	REBPOINTSUSERTYPE = "RebPointsuser-type";								//用户积分分类
    public static final String	REBPOINTSRULEAPI = "REBPointsRule-api";										//标准时自动核算
    /**
     * Start states are 0, 1 and 3, and no constant here uses 2. They are boxed Integers, so
     * compare them with equals, not ==.
     */
    public static final Integer	POINTSSTART_STOP = 3;//暂停
    public static final Integer	POINTSSTART_START = 0;//新增
    public static final Integer	POINTSSTART_AUDIT = 1;//生效（审核）
  
    //方向
    public static final String DIRECTION_ADD  = "0";
    /**
     * Direction codes are single-digit Strings from "0" (DIRECTION_ADD, just above) to "9". Each
     * is distinct, so a stored direction maps to exactly one constant.
     */
    public static final String DIRECTION_CAN = "1";
    public static final String DIRECTION_USE = "2";
    public static final String DIRECTION_LOC = "3";//现金积分解锁
    public static final String DIRECTION_UNL = "4";//积分解锁
    public static final String DIRECTION_UUSE = "5";//解锁扣减
    public static final String DIRECTION_CUSE = "6";//现金积分使用
    public static final String DIRECTION_RCON = "7";//现金积分转换到积分
    public static final String DIRECTION_CON = "8";//积分转换到现金积分
    public static final String DIRECTION_REF = "9";//积分退货
    
    //类型
    public static final String UPOINTS_MARKETING = "0";//营销积分
    /**
     * Category codes "0" and "1" reuse digits that the direction and data-state codes also use. A
     * bare "1" only has meaning together with the field it came from.
     */
    public static final String UPOINTS_CASH = "1";//现金积分
    
    /**
     * Operation tags are distinct case-sensitive Strings: "newUpdate" does not equal "update", and
     * "newInsert" does not equal "insert".
     */
    public static final String UPM_INSERT = "insert";//  新增 
     public static final String UPM_UPDATE = "update";//修改 
     public static final String UPM_UPDATE_NEW = "newUpdate";
     public static final String REB_INSERT_NEW = "newInsert";
     public static final String REB_CONTRACT = "contract";
     //默认id
     public static final String TENANTCODE = "00000000";
	 //API
	 public static final String CONTRACTaPI = "oc.contract.getContractByCode";//oc.contract.getContractByCode

	 public static final String CONTRACTGOODS_TYPE_17 = "17";
	 public static final String CONTRACTGOODS_TYPE_18 = "18";

	// 状态：0初建，1有效,2失效
	public static final String DATASTATE = "0"; // 初建
	public static final String DATASTATE_1 = "1"; // 有效
	public static final String DATASTATE_2 = "2"; // 失效
	/**
	 * State "3" lies outside the three states listed above, so a check that covers only "0" to "2"
	 * does not match it.
	 */
	public static final String DATASTATE_3 = "3";//拆分订单用的
	// 入账类型
	public static final String MEMJOB_DATETYPE_0 = "0";//购物返利
	public static final String MEMJOB_DATETYPE_1 = "1";//会员升级
	public static final String MEMJOB_DATETYPE_2 = "2";//购物返现
	public static final String MEMJOB_DATETYPE_3 = "3";
	
	//积分类型
	public static final String REBPOINT_DATATYPE_SINGLE = "1";//单次
	public static final String REBPOINT_DATATYPE_MONTH = "2";//每月
	public static final String REBPOINT_DATATYPE_STANDARD = "3";//达标
	
	/**
	 * Period codes "1" and "2" have the same values as REBPOINT_DATATYPE_SINGLE and
	 * REBPOINT_DATATYPE_MONTH. The field that holds the value decides what it means.
	 */
	public static final String REBPOINT_STANDARD_BYSEASON = "1";//季度
    public static final String REBPOINT_STANDARD_BYYEAR = "2";//年
    
    /**
     * This is an Integer, unlike the String DATASTATE values above, so the two cannot be compared
     * directly.
     */
    public static final Integer CONTRACT_COMPLETE_STATE = 4;//订单完成
    
    public static final String QUERY_CONTRACT_API = "oc.contract.queryContractPageReDomain";//获取订单信息
    public static final String QUERY_SKU_API = "rs.sku.getSkuDomainByCode";//获取商品
    public static final String QUERY_USER_QUA_API = "um.userinfoQua.queryUserinfoQuaPage";//查询会员资质
    
    
    public static final String UNSHARE_BILLING = "0";//非共享
    public static final String SHARE_BILLING = "1";//共享
    
    /**
     * Points states run from 0 to 5 with no gaps. Like the start states, they are boxed Integers.
     */
    public static final Integer UPOINT_STATE_0 = 0;//待解锁
    public static final Integer UPOINT_STATE_1 = 1;//'已解锁'
    public static final Integer UPOINT_STATE_2 = 2;//'已过期'
    public static final Integer UPOINT_STATE_3 = 3;//使用下单锁定
    public static final Integer UPOINT_STATE_4 = 4;//'转现金使用中'
    public static final Integer UPOINT_STATE_5 = 5;//'已现金使用'
   }
