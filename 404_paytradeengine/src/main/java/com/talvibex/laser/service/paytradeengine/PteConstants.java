/*
 * Holds the engine's shared fixed values as public static final fields and has no behavior: a
 * system code, dotted remote service names, integer and string status codes, cache key names, and
 * codes for balance fee settings and balance processing steps. Callers read these fields instead
 * of repeating literals, so changing a value here changes every comparison and lookup that uses
 * it.
 */
package com.talvibex.laser.service.paytradeengine;

public class PteConstants {

    // 系統代碼
    public static final String SYS_CODE = "pte";

    // 外部管理系统_api
    public static final String FACCOUNT_OUTER_API = "vd.faccountOuter.queryOuterFaccount";
    
    /**
     * Its leading segment, "pte", matches SYS_CODE, while the other service names here start with
     * other prefixes.
     */
    public static final String PTRADE_CALLBACK_API = "pte.ptradeBase.sendCallBack";

    // 支付单据处理
    public static final String PAYMENT_SEND_API = "pe.paymentEngine.sendPayment";
    
    // 支付单据后续处理
    public static final String PAYMENT_SENDNEXT_API = "pe.paymentEngine.sendPaymentNext";
    //支付对账回写
    public static final String SAVEPYAMENTTOPTEBACK_API = "pa.payment.savePyamentToPteBack";

    /**
     * DATA_STATE values are boxed Integers while PAY_STATE and FCHANNEL_MODE values are Strings,
     * so a status must be compared with a constant of the matching type; Integer.equals on a
     * String is always false, and == between two Integer objects compares identity.
     */
    public static final Integer DATA_STATE_0 = 0;

    public static final Integer DATA_STATE_1 = 1;

    public static final Integer DATA_STATE_2 = 2;

    public static final Integer DATA_STATE_3 = 3;

    public static final Integer DATA_STATE_4 = 4;
    
    /**
     * Declared before DATA_STATE_5; declaration order does not affect the values.
     */
    public static final Integer DATA_STATE_6 = 6;
    
    public static final Integer DATA_STATE_5 = 5;
    
    public static final Integer DATA_STATE_FAIL = -1;

    // 支付单据支付状态，0未支付，1支付中，2已支付，3支付失败
    public static final String PAY_STATE_1 = "1";

    public static final String PAY_STATE_2 = "2";

    // 支付单据支付失败
    public static final String PAY_STATE_3 = "3";

    public static final String FCHANNEL_MODE_0 = "0";
    public static final String FCHANNEL_MODE_1 = "1";
    
    public static final Integer PTE_SPLIT_FLAG_0 = 0;
    public static final Integer PTE_SPLIT_FLAG_1 = 1;

    // BT单据类型_pur

    public static final String PAYMENT_TYPE_AN = "AN";// 新增No
    public static final String PAYMENT_TYPE_AB = "AB";// 支付当前支付单

    public static final String PTRADE_NOTSTATUS_0 = "0";
    public static final String PTRADE_NOTSTATUS_1 = "1";
    public static final String PTRADE_NOTSTATUS_2 = "2";

    // PTE缓存key
    public static final String PteMptradpde_key = "pteMptradpde_key";
    /**
     * Key strings are case-sensitive and the prefixes differ, some "pte" and some "Pte", so reads
     * and writes must share these constants rather than retype the literals.
     */
    public static final String PteMptradpdeInfo_key = "pteMptradpdeInfo_key";
    public static final String PtePtradpdeMpg_key = "ptePtradpdeMpg_key";
    public static final String PtePtradpdeMpgpa_key = "ptePtradpdeMpgpa_key";
    public static final String PtePtfchannel_key = "PtePtfchannel_key";
    public static final String PtePtfchannelInfo_key = "ptePtfchannelInfo_key";
    public static final String PtePtfmemchannel_key = "PtePtfmemchannel_key";
    /**
     * Its value adds "_dr" to the value of PtePtfmemchannel_key, so the two name separate entries.
     */
    public static final String PTE_PTFMEMCHANNEL = "PtePtfmemchannel_dr_key";
    
    public static final String BASE_FACCOUNT_TYPE = "01";
    
    public static final long REFUND_DIFF_DAY = 30L;
    
    public static final String Balance_Feetype_0 = "0";// 暂无费用
    public static final String Balance_Feetype_1 = "1";// 有对应费用
    
    /**
     * These fee states are Integers 0 and 1, while Balance_Feetype above uses Strings "0" and "1";
     * the same digit is not interchangeable between the two sets.
     */
    public static final Integer BALANCE_FEE_STATE_OPEN = 0;
    public static final Integer BALANCE_FEE_STATE_CLOSE = 1;
    
    public static final String Balance_Amounttype_0 = "0";//固定
    public static final String Balance_Amounttype_1 = "1";//相乘
    
    public static final String BALANCE_TIME="0"; 
    public static final String BALANCE_TIME_EVENT="-1"; 
    
    public static final Integer PTE_LIST_DATA_STATE_0=0; //默认状态
    public static final Integer PTE_LIST_DATA_Already=1;//已对账
    public static final Integer PTE_LIST_DATA_Stay=2;//待处理
    public static final Integer PTE_LIST_DATA_Cancel=-1;//已废止
    
    public static final String  cachekey="PteDprice";
    public static final String  cachekey_key="PteDpriceConf-key";
    public static final String  cachekey_value="PteDpriceConf-value";
    

    /**
     * 支付引擎设置状态，0待执行，1已执行，2，执行中，3，执行失败
     */
    public static final Integer DpriceData_State = 1;
    //提交数据
    public static final Integer BalanceopData_State0 = 0;
    //取会员id完成
    public static final Integer BalanceopData_State1 = 1;
    
    //取费用数据完成
    public static final Integer BalanceopData_State2 = 2;
    
    //生成对账单完成
    public static final Integer BalanceopData_State3 = 3;
    
    
}
