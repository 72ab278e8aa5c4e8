package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * POS商户报文头常量
 * 
 */
public class PosHeadConstant {

    /*
     * 第一个字节标识接入系统来源码 接入系统第二个字符标识商户通道 第三个字节标识模块号
     * 第4、5字节表示商户类型
     * 第6个字节表示授权访问
     */
    //报文头标识长度
    public final static int HEAD_LEN = 6;
}
