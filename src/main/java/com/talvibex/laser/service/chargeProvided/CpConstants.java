/*
 * Gathers this module's shared constants: a system code, recharge mode values, the dotted names of
 * outside services, two sets of status numbers, sync operation words and a default tenant code. It
 * has no state and no methods.
 */
package com.talvibex.laser.service.chargeProvided;

public class CpConstants {

	public static final String SYS_CODE = "cp";
	
	/**
	 * The recharge modes are the Strings "0" and "1", not ints, so match them with equals against
	 * String fields.
	 */
	public static final String RECHARGE_MODE_Online="0";//线上
	
	public static final String RECHARGE_MODE_unline="1";//线下
	
	/**
	 * These service names are plain dotted Strings, and nothing in this class checks them, so a
	 * typo only shows up where the name is used.
	 */
	public static final String FACCOUNT_OUTER_API="vd.faccountOuter.queryOuterFaccount";//外部获取资金账户的服务
	
	public static final String PTE_PTRADE_API="pte.ptrade.sendSavePtrade";//支付平台支付
	
	public static final String PTE_PTRAD_DPDE="pte.ptradpde.queryPtradpdePage";//查询支付账号信息
	
	public static final String PTE_PTRADE_API_FORM="pte.ptrade.sendSavePtradeForm";//支付平台支付,返回form格式
	
	public static final String PTE_PTRADE_COMMIT_API="pte.ptrade.sendParticipantByPtrade";//调用支付平台支付
	
	public static final String PTE_PTRADEBACK_API="pte.ptrade.saveParticipantByPtradeBack";//支付平台支付回调
	
	public static final String CP_WITHDRAWBACK_API="cp.withdraw.updateWithdrawToPteBack";//提现调用支付平台回调服务
	
	/**
	 * The ChargeStatus_ values are primitive ints, while the DATA_STATE_ values below are boxed
	 * Integer.
	 */
	public static final int ChargeStatus_Dfk=0;//待付款
	
	public static final int ChargeStatus_fkz=1;//付款中
	
	public static final int ChargeStatus_fkcg=2;//付款成功
	
	public static final int ChargeStatus_tkz=3;//提款中
	
	public static final int ChargeStatus_tkcg=4;//提款成功
	
	public static final Integer DATA_STATE_0 = 0;//无效
	
	public static final Integer DATA_STATE_1 = 1;//待审核

	public static final Integer DATA_STATE_2 = 2;//有效

    public static final Integer DATA_STATE_3 = 3;//审核不通过

    public static final Integer DATA_STATE_4 = 4;//待提交


	public static final String ES_ADD = "add";//新增
    
    public static final String ES_UP = "up";//上级同步

    public static final String ES_INSERT = "insert";//插入

    public static final String ES_EDIT = "edit";//编辑

    public static final String ES_UPDATE = "update";//更新状态
    
    public static final String ES_OK = "ok";//成功
    
    public static final String ES_DOWN = "down";//下级同步
    
    /**
     * ES_DELETE and ES_DELETEOP carry the same comment but hold distinct values, "delete" and
     * "deleteop", so a match on one never matches the other.
     */
    public static final String ES_DELETE = "delete";//删除
    
    public static final String ES_DELETEOP = "deleteop";//删除
    
    /**
	 * 默认租户编码
	 */
	public static final String CP_TENANT="00000000";
}
