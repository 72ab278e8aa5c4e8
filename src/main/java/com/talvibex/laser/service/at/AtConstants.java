/*
 * Fixed code values the auction module stores in and compares against its records: a module key,
 * rule types and limits, bid record types and states, payment flags, enrollment types and auction
 * types.
 */
package com.talvibex.laser.service.at;

public class AtConstants {

    public final static String SYS_CODE = "at";//此模块的标识
    
    /**
     * Only SYS_CODE and the auction type codes are final; the others are read at run time, not
     * inlined as compile-time constants.
     */
    public static String AUCTION_RULE_TYPE_0 = "0";//范围
    public static String AUCTION_RULE_TYPE_1 = "1";//网址
    public static String AUCTION_RULE_TYPE_2 = "2";//用户等级
    public static String AUCTION_RULE_TYPE_3 = "3";//考察时间
    
    public static Integer AUCTION_RULE_DP_0 = 0;//限制竞品
    public static Integer AUCTION_RULE_DP_1 = 1;//限制竞品
    public static Integer AUCTION_RULE_DP_2 = 2;//冻结限制竞品
    
    public static Integer  AUCTION_DT_TYPE_0 = 0;//竞价
    public static Integer  AUCTION_DT_TYPE_1 = 1;//加价
    
    public static String AUCTION_DT_TYPE_OP_0 = "0";//竞价
    public static String AUCTION_DT_TYPE_OP_1 = "1";//现价购买
    
    public static Integer  AUCTION_DT_STATE_0 = 0;//竞价
    public static Integer  AUCTION_DT_STATE_1 = 1;//未出局
    public static Integer  AUCTION_DT_STATE_2 = 2;//已出局
    public static Integer AUCTION_DT_STATE_3 = 3;//支付
    public static Integer AUCTION_DT_STATE_4 = 4;//默认可中标
    
    public static String AUCTION_DT_PAY_TYPE_0 = "0";//未支付
    public static String AUCTION_DT_PAY_TYPE_1 = "1";//已支付
    
    public static String AUTION_ENROLL_TYPE_0 = "0";//单赠品
    public static String AUTION_ENROLL_TYPE_1 = "1";//多赠品
    
    /**
     * Two-character strings keep the leading zero, so "01" and "1" are distinct codes.
     */
    public static final String AUCTION_TYPE_00 = "00";//标准
    public static final String AUCTION_TYPE_01 = "01";//十分钟
    public static final String AUCTION_TYPE_09 = "09";//吉尼斯
    
}
