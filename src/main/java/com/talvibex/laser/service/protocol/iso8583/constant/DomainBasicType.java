package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * 基本类型常量
 * 
 */
public class DomainBasicType {
    // LLvar的枚举类型
    // AS 固定长AS
    public final static int FIXED_LEN_ASCII = 1;

    // 2位
    public final static int TWO_BYTE_LEN_VAR = 4;

    // BS 固定长BCD压缩
    public final static int FIXED_LEN_BCD = 2;

    // 3位
    public final static int THREE_BYTE_LEN_VAR = 5;

    // BB 固定长二进制
    public final static int FIXED_LEN_BIN = 3;
    
    // 固定长度手机号码域(特殊变长)
    public final static int PHONE_F_LEN_VAR = 6;

    // 固定长度日期时间域(特殊变长)
    public final static int TIME_LEN_VAR = 7;
    
    // 批次号域(特殊变长)
    public final static int SHIFT_MUNBER_LEN_VAR = 8;
    
    // 整数数据格式(特殊变长)
    public final static int INTEGER_LEN_VAR = 9;
    
    //位图域类型 
    public final static int BIT_LEN_VAR = 10;
    
    /*中间十六进制解析  -- start**/
    public static final int HEX_TO_STRING = 11;
    
    /**
     * Codes 11 and 12 continue after the special variable-length codes; the values are not in
     * declaration order, so compare by value, never by position.
     */
    public static final int HEX_TO_DATE = 12;
    /*中间十六进制解析  -- end**/
}
