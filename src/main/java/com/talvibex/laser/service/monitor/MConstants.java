/*
 * Groups string constants for the monitor package: request and response message tags, two
 * interface-type codes and a system code.
 */
package com.talvibex.laser.service.monitor;

/**
 * 监控中心常量定义
 *
 */
public class MConstants {

    public static final String MSG_REQ = "REQ";

    public static final String MSG_RES = "RES";

    // 接口类型
    public static final String TYPE_OUTER = "0";

    public static final String TYPE_MIDDLE = "1";

	public static final String SYS_CODE = "amm.MConstants";

}
