/*
 * Collects the string and Integer codes the reb service shares: system and API identifiers,
 * direction codes for point movements, points types, update modes, data states, job interval
 * units, rebate calculation modes, execution states, and ad-apply statuses and types.
 */
package com.talvibex.laser.service.reb;

public class RebConstants {
    /**
     * Every field in this class is public, static and final, so these codes are fixed when the
     * class loads and are shared by all callers.
     */
    public final static String SYS_CODE = "reb";
    public final static String REBPOINTSTYPE = "RebPoints-type";
    public final static String REBPOINTSRULEAPI = "REBPointsRule-api";
	//积分获取是否开启判断
    public final static Integer POINTSSTART_STOP = 3;
    /**
     * These are boxed Integers: start is 0, audit is 1 and stop is 3, with 2 unused. Compare them
     * with equals, because == on Integer objects tests identity.
     */
    public final static Integer POINTSSTART_START = 0;
    public final static Integer POINTSSTART_AUDIT = 1;
    /**
     * Direction codes are strings from "0" to "14" here and resume with "18" and "19" at the end
     * of the class. As text, "10" sorts before "2", so sort them by number, not by string.
     */
    public final static String DIRECTION_ADD = "0"; // DIRECTION_ADD 增加
    public final static String DIRECTION_CAN = "1"; // DIRECTION_CAN 冻结
    public final static String DIRECTION_USE = "2"; // DIRECTION_USE 使用
    public final static String DIRECTION_LOC = "3"; // DIRECTION_LOC 锁定
    public final static String DIRECTION_UNL = "4"; // DIRECTION_UNL 解锁
    public final static String DIRECTION_UUSE = "5"; // DIRECTION_UUSE 解冻使用
    public final static String DIRECTION_CUSE= "6"; // DIRECTION_CUSE 解冻作废
    public final static String DIRECTION_RCON = "7"; // DIRECTION_RCON 退货退款冻结
    public final static String DIRECTION_CON = "8"; // DIRECTION_CON 退货退款
    public final static String DIRECTION_REF = "9"; // DIRECTION_REF 退货
    public final static String DIRECTION_APPLY = "10";              // 申请
    public final static String DIRECTION_APPLY_PASS = "11";         // 申请成功/申请通过
    public final static String DIRECTION_APPLY_REJECT = "12";       // 申请失败/申请驳回
    public final static String DIRECTION_ADJUST_INCREASE = "13";    // 调整增加
    public final static String DIRECTION_ADJUST_REDUCE = "14";      // 调整减少

    public final static String UPOINTS_MARKETING = "0"; // UPOINTS_MARKETING 营销积分
    public final static String UPOINTS_CASH = "1"; // UPOINTS_CASH 返现（现金支付部分返积分）

    public final static String UPM_INSERT = "insert";
    public final static String UPM_UPDATE = "update";
    public final static String UPM_UPDATE_NEW = "newUpdate";

    public final static String REB_INSERT_NEW = "newInsert";


    public final static String REB_CONTRACT = "contract";
    public final static String TENANTCODE = "00000000";
    /**
     * Dotted name string that holds getContractByCode. QUERY_CONTRACT_API below holds a paged
     * contract query name, so the two are not interchangeable.
     */
    public final static String CONTRACTaPI = "oc.contract.getContractByCode";

    //购车合同和分期合同
    public final static String CONTRACTGOODS_TYPE_17 = "17";
    public final static String CONTRACTGOODS_TYPE_18 = "18";


    public final static String DATASTATE = "0"; //状态 0有效，1无效，2删除
    public final static String DATASTATE_1 = "1"; //状态 0有效，1无效，2删除
    public final static String DATASTATE_2 = "2"; //状态 0有效，1无效，2删除
    /**
     * Unlike the later UPOINT_STATE_* codes, these data states are strings, so "0" here and the
     * Integer 0 there never compare equal.
     */
    public final static String DATASTATE_3 = "3"; //状态 0有效，1无效，2删除

