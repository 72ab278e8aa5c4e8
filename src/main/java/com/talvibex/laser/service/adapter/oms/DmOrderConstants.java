package com.talvibex.laser.service.adapter.oms;

/**
 * @description: 订单域名 常用值
 */
public class DmOrderConstants {

    /**
     * 系统代码
     */
    public static final String SYS_CODE = "dm";
}
