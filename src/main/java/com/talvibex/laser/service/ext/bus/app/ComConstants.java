/*
 * Holds shared system codes, success and error flags, the two callback method names and the
 * numeric result codes that ExCrmServiceImpl puts into its response maps, with SUCCESS_CODE as the
 * success code and the 100xx values for failures.
 */
package com.talvibex.laser.service.ext.bus.app;

/**
 * 
 * 平台级别，共用基础常量
 */
public class ComConstants {

	//系统编码
    public static final String SYS_CODE="app";

    //系统编码
    public static final String SANY_CODE="sany";

    //成功标志
    public static final String success="success";

    //失败标志
    public static final String error="error";
    
	// 成功码
    public static final Integer SUCCESS_CODE = 200;

	// ERROR_CODE_01 param is null
    public static final Integer ERROR_CODE_01 = 10001;

	// ERROR_CODE_02 module or method does not exist
    public static final Integer ERROR_CODE_02 = 10002;
	// ERROR_CODE_03 token is null
    public static final Integer ERROR_CODE_03 = 10003;
    public static final Integer ERROR_CODE_04 = 10004;

	// method
    public static final String ORDER_METHOD_DELIVERY = "delivery";
    /**
     * ExCrmServiceImpl matches these two names against the callback's method with a case-sensitive
     * equals; any other method value runs neither branch and still gets a success reply.
     */
    public static final String ORDER_METHOD_AFTERSALES = "aftersales";


    /**
     * In ExCrmServiceImpl, ERROR_CODE_01 marks a null or empty input, 02 a blank method or module,
     * and 03 a blank token.
     */
    public static final Integer ERROR_CODE_05 = 10005;

    public static final Integer ERROR_CODE_06 = 10006;

    public static final Integer ERROR_CODE_07 = 10007;

    public static final Integer ERROR_CODE_08 = 10008;

    public static final Integer ERROR_CODE_09 = 10009;
    
    public static final Integer ERROR_CODE_10 = 10010;
    public static final Integer ERROR_CODE_11 = 10011;
    public static final Integer ERROR_CODE_12 = 10012;
    public static final Integer ERROR_CODE_13 = 10013;
    public static final Integer ERROR_CODE_14 = 10014;
    public static final Integer ERROR_CODE_15 = 10015;
	// ERROR_CODE_16 is return null
    public static final Integer ERROR_CODE_16 = 10016;
    /**
     * ERROR_CODE_16 is returned when the params map fails to convert into the typed delivery or
     * after-sales domain.
     */
    public static final Integer ERROR_CODE_17 = 10017;
    // ERROR_CODE_18 exception
    public static final Integer ERROR_CODE_18 = 10018;
    public static final Integer ERROR_CODE_19 = 10019;
    public static final Integer ERROR_CODE_20 = 10020;
    public static final Integer ERROR_CODE_21 = 10021;
    public static final Integer ERROR_CODE_22 = 10022;
    // ERROR_CODE_23 refund exception
    public static final Integer ERROR_CODE_23 = 10023;
    /**
     * ERROR_CODE_18 reports an exception from the delivery call and ERROR_CODE_23 one from the
     * refund call, each carrying the exception message as errmsg.
     */
    public static final Integer ERROR_CODE_24 = 10024;
}
