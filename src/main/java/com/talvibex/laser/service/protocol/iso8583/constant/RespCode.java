package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * 响应码
 * 
 */
public class RespCode {

    // 交易成功
    public final static String SUCCESS = "00";

    // 报文格式校验错误
    public final static String FORMAT_ERROR = "30";

    // MAC校验错误
    public final static String MAC_ERROR = "A0";

    // 系统错误
    public final static String SYS_ERROR = "96";

}
