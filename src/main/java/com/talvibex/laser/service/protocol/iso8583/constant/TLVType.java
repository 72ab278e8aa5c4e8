package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * TLV类型
 * 
 */
public class TLVType {

    // ISO标准TLV定义
    public final static String ISO = "1";

    // CUPS标准TLV定义
    public final static String CUPS = "2";
}