    public final static String MEMJOB_DATETYPE_0 = "0"; //间隔类型：0按分、1按小时、2按天、3按月

    public final static String MEMJOB_DATETYPE_1 = "1"; //间隔类型：0按分、1按小时、2按天、3按月

    public final static String MEMJOB_DATETYPE_2 = "2"; //间隔类型：0按分、1按小时、2按天、3按月

    public final static String MEMJOB_DATETYPE_3 = "3"; //间隔类型：0按分、1按小时、2按天、3按月


    public final static String REBPOINT_DATATYPE_SINGLE = "1";  // 按单
    public final static String REBPOINT_DATATYPE_MONTH = "2";   // 按月
    public final static String REBPOINT_DATATYPE_STANDARD = "3";// 按标准

    public final static String REBPOINT_STANDARD_BYSEASON = "1";    // 按季度
    public final static String REBPOINT_STANDARD_BYYEAR = "2";      // 按合同
    /**
     * This is an Integer, not a String, so a contract state read as text must be parsed before it
     * is compared.
     */
    public final static Integer CONTRACT_COMPLETE_STATE = 4;    	// 合同完成状态

    public final static String QUERY_CONTRACT_API = "oc.contract.queryContractPageReDomain";
    public final static String QUERY_SKU_API = "rs.sku.getSkuDomainByCode";
    public final static String QUERY_USER_QUA_API = "um.userinfoQua.queryUserinfoQuaPage";

    public final static String UNSHARE_BILLING = "0";   //不分阶梯计算
    public final static String SHARE_BILLING = "1";    //分阶梯计算

    /**
     * Execution states 0 to 5 are Integers that share numbers with POINTSSTART_* and
     * AD_APPLY_STATUS_*, so pass the named constant rather than a bare number to keep clear which
     * scale is meant.
     */
    public final static Integer UPOINT_STATE_0 = 0;    //积分执行状态，0-待执行
    public final static Integer UPOINT_STATE_1 = 1;    //积分执行状态，1-执行
    public final static Integer UPOINT_STATE_2 = 2;    // 2-成功
    public final static Integer UPOINT_STATE_3 = 3;    // 3-失败
    public final static Integer UPOINT_STATE_4 = 4;    // 4-已被拒
    public final static Integer UPOINT_STATE_5 = 5;    // 5-过期


    /**
     * API 申请单状态
     *     0 准备提交
     *     1 待审批
     *     2 已审批
     *     3 已驳回
     *     4 已完成
     *     5 部分核销
     *     6 待核销
     *    -1 作废
     */
    public final static Integer AD_APPLY_STATUS_CANCELLED = -1;
    /**
     * CANCELLED is -1, so a status range check that starts at 0 leaves cancelled applications out.
     */
    public final static Integer AD_APPLY_STATUS_TO_SUBMIT = 0;
    public final static Integer AD_APPLY_STATUS_TO_APPROVE = 1;
    public final static Integer AD_APPLY_STATUS_APPROVED = 2;
    public final static Integer AD_APPLY_STATUS_REJECTED = 3;
    public final static Integer AD_APPLY_STATUS_COMPLETED = 4;
    public final static Integer AD_APPLY_STATUS_PARTIAL_WRITTEN_OFF = 5;
    public final static Integer AD_APPLY_STATUS_TO_WRITTEN_OFF = 6;

    //contant 解析下级的时候需要
    public final static String POINTS = "1";

    //API 申请单类型
    public final static String REB_APPLY_TYPE_PUT = "1";
    /**
     * Apply type codes are "1" and "2". The "2" here has the same value as DIRECTION_CAN, so the
     * field being compared decides what it means.
     */
    public final static String REB_APPLY_TYPE_WRITE_OFF = "2";
//退款
	public static final String   DIRECTION_CLEAR="19"; //清算
	public static final String   DIRECTION_ENTRY="18";											//类型
    public static final String	REBPOINTSUSERTYPE = "RebPointsuser-type";
}
