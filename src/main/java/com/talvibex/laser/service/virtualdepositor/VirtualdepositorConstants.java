/*
 * Holds the virtual account module's shared string codes for fund type, currency, direction,
 * default tenant and fund source/destination title, as public static constants with no logic.
 */
package com.talvibex.laser.service.virtualdepositor;

/**
 * Description: 〈虚拟账户常量〉
 */
public class VirtualdepositorConstants {
    public static final String SYS_CODE = "vd"; // 虚拟账户appCode简称

    /**
     * 01 and 02 equal the fund codes in VdFaccountFundEnum, while 03 and 04 have no constant in
     * that enum.
     */
    public static final String FUND_TYPE_DE = "01";//借记
    public static final String FUND_TYPE_CR = "02";//贷记
    public static final String FUND_TYPE_lDE = "03";//锁定-借记
    public static final String FUND_TYPE_lCR = "04";//锁定-贷记

    public static final String CURRENCY_CODE_RMB = "01";//币别代码(01人民币)

    /**
     * These values equal the codes of VdFaccountDirectionEnum, so comparing stored values against
     * either gives the same result.
     */
    public static final String DIRECTION_DE = "1";//方向1借
    public static final String DIRECTION_CR = "2";//方向2贷
    public static final String DIRECTION_DU = "0";//方向0双向

    public static final String DEF_TENANT_CODE = "00000000"; // 默认父租户
    public static final String FT_TITLECODE_Z = "1";//资金来源
    public static final String FT_TITLECODE_F = "2";//资金去向


}
