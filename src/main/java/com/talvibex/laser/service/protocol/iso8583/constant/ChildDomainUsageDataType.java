package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * 子域用途的数据类型设置
 * 
 */
public class ChildDomainUsageDataType {

    // 单一域
    public final static String SINGLE_DATATYPE = "1";

    // ASCII组合域
    public final static String ASCII_COMPOSITE_DATATYPE = "2";

    // 银联TLV数据格式
    public final static String CUPS_TLV_DATATYPE = "3";
}
