/*
 * Shared string constants; interface fields are implicitly public, static and final.
 */
package com.talvibex.laser.service.pm.constants;

public interface PmConstants {

    /**
     * 组件系统名称
     */
    String BRIDGE_SYSTEM_NAME = "gw-bridge";

    /**
     * 限购活动，用户白名单
     */
    String ACTIVITY_WHITE_LIST = "ACTIVITY_WHITE_LIST_";

}
