/*
 * Shared string constants for the maihe integration: the system code, generic success and error
 * words, the one-letter SAP result flags, OA result and audit codes, and operation-type codes for
 * OA and middle-platform sync.
 */
package com.talvibex.laser.service.ext.maihe;

public class ComConstants {


    public static final String SYS_CODE = "maihe";
    /**
     * Each external system has its own success value, so a result must be compared against that
     * system's own constant.
     */
    public static final String success = "success";
    public static final String error = "error";

    public static final String sapsuccess = "S";//SAP成功
    public static final String saperror = "E";//SAP失败
    public static final String TENANT_CODE = "796758877233610836";



    public static final String oasuccess ="0"; //"OA返回成功"
    //共同-操作类型
    public static final String act_10 ="10"; //"OA对接 新增"
    public static final String act_3 ="3"; //"OA对接 废弃"
    public static final String act_1 ="1"; //"中台对接 新增"
    public static final String act_2 ="2"; //"中台对接 更新"
    public static final String act_4 ="4"; //"中台对接 废弃"

    public static final String oaauditsuccess ="1"; //"OA审核成功"
    public static final String oaauditerror ="2"; //"OA审核失败"

    public static final String dealer_orders="dealerOrders";
}
