package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * 变长类型配置
 * 
 */
public class DomainVariableLengthType {

    // BCD长度，ASCII内容
    public static final int BCD_LEN_ASC_VAR = 1;
    // BCD长度，BCD内容
    public static final int BCD_LEN_BCD_VAR = 2;
    // BCD长度，二进制内容
    public static final int BCD_LEN_BIN_VAR = 3;
    // ASCII长度，ASCII内容
    public static final int ASC_LEN_ASC_VAR = 4;
    // ASCII长度，BCD内容
    public static final int ASC_LEN_BCD_VAR = 5;
    // ASCII长度，二进制内容
    public static final int ASC_LEN_BIN_VAR = 6;
}
